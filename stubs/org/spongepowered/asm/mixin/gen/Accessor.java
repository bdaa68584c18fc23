// Stand-in for the Mixin library's @Accessor.
package org.spongepowered.asm.mixin.gen;

public @interface Accessor {
    String value();
}
