// Stand-in for Minecraft's LivingEntity: attributes, equipment, health, effects, and the combat steps the mod's mixins change.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private final AttributeMap attributes;
    private float health;

    public LivingEntity(EntityType type, Level level) {
        super(level);
        attributes = new AttributeMap(type.addedAttributes, equipment);
        health = (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public AttributeMap getAttributes() { return attributes; }
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getMainHandItem() { return equipment.get(EquipmentSlot.MAINHAND); }
    public float getHealth() { return health; }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }

    public boolean hurt(DamageSource source, float amount) {
        health -= getDamageAfterArmorAbsorb(source, amount);
        return true;
    }

    /** Vanilla's armor curve, without toughness. */
    protected float getDamageAfterArmorAbsorb(DamageSource source, float damage) {
        if (source.is(DamageTypeTags.BYPASSES_ARMOR)) return damage;
        return damage * (1.0F - (float) Math.min(20.0, getAttributeValue(Attributes.ARMOR)) / 25.0F);
    }

    /** Pushes the entity away from (x, z). */
    public void knockback(double strength, double x, double z) {
        strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
        // Unlike Minecraft, which halves the old motion, subtracts the push and lifts only an
        // entity on the ground by at most 0.4, this replaces the motion outright and sets the
        // upward speed to the full strength.
        setDeltaMovement(-push.x, strength, -push.z);
    }

    public boolean addEffect(MobEffectInstance effect, Entity source) {
        effects.put(effect.getEffect(), effect);
        return true;
    }
}
