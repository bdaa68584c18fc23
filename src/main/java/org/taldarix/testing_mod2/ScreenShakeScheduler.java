/*
 * Sends every Overworld player a shake packet, a camera scare sound and a red chat line at random
 * intervals. One timer is armed on the first Overworld tick and re-armed from the current world
 * clock after each trigger. The timer is reset to -1 on every server start.
 */
package org.taldarix.testing_mod2;

import java.util.Random;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

public class ScreenShakeScheduler {
    private static final Random random = new Random();
    private static long nextTriggerTime = -1;

    // Задержка в тиках (1 тик = 1/20 секунды)
    private static final long MIN_DELAY = 8250L;
    private static final long MAX_DELAY = 12500L;

    // Регистрация payload при инициализации мода
    public static void registerPayload() {
        // This must run once before any ShowShakePayload is sent, because sending needs the
        // payload type registered for the server-to-client direction.
        PayloadTypeRegistry.playS2C().register(ShowShakePayload.ID, ShowShakePayload.CODEC);
    }

    public static void register() {
        // Each server (each world opened) schedules from its own clock.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> nextTriggerTime = -1);
        ServerTickEvents.START_WORLD_TICK.register(world -> {
            // Запускаем только в Overworld
            if (!world.method_27983().equals(class_1937.field_25179)) {
                return;
            }

            // Инициализация первого таймера
            if (nextTriggerTime == -1) {
                scheduleNextTrigger(world);
            }

            // The trigger fires on the first tick at or past the target, so a late tick still
            // triggers once rather than being skipped.
            if (world.method_8510() >= nextTriggerTime) {
                triggerShake(world);
                scheduleNextTrigger(world);
            }
        });
    }

    private static void triggerShake(class_3218 world) {
        // With no players the loop does nothing, but the timer is still re-armed, so that trigger
        // is lost.
        for (class_3222 player : world.method_18456()) {
            // Отправляем пакет на клиент
            ServerPlayNetworking.send(player, new ShowShakePayload());

            // Эффект звука
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    ModSounds.SCARECAMERA_SOUND, class_3419.field_15251, 1.0F, 1.0F);

            player.method_7353(class_2561.method_43470("I am now controlling your computer!")
                    .method_27692(class_124.field_1061), false);
        }
    }

    private static void scheduleNextTrigger(class_3218 world) {
        // The delay runs from 8250 to 12499 ticks; nextDouble 0.2 gives 8250 + 850 = 9100.
        long delay = MIN_DELAY + (long)(random.nextDouble() * (MAX_DELAY - MIN_DELAY));
        nextTriggerTime = world.method_8510() + delay;
    }
}
