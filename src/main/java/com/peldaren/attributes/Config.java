package com.peldaren.attributes;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Armor reduces damage by armor / (armor + constant). The minimum is above 0 so the division
     * stays defined with no armor.
     */
    public static final ModConfigSpec.ConfigValue<Double> ARMOR_CONSTANT = BUILDER.defineInRange("armorConstant", 20.0, Double.MIN_VALUE, Double.MAX_VALUE);

    public static final ModConfigSpec.ConfigValue<Double> TOUGHNESS_MULTIPLIER = BUILDER.defineInRange("toughnessMultiplier", 1.0, 0.0, Double.MAX_VALUE);

    /**
     * This is read when tooltips are built. False leaves only the vanilla lines, as ModTest
     * checks.
     */
    public static final ModConfigSpec.ConfigValue<Boolean> SHOW_CUSTOM_TOOLTIPS = BUILDER.define("showCustomTooltips", true);

    public static final ModConfigSpec SPEC = BUILDER.build();
}
