/*
 * Checks the combat rules through TestGame. Each test loads a data pack of item stats, and for
 * crits and sweeps it also loads attack_style tags on the iron sword. It then equips a Player and
 * measures lost health, effect durations, velocity or one swing's damage. Each pack replaces the
 * last, so every test loads its own. Config that a test changes is set back in finally, because
 * those values are static and shared.
 */
package com.peldaren.attributes;

import static com.peldaren.attributes.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Holder;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;

class CombatTest {
    private static final String CRIT_SWORD = "'iron_sword': {peldaren: {critical_damage: 1}}";
    private static final String SWEEP_SWORD = "'iron_sword': {peldaren: {sweeping_efficiency: 0.5, sweeping_damage: 2}}";

    private static void assertDamage(float expected, LivingEntity entity, DamageSource source) {
        float health = entity.getHealth();
        entity.hurt(source, 10.0F);
        assertEquals(expected, health - entity.getHealth(), 1e-4F);
    }

    @Test
    void armorMathUsesPenetrationPiercingDurableAndConfig() throws Exception {
        // The expected values trace the rules. Piercing 0.25 and penetration 3 cut the
        // chestplate's armor 20 to 20 × 0.75 − 3 = 12, so 1 − 12/32 of the damage is kept.
        // Toughness 4 × 0.5 − 1 = 1 is split by durable 0.5 into 0.5 removed before armor and 0.5
        // after. The zombie has no stats: (10 − 2) × 20/40 − 2 = 2.
        pack("'iron_sword': {peldaren: {resistance_piercing: 0.25, resistance_penetration: 3, toughness_piercing: 0.5, toughness_penetration: 1}},"
                + "'diamond_chestplate': {vanilla: {armor: 20, armor_toughness: 4}, peldaren: {durable: 0.5}}");
        Player attacker = player(Items.IRON_SWORD, Items.STICK);
        Player defender = player(Items.STICK, Items.DIAMOND_CHESTPLATE);
        assertDamage(9.5F * (1 - 12F / 32) - 0.5F, defender, new DamageSource(attacker));
        assertDamage(2.0F, defender, new DamageSource(new LivingEntity(EntityType.ZOMBIE, defender.level())));
        assertDamage(10.0F, defender, new DamageSource(attacker, Set.of(DamageTypeTags.BYPASSES_ARMOR)));
        // With constant 10 and multiplier 2, toughness becomes 4 × 2 × 0.5 − 1 = 3, split into 1.5
        // and 1.5, and armor 12 keeps 10/22 of the damage.
        Config.ARMOR_CONSTANT.set(10.0);
        Config.TOUGHNESS_MULTIPLIER.set(2.0);
        try {
            assertDamage(8.5F * 10 / 22 - 1.5F, defender, new DamageSource(attacker));
        } finally {
            Config.ARMOR_CONSTANT.set(20.0);
            Config.TOUGHNESS_MULTIPLIER.set(1.0);
        }
    }

    private static int duration(Player player, Holder<MobEffect> effect, int ticks) {
        player.addEffect(new MobEffectInstance(effect, ticks, 0, false, true, true), null);
        return player.getEffect(effect).getDuration();
    }

    @Test
    void effectDurationsFollowAffinityAndPower() throws Exception {
        // Affinity 0.5 lengthens beneficial durations by half and shortens harmful ones by half,
        // and power 2 shifts them by 40 ticks. So 200 × 1.5 + 40 = 340, 200 × 0.5 − 40 = 60, and
        // 30 × 0.5 − 40 clamps to 0. An infinite (-1), instant or neutral effect keeps its
        // duration.
        pack("'diamond_chestplate': {peldaren: {effect_affinity: 0.5, effect_power: 2}}");
        Player player = player(Items.STICK, Items.DIAMOND_CHESTPLATE);
        assertEquals(340, duration(player, MobEffects.MOVEMENT_SPEED, 200));
        assertEquals(60, duration(player, MobEffects.POISON, 200));
        assertEquals(0, duration(player, MobEffects.POISON, 30));
        assertEquals(-1, duration(player, MobEffects.POISON, -1));
        assertEquals(200, duration(player, MobEffects.HEAL, 200));
        assertEquals(200, duration(player, MobEffects.BAD_OMEN, 200));
    }

    @Test
    void knockbackIsCutByToughnessDurableAndResistance() throws Exception {
        // Durable 0.5 splits knockback toughness 0.2 into 0.1 taken off before resistance 0.5
        // halves the strength and 0.1 taken off after, which gives 0.25.
        pack("'diamond_chestplate': {vanilla: {knockback_resistance: 0.5}, peldaren: {knockback_toughness: 0.2, durable: 0.5}}");
        Player player = player(Items.STICK, Items.DIAMOND_CHESTPLATE);
        player.knockback(0.8, 1.0, 0.0);
        assertEquals(-((0.8 - 0.1) * 0.5 - 0.1), player.getDeltaMovement().x, 1e-6);
        assertEquals(0.25, player.getDeltaMovement().y, 1e-6);
        // The 0.1 applied before resistance absorbs all of 0.05, so the velocity stays −0.25.
        player.knockback(0.05, 1.0, 0.0);
        assertEquals(-0.25, player.getDeltaMovement().x, 1e-6);
    }

    @Test
    void critsFollowCritStatsAndTags() throws Exception {
        Player player = player(Items.IRON_SWORD, Items.STICK);
        // This falling state is kept across every pack loaded below.
        player.fallDistance = 1.0F;
        player.setOnGround(false);
        pack("");
        assertEquals(6.0F, attack(player)[0]);
        pack(CRIT_SWORD);
        // Without critical_damage, a falling swing stays at the sword's 6.
        assertEquals(9.0F, attack(player)[0]);
        pack(CRIT_SWORD, "crits_never");
        assertEquals(6.0F, attack(player)[0]);
        pack(CRIT_SWORD, "crits_sprinting");
        assertEquals(6.0F, attack(player)[0]);
        player.setOnGround(true);
        player.setSprinting(true);
        assertEquals(9.0F, attack(player)[0]);
        player.setSprinting(false);
        pack(CRIT_SWORD, "crits_always");
        assertEquals(9.0F, attack(player)[0]);
    }

    @Test
    void sweepsFollowSweepStatsAndTags() throws Exception {
        Player player = player(Items.IRON_SWORD, Items.STICK);
        pack("");
        assertEquals(0.0F, attack(player)[1]);
        pack(SWEEP_SWORD);
        assertEquals(6.0F * 0.5F + 2.0F, attack(player)[1]);
        pack(SWEEP_SWORD, "sweeps_never");
        assertEquals(0.0F, attack(player)[1]);
        pack(SWEEP_SWORD, "sweeps_sprinting");
        player.setSprinting(true);
        assertEquals(5.0F, attack(player)[1]);
        player.setSprinting(false);
        player.fallDistance = 1.0F;
        player.setOnGround(false);
        pack(SWEEP_SWORD);
        assertEquals(0.0F, attack(player)[1]);
        pack(SWEEP_SWORD, "sweeps_always");
        assertEquals(5.0F, attack(player)[1]);
    }

    @Test
    void aCritDoesNotBlockTheNextSwingsSweep() throws Exception {
        // The stick has no sweeping_efficiency, so its sweep is the flat 2, even right after the
        // sword's crit.
        pack(CRIT_SWORD + ", 'stick': {peldaren: {sweeping_damage: 2}}", "crits_always");
        Player player = player(Items.IRON_SWORD, Items.STICK);
        assertEquals(9.0F, attack(player)[0]);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.STICK));
        assertEquals(2.0F, attack(player)[1]);
    }
}
