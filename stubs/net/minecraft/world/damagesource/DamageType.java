// Stand-in for Minecraft's DamageType: only its type, naming damage type tags.
package net.minecraft.world.damagesource;

public interface DamageType {
}
