// Stand-in for Minecraft's Entity: position, angles and UUID in a world.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public final class_1299<?> type;
    public final class_1937 world;
    public String name;
    public UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public float yaw, pitch;
    public double field_6017;
    public boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.name = type == null ? "entity" : type.key.value().toString();
    }

    public void show(String what) {
        world.show(name, what, false);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public boolean method_5805() {
        return !removed;
    }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
        show("removed");
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /**
     * A null type, as for players here, gives 1.62; otherwise 0.85 of the type's height,
     * Minecraft's default ratio, with no eye height set per type.
     */
    public float method_5751() {
        return type == null ? 1.62f : type.height * 0.85f;
    }
}
