/*
 * Builds the entity type "testing_mod2:steve" for SteveEntity in a static field initializer, with
 * a 0.6 by 1.95 size and spawn group class_1311.field_6302. register then attaches default
 * attributes to that same instance. The field is created when the class loads, so it already
 * exists by the time register runs.
 */
package org.taldarix.testing_mod2;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.taldarix.testing_mod2.entity.SteveEntity;

public class ModEntities {
    // Регистрация сущности Стива
    public static final class_1299<SteveEntity> STEVE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("testing_mod2", "steve"),
            class_1299.class_1300.method_5903(SteveEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 1.95f)
                    .method_5905(class_5321.method_29179(class_7924.field_41266,
                            class_2960.method_60655("testing_mod2", "steve")))
    );

    // Регистрация атрибутов сущности (обязательно!)
    public static void register() {
        // The attribute set comes from SteveEntity.createSteveAttributes and is tied to the STEVE
        // instance.
        FabricDefaultAttributeRegistry.register(STEVE, SteveEntity.createSteveAttributes());
    }
}
