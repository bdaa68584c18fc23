/*
 * Places a figure near a random player at random intervals in one world, then retires it. A
 * per-world tick hook, set up by register, waits for the world clock to pass nextTriggerTime,
 * spawns a SteveEntity 15 to 20 blocks from a chosen player, and reschedules 4700 to 5499 ticks
 * ahead. Two static maps carry each figure across ticks: particleTicksRemaining runs a 60-tick
 * particle burst, and pendingRemovals holds a removal deadline 400 ticks out. Each tick, particles
 * run before removal checks, and a figure that stays turns to face its nearest player until
 * someone comes within five blocks or the deadline passes.
 */
package org.taldarix.testing_mod2;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

import org.taldarix.testing_mod2.entity.SteveEntity;

public class StandingFigureScheduler {
    private static final Random RANDOM = new Random();
    /**
     * -1 means nothing is scheduled yet; the first tick after server start replaces it with a real
     * deadline.
     */
    private static long nextTriggerTime = -1;
    /**
     * Keys are the live entity objects; entries leave only through checkRemovals, when method_5805
     * reports false, the deadline passes, or a player comes close.
     */
    private static final Map<SteveEntity, Long> pendingRemovals = new HashMap<>();
    private static final Map<SteveEntity, Integer> particleTicksRemaining = new HashMap<>();
    /**
     * Compared against the 3D distance from method_1022 between figure and player positions.
     */
    private static final double DESPAWN_DISTANCE = 5.0;

