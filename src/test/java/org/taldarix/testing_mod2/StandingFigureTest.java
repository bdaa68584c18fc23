/*
 * Ticks a one-player host until a SteveEntity with AI disabled appears, ticks once more, then
 * checks that its yaw and body yaw face the player and that moving the player within 5 blocks
 * removes it on the next tick.
 */
package org.taldarix.testing_mod2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;

import net.minecraft.class_1297;
import net.minecraft.class_3222;
import net.minecraft.server.ExampleHost;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.taldarix.testing_mod2.entity.SteveEntity;

class StandingFigureTest {
    @Test
    void figureFacesTheNearestPlayerAndGoesWhenOneComesWithin5Blocks(@TempDir Path save) throws Exception {
        MinecraftServer server = ExampleHost.start(1, save);
        class_3222 player = server.method_3760().players.get(0);
        SteveEntity figure = null;
        while (figure == null) {
            ExampleHost.tick(server);
            for (class_1297 entity : server.worlds.get(0).entities) {
                // The AI-disabled check picks out the standing figure; if several match, the last
                // one in the list wins.
                figure = entity instanceof SteveEntity steve && steve.aiDisabled ? steve : figure;
            }
        }
        ExampleHost.tick(server);
        double dx = player.x - figure.x, dz = player.z - figure.z, yaw = Math.toRadians(figure.yaw);
        // With yaw in radians the figure faces (-sin yaw, cos yaw); the dot product with the unit
        // vector to the player is 1 only when it faces the player head-on.
        assertEquals(1.0, (-Math.sin(yaw) * dx + Math.cos(yaw) * dz) / Math.hypot(dx, dz), 1e-4);
        assertEquals(figure.yaw, figure.field_6283);

        // 4.9 blocks along x at the figure's own height is just inside the 5-block limit, so after
        // one tick method_5805 must be false.
        player.method_5859(figure.x + 4.9, figure.y, figure.z);
        ExampleHost.tick(server);
        assertFalse(figure.method_5805());
    }
}
