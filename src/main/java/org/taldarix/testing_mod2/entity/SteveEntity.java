/*
 * Defines a hostile mob that chases and melee-attacks players, and wanders and looks around when
 * it has no target. Its behaviour comes from goals registered in the goal-setup override, and its
 * base stats come from a static attribute builder.
 */
package org.taldarix.testing_mod2.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class SteveEntity extends class_1588 {

    public SteveEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    protected void method_5959() {
        // Lower priority numbers win when goals compete, so attacking pre-empts wandering, and
        // wandering pre-empts idle looking.
        this.field_6201.method_6277(1, new class_1366(this, 1.0D, true)); // melee attack
        this.field_6201.method_6277(2, new class_1394(this, 1.0D)); // walking around when no target
        this.field_6201.method_6277(3, new class_1376(this)); // look around

        // Target the player
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
    }

    public static class_5132.class_5133 createSteveAttributes() {
        // Starts from the shared base mob attributes and overrides four of them, returning the
        // builder rather than a finished attribute set.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 20.0D) // max health
                .method_26868(class_5134.field_23719, 0.5D) // movement speed
                .method_26868(class_5134.field_23721, 5.0D). //attack damage
                method_26868(class_5134.field_23717, 16.0D); // follow range
    }
}
