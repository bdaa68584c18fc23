package org.taldarix.testing_mod2;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_8710.class_9154;
import net.minecraft.class_9139;

// Пустой пакет
// Сам пакет ничего не несёт, только сигнал "запусти тряску"
// Точно так же устроены ShowBloodPayload и ShowBsodPayload
public record ShowShakePayload() implements class_8710 {

    /**
     * The channel id must match what the client registers in order to receive it.
     */
    public static final class_9154<ShowShakePayload> ID =
            new class_9154(class_2960.method_60655("testing_mod2", "show_shake"));

    /**
     * A unit codec, so no bytes follow the packet id.
     */
    public static final class_9139<class_2540, ShowShakePayload> CODEC =
            class_9139.method_56431(new ShowShakePayload());

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
