/*
 * Sends a ShowImagePayload with a random index from 0 to 2, plus a sound, to every player in the
 * world that matches class_1937.field_25179. This happens once while the time of day is in
 * [12200,12500), once while it is in [12500,13000), and every 5500 ticks on a separate schedule.
 * registerPayload registers the payload type for server-to-client sending, and register adds the
 * server-start reset and the tick handler. The two static warning flags are cleared in each
 * morning window, so the pair of dusk images comes back each day.
 */
package org.taldarix.testing_mod2;

import java.util.Random;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

public class ImageEventScheduler {
    private static final Random RANDOM = new Random();
    private static long nextTriggerTime = -1;
    /**
     * Set when the first dusk image goes out and cleared in [0,1000); without it, the image would
     * be sent on every tick of the 300-tick window.
     */
    private static boolean sentFortySecWarning = false;
    private static boolean sentTwentyFiveSecWarning = false;
    public static void registerPayload() {
        PayloadTypeRegistry.playS2C().register(ShowImagePayload.ID, ShowImagePayload.CODEC);
    }

    public static void register() {
        // Each server (each world opened) schedules from its own clock.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> nextTriggerTime = -1);
        ServerTickEvents.START_WORLD_TICK.register(world -> {
            if (!world.method_27983().equals(class_1937.field_25179)) return;

            // Проверяем время суток (0-24000)
            long timeOfDay = world.method_8532() % 24000;

            // За 40 сек до ночи → тик в диапазоне [12200, 12500)
            if (timeOfDay >= 12200 && timeOfDay < 12500 && !sentFortySecWarning) {
                sendRandomImageToAll(world);
                sentFortySecWarning = true;
            }

            // За 25 сек до ночи → тик в диапазоне [12500, 13000)
            if (timeOfDay >= 12500 && timeOfDay < 13000 && !sentTwentyFiveSecWarning) {
                sendRandomImageToAll(world);
                sentTwentyFiveSecWarning = true;
            }

            // Сбрасываем флаги на следующий день (утром, тики 0–1000)
            if (timeOfDay >= 0 && timeOfDay < 1000) {
                sentFortySecWarning = false;
                sentTwentyFiveSecWarning = false;
            }
            // This periodic schedule does not depend on the dusk windows, so a dusk image and a
            // periodic image can go out on the same tick.
            if (nextTriggerTime == -1) {
                scheduleNextTrigger(world);
            }
            if (world.method_8510() >= nextTriggerTime) {
                sendRandomImageToAll(world);
                scheduleNextTrigger(world);
            }
        });
    }

    private static void sendRandomImageToAll(class_3218 world) {
        // The index is drawn once per call, so every player gets the same image index.
        int randomIndex = RANDOM.nextInt(3);
        for (class_3222 player : world.method_18456()) {
            ServerPlayNetworking.send(player, new ShowImagePayload(randomIndex));
            // Звук внезапного появления (страшный)
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    ModSounds.SCARE9_SOUND, class_3419.field_15251, 1.0f, 1.0f);
        }
    }

    private static void scheduleNextTrigger(class_3218 world) {
        // Следующий показ через 5500 тиков
        long ticks = 5500;
        nextTriggerTime = world.method_8510() + ticks;
    }

}
