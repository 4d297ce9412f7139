/*
 * Rewrites an item's attribute modifiers and its tooltip from per-item stats stored in the
 * BuckshotsAttributes.ITEM_STATS_MAP data map. onAttributeCalculation replaces selected vanilla
 * attributes through applyVanillaOverride and adds the custom attributes from ModAttributes.
 * Offensive ones go to the main hand, and defensive ones go to the slot group chosen by
 * getDefensiveSlot. onTooltip first strips the game's own lines for attributes whose key starts
 * with "attribute.peldaren.", along with any section header left empty. Then, if the config
 * allows, it appends its own formatted section. Both handlers are static and read the same data
 * map, and they share no mutable state.
 */
package com.peldaren.attributes;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = "buckshots_attributes")
public class ItemDataEvents {

    /**
     * Shared by all eight offensive modifiers; each one sits on a different attribute, so no
     * attribute gets this id twice.
     */
    private static final ResourceLocation OFFENSIVE_ID = ResourceLocation.fromNamespaceAndPath("buckshots_attributes", "offensive_stats");
    /**
     * Shared by the four defensive modifiers, each on its own attribute.
     */
    private static final ResourceLocation DEFENSIVE_ID = ResourceLocation.fromNamespaceAndPath("buckshots_attributes", "defensive_stats");
    /**
     * Id of every replacement modifier from applyVanillaOverride; since that method clears the
     * attribute before adding, each overridden attribute ends up with at most one modifier from
     * this handler.
     */
    private static final ResourceLocation STAT_ID = ResourceLocation.fromNamespaceAndPath("buckshots_attributes", "base_override");

    /**
     * Armor goes to its own slot group. Any other item, or an armor slot other than the five
     * listed, falls back to ARMOR, which counts for any armor slot.
     */
    private static EquipmentSlotGroup getDefensiveSlot(ItemStack stack) {
        Item item = stack.getItem();
        if (item instanceof ArmorItem armor) {
            EquipmentSlot slot = armor.getEquipmentSlot();
            if (slot == EquipmentSlot.HEAD) return EquipmentSlotGroup.HEAD;
            if (slot == EquipmentSlot.CHEST) return EquipmentSlotGroup.CHEST;
            if (slot == EquipmentSlot.LEGS) return EquipmentSlotGroup.LEGS;
            if (slot == EquipmentSlot.FEET) return EquipmentSlotGroup.FEET;
            if (slot == EquipmentSlot.BODY) return EquipmentSlotGroup.BODY;
        }
        return EquipmentSlotGroup.ARMOR;
    }

    /**
     * Replaces every modifier on one attribute with a single flat one. An empty Optional leaves
     * the attribute as it is. A present value removes all current entries for that attribute,
     * whatever their slot, and adds newValue as ADD_VALUE in slotGroup unless it is 0.0. Example:
     * Optional.of(4.0) for ATTACK_DAMAGE leaves one +4.0 modifier in MAINHAND, while
     * Optional.of(0.0) leaves none, taking the attribute off the item.
     */
    private static void applyVanillaOverride(ItemAttributeModifierEvent event, Holder<Attribute> attribute, Optional<Double> newValue, EquipmentSlotGroup slotGroup) {
        if (newValue.isEmpty()) return;

        // Ids are gathered first so the removals happen after the loop over event.getModifiers()
        // instead of while iterating it.
        List<ResourceLocation> toRemove = new ArrayList<>();
        for (ItemAttributeModifiers.Entry entry : event.getModifiers()) {
            if (entry.attribute().equals(attribute)) toRemove.add(entry.modifier().id());
        }
        for (ResourceLocation id : toRemove) {
            event.removeModifier(attribute, id);
        }

        // Zero means remove only, so no zero-valued modifier is ever added.
        if (newValue.get() != 0.0) {
            event.addModifier(attribute, new AttributeModifier(STAT_ID, newValue.get(), AttributeModifier.Operation.ADD_VALUE), slotGroup);
        }
    }

