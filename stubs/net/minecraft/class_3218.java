// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(server, key, false);
    }

    /**
     * Returns the count asked for, not the number of players reached as in Minecraft.
     */
    public int method_65096(String particle, double x, double y, double z, int count,
                            double dx, double dy, double dz, double speed) {
        // Particles come every tick: kept for tests, not printed.
        show(key.value().path(), String.format("particles %s x%d at %.1f %.1f %.1f", particle, count, x, y, z), true);
        return count;
    }

    public void method_29199(long timeOfDay) {
        this.timeOfDay = timeOfDay;
        show(key.value().path(), "time of day set to " + timeOfDay, false);
    }
}
