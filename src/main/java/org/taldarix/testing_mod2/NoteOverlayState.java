/*
 * Holds one process-wide visibility flag for a note overlay; toggle flips it and hide clears it.
 */
package org.taldarix.testing_mod2;

public class NoteOverlayState {

    private static boolean visible = false;

    public static void toggle() {
        visible = !visible;
    }

    public static void hide() {
        visible = false;
    }

    public static boolean isVisible() {
        return visible;
    }
}
