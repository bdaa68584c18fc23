package org.taldarix.testing_mod2;

import java.util.Random;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

/**
 * Drives a daytime effect in one world: three one-second jumps to night, each followed by a return
 * to the saved time, then a random wait before the next run.
 */
public class WeatherTimeScheduler {
    /**
     * Public flag that is true while the world time is held at night by this scheduler.
     */
    public static boolean isArtificialFlash = false;
    private static final Random RANDOM = new Random();
    private static long nextTriggerTime = -1;
    private static long revertTime = -1;
    private static long savedTimeOfDay = -1;
    private static int flashCount = 0;
    private static final int TOTAL_FLASHES = 3;
    private static final long PAUSE_BETWEEN_FLASHES = 20; // 1 second at 20 TPS

    public static void register() {
        // Each server (each world opened) schedules from its own clock, with no flash under way.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> {
            nextTriggerTime = -1;
            revertTime = -1;
            flashCount = 0;
            isArtificialFlash = false;
        });
        ServerTickEvents.START_WORLD_TICK.register(world -> {
            // Only the world matching this key runs the effect; the static state is shared.
            if (!world.method_27983().equals(class_1937.field_25179)) return;

            long time = world.method_8532();
            long currentTimeOfDay = time % 24000;
            // Daytime here means time-of-day below 12000.
            boolean isDaytime = currentTimeOfDay < 12000;

            if (nextTriggerTime == -1) {
                scheduleNextTrigger(world);
            }

            // Handle trigger revert logic
            if (revertTime != -1 && world.method_8510() >= revertTime) {
                // Restore original time
                world.method_29199(savedTimeOfDay);
                // Clearing revertTime first lets the trigger check below run in this same tick if
                // it is due.
                revertTime = -1;
                isArtificialFlash = false;

                // Check if we should continue flashing or finish
                flashCount++;
                // flashCount reaches TOTAL_FLASHES after the third revert, e.g. counts 1 and 2
                // schedule another flash and 3 resets.
                if (flashCount < TOTAL_FLASHES) {
                    // Continue flashing - schedule next flash
                    nextTriggerTime = world.method_8510() + PAUSE_BETWEEN_FLASHES;
                } else {
                    // Sequence complete - reset and schedule next random trigger
                    flashCount = 0;
                    // The next run is scheduled from this tick, after the last flash has ended.
                    scheduleNextTrigger(world);
                }
            }

            // Handle trigger spawn logic
            if (revertTime == -1 && isDaytime && world.method_8510() >= nextTriggerTime) {
                // The raw time is saved, including whole days, so restoring it does not jump the
                // day count back.
                savedTimeOfDay = time;
                isArtificialFlash = true;

                // Set time to midnight (18000) for dark flashy effect
                world.method_29199(18000L);

                // The revert deadline uses method_8510 rather than the time just set, so changing
                // the time of day does not move it.
                revertTime = world.method_8510() + 20; // 1 second duration (20 ticks at 20 TPS)
            }
        });
    }

    private static void scheduleNextTrigger(class_3218 world) {
        // Random gap of 5000-5500 ticks
        long minTicks = 5000L; // 250 seconds * 20 ticks
        long maxTicks = 5500L; // 275 seconds * 20 ticks
        // Gap falls in [5000, 5500) ticks; if it ends at night the trigger waits until daytime
        // before firing.
        long randomTicks = minTicks + (long) (RANDOM.nextDouble() * (maxTicks - minTicks));
        nextTriggerTime = world.method_8510() + randomTicks;
    }
}
