// Stand-in for Minecraft's MobEffects: one vanilla effect of each kind the mod tells apart.
package net.minecraft.world.effect;

import net.minecraft.core.*;
import net.minecraft.resources.*;

/**
 * Only four effects. These holders are built directly and belong to no registry, unlike
 * Minecraft's, which are built-in registry entries.
 */
public final class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed", MobEffectCategory.BENEFICIAL, false);
    public static final Holder<MobEffect> POISON = register("poison", MobEffectCategory.HARMFUL, false);
    public static final Holder<MobEffect> HEAL = register("instant_health", MobEffectCategory.BENEFICIAL, true);
    public static final Holder<MobEffect> BAD_OMEN = register("bad_omen", MobEffectCategory.NEUTRAL, false);

    /**
     * Minecraft's MobEffect also has a colour; here an effect is only a category and an instant
     * flag.
     */
    private static Holder<MobEffect> register(String name, MobEffectCategory category, boolean instantenous) {
        return new Holder<>(new ResourceKey<>(ResourceLocation.withDefaultNamespace(name)), new MobEffect(category, instantenous));
    }
}
