/*
 * Declares fifteen sound events, each built at class load from an id in the "testing_mod2"
 * namespace. register adds each one to the registry class_7923.field_41172 under the same id. Each
 * id string is written twice, once in the constant and once in its register call. Changing only
 * one of them registers the event under a different id than the one it carries.
 */
package org.taldarix.testing_mod2;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {
    /**
     * The scare constants put "_sound" at the end of their ids, and the matching register calls
     * repeat those ids exactly.
     */
    public static final class_3414 SCARE_SOUND = class_3414.method_47908(class_2960.method_60655("testing_mod2", "scare_sound"));
    public static final class_3414 SCARE2_SOUND = class_3414.method_47908(class_2960.method_60655("testing_mod2", "scare2_sound"));
    public static final class_3414 SCARE3_SOUND = class_3414.method_47908(class_2960.method_60655("testing_mod2", "scare3_sound"));
    public static final class_3414 SCARE4_SOUND = class_3414.method_47908(class_2960.method_60655("testing_mod2", "scare4_sound"));
    public static final class_3414 SCARE5_SOUND = class_3414.method_47908(class_2960.method_60655("testing_mod2", "scare5_sound"));
    public static final class_3414 SCARE6_SOUND = class_3414.method_47908(class_2960.method_60655("testing_mod2", "scare6_sound"));
    public static final class_3414 SCARE7_SOUND = class_3414.method_47908(class_2960.method_60655("testing_mod2", "scare7_sound"));
    public static final class_3414 SCARE8_SOUND = class_3414.method_47908(class_2960.method_60655("testing_mod2", "scare8_sound"));
    public static final class_3414 SCARE9_SOUND = class_3414.method_47908(class_2960.method_60655("testing_mod2", "scare9_sound"));
    public static final class_3414 SCARE10_SOUND = class_3414.method_47908(class_2960.method_60655("testing_mod2", "scare10_sound"));
    /**
     * The three night ids have no "_sound" suffix, unlike the scare ids; their register calls
     * below must use the same strings.
     */
    public static final class_3414 NIGHTSCARE1_SOUND = class_3414.method_47908(class_2960.method_60655("testing_mod2", "nightscare1"));
    public static final class_3414 NIGHTSCARE2_SOUND = class_3414.method_47908(class_2960.method_60655("testing_mod2", "nightscare2"));
    public static final class_3414 NIGHTSCARE3_SOUND = class_3414.method_47908(class_2960.method_60655("testing_mod2", "nightscare3"));
    /**
     * This id and the BEDHORROR one keep the "_sound" suffix.
     */
    public static final class_3414 SCARECAMERA_SOUND = class_3414.method_47908(class_2960.method_60655("testing_mod2", "scarecamera_sound"));
    public static final class_3414 BEDHORROR_SOUND = class_3414.method_47908(class_2960.method_60655("testing_mod2", "bedhorror_sound"));
    /**
     * Registers the events in declaration order; each call passes its id again instead of reading
     * it from the event.
     */
    public static void register() {
        // This string must stay equal to the one inside SCARE_SOUND.
        class_2378.method_10230(class_7923.field_41172,
                class_2960.method_60655("testing_mod2", "scare_sound"),
                SCARE_SOUND);
        class_2378.method_10230(class_7923.field_41172,
                class_2960.method_60655("testing_mod2", "scare2_sound"),
                SCARE2_SOUND);
        class_2378.method_10230(class_7923.field_41172,
                class_2960.method_60655("testing_mod2", "scare3_sound"),
                SCARE3_SOUND);
        class_2378.method_10230(class_7923.field_41172,
                class_2960.method_60655("testing_mod2", "scare4_sound"),
                SCARE4_SOUND);
        class_2378.method_10230(class_7923.field_41172,
                class_2960.method_60655("testing_mod2", "scare5_sound"),
                SCARE5_SOUND);
        class_2378.method_10230(class_7923.field_41172,
                class_2960.method_60655("testing_mod2", "scare6_sound"),
                SCARE6_SOUND);
        class_2378.method_10230(class_7923.field_41172,
                class_2960.method_60655("testing_mod2", "scare7_sound"),
                SCARE7_SOUND);
        // SCARE8_SOUND is played by FreezeEventScheduler, which looks it up through this
        // registration.
        class_2378.method_10230(class_7923.field_41172,
                class_2960.method_60655("testing_mod2", "scare8_sound"),
                SCARE8_SOUND);
        // SCARE9_SOUND is played by ImageEventScheduler on each image send.
        class_2378.method_10230(class_7923.field_41172,
                class_2960.method_60655("testing_mod2", "scare9_sound"),
                SCARE9_SOUND);
        // SCARE10_SOUND is played by NightEventScheduler at nightfall.
        class_2378.method_10230(class_7923.field_41172,
                class_2960.method_60655("testing_mod2", "scare10_sound"),
                SCARE10_SOUND);
        // Written without "_sound", to match NIGHTSCARE1_SOUND; the same holds for the next two
        // night ids.
        class_2378.method_10230(class_7923.field_41172,
                class_2960.method_60655("testing_mod2", "nightscare1"),
                NIGHTSCARE1_SOUND);
        class_2378.method_10230(class_7923.field_41172,
                class_2960.method_60655("testing_mod2", "nightscare2"),
                NIGHTSCARE2_SOUND);
        class_2378.method_10230(class_7923.field_41172,
                class_2960.method_60655("testing_mod2", "nightscare3"),
                NIGHTSCARE3_SOUND);
        class_2378.method_10230(class_7923.field_41172,
                class_2960.method_60655("testing_mod2", "scarecamera_sound"),
                SCARECAMERA_SOUND);
        // Last of the fifteen; a new sound needs both a constant and a matching call here.
        class_2378.method_10230(class_7923.field_41172,
                class_2960.method_60655("testing_mod2", "bedhorror_sound"),
                BEDHORROR_SOUND);

    }
}
