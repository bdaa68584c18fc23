// Stand-in for Minecraft's MeleeAttackGoal; no AI runs here.
package net.minecraft;

public class class_1366 {
    public class_1366(class_1308 mob, double speed, boolean pauseWhenMobIdle) {
    }
}
