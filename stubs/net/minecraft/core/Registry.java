// Stand-in for Minecraft's Registry: only its type, naming registry keys.
package net.minecraft.core;

public interface Registry<T> {
}
