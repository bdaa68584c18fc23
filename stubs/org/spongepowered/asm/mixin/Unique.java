// Stand-in for the Mixin library's @Unique.
package org.spongepowered.asm.mixin;

public @interface Unique {
}
