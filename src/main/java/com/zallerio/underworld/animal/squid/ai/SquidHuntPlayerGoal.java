/*
 * Runs a squid's hunting behaviour as a per-tick state machine. searchForTarget picks the nearest
 * swimming player, or else the nearest boat carrying a player, and sets the state. tick then
 * dispatches to chasing, grappling (dragging the player down), attacking a boat (timed hits that
 * break it and switch to the ejected rider), or escaping. Two static maps are shared by every
 * instance: grapple locks from player to holding squid, and per-player cooldown expiry times in
 * game ticks. stop() releases this squid's lock and resets to IDLE, and onAttackedDuringHunt lets
 * outside code break off a player hunt.
 */
package com.zallerio.underworld.animal.squid.ai;

import com.zallerio.underworld.animal.squid.ISquidTargetAccessor;
import com.zallerio.underworld.animal.squid.SquidMechanicsConfig;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.squid.GlowSquid;
import net.minecraft.world.entity.animal.squid.Squid;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Comprehensive aggressive AI goal for Squids.
 * Supports player grappling into the seabed, boat targeting, and cooldown locks.
 */
public class SquidHuntPlayerGoal extends Goal {

    /**
     * IDLE means no target; once any handler sets it, canContinueToUse returns false and the goal
     * stops.
     */
    private enum HuntState {
        IDLE,
        CHASING_PLAYER,
        GRAPPLING_PLAYER,
        CHASING_BOAT,
        ATTACKING_BOAT,
        ESCAPING
    }

    // Static grapple locks to guarantee 1 Squid = 1 Player
    private static final Map<UUID, UUID> GRAPPLED_PLAYERS = new ConcurrentHashMap<>();
    // Static cooldowns to apply the anti-spam hunting immunity lock
    private static final Map<UUID, Long> HUNT_COOLDOWNS = new ConcurrentHashMap<>();

    private final Squid squid;
    private final ISquidTargetAccessor accessor;

    private HuntState state = HuntState.IDLE;
    private Player targetPlayer;
    private AbstractBoat targetBoat;
    /**
     * Ticks since the last state change; ATTACKING_BOAT also reuses it as the interval counter
     * between hits.
     */
    private int stateTimer = 0;
    private int boatHitCount = 0;
    /**
     * Never reset, so the every-fifth-tick preemption scans keep a steady rhythm across state
     * changes.
     */
    private int scanTicker = 0;

