package org.taldarix.testing_mod2;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;

/**
 * The note handed out by NoteTimerScheduler; using it on the client shows or hides it on screen.
 */
public class NoteItem extends class_1792 {

    public NoteItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only a world with field_9236 set toggles the overlay. Calls with any other world return
        // field_5812 and change nothing.
        if (world.field_9236) {
            NoteOverlayState.toggle();
        }
        return class_1269.field_5812;
    }
}
