// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public class class_2398 {
    public static final String field_17431 = "particle_17431";
    public static final String field_22247 = "particle_22247";
}
