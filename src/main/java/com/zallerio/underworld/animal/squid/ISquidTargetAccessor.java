package com.zallerio.underworld.animal.squid;

import net.minecraft.world.phys.Vec3;

/**
 * The hunt goal casts its squid to this type, so every squid given that goal must implement it.
 */
public interface ISquidTargetAccessor {
    void underworld$setMovementVector(Vec3 vec3);
    Vec3 underworld$getMovementVector();
    void underworld$spawnInk();
    
    // Lets the squid react when it is struck during a hunt
    void underworld$onAttackedDuringHunt();
}
