// Stand-in for NeoForge's CommonHooks: fires the crit event during an attack.
package net.neoforged.neoforge.common;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.event.entity.player.*;

public final class CommonHooks {
    public static CriticalHitEvent getCriticalHit(Player player, Entity target, boolean vanillaCritical, float damageModifier) {
        // Unlike NeoForge, arguments are ignored.
        return NeoForge.EVENT_BUS.post(new CriticalHitEvent());
    }
}
