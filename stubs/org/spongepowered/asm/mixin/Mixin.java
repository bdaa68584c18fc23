// Stand-in for the Mixin library's @Mixin; applying mixins is the real library's work.
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value();
}
