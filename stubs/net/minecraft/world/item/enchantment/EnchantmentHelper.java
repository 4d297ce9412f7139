// Stand-in for Minecraft's EnchantmentHelper. The stand-in has no enchantments, so no item carries fire aspect.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.*;

public final class EnchantmentHelper {
    public static int getFireAspect(LivingEntity entity) {
        return 0;
    }
}
