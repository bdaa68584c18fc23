// Stand-in for Minecraft's ServerPlayerEntity: a named player who joins the world's server.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);

    public class_3222(class_3218 world, String name, double x, double y, double z) {
        super(world);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        method_5808(x, y, z, 0, 0);
        world.players.add(this);
        world.server.method_3760().players.add(this);
    }

    public void method_64398(class_2561 message) {
        method_7353(message, false);
    }

    public void method_5859(double x, double y, double z) {
        // Repeated every tick by the freeze and the intro: moves, not printed.
        method_5808(x, y, z, yaw, pitch);
    }

    public boolean method_7336(class_1934 gameMode) {
        field_13974.gameMode = gameMode;
        show("game mode " + gameMode);
        // Always true; Minecraft gives false for the current mode.
        return true;
    }
}
