// Stand-in for Minecraft's Camera: its rotation, set from the entity it follows.
package net.minecraft;

public class class_4184 {
    public float field_18718;
    public float field_18717;

    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        // Sets only rotation; Minecraft also moves and interpolates.
        method_19325(focusedEntity.yaw, focusedEntity.pitch);
    }

    public void method_19325(float yaw, float pitch) {
        field_18718 = yaw;
        field_18717 = pitch;
    }
}
