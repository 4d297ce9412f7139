// Stand-in for Minecraft's MobEffect: its category and whether it acts at once.
package net.minecraft.world.effect;

public record MobEffect(MobEffectCategory getCategory, boolean isInstantenous) {
}
