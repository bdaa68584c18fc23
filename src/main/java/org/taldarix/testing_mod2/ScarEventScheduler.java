/*
 * Spawns a SteveEntity near one random Overworld player at intervals, plays a scare sound at the
 * spawn point and sends that player a warning line. A single timer is armed on the first Overworld
 * tick and fires when the world clock reaches it. It is re-armed from the current clock after
 * every attempt, including attempts that spawn nothing.
 */
package org.taldarix.testing_mod2;

import java.util.Random;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

import org.taldarix.testing_mod2.entity.SteveEntity;

public class ScarEventScheduler {

    private static final Random RANDOM = new Random();
    private static long nextEventTime = -1;

    public static void register() {
        // Each server (each world opened) schedules from its own clock.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> nextEventTime = -1);
        ServerTickEvents.START_WORLD_TICK.register(world -> {
            if (!world.method_27983().equals(class_1937.field_25179)) {
                return;
            }

            if (nextEventTime == -1) {
                scheduleNextEvent(world);
            }

            if (world.method_8510() >= nextEventTime) {
                triggerScareEvent(world);
                scheduleNextEvent(world);
            }
        });
    }

    private static void scheduleNextEvent(class_3218 world) {
        // The delay bounds are 48000 and 72000 ticks; nextDouble 0.5 gives 48000 + 12000 = 60000.
        long minTicks = 120L * 20L * 20L;
        long maxTicks = 180L * 20L * 20L;
        long randomTicks = minTicks + (long)(RANDOM.nextDouble() * (maxTicks - minTicks));
        nextEventTime = world.method_8510() + randomTicks;
    }

    private static void triggerScareEvent(class_3218 world) {
        // With no players the event is skipped, not retried; the caller still schedules the next
        // one.
        if (world.method_18456().isEmpty()) {
            return;
        }

        class_3222 player = world.method_18456().get(RANDOM.nextInt(world.method_18456().size()));
        class_243 playerPos = new class_243(player.method_23317(), player.method_23318(), player.method_23321());

        double angle = RANDOM.nextDouble() * 2 * Math.PI;
        // The spawn point lies on a horizontal ring 5 to under 10 blocks from the player; angle 0
        // with distance 7 puts it 7 blocks along +X at the same Z.
        double distance = 5.0 + RANDOM.nextDouble() * 5.0;

        double offsetX = Math.cos(angle) * distance;
        double offsetZ = Math.sin(angle) * distance;

        double spawnX = playerPos.field_1352 + offsetX;
        double spawnZ = playerPos.field_1350 + offsetZ;

        // Высота поверхности в точке появления
        double spawnY = world.method_8624(
                class_2902.class_2903.field_13202,
                (int) Math.floor(spawnX), (int) Math.floor(spawnZ)
        );

        // Y comes from the surface height of the floored spawn column, so the entity stands on
        // that column rather than at the player's height.
        SteveEntity steve = new SteveEntity(ModEntities.STEVE, world);
        steve.method_5808(spawnX, spawnY, spawnZ, 0f, 0f);
        world.method_8649(steve);
        steve.method_5980(player);

        world.method_43128(
                null,
                spawnX, spawnY, spawnZ,
                ModSounds.SCARE_SOUND,
                class_3419.field_15251,
                1.0f,
                1.0f
        );

        // The warning goes only to the chosen player, while the sound is played at the spawn
        // point.
        player.method_64398(class_2561
                .method_43470("He is nearby...")
                .method_27692(class_124.field_1079)
        );
    }
}
