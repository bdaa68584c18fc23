// Stand-in for Minecraft's RenderTickCounter; the HUD callback hands it on.
package net.minecraft;

public interface class_9779 {
}
