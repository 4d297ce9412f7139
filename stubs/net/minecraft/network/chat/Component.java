// Stand-in for Minecraft's Component: a line of text, literal or translatable. Colours are not shown here.
// No language files are loaded, so a translatable reads as its key followed by its arguments.
package net.minecraft.network.chat;

import net.minecraft.*;
import net.minecraft.network.chat.contents.*;

public class Component {
    private final Object contents;

    private Component(Object contents) { this.contents = contents; }
    public static Component literal(String text) { return new Component(text); }
    public static Component empty() { return literal(""); }
    public static Component translatable(String key, Object... args) { return new Component(new TranslatableContents(key, args)); }
    public Object getContents() { return contents; }

    public Component withStyle(ChatFormatting style) { return this; }

    public String getString() {
        if (!(contents instanceof TranslatableContents translatable)) return (String) contents;
        StringBuilder text = new StringBuilder(translatable.getKey());
        for (Object arg : translatable.getArgs()) text.append(' ').append(arg instanceof Component component ? component.getString() : arg);
        return text.toString();
    }
}
