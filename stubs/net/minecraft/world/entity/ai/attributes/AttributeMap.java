// Stand-in for Minecraft's AttributeMap: the attributes an entity has, valued from their defaults and the worn items' modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;

public class AttributeMap {
    private final Set<Holder<Attribute>> attributes = new HashSet<>(Attributes.VANILLA);
    private final Map<EquipmentSlot, ItemStack> equipment;

    public AttributeMap(List<Holder<Attribute>> addedAttributes, Map<EquipmentSlot, ItemStack> equipment) {
        attributes.addAll(addedAttributes);
        this.equipment = equipment;
    }

    public boolean hasAttribute(Holder<Attribute> attribute) {
        return attributes.contains(attribute);
    }

    /** All modifiers are ADD_VALUE: each worn item adds those whose slot group covers the slot it is worn in. */
    public double getValue(Holder<Attribute> attribute) {
        // Unlike Minecraft, which throws, an attribute the entity lacks still gives a value.
        double value = attribute.value().getDefaultValue();
        for (Map.Entry<EquipmentSlot, ItemStack> worn : equipment.entrySet()) {
            for (ItemAttributeModifiers.Entry entry : worn.getValue().getAttributeModifiers().modifiers()) {
                if (entry.attribute().equals(attribute) && entry.slot().test(worn.getKey())) value += entry.modifier().amount();
            }
        }
        return attribute.value().sanitizeValue(value);
    }
}
