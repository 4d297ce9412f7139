/*
 * Defines six item tag keys in the namespace buckshots_attributes under the path prefix
 * attack_style/, three with crits_ names and three with sweeps_ names. The keys only name the
 * tags; which items belong to them comes from tag data.
 */
package com.peldaren.attributes;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModTags {
    public static class Items {
        public static final TagKey<Item> CRITS_NEVER = create("attack_style/crits_never");
        public static final TagKey<Item> CRITS_ALWAYS = create("attack_style/crits_always");
        public static final TagKey<Item> CRITS_SPRINTING = create("attack_style/crits_sprinting");

        public static final TagKey<Item> SWEEPS_NEVER = create("attack_style/sweeps_never");
        public static final TagKey<Item> SWEEPS_ALWAYS = create("attack_style/sweeps_always");
        public static final TagKey<Item> SWEEPS_SPRINTING = create("attack_style/sweeps_sprinting");
        
        /**
         * Builds a key in the item registry from the fixed namespace and the given path, so every
         * constant shares that namespace.
         */
        private static TagKey<Item> create(String name) {
            return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("buckshots_attributes", name));
        }
    }
}
