// Stand-in for Minecraft's ItemStack: an item as held or worn, its modifiers after NeoForge's event, and its tooltip.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.neoforge.common.ItemAbility;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public Holder<Item> getItemHolder() {
        return item.builtInRegistryHolder();
    }

    public boolean is(TagKey<Item> tag) {
        return getItemHolder().is(tag);
    }

    public boolean canPerformAction(ItemAbility ability) {
        return item.canPerformAction(ability);
    }

    public ItemAttributeModifiers getAttributeModifiers() {
        return new ItemAttributeModifiers(NeoForge.EVENT_BUS.post(new ItemAttributeModifierEvent(this, item.getDefaultAttributeModifiers())).getModifiers());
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
