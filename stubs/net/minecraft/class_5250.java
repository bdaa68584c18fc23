// Stand-in for Minecraft's MutableText: a string, its colour and the texts appended to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    public final String text;
    public class_124 formatting;
    public final List<class_2561> siblings = new ArrayList<>();

    class_5250(String text) {
        this.text = text;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    /**
     * The plain text of this text and its siblings, with the colour dropped, unlike Minecraft's
     * structured form.
     */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(text);
        siblings.forEach(s::append);
        return s.toString();
    }
}
