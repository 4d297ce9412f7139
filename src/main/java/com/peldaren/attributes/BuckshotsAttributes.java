/*
 * Sets the mod up from its constructor, which the loader calls with the mod event bus. It
 * registers the mod's attribute entries, its common config, the item stats data map type, and a
 * listener that gives every one of those attributes to players alone. The data map type is one
 * shared constant, and the tests find item stats through this same instance.
 */
package com.peldaren.attributes;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.datamaps.DataMapType;
import net.neoforged.neoforge.registries.datamaps.RegisterDataMapTypesEvent;

@Mod("buckshots_attributes")
public class BuckshotsAttributes {

    /**
     * Per-item stats read from data/buckshots_attributes/data_maps/item/item_stats.json. Synced to
     * clients, since the tooltip reads it there.
     */
    public static final DataMapType<Item, PeldarenItemStats> ITEM_STATS_MAP = DataMapType.builder(
            ResourceLocation.fromNamespaceAndPath("buckshots_attributes", "item_stats"), Registries.ITEM, PeldarenItemStats.CODEC)
            .synced(PeldarenItemStats.CODEC, true)
            .build();

    public BuckshotsAttributes(IEventBus modEventBus, ModContainer modContainer) {
        ModAttributes.ATTRIBUTES.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        modEventBus.addListener(RegisterDataMapTypesEvent.class, event -> event.register(ITEM_STATS_MAP));
        modEventBus.addListener(EntityAttributeModificationEvent.class, BuckshotsAttributes::addPlayerAttributes);
    }

    /**
     * Only players get the attributes; other entities have none, and the mixins read them as neutral.
     */
    private static void addPlayerAttributes(EntityAttributeModificationEvent event) {
        // Added without a value, so each attribute starts at its default; ModTest expects 0.0 for
        // every one on a new player.
        ModAttributes.ATTRIBUTES.getEntries().forEach(attribute -> event.add(EntityType.PLAYER, attribute));
    }
}
