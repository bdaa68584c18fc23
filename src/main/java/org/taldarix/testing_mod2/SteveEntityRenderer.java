/*
 * Draws SteveEntity with a class_572 model built from the field_27577 layer, 0.5 passed to the
 * superclass, and one fixed texture. Each render state is a new SteveRenderState, and the texture
 * lookup ignores the state, so every figure looks the same.
 */
package org.taldarix.testing_mod2;

import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_927;

import org.taldarix.testing_mod2.entity.SteveEntity;

/**
 * Renderer for the Steve entity
 */
public class SteveEntityRenderer extends class_927<SteveEntity, SteveRenderState, class_572<SteveRenderState>> {
    private static final class_2960 TEXTURE =
        class_2960.method_60655("testing_mod2", "textures/entity/mellstroy.png");

    public SteveEntityRenderer(class_5617.class_5618 context) {
        super(context, new class_572(context.method_32167(class_5602.field_27577)), 0.5f);
    }

    @Override
    public SteveRenderState method_55269() {
        return new SteveRenderState();
    }

    @Override
    public class_2960 method_3885(SteveRenderState renderState) {
        return TEXTURE;
    }

    /**
     * Casts the generic state to class_10042 and hands it to the superclass's method_55832; a
     * state of any other type throws ClassCastException.
     */
    protected float method_55831(class_10017 state) {
        return super.method_55832((class_10042) state);
    }
}
