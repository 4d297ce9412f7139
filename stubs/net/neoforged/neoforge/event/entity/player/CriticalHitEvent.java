// Stand-in for NeoForge's CriticalHitEvent. Nothing here listens to it, so it carries nothing.
package net.neoforged.neoforge.event.entity.player;

import net.neoforged.bus.api.*;

public class CriticalHitEvent extends Event {
}
