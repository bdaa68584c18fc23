// Stand-in for Minecraft's RenderLayer: the layer a texture is drawn in.
package net.minecraft;

public record class_1921(class_2960 texture) {
    public static class_1921 method_62277(class_2960 texture) {
        return new class_1921(texture);
    }
}
