// Stand-in for NeoForge's EntityAttributeModificationEvent: adds attributes to an entity type.
package net.neoforged.neoforge.event.entity;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.neoforged.bus.api.*;

public class EntityAttributeModificationEvent extends Event {
    public void add(EntityType type, Holder<Attribute> attribute) {
        type.addedAttributes.add(attribute);
    }
}
