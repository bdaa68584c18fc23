package org.taldarix.testing_mod2.mixin;

import net.minecraft.class_4184;

import org.taldarix.testing_mod2.ScreenShakeState;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4184.class) // Target the Camera class to access its rotation fields and the invoker
public abstract class CameraMixin { // Make it abstract because we're adding an invoker

    // Runs at the end of the camera update and adds the current shake offsets to the rotation.
    @Unique
    @Inject(method = "method_19321(Lnet/minecraft/class_1922;Lnet/minecraft/class_1297;ZZF)V", at = @At("TAIL"))

    private void testing_mod2$applyShake(CallbackInfo ci) {
        // Offsets are added only while a shake is active, so the camera is untouched otherwise.
        if (ScreenShakeState.isActive()) {
            float currentYaw = this.testing_mod2$getYaw();
            float currentPitch = this.testing_mod2$getPitch();

            // Offsets add to the rotation this update just computed, e.g. yaw 90 plus offset 2.5
            // gives 92.5; since it runs at TAIL, the next update recomputes rotation and the shake
            // does not pile up.
            float newYaw = currentYaw + ScreenShakeState.getYawOffset();
            float newPitch = currentPitch + ScreenShakeState.getPitchOffset();

            // Use the invoker to call the original setRotation method
            this.testing_mod2$invokeSetRotation(newYaw, newPitch);
        }
    }

    // Invoker for the setRotation method.
    // We use the intermediary name for setRotation.
    @Invoker("method_19325")
    public abstract void testing_mod2$invokeSetRotation(float yaw, float pitch);


    // Accessors for yaw and pitch fields
    @Accessor("field_18718")
    public abstract float testing_mod2$getYaw();

    /**
     * Read-only accessor, writes go through the invoker so the camera's direction vectors are
     * updated with the angles.
     */
    @Accessor("field_18717")
    public abstract float testing_mod2$getPitch();
}
