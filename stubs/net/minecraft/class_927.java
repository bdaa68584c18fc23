// Stand-in for Minecraft's MobEntityRenderer: its model and shadow; no rendering is rebuilt.
package net.minecraft;

public abstract class class_927<T extends class_1308, S extends class_10042, M> {
    private final float shadowRadius;

    /**
     * The model is dropped here, unlike the real renderer.
     */
    protected class_927(class_5617.class_5618 context, M model, float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public abstract S method_55269();

    public abstract class_2960 method_3885(S state);

    protected float method_55832(class_10042 state) {
        return shadowRadius;
    }
}
