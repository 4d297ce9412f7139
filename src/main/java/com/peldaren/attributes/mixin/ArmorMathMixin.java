/*
 * Replaces the damage LivingEntity returns after armor absorption with a value built from the
 * defender's armor, armor toughness and durable attributes, weakened by the attacker's penetration
 * and piercing attributes. The hook runs at the method's return, so the base result is
 * overwritten, except for armor-bypassing damage. Durable splits toughness into a flat cut taken
 * before the armor percentage and one taken after it.
 */
package com.peldaren.attributes.mixin;

import com.peldaren.attributes.Config;
import com.peldaren.attributes.ModAttributes;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class ArmorMathMixin {

    @Inject(method = "getDamageAfterArmorAbsorb", at = @At("RETURN"), cancellable = true)
    private void peldaren$recalculateArmorMath(DamageSource source, float incomingDamage, CallbackInfoReturnable<Float> cir) {
        // Returning without setting a value keeps the original result for damage tagged as
        // bypassing armor.
        if (source.is(DamageTypeTags.BYPASSES_ARMOR)) return;

        LivingEntity defender = (LivingEntity) (Object) this;
        Entity attackerEntity = source.getEntity();

        float rawArmor = (float) defender.getAttributeValue(Attributes.ARMOR);
        float rawToughness = (float) defender.getAttributeValue(Attributes.ARMOR_TOUGHNESS);
        float durable = 0.0f;
        // Entities lacking a mod attribute instance read it as zero instead of querying an
        // attribute they don't have.
        if (defender.getAttributes().hasAttribute(ModAttributes.DURABLE)) {
            durable = (float) defender.getAttributeValue(ModAttributes.DURABLE);
        }

        float resPen = 0.0f, resPierce = 0.0f, toughPen = 0.0f, toughPierce = 0.0f;

        // When the source has no living entity, all four attacker values stay zero and armor
        // applies in full.
        if (attackerEntity instanceof LivingEntity attacker) {
            if (attacker.getAttributes().hasAttribute(ModAttributes.RESISTANCE_PENETRATION))
                resPen = (float) attacker.getAttributeValue(ModAttributes.RESISTANCE_PENETRATION);
            if (attacker.getAttributes().hasAttribute(ModAttributes.RESISTANCE_PIERCING))
                resPierce = (float) attacker.getAttributeValue(ModAttributes.RESISTANCE_PIERCING);
            if (attacker.getAttributes().hasAttribute(ModAttributes.TOUGHNESS_PENETRATION))
                toughPen = (float) attacker.getAttributeValue(ModAttributes.TOUGHNESS_PENETRATION);
            if (attacker.getAttributes().hasAttribute(ModAttributes.TOUGHNESS_PIERCING))
                toughPierce = (float) attacker.getAttributeValue(ModAttributes.TOUGHNESS_PIERCING);
        }

        float armorConstant = Config.ARMOR_CONSTANT.get().floatValue();
        float toughnessMult = Config.TOUGHNESS_MULTIPLIER.get().floatValue();

        // Piercing removes a fraction, then penetration a flat amount, clamped at zero: armor 20,
        // piercing 0.25, penetration 5 gives 20 × 0.75 − 5 = 10.
        float effectiveArmor = Math.max(0.0f, (rawArmor * (1.0f - resPierce)) - resPen);
        float effectiveToughness = Math.max(0.0f, (rawToughness * toughnessMult * (1.0f - toughPierce)) - toughPen);
        
        // With toughness 8 and durable 0.25, 6 is subtracted before the armor percentage and 2
        // after; durable 0 puts it all before.
        float toughnessBefore = effectiveToughness * (1.0f - durable);
        float toughnessAfter  = effectiveToughness * durable;

        float finalDamage = Math.max(0.0f, incomingDamage - toughnessBefore);
        
        // Armor reduction diminishes with more armor: armor 10 against a constant of 10 halves
        // damage. Trace: incoming 20, minus 6 is 14, halved is 7, minus 2 gives 5.
        float reductionPercentage = effectiveArmor / (effectiveArmor + armorConstant);
        finalDamage *= (1.0f - reductionPercentage);
        // The clamp keeps the returned damage from going negative.
        finalDamage = Math.max(0.0f, finalDamage - toughnessAfter);

        cir.setReturnValue(finalDamage);
    }
}
