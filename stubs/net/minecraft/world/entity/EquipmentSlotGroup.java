// Stand-in for Minecraft's EquipmentSlotGroup: the slots an item's modifier counts in.
package net.minecraft.world.entity;

import java.util.*;

/**
 * Unlike Minecraft's enum, this one has no ANY, HAND or OFFHAND group.
 */
public enum EquipmentSlotGroup {
    MAINHAND(EquipmentSlot.MAINHAND),
    FEET(EquipmentSlot.FEET),
    LEGS(EquipmentSlot.LEGS),
    CHEST(EquipmentSlot.CHEST),
    HEAD(EquipmentSlot.HEAD),
    BODY(EquipmentSlot.BODY),
    ARMOR(EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD);

    private final List<EquipmentSlot> slots;

    EquipmentSlotGroup(EquipmentSlot... slots) { this.slots = List.of(slots); }
    public boolean test(EquipmentSlot slot) { return slots.contains(slot); }
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
