// Stand-in for Minecraft's LookAroundGoal; no AI runs here.
package net.minecraft;

public class class_1376 {
    public class_1376(class_1308 mob) {
    }
}
