// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float field_6283;
    public float headYaw;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Always succeeds, unlike Minecraft, which can refuse an effect.
     */
    public boolean method_6092(class_1293 effect) {
        show("effect " + effect);
        return true;
    }

    public void method_5847(float headYaw) {
        this.headYaw = headYaw;
    }
}