    public SquidHuntPlayerGoal(Squid squid) {
        this.squid = squid;
        // The cast throws ClassCastException if the squid does not implement ISquidTargetAccessor,
        // so this goal can only be built for such squids.
        this.accessor = (ISquidTargetAccessor) squid;
        // Claiming MOVE and LOOK keeps other goals with those flags from steering or turning the
        // squid while this goal runs.
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    /**
     * Clears static grapple tracking and cooldown maps to prevent leaks on server shutdown or reload.
     */
    public static void clearStaticCaches() {
        // The maps are static, so without clearing they would outlive the levels and players whose
        // UUIDs they hold.
        GRAPPLED_PLAYERS.clear();
        HUNT_COOLDOWNS.clear();
    }

    @Override
    public boolean canUse() {
        if (!squid.isInWater() || squid.isDeadOrDying()) {
            return false;
        }
        if (squid instanceof GlowSquid) {
        }
        
        // A successful search already sets the target and a chasing state, so start() only has to
        // reset the counters.
        if (state == HuntState.IDLE) {
            return searchForTarget();
        }
        // If we are already hunting/targeting, continue ticking even if canUse() is called per-tick
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        if (!squid.isInWater() || squid.isDeadOrDying()) {
            return false;
        }
        return state != HuntState.IDLE;
    }

    @Override
    public void start() {
        // State and targets are left alone here because canUse has just chosen them.
        stateTimer = 0;
        boatHitCount = 0;
    }

    @Override
    public void stop() {
        // The lock is released before targetPlayer is nulled, because releaseGrappleLock looks the
        // lock up by targetPlayer.
        releaseGrappleLock();
        targetPlayer = null;
        targetBoat = null;
        state = HuntState.IDLE;
        stateTimer = 0;
        boatHitCount = 0;
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        // Every-tick updates keep stateTimer in real game ticks, the unit all timing constants
        // use.
        return true;
    }

    @Override
    public void tick() {
        // The timer is incremented before dispatch, so a handler sees 1 on its first tick after a
        // reset to 0.
        stateTimer++;
        scanTicker++;

        switch (state) {
            case CHASING_PLAYER -> tickChasingPlayer();
            case GRAPPLING_PLAYER -> tickGrapplingPlayer();
            case CHASING_BOAT -> tickChasingBoat();
            case ATTACKING_BOAT -> tickAttackingBoat();
            case ESCAPING -> tickEscaping();
            // Only reached with state IDLE; a successful search moves straight into a chasing
            // state.
            default -> {
                // Actively search for new targets each tick if idle
                searchForTarget();
            }
        }
    }

    // =========================================================================
    // ---------------------------- State Processors ---------------------------
    // =========================================================================

    private void tickChasingPlayer() {
        // Validate target is still a valid swimming player
        if (!isValidSwimmingPlayer(targetPlayer)) {
            state = HuntState.IDLE;
            return;
        }

        // Another live squid holding the player wins; this squid gives up instead of sharing the
        // victim.
        if (isPlayerGrappledByOther(targetPlayer)) {
            state = HuntState.IDLE;
            return;
        }

        Vec3 diff = targetPlayer.position().subtract(squid.position());
        // Squared distance avoids a square root and is compared with 1.6 squared, 2.56.
        double distSq = diff.lengthSqr();

        // Within grapple distance (1.6 blocks == 2.56 squared)
        if (distSq <= SquidMechanicsConfig.GRAPPLE_DISTANCE * SquidMechanicsConfig.GRAPPLE_DISTANCE) {
            if (!isPlayerGrappledByOther(targetPlayer)) {
                // Establish strict grapple lock
                GRAPPLED_PLAYERS.put(targetPlayer.getUUID(), squid.getUUID());
                // Resetting here makes the drag timeout count from the moment the grapple began.
                state = HuntState.GRAPPLING_PLAYER;
                stateTimer = 0;

                // Play custom grapple/suck audio
                squid.level().playSound(null, targetPlayer.getX(), targetPlayer.getY(), targetPlayer.getZ(),
                        SoundEvents.PLAYER_SPLASH, SoundSource.NEUTRAL, 1.2f, 0.7f);

                applySlowness(targetPlayer);
            } else {
                state = HuntState.IDLE;
            }
        } else {
            driveTowards(targetPlayer.position(), SquidMechanicsConfig.CHASE_SPEED_MULTIPLIER);
            squid.lookAt(EntityAnchorArgument.Anchor.EYES, targetPlayer.getEyePosition());
        }
    }

    private void tickGrapplingPlayer() {
        // finishGrapple(false) skips ink and blindness, but a still-living player leaving the
        // water still gets the hunt cooldown.
        if (!isValidSwimmingPlayer(targetPlayer)) {
            finishGrapple(false);
            return;
        }

        // Reapplied every tick so the slowness keeps its full duration for the whole drag.
        applySlowness(targetPlayer);

        // 1. Overwrite the player's velocity directly
        Vec3 squidPos = squid.position();
        Vec3 playerPos = targetPlayer.position();

        // Calculate horizontal drag vector
        double dx = squidPos.x - playerPos.x;
        double dz = squidPos.z - playerPos.z;

        // Scale horizontal push, plus our custom downward drag acceleration
        double mag = 0.45;
        // The pull is proportional to the gap. With the squid 1.0 block west of the player, dx =
        // -1.0 gives vx = -0.45, so the player is pulled toward the squid while sinking at a fixed
        // -0.22.
        double vx = dx * mag;
        double vz = dz * mag;
        double vy = SquidMechanicsConfig.DRAG_DOWNWARD_ACCELERATION;

        // Set on player and push the motion to the client immediately
        targetPlayer.setDeltaMovement(vx, vy, vz);
        // Player movement is simulated client-side, so the new velocity is sent in a motion
        // packet; otherwise the client keeps its own motion.
        if (targetPlayer instanceof ServerPlayer serverPlayer) {
            serverPlayer.connection.send(new ClientboundSetEntityMotionPacket(serverPlayer));
        }

        // 2. Move the squid down along with the player
        squid.setDeltaMovement(vx * 0.5, vy * 0.9, vz * 0.5);
        accessor.underworld$setMovementVector(new Vec3(0.0, vy, 0.0));

        // 3. Dynamic bubble particles to simulate water turbulence
        if (stateTimer % 4 == 0 && squid.level() instanceof ServerLevel serverLevel) {
            // Every fourth tick of the grapple, four bubble particles are spread around the
            // player's torso.
            serverLevel.sendParticles(ParticleTypes.BUBBLE,
                    targetPlayer.getX(), targetPlayer.getY() + 0.5, targetPlayer.getZ(),
                    4, 0.25, 0.25, 0.25, 0.05);
        }

        // 4. Completion checks
        boolean touchedBottom = targetPlayer.onGround() || squid.onGround() || 
                !squid.level().getFluidState(targetPlayer.blockPosition().below()).is(FluidTags.WATER);
        

        // The flag passed on is this combined condition, so a drag ending at the 240-tick cap also
        // inks and blinds the player.
        if (touchedBottom || stateTimer >= SquidMechanicsConfig.DRAG_MAX_TIMEOUT_TICKS) {
            finishGrapple(true);
        }
    }

    private void tickChasingBoat() {
        // Every fifth tick a swimming player preempts the boat chase; preemption has already
        // switched state, so this tick ends.
        if (scanTicker % 5 == 0 && checkForInWaterPreemption()) return;

        if (!isValidBoat(targetBoat)) {
            state = HuntState.IDLE;
            return;
        }

        // Target the bottom of the boat
        Vec3 boatBottom = targetBoat.position().subtract(0.0, 0.9, 0.0);
        // The squid aims 0.9 blocks below the boat and switches to attacking within 2.2 blocks
        // (4.84 squared).
        double distSq = squid.position().distanceToSqr(boatBottom);

        // Once close enough, move under it and attack
        if (distSq <= 2.2 * 2.2) {
            state = HuntState.ATTACKING_BOAT;
            // Resetting the timer puts the first hit 25 ticks after arrival.
            stateTimer = 0;
            boatHitCount = 0;
        } else {
            driveTowards(boatBottom, SquidMechanicsConfig.CHASE_SPEED_MULTIPLIER);
            squid.lookAt(EntityAnchorArgument.Anchor.EYES, targetBoat.position());
        }
    }

    private void tickAttackingBoat() {
        // If the riders left, searchForTarget may pick a new swimmer or boat and sets the state
        // itself; only a failed search falls back to IDLE.
        if (targetBoat.getPassengers().isEmpty()) {
            targetBoat = null;
            // Look for a new target, otherwise go idle
            if (!searchForTarget()) {
                state = HuntState.IDLE;
            }
            return;
        }

        if (scanTicker % 5 == 0 && checkForInWaterPreemption()) return;

        if (!isValidBoat(targetBoat)) {
            state = HuntState.IDLE;
            return;
        }

        Vec3 boatPos = targetBoat.position();

        // 1. Keep the squid under the boat (0.9 blocks below its position)
        double px = boatPos.x;
        // Vertical position snaps straight to 0.9 below the boat, while horizontal position closes
        // 20% of the gap per tick: a 1.0 block offset becomes 0.8, then 0.64.
        double py = boatPos.y - 0.9;
        double pz = boatPos.z;

        // Smooth entity tracking
        squid.setPos(squid.getX() + (px - squid.getX()) * 0.2,
                py,
                squid.getZ() + (pz - squid.getZ()) * 0.2);

        // Apply Slowness to all passengers as threat
        for (Entity passenger : targetBoat.getPassengers()) {
            // Only player passengers get the slowness; other riders are ignored.
            if (passenger instanceof Player p) {
                applySlowness(p);
            }
        }

        // 2. Headbutt the boat at a fixed interval
        if (stateTimer >= SquidMechanicsConfig.BOAT_ATTACK_INTERVAL_TICKS) {
            // Hits land at 25, 50 and 75 ticks after arrival, and the third reaches
            // BOAT_ATTACK_MAX_HITS and breaks the boat, about 3.75 seconds in all.
            stateTimer = 0;
            boatHitCount++;

            performBoatHit();
        }
    }

    private void performBoatHit() {
        // Mob goals run on the server, so the level is cast to ServerLevel to send particles.
        ServerLevel level = (ServerLevel) squid.level();
        Vec3 pos = targetBoat.position();

        // The first two hits only add damage (10, then 15) and a 10-tick hurt time, with sounds;
        // the boat is removed only on the final hit.
        if (boatHitCount == 1) {
            // Hit 1: Hit board sound & minor water splash
            level.playSound(null, pos.x, pos.y, pos.z,
                    SoundEvents.ZOMBIE_ATTACK_WOODEN_DOOR, SoundSource.NEUTRAL, 1.0f, 0.75f);
            level.playSound(null, pos.x, pos.y, pos.z,
                    SoundEvents.GENERIC_SPLASH, SoundSource.NEUTRAL, 0.8f, 1.0f);
            targetBoat.setDamage(targetBoat.getDamage() + 10.0f);
            targetBoat.setHurtTime(10);
        } else if (boatHitCount == 2) {
            // Hit 2: Heavier drill noise & wood strain
            level.playSound(null, pos.x, pos.y, pos.z,
                    SoundEvents.ZOMBIE_ATTACK_WOODEN_DOOR, SoundSource.NEUTRAL, 1.2f, 1.1f);
            level.playSound(null, pos.x, pos.y, pos.z,
                    SoundEvents.WOOD_HIT, SoundSource.NEUTRAL, 1.0f, 0.9f);
            targetBoat.setDamage(targetBoat.getDamage() + 15.0f);
            targetBoat.setHurtTime(10);
        } else if (boatHitCount >= SquidMechanicsConfig.BOAT_ATTACK_MAX_HITS) {
            // Last hit: break the boat apart loudly
            level.playSound(null, pos.x, pos.y, pos.z,
                    SoundEvents.ZOMBIE_BREAK_WOODEN_DOOR, SoundSource.NEUTRAL, 1.5f, 0.85f);
            level.playSound(null, pos.x, pos.y, pos.z,
                    SoundEvents.SQUID_SQUIRT, SoundSource.NEUTRAL, 1.2f, 0.8f);
            level.playSound(null, pos.x, pos.y, pos.z,
                    SoundEvents.GENERIC_SPLASH, SoundSource.NEUTRAL, 1.5f, 0.8f);

            // Spawn dense wooden block particles to simulate the boat planks breaking
            BlockState plankState = Blocks.OAK_PLANKS.defaultBlockState();
            level.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, plankState),
                    pos.x, pos.y + 0.3, pos.z,
                    45, 0.5, 0.4, 0.5, 0.15);

            // Remove the boat and eject its passengers into the water
            List<Entity> passengers = new ArrayList<>(targetBoat.getPassengers());
            // The passenger list is copied first because ejecting empties the boat's own list.
            targetBoat.ejectPassengers();
            targetBoat.discard();

            // The first living player in passenger order becomes the victim; any other riders are
            // simply left in the water.
            Player victim = null;
            for (Entity e : passengers) {
                if (e instanceof Player p && p.isAlive()) {
                    victim = p;
                    break;
                }
            }

            // The discarded boat must not stay as a target for later ticks.
            targetBoat = null;

            if (victim != null) {
                // Seamlessly switch to chasing the ejected victim in the water
                targetPlayer = victim;
                // The next CHASING_PLAYER tick checks that the victim is swimming; if not, the
                // hunt goes IDLE.
                state = HuntState.CHASING_PLAYER;
            } else {
                state = HuntState.IDLE;
            }
        }
    }

    private void tickEscaping() {
        // Random evasive swimming after a hunt ends or is broken off
        Vec3 escapeVector = new Vec3(
                squid.getRandom().nextDouble() - 0.5,
                0.25,
                squid.getRandom().nextDouble() - 0.5
        ).normalize().scale(0.35);

        accessor.underworld$setMovementVector(escapeVector);
        // Velocity gains 12% of the escape vector each tick, about 0.042 blocks per tick.
        squid.setDeltaMovement(squid.getDeltaMovement().add(escapeVector.scale(0.12)));

        // After 80 ticks both targets are cleared and IDLE ends the goal.
        if (stateTimer >= SquidMechanicsConfig.ESCAPE_TICKS) {
            state = HuntState.IDLE;
            targetPlayer = null;
            targetBoat = null;
        }
    }

    // =========================================================================
    // ------------------------------ Helper Methods ---------------------------
    // =========================================================================

    private boolean isPlayerGrappledByOther(Player player) {
        UUID playerUuid = player.getUUID();
        // A lock held by this same squid, or no lock, counts as not grappled by another.
        UUID holderSquidUuid = GRAPPLED_PLAYERS.get(playerUuid);
        if (holderSquidUuid != null && !holderSquidUuid.equals(squid.getUUID())) {
            if (squid.level() instanceof ServerLevel serverLevel) {
                Entity holderEntity = serverLevel.getEntity(holderSquidUuid);
                // The holder's lock counts only if it is found in this level, alive, in water and
                // within 4.6 blocks (21.16 squared) of the player.
                double maxValidDist = 4.6;
                if (holderEntity instanceof Squid holderSquid && 
                    holderSquid.isAlive() && holderSquid.isInWater() && 
                    holderSquid.distanceToSqr(player) <= maxValidDist * maxValidDist) {
                    return true;
                }
            }
            // The holder is gone or too far away, so the lock is stale
            GRAPPLED_PLAYERS.remove(playerUuid, holderSquidUuid);
            return false;
        }
        return false;
    }

    private boolean searchForTarget() {
        // Requires water in the squid's block and the two blocks below it (MIN_WATER_DEPTH of 3).
        if (!isWaterDeepEnough(squid.blockPosition())) {
            return false;
        }

        // Inflating by 14 in every direction gives a box-shaped reach rather than a sphere; the
        // canHuntPlayer filter also applies cooldowns and line of sight.
        AABB box = squid.getBoundingBox().inflate(SquidMechanicsConfig.TARGET_DETECTION_RANGE);
        List<Player> nearbyPlayers = squid.level().getEntitiesOfClass(Player.class, box, this::canHuntPlayer);

        if (nearbyPlayers.isEmpty()) {
            return false;
        }

        // Phase 1 Prioritization: Nearby Player swimming in open water
        Player closestSwimmer = null;
        double closestSwimmerDistSq = Double.MAX_VALUE;
        for (Player p : nearbyPlayers) {
            // Swimmers outrank boat riders, so a boat is chosen only when no free swimmer is in
            // range.
            if (p.isInWater() && !p.isPassenger() && !isPlayerGrappledByOther(p)) {
                double dSq = squid.distanceToSqr(p);
                if (dSq < closestSwimmerDistSq) {
                    closestSwimmerDistSq = dSq;
                    closestSwimmer = p;
                }
            }
        }

        if (closestSwimmer != null) {
            targetPlayer = closestSwimmer;
            targetBoat = null;
            state = HuntState.CHASING_PLAYER;
            return true;
        }

        // Phase 2 Fallback: Nearby Player riding a boat in open water
        AbstractBoat closestBoat = null;
        double closestBoatDistSq = Double.MAX_VALUE;
        for (Player p : nearbyPlayers) {
            // canHuntPlayer does not exclude passengers, so boat riders pass the filter and their
            // boats compete here by the squid's distance to the boat.
            if (p.getVehicle() instanceof AbstractBoat boat && boat.isInWater()) {
                double dSq = squid.distanceToSqr(boat);
                if (dSq < closestBoatDistSq) {
                    closestBoatDistSq = dSq;
                    closestBoat = boat;
                }
            }
        }

        if (closestBoat != null) {
            targetBoat = closestBoat;
            targetPlayer = null;
            state = HuntState.CHASING_BOAT;
            return true;
        }

        return false;
    }

    private boolean checkForInWaterPreemption() {
        AABB box = squid.getBoundingBox().inflate(SquidMechanicsConfig.TARGET_DETECTION_RANGE);
        // Unlike searchForTarget, this scan skips the water-depth check and only considers
        // swimmers not riding anything.
        List<Player> nearbyPlayers = squid.level().getEntitiesOfClass(Player.class, box,
                p -> canHuntPlayer(p) && p.isInWater() && !p.isPassenger());

        Player closest = null;
        double closestDist = Double.MAX_VALUE;
        for (Player p : nearbyPlayers) {
            if (!isPlayerGrappledByOther(p)) {
                double dist = squid.distanceToSqr(p);
                if (dist < closestDist) {
                    closestDist = dist;
                    closest = p;
                }
            }
        }

        if (closest != null) {
            targetBoat = null;
            targetPlayer = closest;
            state = HuntState.CHASING_PLAYER;
            // Resets the timer so the chase starts cleanly when it interrupts a boat attack.
            stateTimer = 0;
            return true;
        }
        return false;
    }

    private void finishGrapple(boolean touchedBottom) {
        releaseGrappleLock();
        // Ink, blindness and cooldown need a living player, but the squid escapes either way.
        if (targetPlayer != null && targetPlayer.isAlive()) {
            if (touchedBottom) {
                // Reached the seabed: spray ink and blind the player
                accessor.underworld$spawnInk();
                targetPlayer.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, SquidMechanicsConfig.BLINDNESS_DURATION_TICKS, 0, false, true, true));
            }
            
            // Apply anti-spam hunting cooldown lock
            long cdExpiration = squid.level().getGameTime() + SquidMechanicsConfig.HUNT_COOLDOWN_TICKS;
            HUNT_COOLDOWNS.put(targetPlayer.getUUID(), cdExpiration);
        }
        state = HuntState.ESCAPING;
        stateTimer = 0;
    }

    /**
     * Breaks off a player hunt when the squid is attacked: sprays ink, applies the hunt cooldown and flees.
     */
    public void onAttackedDuringHunt() {
        // Only player-hunt states react; chasing or attacking a boat ignores the call.
        if (state == HuntState.GRAPPLING_PLAYER || state == HuntState.CHASING_PLAYER) {
            releaseGrappleLock();
            accessor.underworld$spawnInk();
            
            // The ink is sprayed even with no target; the cooldown needs a target to key on.
            if (targetPlayer != null) {
                long cdExpiration = squid.level().getGameTime() + SquidMechanicsConfig.HUNT_COOLDOWN_TICKS;
                HUNT_COOLDOWNS.put(targetPlayer.getUUID(), cdExpiration);
            }
            
            state = HuntState.ESCAPING;
            stateTimer = 0;
        }
    }

    private void releaseGrappleLock() {
        if (targetPlayer != null) {
            // Removes only this squid's own lock, never one held by another squid.
            GRAPPLED_PLAYERS.remove(targetPlayer.getUUID(), squid.getUUID());
        }
    }

    private boolean canHuntPlayer(Player p) {
        if (p.isSpectator() || p.isCreative() || !p.isAlive()) return false;
        
        UUID playerUuid = p.getUUID();
        Long cd = HUNT_COOLDOWNS.get(playerUuid);
        if (cd != null) {
            long currentGameTime = squid.level().getGameTime();
            // Cooldown still running and within the expected range: skip this player
            if (cd > currentGameTime && (cd - currentGameTime) <= SquidMechanicsConfig.HUNT_COOLDOWN_TICKS * 2) {
                return false;
            }
            // Expired or out-of-range cooldowns are dropped
            HUNT_COOLDOWNS.remove(playerUuid);
        }
        
        return squid.hasLineOfSight(p);
    }

    private boolean isValidSwimmingPlayer(Player p) {
        // Null-safe, so state handlers can call it on a cleared target.
        return p != null && p.isAlive() && p.isInWater() && !p.isPassenger() && !p.isSpectator() && !p.isCreative();
    }

    private boolean isValidBoat(AbstractBoat boat) {
        // A boat with no riders is no longer worth attacking.
        return boat != null && boat.isAlive() && boat.isInWater() && !boat.getPassengers().isEmpty();
    }

    private boolean isWaterDeepEnough(BlockPos pos) {
        for (int i = 0; i < SquidMechanicsConfig.MIN_WATER_DEPTH; i++) {
            // pos.below(0) is the squid's own block, so the count includes it.
            if (!squid.level().getFluidState(pos.below(i)).is(FluidTags.WATER)) {
                return false;
            }
        }
        return true;
    }

    private void applySlowness(Player player) {
        // The arguments after the amplifier are ambient false, particles visible and icon shown.
        player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, SquidMechanicsConfig.SLOWNESS_DURATION_TICKS,
                SquidMechanicsConfig.SLOWNESS_AMPLIFIER, false, true, true));
    }

    private void driveTowards(Vec3 targetPos, double speedMultiplier) {
        Vec3 diff = targetPos.subtract(squid.position());
        // Skips near-zero offsets so normalize never works on an almost-zero vector.
        if (diff.lengthSqr() > 1e-5) {
            // With the chase multiplier 1.8, the steering vector is 0.576 long and 12% of it,
            // about 0.069, is added to velocity each tick.
            Vec3 dir = diff.normalize().scale(0.32 * speedMultiplier);
            accessor.underworld$setMovementVector(dir);
            squid.setDeltaMovement(squid.getDeltaMovement().add(dir.scale(0.12)));
        }
    }

}
