/*
 * Rewrites the effect instance passed into LivingEntity.addEffect before the method body sees it,
 * scaling its duration by the receiving entity's effect affinity and effect power. Beneficial
 * effects get longer as both rise and harmful ones shorter; the result is a new instance carrying
 * the original effect, amplifier and display flags.
 */
package com.peldaren.attributes.mixin;

import com.peldaren.attributes.ModAttributes;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(LivingEntity.class)
public abstract class EffectMathMixin {
    @ModifyVariable(method = "addEffect(Lnet/minecraft/world/effect/MobEffectInstance;Lnet/minecraft/world/entity/Entity;)Z", at = @At("HEAD"), argsOnly = true)
    private MobEffectInstance peldaren$modifyPotionEffects(MobEffectInstance originalEffect) {
        LivingEntity entity = (LivingEntity) (Object) this;

        // Missing attribute instances count as zero.
        float affinity = 0.0f;
        float power = 0.0f;
        if (entity.getAttributes().hasAttribute(ModAttributes.EFFECT_AFFINITY))
            affinity = (float) entity.getAttributeValue(ModAttributes.EFFECT_AFFINITY);
        if (entity.getAttributes().hasAttribute(ModAttributes.EFFECT_POWER))
            power = (float) entity.getAttributeValue(ModAttributes.EFFECT_POWER);

        // With both values at zero the original instance is returned unchanged and no copy is
        // made.
        if (affinity == 0.0f && power == 0.0f) {
            return originalEffect;
        }

        MobEffectCategory category = originalEffect.getEffect().value().getCategory();
        int originalDuration = originalEffect.getDuration();
        boolean isInstant = originalEffect.getEffect().value().isInstantenous();

        // Instant, neutral and infinite effects keep their duration, since only finite beneficial
        // and harmful effects are scaled.
        if (isInstant || category == MobEffectCategory.NEUTRAL || originalEffect.isInfiniteDuration()) {
            return originalEffect; 
        }

        float flatTicks = power * 20.0f; // 1 power = 20 ticks (1 second)
        int newDuration = originalDuration;

        if (category == MobEffectCategory.BENEFICIAL) {
            // Affinity scales and power adds: 200 ticks with affinity 0.5 and power 3 gives 200 ×
            // 1.5 + 60 = 360; the int cast drops fractions.
            newDuration = (int) Math.max(0.0f, (originalDuration * (1.0f + affinity)) + flatTicks);
        } else if (category == MobEffectCategory.HARMFUL) {
            // Affinity of 1 or more wipes the scaled part; 200 ticks, affinity 0.5, power 3 gives
            // 100 − 60 = 40, and results below zero become 0.
            float reducedDuration = originalDuration * Math.max(0.0f, 1.0f - affinity);
            newDuration = (int) Math.max(0.0f, reducedDuration - flatTicks);
        }

        // Only the duration differs from the original; effect, amplifier and the ambient, visible
        // and icon flags are copied across.
        return new MobEffectInstance(
            originalEffect.getEffect(),
            newDuration,
            originalEffect.getAmplifier(),
            originalEffect.isAmbient(),
            originalEffect.isVisible(),
            originalEffect.showIcon()
        );
    }
}
