// The example does the host's part: it loads the mod and the data pack folder given as its argument, prints the tooltip
// of each item in the item stats data map, then has a player holding the first of them attack a mob beside another.
import java.nio.file.*;

import com.peldaren.attributes.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.*;

public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        ModAttributes.ATTRIBUTES.getEntries().forEach(attribute -> System.out.println("Registered " + attribute.unwrapKey().get().location()));
        ModLoader.loadDataPack(Path.of(args[0]));
        Player player = new Player(new Level());
        for (Item item : Items.REGISTRY.values()) {
            if (item.builtInRegistryHolder().getData(BuckshotsAttributes.ITEM_STATS_MAP) == null) continue;
            // The main hand is filled only while it reads null, so the first item with stats is
            // the one the player attacks with; later items only print their tooltip.
            if (player.getMainHandItem() == null) player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item));
            System.out.println();
            for (Component line : new ItemStack(item).getTooltipLines()) System.out.println(line.getString());
        }
        LivingEntity target = new LivingEntity(EntityType.ZOMBIE, player.level());
        LivingEntity beside = new LivingEntity(EntityType.ZOMBIE, player.level());
        // Set as in TestGame.attack, so that the swing counts as charged.
        player.attackStrengthTicker = 20;
        player.attack(target);
        // Both zombies are taken to start at 20 health, so the damage each took is 20 minus what
        // is left.
        System.out.println("\nThe player attacks with " + player.getMainHandItem().getItemHolder().unwrapKey().get().location()
                + ": the target takes " + (20 - target.getHealth()) + " damage, the mob beside it " + (20 - beside.getHealth()));
    }
}
