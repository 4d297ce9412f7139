// Stand-in for NeoForge's EntityAttributeModificationEvent: adds attributes to an entity type.
package net.neoforged.neoforge.event.entity;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.Event;

public class EntityAttributeModificationEvent extends Event {
    public void add(EntityType type, Holder<Attribute> attribute) {
        type.addedAttributes.add(attribute);
    }
}
