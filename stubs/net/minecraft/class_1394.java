// Stand-in for Minecraft's WanderAroundFarGoal; no AI runs here.
package net.minecraft;

public class class_1394 {
    public class_1394(class_1308 mob, double speed) {
    }
}
