// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    public final class_3225 field_13974 = new class_3225();
    private final class_1661 inventory = new class_1661(this);

    /**
     * No entity type: the name starts as entity and the eye height is 1.62.
     */
    public class_1657(class_1937 world) {
        super(null, world);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        show((overlay ? "action bar " : "chat ") + message);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public boolean method_7325() {
        return field_13974.method_14257() == class_1934.field_9219;
    }

    public boolean method_68878() {
        return field_13974.method_14257() == class_1934.field_9220;
    }
}
