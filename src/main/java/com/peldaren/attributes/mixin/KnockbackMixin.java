/*
 * Takes over LivingEntity.knockback completely: it reduces the strength with knockback resistance,
 * knockback toughness and durable, applies the push itself and then cancels the original method on
 * every call. Durable splits toughness into flat cuts before and after the resistance multiplier,
 * matching the armor toughness handling.
 */
package com.peldaren.attributes.mixin;

import com.peldaren.attributes.ModAttributes;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class KnockbackMixin {

    @Inject(method = "knockback", at = @At("HEAD"), cancellable = true)
    private void peldaren$recalculateKnockback(double strength, double x, double z, CallbackInfo ci) {
        LivingEntity defender = (LivingEntity) (Object) this;

        // Read without a hasAttribute check, unlike the two mod attributes below.
        float kbResistance = (float) defender.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        float kbToughness = 0.0f;
        float durable = 0.0f;

        if (defender.getAttributes().hasAttribute(ModAttributes.KNOCKBACK_TOUGHNESS))
            kbToughness = (float) defender.getAttributeValue(ModAttributes.KNOCKBACK_TOUGHNESS);
        if (defender.getAttributes().hasAttribute(ModAttributes.DURABLE))
            durable = (float) defender.getAttributeValue(ModAttributes.DURABLE);

        // Strength 1.0, toughness 0.4, durable 0.5, resistance 0.5: 1.0 − 0.2 = 0.8, × 0.5 = 0.4,
        // − 0.2 = 0.2.
        float toughnessBefore = kbToughness * (1.0f - durable);
        float toughnessAfter  = kbToughness * durable;

        double effectiveStrength = Math.max(0.0, strength - toughnessBefore);
        effectiveStrength *= (1.0 - kbResistance);
        effectiveStrength = Math.max(0.0, effectiveStrength - toughnessAfter);

        if (effectiveStrength > 0.0) {
            defender.hasImpulse = true;
            
            Vec3 currentMotion = defender.getDeltaMovement();
            // Only the direction of (x, z) matters after normalizing; current motion is halved and
            // the force subtracted, pushing the entity opposite to (x, z).
            Vec3 appliedForce = new Vec3(x, 0.0, z).normalize().scale(effectiveStrength);

            double newX = (currentMotion.x / 2.0) - appliedForce.x;
            // Upward lift is added only on the ground and capped at 0.4; airborne entities keep
            // their vertical speed.
            double newY = defender.onGround() ? Math.min(0.4, (currentMotion.y / 2.0) + effectiveStrength) : currentMotion.y;
            double newZ = (currentMotion.z / 2.0) - appliedForce.z;

            defender.setDeltaMovement(newX, newY, newZ);
        }
        
        // Cancelling even when strength reached zero stops the original knockback from also
        // running.
        ci.cancel();
    }
}
