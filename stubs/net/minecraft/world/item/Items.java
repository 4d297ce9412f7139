// Stand-in for Minecraft's Items: the few vanilla items the example and the tests use, by id.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.neoforge.common.ItemAbilities;

public final class Items {
    public static final Map<ResourceLocation, Item> REGISTRY = new LinkedHashMap<>();
    public static final Item STICK = register(new Item(id("stick"), List.of(), Set.of()));
    public static final Item IRON_SWORD = register(new Item(id("iron_sword"), List.of(
            new ItemAttributeModifiers.Entry(Attributes.ATTACK_DAMAGE, new AttributeModifier(id("base_attack_damage"), 5.0, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND),
            new ItemAttributeModifiers.Entry(Attributes.ATTACK_SPEED, new AttributeModifier(id("base_attack_speed"), -2.4, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)),
            Set.of(ItemAbilities.SWORD_SWEEP)));
    public static final Item DIAMOND_CHESTPLATE = register(new ArmorItem(id("diamond_chestplate"), EquipmentSlot.CHEST, 8.0, 2.0));

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("minecraft", path);
    }

    private static Item register(Item item) {
        REGISTRY.put(item.builtInRegistryHolder().unwrapKey().get().location(), item);
        return item;
    }
}
