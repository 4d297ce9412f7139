// Stand-in for NeoForge's ItemAttributeModifierEvent: lets listeners change an item stack's attribute modifiers.
package net.neoforged.neoforge.event;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.neoforged.bus.api.*;

public class ItemAttributeModifierEvent extends Event {
    private final ItemStack stack;
    private final List<ItemAttributeModifiers.Entry> modifiers;

    public ItemAttributeModifierEvent(ItemStack stack, ItemAttributeModifiers defaultModifiers) {
        this.stack = stack;
        this.modifiers = new ArrayList<>(defaultModifiers.modifiers());
    }

    public ItemStack getItemStack() { return stack; }
    public List<ItemAttributeModifiers.Entry> getModifiers() { return Collections.unmodifiableList(modifiers); }

    public boolean removeModifier(Holder<Attribute> attribute, ResourceLocation id) {
        return modifiers.removeIf(entry -> isModifier(entry, attribute, id));
    }

    /** Refuses a modifier whose id the attribute already has. */
    public boolean addModifier(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
        if (modifiers.stream().anyMatch(entry -> isModifier(entry, attribute, modifier.id()))) return false;
        return modifiers.add(new ItemAttributeModifiers.Entry(attribute, modifier, slot));
    }

    private static boolean isModifier(ItemAttributeModifiers.Entry entry, Holder<Attribute> attribute, ResourceLocation id) {
        return entry.attribute().equals(attribute) && entry.modifier().id().equals(id);
    }
}
