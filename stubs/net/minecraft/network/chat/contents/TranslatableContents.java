// Stand-in for Minecraft's TranslatableContents: a translation key and its arguments.
package net.minecraft.network.chat.contents;

public record TranslatableContents(String key, Object[] args) {
    public String getKey() {
        return key;
    }

    public Object[] getArgs() {
        return args;
    }
}
