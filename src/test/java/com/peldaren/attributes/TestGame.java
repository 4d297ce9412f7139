package com.peldaren.attributes;

import java.io.IOException;
import java.nio.file.*;
import java.util.List;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.*;

/** The mod, loaded once through the stand-in loader, and the tests' data packs and players. */
final class TestGame {
    static final ModContainer MOD;

    static {
        try {
            // The mod loads once for all tests. A failure here becomes an initializer error, so
            // every test using TestGame fails.
            MOD = ModLoader.load();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Loads a data pack with these item stats entries, and these attack_style tags on the iron sword. */
    static void pack(String itemStats, String... swordTags) throws IOException {
        // A fresh folder each time, so tag files written for an earlier pack are not picked up.
        Path pack = Files.createTempDirectory("pack");
        // An empty itemStats gives an empty values map, which clears every item's stats.
        write(pack.resolve("data/buckshots_attributes/data_maps/item/item_stats.json"), "{values: {" + itemStats + "}}");
        for (String tag : swordTags) write(pack.resolve("data/buckshots_attributes/tags/item/attack_style/" + tag + ".json"), "{values: ['iron_sword']}");
        ModLoader.loadDataPack(pack);
    }

    private static void write(Path file, String text) throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    static Player player(Item mainHand, Item chest) {
        Player player = new Player(new Level());
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(mainHand));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(chest));
        return player;
    }

    /** A charged swing at a mob with another beside it: the damage each takes. */
    static float[] attack(Player player) {
        LivingEntity target = new LivingEntity(EntityType.ZOMBIE, player.level());
        LivingEntity beside = new LivingEntity(EntityType.ZOMBIE, player.level());
        // Without this the swing would not be a charged one.
        player.attackStrengthTicker = 20;
        player.attack(target);
        // This removes the two zombies so that the next attack's sweep reaches only its own pair.
        player.level().entities.retainAll(List.of(player));
        return new float[] {20 - target.getHealth(), 20 - beside.getHealth()};
    }
}
