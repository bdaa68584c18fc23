// Stand-in for Minecraft's EntityType and its Builder.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public final class_5321<class_1299<?>> key;
    public final float height;

    class_1299(class_5321<class_1299<?>> key, float height) {
        this.key = key;
        this.height = height;
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private float height = 1.8f;

        /**
         * Drops the factory and the spawn group, which Minecraft's builder keeps; only the height
         * reaches the built type.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
            return new class_1300<>();
        }

        public class_1300<T> method_17687(float width, float height) {
            this.height = height;
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(key, height);
        }
    }
}
