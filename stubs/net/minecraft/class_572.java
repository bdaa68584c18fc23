// Stand-in for Minecraft's BipedEntityModel: built on a model part; nothing is drawn here.
package net.minecraft;

public class class_572<S> {
    public class_572(Object root) {
    }
}
