/*
 * Checks what loading the mod sets up and how a data map entry shows on items. It covers the
 * twelve attributes, which only players get, plus the data map and config registration. It also
 * checks the modifiers built from item stats, with their ids and equipment slot groups, and the
 * tooltip section with its config switch.
 */
package com.peldaren.attributes;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;

class ModTest {
    @Test
    void loadingTheModRegistersAttributesDataMapAndConfig() {
        Level level = new Level();
        Player player = new Player(level);
        LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, level);
        // Twelve, one for each ModdedStats field; each must be 0.0 on a player and absent on a
        // zombie.
        assertEquals(12, ModAttributes.ATTRIBUTES.getEntries().size());
        for (Holder<Attribute> attribute : ModAttributes.ATTRIBUTES.getEntries()) {
            assertTrue(player.getAttributes().hasAttribute(attribute));
            assertEquals(0.0, player.getAttributeValue(attribute));
            assertFalse(zombie.getAttributes().hasAttribute(attribute));
        }
        // These are identity checks: the loader must hold the very constants the mod declares.
        assertTrue(ModLoader.DATA_MAP_TYPES.containsValue(BuckshotsAttributes.ITEM_STATS_MAP));
        assertSame(Config.SPEC, TestGame.MOD.getConfig(ModConfig.Type.COMMON));
    }

    private static ItemAttributeModifiers.Entry entry(Holder<Attribute> attribute, String id, double amount, EquipmentSlotGroup slot) {
        return new ItemAttributeModifiers.Entry(attribute, new AttributeModifier(ResourceLocation.fromNamespaceAndPath("buckshots_attributes", id), amount, AttributeModifier.Operation.ADD_VALUE), slot);
    }

    private static List<ItemAttributeModifiers.Entry> modifiers(Item item) {
        return new ItemStack(item).getAttributeModifiers().modifiers();
    }

    @Test
    void itemStatsBecomeModifiersOnTheirSlotGroups() throws Exception {
        TestGame.pack("'iron_sword': {vanilla: {attack_damage: 8, attack_speed: 0}, peldaren: {resistance_penetration: 3, durable: 0.25, critical_damage: 0}},"
                + "'diamond_chestplate': {vanilla: {armor: 10}, peldaren: {durable: 0.5}}, 'iron_horse_armor': {peldaren: {durable: 1}}");
        // Neither attack_speed 0 nor critical_damage 0 adds an entry, and the sword's own vanilla
        // modifiers are gone. Offensive stats go on MAINHAND, while durable goes on ARMOR, even on
        // a sword.
        assertEquals(List.of(entry(Attributes.ATTACK_DAMAGE, "base_override", 8, EquipmentSlotGroup.MAINHAND),
                entry(ModAttributes.RESISTANCE_PENETRATION, "offensive_stats", 3, EquipmentSlotGroup.MAINHAND),
                entry(ModAttributes.DURABLE, "defensive_stats", 0.25, EquipmentSlotGroup.ARMOR)), modifiers(Items.IRON_SWORD));
        assertEquals(entry(ModAttributes.DURABLE, "defensive_stats", 0.5, EquipmentSlotGroup.CHEST), modifiers(Items.DIAMOND_CHESTPLATE).get(2));
        // Horse armor's defensive stats go on BODY.
        assertEquals(List.of(entry(ModAttributes.DURABLE, "defensive_stats", 1, EquipmentSlotGroup.BODY)), modifiers(Items.IRON_HORSE_ARMOR));

        Player player = TestGame.player(Items.IRON_SWORD, Items.DIAMOND_CHESTPLATE);
        // Attack damage 9 is the base 1 plus the override 8, and attack speed 4 is the base with
        // no modifier. Toughness 2 is the chestplate's own, since its entry leaves toughness out.
        // Durable 0.5 is the chestplate's alone, because the sword's 0.25 sits on ARMOR.
        assertEquals(List.of(9.0, 4.0, 10.0, 2.0, 3.0, 0.5), Stream.of(Attributes.ATTACK_DAMAGE, Attributes.ATTACK_SPEED, Attributes.ARMOR,
                Attributes.ARMOR_TOUGHNESS, ModAttributes.RESISTANCE_PENETRATION, ModAttributes.DURABLE).map(player::getAttributeValue).toList());

        TestGame.pack("");
        // An empty pack brings back the item's default modifiers, so overrides don't outlive their
        // pack.
        assertEquals(Items.IRON_SWORD.getDefaultAttributeModifiers().modifiers(), modifiers(Items.IRON_SWORD));
    }

    @Test
    void tooltipHidesTheModsLinesAndListsItsStats() throws Exception {
        TestGame.pack("'iron_sword': {vanilla: {attack_speed: 0}, peldaren: {resistance_penetration: 3, toughness_piercing: 0.5, durable: 0.25}}");
        List<String> generated = List.of("item.minecraft.iron_sword", "", "item.modifiers.mainhand", "attribute.modifier.plus.0 5.0 attribute.name.attack_damage");
        // The stub shows translation keys, not text. With attack_speed 0, only the attack damage
        // line remains.
        assertEquals(generated, tooltip().subList(0, 4));
        // Only nonzero stats are listed; piercing and durable show as percentages, so 0.5 reads as
        // 50.0%.
        assertEquals(List.of("", "Peldaren Attributes:", " +3.0 Resistance Penetration", " +50.0% Toughness Piercing", " +25.0% Durable Split"), tooltip().subList(4, 9));
        Config.SHOW_CUSTOM_TOOLTIPS.set(false);
        try {
            // With the switch off, the mod adds no lines; finally restores it for the other tests
            // that share the static config.
            assertEquals(generated, tooltip());
        } finally {
            Config.SHOW_CUSTOM_TOOLTIPS.set(true);
        }
    }

    /**
     * Builds a fresh stack on each call, so the lines follow the current pack and config.
     */
    private static List<String> tooltip() {
        return new ItemStack(Items.IRON_SWORD).getTooltipLines().stream().map(Component::getString).toList();
    }
}
