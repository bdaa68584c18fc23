/*
 * Runs a host with no players for 80,000 ticks and requires the world log to hold only time-of-day
 * changes, so every scheduler must do nothing else, and fail nowhere, without players.
 */
package org.taldarix.testing_mod2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.ExampleHost;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NoPlayersTest {
    @Test
    void withoutPlayersNothingSpawnsAndNothingFails(@TempDir Path save) throws Exception {
        MinecraftServer server = ExampleHost.start(0, save);
        for (int t = 0; t < 80_000; t++) {
            ExampleHost.tick(server);
        }
        // Lines about setting the time of day are the only ones allowed without players.
        assertEquals(List.of(), server.worlds.get(0).log.stream().filter(l -> !l.contains("overworld: time of day set")).toList());
    }
}
