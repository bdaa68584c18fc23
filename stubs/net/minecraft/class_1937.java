// Stand-in for Minecraft's World: a flat world that keeps its clocks, players and entities, and
// prints and keeps each effect that its players see.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 =
            new class_5321<>(class_2960.method_60655("minecraft", "dimension"), class_2960.method_60655("minecraft", "overworld"));

    public final boolean field_9236;
    public long time;
    public long timeOfDay;
    public final List<String> log = new ArrayList<>();
    final MinecraftServer server;
    final class_5321<class_1937> key;
    final List<class_3222> players = new ArrayList<>();
    public final List<class_1297> entities = new ArrayList<>();

    public class_1937(MinecraftServer server, class_5321<class_1937> key, boolean isClient) {
        this.server = server;
        this.key = key;
        this.field_9236 = isClient;
    }

    /** Keeps the line "[tick T, time of day D] who: what" and prints it, unless quiet. */
    public void show(String who, String what, boolean quiet) {
        String line = "[tick " + time + ", time of day " + timeOfDay % 24000 + "] " + who + ": " + what;
        log.add(line);
        if (!quiet) System.out.println(line);
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public long method_8510() {
        return time;
    }

    public long method_8532() {
        return timeOfDay;
    }

    public List<class_3222> method_18456() {
        return players;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    /**
     * The except player, category and pitch go unused here, while Minecraft plays the sound to
     * nearby players other than except.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound,
                             class_3419 category, float volume, float pitch) {
        show(key.value().path(), String.format("sound %s at %.1f %.1f %.1f volume %.1f", sound.id(), x, y, z, volume), false);
    }

    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        return 64; // flat: the surface is at y 64 everywhere
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        entity.show(String.format("spawned at %.1f %.1f %.1f", entity.x, entity.y, entity.z));
        return true;
    }
}
