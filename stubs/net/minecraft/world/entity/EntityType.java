// Stand-in for Minecraft's EntityType: a kind of entity and the attributes mods add to it.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.ai.attributes.*;

public final class EntityType {
    public static final EntityType PLAYER = new EntityType();
    public static final EntityType ZOMBIE = new EntityType();

    /** Filled by EntityAttributeModificationEvent. */
    public final List<Holder<Attribute>> addedAttributes = new ArrayList<>();
}
