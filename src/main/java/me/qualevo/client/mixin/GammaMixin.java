/*
 * Replaces the value returned by method_42473 of class_315 with 16.0 whenever the static flag
 * PurrfectClient.fullbrightEnabled is set, and otherwise passes the original value through
 * unchanged.
 */
package me.qualevo.client.mixin;

import me.qualevo.PurrfectClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_315;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_315.class)
public class GammaMixin {

    @Inject(
        method = "method_42473",
        at = @At("RETURN"),
        cancellable = true
    )
    private void onGetGamma(CallbackInfoReturnable<Double> cir) {
        if (PurrfectClient.fullbrightEnabled) {
            // At RETURN the original value is already computed and is then overridden;
            // setReturnValue works only because cancellable is true, and the flag is read on every
            // call, so toggling it applies from the next call.
            cir.setReturnValue(16.0);
        }
    }
}
