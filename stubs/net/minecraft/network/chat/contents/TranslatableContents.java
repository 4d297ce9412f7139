// Stand-in for Minecraft's TranslatableContents: a translation key and its arguments.
package net.minecraft.network.chat.contents;

public record TranslatableContents(String getKey, Object[] getArgs) {
}
