// Stand-in for Minecraft's DrawContext: a screen of the default window size that keeps what is
// drawn on it in one frame.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public int method_51421() {
        return 854;
    }

    public int method_51443() {
        return 480;
    }

    public void method_25290(Function<class_2960, class_1921> layers, class_2960 texture, int x, int y, float u, float v,
                             int width, int height, int textureWidth, int textureHeight) {
        drawn.add(layers.apply(texture).texture() + " at " + x + " " + y + " size " + width + "x" + height);
    }
}
