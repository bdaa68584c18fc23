/*
 * Server-to-client signal identified as testing_mod2:show_image that carries a single int,
 * imageIndex.
 */
package org.taldarix.testing_mod2;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_8710.class_9154;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ShowImagePayload(int imageIndex) implements class_8710 {

    public static final class_9154<ShowImagePayload> ID =
            new class_9154(class_2960.method_60655("testing_mod2", "show_image"));

    /**
     * The codec writes imageIndex with the int codec class_9135.field_48550 and rebuilds the
     * record through its constructor on decode, so any int value passes through unchanged.
     */
    public static final class_9139<class_2540, ShowImagePayload> CODEC =
            class_9139.method_56434(
                    class_9135.field_48550,
                    ShowImagePayload::imageIndex,
                    ShowImagePayload::new
            );

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
