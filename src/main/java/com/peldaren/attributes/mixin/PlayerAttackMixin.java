/*
 * Adjusts two boolean locals inside Player.attack: the crit flag, captured where the critical-hit
 * hook is called, and the sweep flag, captured at the fire-aspect lookup. The crit handler stores
 * its decision in a per-player field that the sweep handler reads, so a recorded crit blocks the
 * default sweep. Item tags can force, forbid or tie either behaviour to sprinting, but only for
 * players with a positive crit or sweep attribute.
 */
package com.peldaren.attributes.mixin;

import com.peldaren.attributes.ModAttributes;
import com.peldaren.attributes.ModTags;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(Player.class)
public abstract class PlayerAttackMixin {

    // Use a field to remember if this swing was a crit, so we know if we can sweep!
    private boolean peldaren$didCrit = false;

    /**
     * ordinal 2 targets the third boolean local of attack, the crit flag handed to the
     * critical-hit hook.
     */
    @ModifyVariable(
        method = "attack", 
        ordinal = 2, 
        at = @At(value = "INVOKE", target = "Lnet/neoforged/neoforge/common/CommonHooks;getCriticalHit(Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/world/entity/Entity;ZF)Lnet/neoforged/neoforge/event/entity/player/CriticalHitEvent;", remap = false)
    )
    private boolean peldaren$modifyCritLogic(boolean isVanillaCrit) {
        Player player = (Player) (Object) this;
        ItemStack weapon = player.getMainHandItem();
        // Untagged weapons keep the vanilla crit decision.
        boolean finalCrit = isVanillaCrit;

        float critEff = 0.0f;
        float critDam = 0.0f;

        if (player.getAttributes().hasAttribute(ModAttributes.CRITICAL_EFFICIENCY)) {
            critEff = (float) player.getAttributeValue(ModAttributes.CRITICAL_EFFICIENCY);
        }
        if (player.getAttributes().hasAttribute(ModAttributes.CRITICAL_DAMAGE)) {
            critDam = (float) player.getAttributeValue(ModAttributes.CRITICAL_DAMAGE);
        }

        // Players with no crit efficiency or damage never crit, even when vanilla conditions are
        // met, and the swing is recorded as no crit.
        if (critEff <= 0.0f && critDam <= 0.0f) return peldaren$didCrit = false;

        // Tags are checked in this order, so an item in both CRITS_NEVER and CRITS_ALWAYS never
        // crits.
        if (weapon.is(ModTags.Items.CRITS_NEVER)) {
            finalCrit = false;
        } else if (weapon.is(ModTags.Items.CRITS_ALWAYS)) {
            finalCrit = true;
        } else if (weapon.is(ModTags.Items.CRITS_SPRINTING)) {
            finalCrit = player.isSprinting();
        }
        
        // Stored so the sweep handler later sees whether this swing crit.
        peldaren$didCrit = finalCrit;
        return finalCrit;
    }

    /**
     * ordinal 3 targets the fourth boolean local, taken at the fire-aspect lookup as the sweep
     * flag.
     */
    @ModifyVariable(
        method = "attack", 
        ordinal = 3, 
        at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/enchantment/EnchantmentHelper;getFireAspect(Lnet/minecraft/world/entity/LivingEntity;)I")
    )
    private boolean peldaren$modifySweepLogic(boolean isVanillaSweep) {
        Player player = (Player) (Object) this;

        float sweepEff = 0.0f;
        float sweepDam = 0.0f;

        if (player.getAttributes().hasAttribute(ModAttributes.SWEEPING_EFFICIENCY)) {
            sweepEff = (float) player.getAttributeValue(ModAttributes.SWEEPING_EFFICIENCY);
        }
        if (player.getAttributes().hasAttribute(ModAttributes.SWEEPING_DAMAGE)) {
            sweepDam = (float) player.getAttributeValue(ModAttributes.SWEEPING_DAMAGE);
        }
        // Without a positive sweep attribute the swing never sweeps, whatever the weapon's tags.
        if (sweepEff <= 0.0f && sweepDam <= 0.0f) return false;

        ItemStack weapon = player.getMainHandItem();

        // Charge above 0.9 counts as full; it only affects untagged weapons.
        boolean isFullyCharged = player.getAttackStrengthScale(0.5f) > 0.9f;

        // SWEEPS_NEVER wins over SWEEPS_ALWAYS, which wins over SWEEPS_SPRINTING.
        if (weapon.is(ModTags.Items.SWEEPS_NEVER)) return false;
        if (weapon.is(ModTags.Items.SWEEPS_ALWAYS)) return true;
        if (weapon.is(ModTags.Items.SWEEPS_SPRINTING)) return player.isSprinting();

        // Untagged weapons sweep only on a charged, grounded swing that was not recorded as a
        // crit.
        return isFullyCharged && !peldaren$didCrit && player.onGround();
    }
}
