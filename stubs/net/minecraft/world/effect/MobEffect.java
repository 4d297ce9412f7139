// Stand-in for Minecraft's MobEffect: its category and whether it acts at once.
package net.minecraft.world.effect;

public class MobEffect {
    private final MobEffectCategory category;
    private final boolean instantenous;

    public MobEffect(MobEffectCategory category, boolean instantenous) {
        this.category = category;
        this.instantenous = instantenous;
    }

    public MobEffectCategory getCategory() {
        return category;
    }

    public boolean isInstantenous() {
        return instantenous;
    }
}