    @SubscribeEvent
    public static void onAttributeCalculation(ItemAttributeModifierEvent event) {
        ItemStack stack = event.getItemStack();
        // Stats come from the data map on the item's registry holder, so every stack of the same
        // item gets the same values; null means the item has no entry, and its modifiers stay
        // unchanged.
        PeldarenItemStats stats = stack.getItemHolder().getData(BuckshotsAttributes.ITEM_STATS_MAP);

        if (stats != null) {
            PeldarenItemStats.VanillaStats vanilla = stats.vanilla();
            PeldarenItemStats.ModdedStats peldaren = stats.peldaren();

            // Computed once and used by both the vanilla defensive overrides and the custom
            // defensive modifiers.
            EquipmentSlotGroup defensiveSlot = getDefensiveSlot(stack);

            if (vanilla != null) {
                // Attack stats go to MAINHAND and the rest to the defensive slot; each call acts
                // only when its Optional is present.
                applyVanillaOverride(event, Attributes.ATTACK_DAMAGE, vanilla.attackDamage(), EquipmentSlotGroup.MAINHAND);
                applyVanillaOverride(event, Attributes.ATTACK_SPEED, vanilla.attackSpeed(), EquipmentSlotGroup.MAINHAND);
                applyVanillaOverride(event, Attributes.ATTACK_KNOCKBACK, vanilla.attackKnockback(), EquipmentSlotGroup.MAINHAND);
                applyVanillaOverride(event, Attributes.ARMOR, vanilla.armor(), defensiveSlot);
                applyVanillaOverride(event, Attributes.ARMOR_TOUGHNESS, vanilla.armorToughness(), defensiveSlot);
                applyVanillaOverride(event, Attributes.KNOCKBACK_RESISTANCE, vanilla.knockbackResistance(), defensiveSlot);
                applyVanillaOverride(event, Attributes.MAX_HEALTH, vanilla.maxHealth(), defensiveSlot);
                applyVanillaOverride(event, Attributes.MOVEMENT_SPEED, vanilla.movementSpeed(), defensiveSlot);
            }

            if (peldaren != null) {
                // Custom stats are added on top of existing modifiers instead of replacing them; a
                // zero field adds nothing, so an item whose custom fields are all zero gets no
                // extra entries.
                if (peldaren.resPen() != 0) event.addModifier(ModAttributes.RESISTANCE_PENETRATION, new AttributeModifier(OFFENSIVE_ID, peldaren.resPen(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
                if (peldaren.resPierce() != 0) event.addModifier(ModAttributes.RESISTANCE_PIERCING, new AttributeModifier(OFFENSIVE_ID, peldaren.resPierce(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
                if (peldaren.toughPen() != 0) event.addModifier(ModAttributes.TOUGHNESS_PENETRATION, new AttributeModifier(OFFENSIVE_ID, peldaren.toughPen(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
                if (peldaren.toughPierce() != 0) event.addModifier(ModAttributes.TOUGHNESS_PIERCING, new AttributeModifier(OFFENSIVE_ID, peldaren.toughPierce(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
                if (peldaren.critDam() != 0) event.addModifier(ModAttributes.CRITICAL_DAMAGE, new AttributeModifier(OFFENSIVE_ID, peldaren.critDam(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
                if (peldaren.critEff() != 0) event.addModifier(ModAttributes.CRITICAL_EFFICIENCY, new AttributeModifier(OFFENSIVE_ID, peldaren.critEff(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
                if (peldaren.sweepDam() != 0) event.addModifier(ModAttributes.SWEEPING_DAMAGE, new AttributeModifier(OFFENSIVE_ID, peldaren.sweepDam(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
                if (peldaren.sweepEff() != 0) event.addModifier(ModAttributes.SWEEPING_EFFICIENCY, new AttributeModifier(OFFENSIVE_ID, peldaren.sweepEff(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);

                // Defensive custom stats follow the item's armor slot, or ARMOR for items that are
                // not ArmorItem.
                if (peldaren.durable() != 0) event.addModifier(ModAttributes.DURABLE, new AttributeModifier(DEFENSIVE_ID, peldaren.durable(), AttributeModifier.Operation.ADD_VALUE), defensiveSlot);
                if (peldaren.kbToughness() != 0) event.addModifier(ModAttributes.KNOCKBACK_TOUGHNESS, new AttributeModifier(DEFENSIVE_ID, peldaren.kbToughness(), AttributeModifier.Operation.ADD_VALUE), defensiveSlot);
                if (peldaren.effectAffinity() != 0) event.addModifier(ModAttributes.EFFECT_AFFINITY, new AttributeModifier(DEFENSIVE_ID, peldaren.effectAffinity(), AttributeModifier.Operation.ADD_VALUE), defensiveSlot);
                if (peldaren.effectPower() != 0) event.addModifier(ModAttributes.EFFECT_POWER, new AttributeModifier(DEFENSIVE_ID, peldaren.effectPower(), AttributeModifier.Operation.ADD_VALUE), defensiveSlot);
            }
        }
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        // The list is edited in place: lines are removed from it in steps 1 and 2 and appended to
        // it in step 3.
        List<Component> tooltip = event.getToolTip();

        // Step 1: Delete all vanilla attribute lines for our custom attributes
        for (int i = tooltip.size() - 1; i >= 0; i--) {
            // Walking from the end means each removal only shifts indices already visited.
            Component component = tooltip.get(i);
            boolean isPeldarenAttribute = false;

            // A line matches when it is translatable and one of its arguments is a translatable
            // component with the prefix used by every description id in ModAttributes; the lines
            // this targets carry the attribute name in that form.
            if (component.getContents() instanceof TranslatableContents translatable) {
                for (Object arg : translatable.getArgs()) {
                    if (arg instanceof Component argComp && argComp.getContents() instanceof TranslatableContents argTranslatable) {
                        if (argTranslatable.getKey().startsWith("attribute.peldaren.")) {
                            isPeldarenAttribute = true;
                            break; // Found it, no need to keep checking args for this specific line
                        }
                    }
                }
            }

            if (isPeldarenAttribute) {
                tooltip.remove(i);
            }
        }

        // Step 2: Delete modifier section headers that have no other lines underneath them
        // We loop backward so we can safely check the index below us
        for (int i = tooltip.size() - 1; i >= 0; i--) {
            // Runs after step 1, since removing attribute lines is what can leave a header with
            // nothing under it.
            Component component = tooltip.get(i);

            if (component.getContents() instanceof TranslatableContents translatable) {
                // Catches every "item.modifiers.*" section header
                if (translatable.getKey().startsWith("item.modifiers.")) {
                    boolean isOrphaned = false;

                    // If the header is at the very bottom of the list, it's definitely orphaned
                    if (i == tooltip.size() - 1) {
                        isOrphaned = true;
                    } else {
                        // Look at the very next line down.
                        Component nextComponent = tooltip.get(i + 1);

                        // If the next line is an empty line, OR it's another header, then our current header is an orphan
                        if (nextComponent.getString().trim().isEmpty() || 
                            (nextComponent.getContents() instanceof TranslatableContents nextTrans && nextTrans.getKey().startsWith("item.modifiers."))) {
                            isOrphaned = true;
                        }
                    }

                    // Trace: with [name, blank, header] and i = 2, the header is last, so it is
                    // removed, the blank at index 1 is removed too, i drops to 1, and the loop's
                    // own decrement moves on to index 0.
                    if (isOrphaned) {
                        tooltip.remove(i);

                        // Also remove a blank separator line directly above the removed header
                        if (i - 1 >= 0 && tooltip.get(i - 1).getString().trim().isEmpty()) {
                            tooltip.remove(i - 1);
                            // Adjust the backwards loop index for the extra removed line
                            i--; 
                        }
                    }
                }
            }
        }

        // Step 3: Only add the custom lines when enabled in the config
        if (!Config.SHOW_CUSTOM_TOOLTIPS.get()) return;

        // Reached only when the option is on; with it off, steps 1 and 2 have already removed the
        // game's lines for the custom attributes, so none of them show at all.
        PeldarenItemStats stats = event.getItemStack().getItemHolder().getData(BuckshotsAttributes.ITEM_STATS_MAP);
        if (stats == null) return;

        PeldarenItemStats.ModdedStats peldaren = stats.peldaren();
        if (peldaren == null) return;

        // Checked first so that the blank line and heading are not added for an item whose custom
        // stats are all zero.
        boolean hasStats = peldaren.resPen() != 0 || peldaren.resPierce() != 0 || 
                           peldaren.toughPen() != 0 || peldaren.toughPierce() != 0 || 
                           peldaren.critDam() != 0 || peldaren.critEff() != 0 || 
                           peldaren.sweepDam() != 0 || peldaren.sweepEff() != 0 || 
                           peldaren.durable() != 0 || peldaren.kbToughness() != 0 || 
                           peldaren.effectAffinity() != 0 || peldaren.effectPower() != 0;

        if (hasStats) {
            // A blank separator and a gray heading open the section, followed by one line per
            // non-zero stat in the same field order as onAttributeCalculation.
            event.getToolTip().add(Component.empty());

            event.getToolTip().add(Component.literal("Peldaren Attributes:").withStyle(ChatFormatting.GRAY));

            if (peldaren.resPen() != 0) event.getToolTip().add(Component.literal(" +" + peldaren.resPen() + " Resistance Penetration").withStyle(ChatFormatting.DARK_GREEN));
            // Fractional stats are shown multiplied by 100 as a percent; for example, resPierce
            // 0.25 prints " +25.0% Resistance Piercing", while flat stats print the raw value.
            if (peldaren.resPierce() != 0) event.getToolTip().add(Component.literal(" +" + (peldaren.resPierce() * 100) + "% Resistance Piercing").withStyle(ChatFormatting.DARK_GREEN));
            if (peldaren.toughPen() != 0) event.getToolTip().add(Component.literal(" +" + peldaren.toughPen() + " Toughness Penetration").withStyle(ChatFormatting.DARK_GREEN));
            if (peldaren.toughPierce() != 0) event.getToolTip().add(Component.literal(" +" + (peldaren.toughPierce() * 100) + "% Toughness Piercing").withStyle(ChatFormatting.DARK_GREEN));
            if (peldaren.critDam() != 0) event.getToolTip().add(Component.literal(" +" + peldaren.critDam() + " Critical Damage").withStyle(ChatFormatting.DARK_GREEN));
            if (peldaren.critEff() != 0) event.getToolTip().add(Component.literal(" +" + (peldaren.critEff() * 100) + "% Critical Efficiency").withStyle(ChatFormatting.DARK_GREEN));
            if (peldaren.sweepDam() != 0) event.getToolTip().add(Component.literal(" +" + peldaren.sweepDam() + " Sweeping Damage").withStyle(ChatFormatting.DARK_GREEN));
            if (peldaren.sweepEff() != 0) event.getToolTip().add(Component.literal(" +" + (peldaren.sweepEff() * 100) + "% Sweeping Efficiency").withStyle(ChatFormatting.DARK_GREEN));

            // Defensive lines are blue and effect lines are light purple, while the offensive
            // lines above are dark green.
            if (peldaren.durable() != 0) event.getToolTip().add(Component.literal(" +" + (peldaren.durable() * 100) + "% Durable Split").withStyle(ChatFormatting.BLUE));
            if (peldaren.kbToughness() != 0) event.getToolTip().add(Component.literal(" +" + peldaren.kbToughness() + " Knockback Toughness").withStyle(ChatFormatting.BLUE));
            if (peldaren.effectAffinity() != 0) event.getToolTip().add(Component.literal(" +" + (peldaren.effectAffinity() * 100) + "% Effect Affinity").withStyle(ChatFormatting.LIGHT_PURPLE));
            if (peldaren.effectPower() != 0) event.getToolTip().add(Component.literal(" +" + peldaren.effectPower() + " Effect Power").withStyle(ChatFormatting.LIGHT_PURPLE));
        }
    }
}
