/*
 * Empty server-to-client signal identified as testing_mod2:show_blood; it carries no data.
 */
package org.taldarix.testing_mod2;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_8710.class_9154;
import net.minecraft.class_9139;

public record ShowBloodPayload() implements class_8710 {

    public static final class_9154<ShowBloodPayload> ID =
            new class_9154(class_2960.method_60655("testing_mod2", "show_blood"));

    /**
     * The unit codec writes no bytes and decodes to this one shared instance.
     */
    public static final class_9139<class_2540, ShowBloodPayload> CODEC =
            class_9139.method_56431(new ShowBloodPayload());

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
