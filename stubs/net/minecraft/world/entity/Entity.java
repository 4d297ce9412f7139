// Stand-in for Minecraft's Entity: motion and movement state in a level. Entities have no position here.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
    private final Level level;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround = true;
    private boolean sprinting;
    public boolean hasImpulse;
    public float fallDistance;

    public Entity(Level level) {
        this.level = level;
        // Constructing adds the entity to the level's list, unlike Minecraft, where an entity
        // joins a level only when it is added to it.
        level.entities.add(this);
    }

    public Level level() { return level; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
}
