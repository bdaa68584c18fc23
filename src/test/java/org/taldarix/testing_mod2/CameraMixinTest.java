/*
 * Checks that CameraMixin's private tail hook leaves the camera's rotation alone when no shake is
 * active, and after ScreenShakeState.trigger() moves yaw and pitch by at most 1.5 each for 40
 * ticks, then stops. A subclass backs the mixin's accessor and invoker methods with a real camera,
 * and the hook is called by reflection.
 */
package org.taldarix.testing_mod2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;

import net.minecraft.class_4184;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.taldarix.testing_mod2.mixin.CameraMixin;

class CameraMixinTest {
    /** CameraMixin applied to a camera as Mixin would: the accessors and the invoker reach it. */
    static class AppliedCameraMixin extends CameraMixin {
        final class_4184 camera = new class_4184();

        public void testing_mod2$invokeSetRotation(float yaw, float pitch) {
            camera.method_19325(yaw, pitch);
        }

        public float testing_mod2$getYaw() {
            return camera.field_18718;
        }

        public float testing_mod2$getPitch() {
            return camera.field_18717;
        }
    }

    @Test
    void shakeMovesTheCameraByAtMost1Point5OnlyWhileActive() throws Exception {
        AppliedCameraMixin applied = new AppliedCameraMixin();
        // The injector is private, so it is reached by reflection and given a new CallbackInfo on
        // each call.
        Method atTail = CameraMixin.class.getDeclaredMethod("testing_mod2$applyShake", CallbackInfo.class);
        atTail.setAccessible(true);
        applied.camera.method_19325(90, 10);
        atTail.invoke(applied, new CallbackInfo());
        assertEquals(90, applied.camera.field_18718);
        assertEquals(10, applied.camera.field_18717);

        ScreenShakeState.trigger();
        boolean moved = false;
        for (int i = 0; i < 40; i++) {
            // Resetting to 90/10 before each call measures every offset from the same base, so
            // offsets cannot add up across ticks.
            applied.camera.method_19325(90, 10);
            atTail.invoke(applied, new CallbackInfo());
            assertTrue(Math.abs(applied.camera.field_18718 - 90) <= 1.5 && Math.abs(applied.camera.field_18717 - 10) <= 1.5);
            // A single tick may give no offset, so the test only needs one tick that moved.
            moved |= applied.camera.field_18718 != 90;
            ScreenShakeState.tick();
        }
        assertTrue(moved);
        // After 40 ticks the shake is over, so yaw must come back as exactly 90.
        applied.camera.method_19325(90, 10);
        atTail.invoke(applied, new CallbackInfo());
        assertEquals(90, applied.camera.field_18718);
    }
}
