package org.taldarix.testing_mod2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1934;
import net.minecraft.class_3218;
import net.minecraft.server.ExampleHost;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NightSpawnerTest {
    @Test
    void spawnsAtNightNearTheFirstPlayerNeitherSpectatorNorCreative(@TempDir Path save) throws Exception {
        MinecraftServer server = ExampleHost.start(4, save);
        class_3218 world = server.worlds.get(0);
        // With the first two players excluded by game mode, index 2 (Player3) is the first
        // eligible player.
        world.method_18456().get(0).method_7336(class_1934.field_9219);
        world.method_18456().get(1).method_7336(class_1934.field_9220);
        // 7000 rolls of 1 in 500 at night: all miss less than once in a million runs.
        for (int t = 0; t < 140_000; t++) {
            // Time is forced back every tick so the whole run counts as night.
            world.timeOfDay = 18_000;
            ExampleHost.tick(server);
        }
        List<Seen> seen = Seen.in(world.log);
        List<Seen> warnings = seen.stream().filter(s -> s.what().equals("chat The Fog WANTS TO KILL YOU")).toList();
        assertTrue(warnings.size() > 0);
        for (Seen warning : warnings) {
            assertEquals("Player3", warning.who());
            // The spawn is floored to a block and centred in it: up to 0.71 off the 25 to 30 ring.
            assertTrue(Seen.spawned(seen, warning.tick(), 300, 0, 24.3, 30.7), warning.toString());
        }
    }
}
