// Stand-in for Minecraft's MinecraftClient; the client tick event hands it on.
package net.minecraft;

public class class_310 {
}
