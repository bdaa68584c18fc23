// Stand-in for Minecraft's MobEntity: goals, target and the AI switch; no AI runs here.
package net.minecraft;

public class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    public final class_1355 field_6185 = new class_1355();
    public class_1309 target;
    public boolean aiDisabled;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    protected void method_5959() {
    }

    public void method_5980(class_1309 target) {
        this.target = target;
        show("targets " + target.name);
    }

    public void method_5977(boolean aiDisabled) {
        this.aiDisabled = aiDisabled;
    }

    /**
     * Holds only follow range 16, unlike Minecraft, which also adds the living-entity attributes
     * such as max health.
     */
    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133().method_26868(class_5134.field_23717, 16.0D);
    }
}
