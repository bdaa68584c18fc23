// Stand-in for Minecraft's ItemStack: an item and its data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no count, unlike Minecraft's stacks.
 */
public class class_1799 {
    public final class_1792 item;
    public final Map<Object, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public <T> T method_57379(class_9331<T> type, T value) {
        @SuppressWarnings("unchecked")
        T old = (T) components.put(type, value);
        return old;
    }

    @Override
    public String toString() {
        return item.toString();
    }
}
