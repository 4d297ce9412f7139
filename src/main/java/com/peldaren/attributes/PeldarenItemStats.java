/*
 * Decodes one entry of the item stats data map from JSON into two halves, either of which may be
 * missing. A missing half becomes null, so every reader must null-check vanilla and peldaren
 * separately. Inside the halves, absence is treated differently: vanilla fields stay Optional, so
 * an explicit 0 is still an override, while the mod's own fields fall back to 0.0.
 */
package com.peldaren.attributes;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * The value of the item stats data map. Either half is null when the entry leaves it out.
 */
public record PeldarenItemStats(VanillaStats vanilla, ModdedStats peldaren) {
    /**
     * For example, {peldaren: {durable: 0.5}} decodes to vanilla = null and a ModdedStats with
     * durable 0.5 and every other field 0.0. The getters wrap null back into Optional, because
     * optionalFieldOf works on Optional values.
     */
    public static final Codec<PeldarenItemStats> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            VanillaStats.CODEC.optionalFieldOf("vanilla").forGetter(stats -> Optional.ofNullable(stats.vanilla())),
            ModdedStats.CODEC.optionalFieldOf("peldaren").forGetter(stats -> Optional.ofNullable(stats.peldaren()))
    ).apply(instance, (vanilla, peldaren) -> new PeldarenItemStats(vanilla.orElse(null), peldaren.orElse(null))));

    /**
     * Overrides of vanilla attributes. An absent value leaves the item's own modifiers alone.
     */
    public record VanillaStats(Optional<Double> attackDamage, Optional<Double> attackSpeed, Optional<Double> attackKnockback,
                               Optional<Double> armor, Optional<Double> armorToughness, Optional<Double> knockbackResistance,
                               Optional<Double> maxHealth, Optional<Double> movementSpeed) {
        /**
         * Values reach VanillaStats::new by position, so these lines must stay in the record's
         * component order. {attack_speed: 0} gives attackSpeed = Optional.of(0.0), which overrides
         * to zero; ModTest shows that the sword is then left with no attack speed modifier at all.
         */
        public static final Codec<VanillaStats> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.DOUBLE.optionalFieldOf("attack_damage").forGetter(VanillaStats::attackDamage),
                Codec.DOUBLE.optionalFieldOf("attack_speed").forGetter(VanillaStats::attackSpeed),
                Codec.DOUBLE.optionalFieldOf("attack_knockback").forGetter(VanillaStats::attackKnockback),
                Codec.DOUBLE.optionalFieldOf("armor").forGetter(VanillaStats::armor),
                Codec.DOUBLE.optionalFieldOf("armor_toughness").forGetter(VanillaStats::armorToughness),
                Codec.DOUBLE.optionalFieldOf("knockback_resistance").forGetter(VanillaStats::knockbackResistance),
                Codec.DOUBLE.optionalFieldOf("max_health").forGetter(VanillaStats::maxHealth),
                Codec.DOUBLE.optionalFieldOf("movement_speed").forGetter(VanillaStats::movementSpeed)
        ).apply(instance, VanillaStats::new));
    }

    /**
     * Values of the mod's own attributes. An absent value is 0, which adds no modifier.
     */
    public record ModdedStats(double resPen, double resPierce, double toughPen, double toughPierce,
                              double critDam, double critEff, double sweepDam, double sweepEff,
                              double durable, double kbToughness, double effectAffinity, double effectPower) {
        /**
         * Also positional, so these twelve lines must follow the record's components. Every
         * default is 0.0, so an explicit 0, as in ModTest's critical_damage: 0, decodes exactly
         * like a missing key, and nothing later can tell the two apart.
         */
        public static final Codec<ModdedStats> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.DOUBLE.optionalFieldOf("resistance_penetration", 0.0).forGetter(ModdedStats::resPen),
                Codec.DOUBLE.optionalFieldOf("resistance_piercing", 0.0).forGetter(ModdedStats::resPierce),
                Codec.DOUBLE.optionalFieldOf("toughness_penetration", 0.0).forGetter(ModdedStats::toughPen),
                Codec.DOUBLE.optionalFieldOf("toughness_piercing", 0.0).forGetter(ModdedStats::toughPierce),
                Codec.DOUBLE.optionalFieldOf("critical_damage", 0.0).forGetter(ModdedStats::critDam),
                Codec.DOUBLE.optionalFieldOf("critical_efficiency", 0.0).forGetter(ModdedStats::critEff),
                Codec.DOUBLE.optionalFieldOf("sweeping_damage", 0.0).forGetter(ModdedStats::sweepDam),
                Codec.DOUBLE.optionalFieldOf("sweeping_efficiency", 0.0).forGetter(ModdedStats::sweepEff),
                Codec.DOUBLE.optionalFieldOf("durable", 0.0).forGetter(ModdedStats::durable),
                Codec.DOUBLE.optionalFieldOf("knockback_toughness", 0.0).forGetter(ModdedStats::kbToughness),
                Codec.DOUBLE.optionalFieldOf("effect_affinity", 0.0).forGetter(ModdedStats::effectAffinity),
                Codec.DOUBLE.optionalFieldOf("effect_power", 0.0).forGetter(ModdedStats::effectPower)
        ).apply(instance, ModdedStats::new));
    }
}
