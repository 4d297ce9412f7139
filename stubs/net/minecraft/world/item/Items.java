// Stand-in for Minecraft's Items: the few vanilla items the example and the tests use, by id.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.component.*;
import net.neoforged.neoforge.common.*;

public final class Items {
    public static final Map<ResourceLocation, Item> REGISTRY = new LinkedHashMap<>();
    public static final Item STICK = register(new Item(ResourceLocation.withDefaultNamespace("stick"), List.of(), Set.of()));
    public static final Item IRON_SWORD = register(new Item(ResourceLocation.withDefaultNamespace("iron_sword"), List.of(
            modifier(Attributes.ATTACK_DAMAGE, "base_attack_damage", 5.0, EquipmentSlotGroup.MAINHAND),
            modifier(Attributes.ATTACK_SPEED, "base_attack_speed", -2.4, EquipmentSlotGroup.MAINHAND)), Set.of(ItemAbilities.SWORD_SWEEP)));
    public static final Item DIAMOND_CHESTPLATE = register(new ArmorItem(ResourceLocation.withDefaultNamespace("diamond_chestplate"), EquipmentSlot.CHEST, List.of(
            modifier(Attributes.ARMOR, "armor.chestplate", 8.0, EquipmentSlotGroup.CHEST),
            modifier(Attributes.ARMOR_TOUGHNESS, "armor.chestplate", 2.0, EquipmentSlotGroup.CHEST))));

    /**
     * Minecraft's iron horse armor gives 5 armor in the body slot; this one has no modifiers.
     */
    public static final Item IRON_HORSE_ARMOR = register(new ArmorItem(ResourceLocation.withDefaultNamespace("iron_horse_armor"), EquipmentSlot.BODY, List.of()));

    private static ItemAttributeModifiers.Entry modifier(Holder<Attribute> attribute, String id, double amount, EquipmentSlotGroup slot) {
        return new ItemAttributeModifiers.Entry(attribute, new AttributeModifier(ResourceLocation.withDefaultNamespace(id), amount, AttributeModifier.Operation.ADD_VALUE), slot);
    }

    private static Item register(Item item) {
        REGISTRY.put(item.builtInRegistryHolder().unwrapKey().get().location(), item);
        return item;
    }
}
