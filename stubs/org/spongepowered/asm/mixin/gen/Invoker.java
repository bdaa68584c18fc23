// Stand-in for the Mixin library's @Invoker.
package org.spongepowered.asm.mixin.gen;

public @interface Invoker {
    String value();
}
