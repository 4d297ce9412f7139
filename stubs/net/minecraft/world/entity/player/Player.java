// Stand-in for Minecraft's Player: the attack, with its flags and calls in the order the mod's mixins expect.
package net.minecraft.world.entity.player;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;

public class Player extends LivingEntity {
    /** Ticks since the last attack. */
    public int attackStrengthTicker;

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public float getAttackStrengthScale(float adjustTicks) {
        float delay = (float) (20.0 / getAttributeValue(Attributes.ATTACK_SPEED));
        return Math.min(1.0F, (attackStrengthTicker + adjustTicks) / delay);
    }

    public void attack(Entity target) {
        if (!(target instanceof LivingEntity living)) return;
        // Unlike Minecraft, damage is not scaled by attack strength, so uncharged hits do full
        // damage.
        float damage = (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE);
        boolean charged = this.getAttackStrengthScale(0.5F) > 0.9F;
        boolean sprintKnockback = charged && this.isSprinting();
        boolean crit = charged && this.fallDistance > 0.0F && !this.onGround() && !this.isSprinting();
        CommonHooks.getCriticalHit(this, target, crit, 1.5F);
        boolean sweep = this.getMainHandItem().canPerformAction(ItemAbilities.SWORD_SWEEP);
        EnchantmentHelper.getFireAspect(this);
        // The mixins change the crit and sweep flags at the two calls above, so they are read here.
        living.hurt(new DamageSource(this), crit ? damage * 1.5F : damage);
        double knockback = this.getAttributeValue(Attributes.ATTACK_KNOCKBACK) + (sprintKnockback ? 1.0 : 0.0);
        living.knockback(0.4 + 0.5 * knockback, 0.0, -1.0); // away from a player facing south
        if (sweep) {
            float sweepDamage = 1.0F + (float) this.getAttributeValue(Attributes.SWEEPING_DAMAGE_RATIO) * damage;
            for (Entity other : level().entities) { // with no positions, all of them stand near the target
                if (other != this && other != target && other instanceof LivingEntity near) {
                    near.hurt(new DamageSource(this), sweepDamage);
                }
            }
        }
        attackStrengthTicker = 0;
    }
}
