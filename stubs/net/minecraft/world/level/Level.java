// Stand-in for Minecraft's Level: the entities in one world.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.world.entity.*;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
}
