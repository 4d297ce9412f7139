// Stand-in for Minecraft's DamageSource: who dealt the damage and the damage type tags it carries.
package net.minecraft.world.damagesource;

import java.util.*;

import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public record DamageSource(Entity getEntity, Set<TagKey<DamageType>> tags) {
    public DamageSource(Entity entity) { this(entity, Set.of()); }
    public boolean is(TagKey<DamageType> tag) { return tags.contains(tag); }
}