    public static void register() {
        // Each server (each world opened) starts with no figures and schedules from its own clock.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> {
            nextTriggerTime = -1;
            pendingRemovals.clear();
            particleTicksRemaining.clear();
        });
        ServerTickEvents.START_WORLD_TICK.register(world -> {
            // Only the world whose key equals class_1937.field_25179 drives the shared state, so
            // the schedule and maps advance once per tick rather than once per world.
            if (!world.method_27983().equals(class_1937.field_25179)) return;

            if (nextTriggerTime == -1) {
                scheduleNextTrigger(world);
            }

            // Fires at most once per tick and reschedules at once, so a late clock never spawns a
            // backlog of figures.
            if (world.method_8510() >= nextTriggerTime) {
                spawnStandingFigure(world);
                scheduleNextTrigger(world);
            }

            tickParticles(world);
            checkRemovals(world);
        });
    }

    private static void scheduleNextTrigger(class_3218 world) {
        long minTicks = 4700L;
        long maxTicks = 5500L;
        // nextDouble lies in [0,1), so the gap runs from 4700 up to 5499 ticks; e.g. 0.5 gives
        // 4700 + 400 = 5100.
        long randomTicks = minTicks + (long) (RANDOM.nextDouble() * (maxTicks - minTicks));
        nextTriggerTime = world.method_8510() + randomTicks;
    }

    private static void spawnStandingFigure(class_3218 world) {
        // With no players nothing spawns, but the caller still reschedules, so this trigger is
        // skipped rather than retried.
        if (world.method_18456().isEmpty()) return;

        class_3222 player = world.method_18456().get(RANDOM.nextInt(world.method_18456().size()));
        class_243 playerPos = new class_243(player.method_23317(), player.method_23318(), player.method_23321());

        // Spawn position 15-20 blocks away
        double angle = RANDOM.nextDouble() * Math.PI * 2;
        // The angle is uniform over a full circle and the distance runs from 15 up to 20; e.g.
        // angle π/2 and distance 17 put the figure 17 blocks along +Z with offsetX near 0.
        double distance = 15.0 + RANDOM.nextDouble() * 5.0;
        double offsetX = Math.cos(angle) * distance;
        double offsetZ = Math.sin(angle) * distance;

        double spawnX = playerPos.field_1352 + offsetX;
        double spawnZ = playerPos.field_1350 + offsetZ;
        // Y comes from the field_13197 heightmap at the floored spawn column, not from the
        // player's height.
        double spawnY = world.method_8624(
            class_2902.class_2903.field_13197,
            (int) Math.floor(spawnX),
            (int) Math.floor(spawnZ)
        );

        SteveEntity steve = new SteveEntity(ModEntities.STEVE, world);
        steve.method_5808(spawnX, spawnY, spawnZ, 0, 0);
        steve.method_5977(true);
        world.method_8649(steve);

        // The deadline is an absolute world tick, checked against the clock in checkRemovals.
        pendingRemovals.put(steve, world.method_8510() + 400); // 20 seconds in ticks

        particleTicksRemaining.put(steve, 60); // 3 seconds of particles

        world.method_43128(null,
            player.method_23317(), player.method_23318(), player.method_23321(),
            ModSounds.SCARE6_SOUND,
            class_3419.field_15251, 1.0f, 1.0f);

        player.method_64398(class_2561.method_43470("Someone is standing in the distance...")
            .method_27692(class_124.field_1061));
    }

    // Particle ticking with tracked duration
    private static void tickParticles(class_3218 world) {
        // The put below only replaces the value of a key already present, so the map's structure
        // is unchanged while removeIf walks it. An entry is dropped once its count reaches 0 or
        // method_5805 reports false, so a start of 60 gives 60 ticks of particles.
        particleTicksRemaining.entrySet().removeIf(entry -> {
            SteveEntity steve = entry.getKey();
            int ticksLeft = entry.getValue();

            if (ticksLeft > 0 && steve.method_5805()) {
                // Both emitters are centred one block above the entity's base position.
                world.method_65096(class_2398.field_17431,
                    steve.method_23317(), steve.method_23318() + 1.0, steve.method_23321(),
                    5, 0.3, 0.5, 0.3, 0.02);
                world.method_65096(class_2398.field_22247,
                    steve.method_23317(), steve.method_23318() + 1.0, steve.method_23321(),
                    8, 0.4, 0.6, 0.4, 0.05);

                particleTicksRemaining.put(steve, ticksLeft - 1);
                return false; // Keep in map
            }

            return true; // Remove when done
        });
    }

    private static void checkRemovals(class_3218 world) {
        // Checks run in order: a figure for which method_5805 reports false is just forgotten, an
        // expired one is discarded, and only then are players scanned.
        pendingRemovals.entrySet().removeIf(entry -> {
            SteveEntity steve = entry.getKey();

            if (!steve.method_5805()) {
                return true;
            }

            // Remove once the scheduled world tick is reached
            if (world.method_8510() >= entry.getValue()) {
                steve.method_31472();
                return true;
            }

            class_3222 nearestPlayer = null;
            double nearestDist = Double.MAX_VALUE;

            // The first player found within DESPAWN_DISTANCE ends the scan and discards the
            // figure; otherwise the closest player is kept so the figure can face them.
            for (class_3222 player : world.method_18456()) {
                class_243 stevePos = new class_243(steve.method_23317(), steve.method_23318(), steve.method_23321());
                class_243 playerPos = new class_243(player.method_23317(), player.method_23318(), player.method_23321());
                double dist = stevePos.method_1022(playerPos);

                if (dist <= DESPAWN_DISTANCE) {
                    steve.method_31472();
                    return true;
                }

                if (dist < nearestDist) {
                    nearestDist = dist;
                    nearestPlayer = player;
                }
            }

            // With no players in the world, the figure keeps its last facing.
            if (nearestPlayer != null) {
                lookAtPlayer(steve, nearestPlayer);
            }

            return false;
        });
    }

    /**
     * Aims at the target's eye point, adding method_5751 to both Y values, and turns the offset
     * into degrees. method_15349(dz, dx) measures the angle from +X, and subtracting 90 makes yaw
     * 0 face +Z; e.g. a player straight along +Z gives 90 − 90 = 0. Pitch is negated, so a higher
     * target gives a negative pitch.
     */
    private static void lookAtPlayer(SteveEntity steve, class_3222 player) {
        double dx = player.method_23317() - steve.method_23317();
        double dz = player.method_23321() - steve.method_23321();
        double dy = (player.method_23318() + player.method_5751()) - (steve.method_23318() + steve.method_5751());

        double horizontalDist = Math.sqrt(dx * dx + dz * dz);

        float yaw = (float) (class_3532.method_15349(dz, dx) * (180 / Math.PI)) - 90;
        float pitch = (float) -(class_3532.method_15349(dy, horizontalDist) * (180 / Math.PI));

        steve.method_36456(yaw);
        steve.method_5847(yaw);
        steve.method_36457(pitch);
        // field_6283 gets the same yaw as the three setter calls above.
        steve.field_6283 = yaw;
    }
}
