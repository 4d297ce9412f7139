/*
 * Wraps two calls inside Player.attack: the check whether the held item can perform the
 * sword-sweep ability, and the player's attribute reads, where only the sweeping damage ratio is
 * replaced. The first decides sweep eligibility from item tags, falling and the sweep attributes.
 * The second returns a ratio chosen so that 1 + ratio × attack damage comes to attack damage ×
 * sweeping efficiency + sweeping damage. Other abilities and attributes go to the original calls.
 */
package com.peldaren.attributes.mixin;

import com.peldaren.attributes.ModAttributes;
import com.peldaren.attributes.ModTags;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Player.class)
public abstract class SweepingMathMixin {

    @WrapOperation(
        method = "attack",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;canPerformAction(Lnet/neoforged/neoforge/common/ItemAbility;)Z", remap = false)
    )
    private boolean peldaren$controlSweepStyles(ItemStack weapon, ItemAbility action, Operation<Boolean> original) {
        // Only the sword-sweep ability check is overridden.
        if (action == ItemAbilities.SWORD_SWEEP) {
            Player player = (Player) (Object) this;

            // SWEEPS_SPRINTING forces a sweep only while sprinting; otherwise the checks below
            // decide.
            if (weapon.is(ModTags.Items.SWEEPS_NEVER)) return false;
            if (weapon.is(ModTags.Items.SWEEPS_ALWAYS)) return true;
            if (weapon.is(ModTags.Items.SWEEPS_SPRINTING) && player.isSprinting()) return true;
            // A falling, airborne player can't sweep unless a tag above already allowed it.
            if (player.fallDistance > 0.0F && !player.onGround()) return false;

            float sweepEff = 0.0f, sweepDam = 0.0f;
            if (player.getAttributes().hasAttribute(ModAttributes.SWEEPING_EFFICIENCY)) {
                sweepEff = (float) player.getAttributeValue(ModAttributes.SWEEPING_EFFICIENCY);
            }
            if (player.getAttributes().hasAttribute(ModAttributes.SWEEPING_DAMAGE)) {
                sweepDam = (float) player.getAttributeValue(ModAttributes.SWEEPING_DAMAGE);
            }

            // Past the tags and fall check, eligibility depends only on having a positive sweep
            // attribute.
            if (sweepEff > 0.0f || sweepDam > 0.0f) return true;
            return false;
        }

        return original.call(weapon, action);
    }

    @WrapOperation(
        method = "attack",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Player;getAttributeValue(Lnet/minecraft/core/Holder;)D")
    )
    private double peldaren$overrideSweepRatio(Player player, Holder<Attribute> attribute, Operation<Double> original) {
        // Every attribute read in attack passes through here; only the sweeping damage ratio is
        // changed.
        if (attribute.is(Attributes.SWEEPING_DAMAGE_RATIO.unwrapKey().get())) {
            ItemStack weapon = player.getMainHandItem();

            if (weapon.is(ModTags.Items.SWEEPS_NEVER)) return 0.0;

            float sweepEff = 0.0f, sweepDam = 0.0f;
            if (player.getAttributes().hasAttribute(ModAttributes.SWEEPING_EFFICIENCY)) {
                sweepEff = (float) player.getAttributeValue(ModAttributes.SWEEPING_EFFICIENCY);
            }
            if (player.getAttributes().hasAttribute(ModAttributes.SWEEPING_DAMAGE)) {
                sweepDam = (float) player.getAttributeValue(ModAttributes.SWEEPING_DAMAGE);
            }

            boolean hasForcedTag = weapon.is(ModTags.Items.SWEEPS_ALWAYS) || (weapon.is(ModTags.Items.SWEEPS_SPRINTING) && player.isSprinting());
            // No sweep attributes and no forcing tag yields a zero ratio.
            if (sweepEff <= 0.0f && sweepDam <= 0.0f && !hasForcedTag) return 0.0;

            float baseDamage = (float) player.getAttributeValue(Attributes.ATTACK_DAMAGE);
            // Non-positive attack damage is treated as 1 so the division below stays defined.
            if (baseDamage <= 0.0f) baseDamage = 1.0f; 

            // Base 6, efficiency 0.5, sweep damage 2: (3 + 2 − 1) / 6 ≈ 0.667, and 1 + 0.667 × 6 =
            // 5.
            double fakeRatio = ((baseDamage * sweepEff) + sweepDam - 1.0f) / baseDamage;

            // The floor keeps the ratio positive when the formula gives zero or less, e.g. a
            // forcing tag with both attributes zero and base 6 gives −1/6.
            return Math.max(0.0001, fakeRatio); 
        }

        // All other attributes pass through unchanged.
        return original.call(player, attribute);
    }
}
