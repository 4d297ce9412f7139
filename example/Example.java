// The example: does the host's part. It loads the mod through the stand-in loader, loads the data pack folder given
// as its argument, prints the tooltip of each item in the item stats data map, and has a player holding the first
// such item attack a target with another mob beside it.
import java.nio.file.Path;

import com.peldaren.attributes.BuckshotsAttributes;
import com.peldaren.attributes.ModAttributes;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;

public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        System.out.println("Registered attributes:");
        ModAttributes.ATTRIBUTES.getEntries().forEach(attribute -> System.out.println("  " + attribute.unwrapKey().get().location()));
        ModLoader.loadDataPack(Path.of(args[0]));

        Item first = null;
        for (Item item : Items.REGISTRY.values()) {
            if (item.builtInRegistryHolder().getData(BuckshotsAttributes.ITEM_STATS_MAP) == null) continue;
            if (first == null) first = item;
            System.out.println();
            for (Component line : new ItemStack(item).getTooltipLines()) System.out.println(line.getString());
        }
        if (first == null) return;

        Level level = new Level();
        Player player = new Player(level);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(first));
        player.attackStrengthTicker = 20;
        player.setPos(-1.0, 0.0, 0.0);
        LivingEntity target = new LivingEntity(EntityType.ZOMBIE, level);
        LivingEntity beside = new LivingEntity(EntityType.ZOMBIE, level);
        beside.setPos(0.0, 0.0, 1.0);
        player.attack(target);
        System.out.println();
        System.out.println("Attack with " + first.builtInRegistryHolder().unwrapKey().get().location() + ":");
        System.out.println("  target took " + (20.0F - target.getHealth()) + " damage, knocked back to " + target.getDeltaMovement().x);
        System.out.println("  mob beside it took " + (20.0F - beside.getHealth()) + " damage");
    }
}
