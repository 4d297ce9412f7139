// Stand-in for Minecraft's ChatFormatting: the text colours the tooltip uses.
package net.minecraft;

public enum ChatFormatting {
    DARK_GREEN, GRAY, BLUE, LIGHT_PURPLE
}
