/*
 * Registers a single NoteItem under the id "testing_mod2:note"; NOTE is null until register runs.
 */
package org.taldarix.testing_mod2;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModItems {

    public static final class_2960 NOTE_ID = class_2960.method_60655("testing_mod2", "note");
    /**
     * NOTE_KEY and the registry id come from the same NOTE_ID, so the key set in the item settings
     * matches the id the item is registered under.
     */
    public static final class_5321<class_1792> NOTE_KEY = class_5321.method_29179(class_7924.field_41197, NOTE_ID);

    /**
     * Not final because it is assigned in register; reading it before then gives null.
     */
    public static class_1792 NOTE;

    public static void register() {
        NOTE = class_2378.method_10230(
                class_7923.field_41178,
                NOTE_ID,
                new NoteItem(new class_1792.class_1793().method_63686(NOTE_KEY).method_7889(1))
        );
    }
}
