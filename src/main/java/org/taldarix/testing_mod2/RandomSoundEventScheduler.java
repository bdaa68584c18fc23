/*
 * Plays a randomly chosen scare sound to every player in the Overworld, with separate timers for
 * day and night. Each Overworld tick works out the phase from the time of day, keeps only that
 * phase's timer armed and resets the other to -1, so entering a phase always starts a fresh random
 * delay. When the world clock reaches the armed time, one sound is picked and played at each
 * player's position, and the timer is re-armed from the current clock.
 */
package org.taldarix.testing_mod2;

import java.util.Random;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

public class RandomSoundEventScheduler {

    private static final Random RANDOM = new Random();
    
    /**
     * -1 means unscheduled; otherwise this holds the world-clock value at which the next day sound
     * plays.
     */
    private static long nextDayTriggerTime = -1;
    private static long nextNightTriggerTime = -1;

    private static final class_3414[] DAY_SOUNDS = {
            ModSounds.SCARE3_SOUND,
            ModSounds.SCARE4_SOUND,
            ModSounds.SCARE5_SOUND
    };

    private static final class_3414[] NIGHT_SOUNDS = {
            ModSounds.NIGHTSCARE1_SOUND,
            ModSounds.NIGHTSCARE2_SOUND,
            ModSounds.NIGHTSCARE3_SOUND
    };

    public static void register() {
        // Each server (each world opened) schedules from its own clock.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> nextDayTriggerTime = nextNightTriggerTime = -1);
        ServerTickEvents.START_WORLD_TICK.register(world -> {
            if (!world.method_27983().equals(class_1937.field_25179)) return;

            // Example: a clock of 37000 gives 13000, the first tick counted as night; 23000 is
            // still night and 23001 is day.
            long timeOfDay = world.method_8532() % 24000L;
            boolean isNight = timeOfDay >= 13000L && timeOfDay <= 23000L;

            if (!isNight) {
                if (nextDayTriggerTime == -1) scheduleNextDayTrigger(world);
                if (world.method_8510() >= nextDayTriggerTime) {
                    playRandomDaySound(world);
                    scheduleNextDayTrigger(world);
                }
            } else {
                nextDayTriggerTime = -1;
            }

            if (isNight) {
                if (nextNightTriggerTime == -1) scheduleNextNightTrigger(world);
                if (world.method_8510() >= nextNightTriggerTime) {
                    playRandomNightSound(world);
                    scheduleNextNightTrigger(world);
                }
            } else {
                nextNightTriggerTime = -1;
            }
        });
    }

    private static void scheduleNextDayTrigger(class_3218 world) {
        long minTicks = 5000L;
        long maxTicks = 5500L;
        // nextDouble is in [0,1), so after truncation the delay runs from 5000 to 5499 ticks; 0.5
        // gives 5000 + 250 = 5250.
        long randomTicks = minTicks + (long)(RANDOM.nextDouble() * (maxTicks - minTicks));
        nextDayTriggerTime = world.method_8510() + randomTicks;
    }

    private static void scheduleNextNightTrigger(class_3218 world) {
        long minTicks = 5000L;
        long maxTicks = 5300L;
        // Same shape with a 300-tick spread, so the delay is 5000 to 5299 ticks; 0.2 gives 5000 +
        // 60 = 5060.
        long randomTicks = minTicks + (long)(RANDOM.nextDouble() * (maxTicks - minTicks));
        nextNightTriggerTime = world.method_8510() + randomTicks;
    }

    private static void playRandomDaySound(class_3218 world) {
        // The sound is drawn once per trigger, so every player hears the same one.
        class_3414 chosenSound = DAY_SOUNDS[RANDOM.nextInt(DAY_SOUNDS.length)];
        for (class_3222 player : world.method_18456()) {
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    chosenSound, class_3419.field_15251, 1.0f, 1.0f);
        }
    }

    private static void playRandomNightSound(class_3218 world) {
        class_3414 chosenSound = NIGHT_SOUNDS[RANDOM.nextInt(NIGHT_SOUNDS.length)];
        for (class_3222 player : world.method_18456()) {
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    chosenSound, class_3419.field_15251, 1.0f, 1.0f);

            // Only the second and third night sounds add a red chat line; the first plays with no
            // text.
            if (chosenSound.equals(ModSounds.NIGHTSCARE2_SOUND)) {
                player.method_7353(class_2561.method_43470("Плач недавно пропавшей женщины...")
                        .method_27692(class_124.field_1061), false);
            } else if (chosenSound.equals(ModSounds.NIGHTSCARE3_SOUND)) {
                player.method_7353(class_2561.method_43470("Крик недавно пропавшего парня...")
                        .method_27692(class_124.field_1061), false);
            }
        }
    }
}
