// Stand-in for Minecraft's ItemStack: an item as held or worn, its modifiers after NeoForge's event, and its tooltip.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.component.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.*;

/**
 * Unlike Minecraft's ItemStack, a stack here has no count or components, only its item, and as a
 * record it equals any stack of the same item.
 */
public record ItemStack(Item getItem) {
    public Holder<Item> getItemHolder() { return getItem.builtInRegistryHolder(); }
    public boolean is(TagKey<Item> tag) { return getItemHolder().is(tag); }
    public boolean canPerformAction(ItemAbility ability) { return getItem.canPerformAction(ability); }

    public ItemAttributeModifiers getAttributeModifiers() {
        return new ItemAttributeModifiers(NeoForge.EVENT_BUS.post(new ItemAttributeModifierEvent(this, getItem.getDefaultAttributeModifiers())).getModifiers());
    }

    /** Name; then, per slot group with modifiers, an empty line, its header and one line per modifier. */
    public List<Component> getTooltipLines() {
        List<Component> lines = new ArrayList<>();
        ResourceLocation id = getItemHolder().unwrapKey().get().location();
        lines.add(Component.translatable("item." + id.namespace() + "." + id.path()));
        List<ItemAttributeModifiers.Entry> modifiers = getAttributeModifiers().modifiers();
        for (EquipmentSlotGroup group : EquipmentSlotGroup.values()) {
            List<ItemAttributeModifiers.Entry> inGroup = modifiers.stream().filter(entry -> entry.slot() == group).toList();
            if (inGroup.isEmpty()) continue;
            lines.add(Component.empty());
            lines.add(Component.translatable("item.modifiers." + group.getSerializedName()));
            for (ItemAttributeModifiers.Entry entry : inGroup) {
                double amount = entry.modifier().amount();
                lines.add(Component.translatable(amount < 0 ? "attribute.modifier.take.0" : "attribute.modifier.plus.0",
                        Math.abs(amount), Component.translatable(entry.attribute().value().getDescriptionId())));
            }
        }
        return NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, lines)).getToolTip();
    }
}
