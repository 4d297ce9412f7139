/*
 * Declares twelve custom attributes, four defensive and eight offensive, in a DeferredRegister
 * under the namespace buckshots_attributes. The holders resolve once ATTRIBUTES has been
 * registered on the mod event bus and registration has run. Each attribute is a RangedAttribute
 * with default 0.0 that is synced to clients. Each description id starts with
 * "attribute.peldaren.", which ItemDataEvents.onTooltip uses to find and remove the game's own
 * tooltip lines for these attributes.
 */
package com.peldaren.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModAttributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(Registries.ATTRIBUTE, "buckshots_attributes");

    // Defensive
    public static final Holder<Attribute> DURABLE = ATTRIBUTES.register("durable",
            () -> new RangedAttribute("attribute.peldaren.durable", 0.0, 0.0, 1.0).setSyncable(true));

    /**
     * Constructor arguments are description id, default, minimum and maximum; RangedAttribute
     * clamps values to that range, so these never go below their minimum.
     */
    public static final Holder<Attribute> KNOCKBACK_TOUGHNESS = ATTRIBUTES.register("knockback_toughness",
            () -> new RangedAttribute("attribute.peldaren.knockback_toughness", 0.0, 0.0, 1024.0).setSyncable(true));

    /**
     * A minimum of -1.0 lets modifiers bring affinity down to -100% in the tooltip's percent
     * display.
     */
    public static final Holder<Attribute> EFFECT_AFFINITY = ATTRIBUTES.register("effect_affinity",
            () -> new RangedAttribute("attribute.peldaren.effect_affinity", 0.0, -1.0, 1024.0).setSyncable(true));

    /**
     * Only this attribute spans symmetrically from -1024.0 to 1024.0, so large negative totals are
     * kept.
     */
    public static final Holder<Attribute> EFFECT_POWER = ATTRIBUTES.register("effect_power",
            () -> new RangedAttribute("attribute.peldaren.effect_power", 0.0, -1024.0, 1024.0).setSyncable(true));

    // Offensive
    public static final Holder<Attribute> RESISTANCE_PENETRATION = ATTRIBUTES.register("resistance_penetration",
            () -> new RangedAttribute("attribute.peldaren.resistance_penetration", 0.0, 0.0, 1024.0).setSyncable(true));

    /**
     * Capped at 1.0, which the tooltip shows as 100%; the same cap applies to toughness piercing
     * and durable.
     */
    public static final Holder<Attribute> RESISTANCE_PIERCING = ATTRIBUTES.register("resistance_piercing",
            () -> new RangedAttribute("attribute.peldaren.resistance_piercing", 0.0, 0.0, 1.0).setSyncable(true));

    public static final Holder<Attribute> TOUGHNESS_PENETRATION = ATTRIBUTES.register("toughness_penetration",
            () -> new RangedAttribute("attribute.peldaren.toughness_penetration", 0.0, 0.0, 1024.0).setSyncable(true));

    public static final Holder<Attribute> TOUGHNESS_PIERCING = ATTRIBUTES.register("toughness_piercing",
            () -> new RangedAttribute("attribute.peldaren.toughness_piercing", 0.0, 0.0, 1.0).setSyncable(true));

    public static final Holder<Attribute> CRITICAL_DAMAGE = ATTRIBUTES.register("critical_damage",
            () -> new RangedAttribute("attribute.peldaren.critical_damage", 0.0, 0.0, 1024.0).setSyncable(true));

    public static final Holder<Attribute> CRITICAL_EFFICIENCY = ATTRIBUTES.register("critical_efficiency",
            () -> new RangedAttribute("attribute.peldaren.critical_efficiency", 0.0, 0.0, 1024.0).setSyncable(true));

    public static final Holder<Attribute> SWEEPING_DAMAGE = ATTRIBUTES.register("sweeping_damage",
            () -> new RangedAttribute("attribute.peldaren.sweeping_damage", 0.0, 0.0, 1024.0).setSyncable(true));

    public static final Holder<Attribute> SWEEPING_EFFICIENCY = ATTRIBUTES.register("sweeping_efficiency",
            () -> new RangedAttribute("attribute.peldaren.sweeping_efficiency", 0.0, 0.0, 1024.0).setSyncable(true));
}
