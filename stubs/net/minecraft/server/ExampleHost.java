// Example host: plays the game's and Fabric Loader's part for a run here, and is no part of the
// game. It reads fabric.mod.json, calls the mod's entrypoints, creates a server with an Overworld
// and players standing apart, ticks it and prints what the players see.
// Arguments: ticks (24000), players (2), save folder (run/world).
package net.minecraft.server;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class ExampleHost {
    public static void main(String[] args) throws Exception {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 24000;
        int players = args.length > 1 ? Integer.parseInt(args[1]) : 2;
        MinecraftServer server = start(players, Path.of(args.length > 2 ? args[2] : "run/world"));
        for (int i = 0; i < ticks; i++) {
            tick(server);
        }
    }

    /** Creates each entrypoint that fabric.mod.json lists under key and hands it to call. */
    public static <T> void entrypoints(String key, Class<T> type, Consumer<T> call) throws Exception {
        try (var in = new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonArray names = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key);
            for (JsonElement name : names == null ? new JsonArray() : names) {
                call.accept(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            }
        }
    }

    /** Initializes the mod, then creates the server, its Overworld and the players, 100 blocks apart. */
    public static MinecraftServer start(int players, Path saveFolder) throws Exception {
        entrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
        MinecraftServer server = new MinecraftServer(Files.createDirectories(saveFolder));
        class_3218 overworld = new class_3218(server, class_1937.field_25179);
        server.worlds.add(overworld);
        for (int i = 1; i <= players; i++) {
            new class_3222(overworld, "Player" + i, 100 * i, 64, 0);
        }
        return server;
    }

    public static void tick(MinecraftServer server) {
        server.ticks++;
        for (class_3218 world : server.worlds) {
            ServerTickEvents.START_WORLD_TICK.invoke(listener -> listener.onStartTick(world));
            world.time++;
            world.timeOfDay++;
        }
        ServerTickEvents.END_SERVER_TICK.invoke(listener -> listener.onEndTick(server));
    }
}
