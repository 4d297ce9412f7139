// Stand-in for Minecraft's Item: its registry entry, its default attribute modifiers and the tool actions it can perform.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.component.*;
import net.neoforged.neoforge.common.*;

public class Item {
    private final Holder<Item> holder;
    private final List<ItemAttributeModifiers.Entry> defaultModifiers;
    private final Set<ItemAbility> abilities;

    public Item(ResourceLocation id, List<ItemAttributeModifiers.Entry> defaultModifiers, Set<ItemAbility> abilities) {
        this.holder = new Holder<>(new ResourceKey<>(id), this);
        this.defaultModifiers = defaultModifiers;
        this.abilities = abilities;
    }

    public Holder<Item> builtInRegistryHolder() { return holder; }
    public ItemAttributeModifiers getDefaultAttributeModifiers() { return new ItemAttributeModifiers(defaultModifiers); }
    /**
     * NeoForge's version also takes the stack; here only the fixed set given at construction
     * decides.
     */
    public boolean canPerformAction(ItemAbility ability) { return abilities.contains(ability); }
}
