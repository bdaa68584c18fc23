// Example host: plays the game's and Fabric Loader's part for a run here, and is no part of the
// game. It reads fabric.mod.json, calls the mod's entrypoints, creates a server with the Overworld,
// the Nether and the End and players standing apart in the Overworld, ticks it and prints what the
// players see. The client is the first player's: after each server tick it ticks, draws the HUD,
// and uses the note once it is given. Each start is a world opened: the mod is initialized at the
// first one only, as in one game session.
// Arguments: ticks (24000), players (2), save folder (run/world).
package net.minecraft.server;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import org.taldarix.testing_mod2.ScreenShakeState;

public final class ExampleHost {
    private static final class_310 CLIENT = new class_310();
    private static final class_2960 NOTE = class_2960.method_60655("testing_mod2", "note");
    private static class_1937 clientWorld;
    private static List<String> drawn = List.of();
    private static boolean shaking, noteUsed, modStarted;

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
            // A missing key gives null here and the loop fails, where Fabric Loader simply finds
            // no entrypoints.
            JsonArray names = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key);
            for (JsonElement name : names) {
                // Only class names with a no-argument constructor work; Fabric Loader also takes
                // member references and adapter objects.
                call.accept(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            }
        }
    }

    /**
     * Initializes the mod the first time, then starts a server with its three worlds and the players,
     * 100 blocks apart in the Overworld; with a player, the client too the first time.
     */
    public static MinecraftServer start(int players, Path saveFolder) throws Exception {
        if (!modStarted) {
            entrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
            modStarted = true;
        }
        MinecraftServer server = new MinecraftServer(Files.createDirectories(saveFolder));
        ServerLifecycleEvents.SERVER_STARTING.invoke(listener -> listener.onServerStarting(server));
        class_3218 overworld = new class_3218(server, class_1937.field_25179);
        server.worlds.add(overworld);
        for (String dimension : List.of("the_nether", "the_end")) {
            server.worlds.add(new class_3218(server, new class_5321<>(class_1937.field_25179.registry(), class_2960.method_60655("minecraft", dimension))));
        }
        for (int i = 1; i <= players; i++) {
            new class_3222(overworld, "Player" + i, 100 * i, 64, 0);
        }
        if (players > 0) {
            if (ClientPlayNetworking.player == null) {
                entrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
            }
            ClientPlayNetworking.player = overworld.method_18456().get(0);
            clientWorld = new class_1937(server, class_1937.field_25179, true);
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
        if (ClientPlayNetworking.player != null) {
            clientTick(ClientPlayNetworking.player);
        }
    }

    private static void clientTick(class_3222 player) {
        ClientTickEvents.END_CLIENT_TICK.invoke(listener -> listener.onEndTick(CLIENT));
        class_332 context = new class_332();
        // The game hands the callback a real tick counter; listeners here get null.
        HudRenderCallback.EVENT.invoke(listener -> listener.onHudRender(context, null));
        if (!context.drawn.equals(drawn)) {
            drawn = context.drawn;
            player.show(drawn.isEmpty() ? "screen clear" : "screen " + String.join(", ", drawn));
        }
        if (ScreenShakeState.isActive() != shaking) {
            shaking = !shaking;
            player.show(shaking ? "camera shaking" : "camera still");
        }
        for (class_1799 stack : player.method_31548().stacks) {
            if (!noteUsed && stack.item == class_7923.field_41178.entries.get(NOTE)) {
                noteUsed = true;
                player.show("uses " + NOTE);
                stack.item.method_7836(clientWorld, player, class_1268.field_5808);
            }
        }
    }
}
