// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 {
    public final List<class_1799> stacks = new ArrayList<>();
    private final class_1657 player;

    class_1661(class_1657 player) {
        this.player = player;
    }

    /** Takes the stack into a free slot of the 36 in the main inventory; false when none is free. */
    public boolean method_7394(class_1799 stack) {
        if (stacks.size() >= 36) return false;
        player.show("item " + stack);
        // Never merges stacks, unlike Minecraft.
        return stacks.add(stack);
    }
}
