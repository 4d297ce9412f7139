// Stand-in for Minecraft's Attributes: the vanilla attributes that every living entity has and that the mod reads.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public final class Attributes {
    public static final List<Holder<Attribute>> VANILLA = new ArrayList<>();
    public static final Holder<Attribute> ARMOR = register("armor", 0.0, 0.0, 30.0);
    public static final Holder<Attribute> ARMOR_TOUGHNESS = register("armor_toughness", 0.0, 0.0, 20.0);
    /**
     * Minecraft's default is 2.0; 1.0 is the base value a player gets.
     */
    public static final Holder<Attribute> ATTACK_DAMAGE = register("attack_damage", 1.0, 0.0, 2048.0);
    public static final Holder<Attribute> ATTACK_KNOCKBACK = register("attack_knockback", 0.0, 0.0, 5.0);
    public static final Holder<Attribute> ATTACK_SPEED = register("attack_speed", 4.0, 0.0, 1024.0);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("knockback_resistance", 0.0, 0.0, 1.0);
    public static final Holder<Attribute> MAX_HEALTH = register("max_health", 20.0, 1.0, 1024.0);
    /**
     * Minecraft's default is 0.7; 0.1 is the base value a player gets.
     */
    public static final Holder<Attribute> MOVEMENT_SPEED = register("movement_speed", 0.1, 0.0, 1024.0);
    public static final Holder<Attribute> SWEEPING_DAMAGE_RATIO = register("sweeping_damage_ratio", 0.0, 0.0, 1.0);

    private static Holder<Attribute> register(String name, double defaultValue, double min, double max) {
        Holder<Attribute> holder = new Holder<>(new ResourceKey<>(ResourceLocation.withDefaultNamespace(name)),
                new RangedAttribute("attribute.name." + name, defaultValue, min, max));
        VANILLA.add(holder);
        return holder;
    }
}
