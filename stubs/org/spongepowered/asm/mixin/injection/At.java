// Stand-in for the Mixin library's @At.
package org.spongepowered.asm.mixin.injection;

public @interface At {
    String value();
}
