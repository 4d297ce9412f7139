// Stand-in for Minecraft's ArmorItem: an item worn in one armor slot.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.component.*;

public class ArmorItem extends Item {
    private final EquipmentSlot slot;

    public ArmorItem(ResourceLocation id, EquipmentSlot slot, List<ItemAttributeModifiers.Entry> defaultModifiers) {
        super(id, defaultModifiers, Set.of());
        this.slot = slot;
    }

    public EquipmentSlot getEquipmentSlot() { return slot; }
}
