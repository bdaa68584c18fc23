/*
 * Sends a chat line styled as a message from "The Fog" to every Overworld player at random
 * intervals. One timer is armed on the first Overworld tick and re-armed from the current world
 * clock after each message. The day or night pool is chosen only when the message is sent, not
 * when it is scheduled.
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

public class RedMessageScheduler {

    private static final Random RANDOM = new Random();
    /**
     * -1 means unscheduled; it is reset on each server start so a new world does not reuse another
     * world's clock value.
     */
    private static long nextTriggerTime = -1;

    private static final String[] DAY_MESSAGES = {
            "I'm watching you...",
            "You are not alone in this world...",
            "I'm already on my way to you...",
            "Turn around!",
            "Does all this seem real to you, or not?..."
    };

    private static final String[] NIGHT_MESSAGES = {
            "Darkness is my shelter...",
            "At night, I am closer than you think...",
            "Do you hear footsteps behind you?..",
            "I am waiting for dawn with you..."
    };

    public static void register() {
        // Each server (each world opened) schedules from its own clock.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> nextTriggerTime = -1);
        ServerTickEvents.START_WORLD_TICK.register(world -> {
            if (!world.method_27983().equals(class_1937.field_25179)) return;
            if (nextTriggerTime == -1) scheduleNextTrigger(world);
            if (world.method_8510() >= nextTriggerTime) {
                sendMessage(world);
                scheduleNextTrigger(world);
            }
        });
    }

    private static void scheduleNextTrigger(class_3218 world) {
        long minTicks = 300L * 20L;
        long maxTicks = 360L * 20L;
        // The delay is 6000 to 7199 ticks, five to six minutes at 20 ticks per second; nextDouble
        // 0.25 gives 6000 + 300 = 6300.
        long randomTicks = minTicks + (long)(RANDOM.nextDouble() * (maxTicks - minTicks));
        nextTriggerTime = world.method_8510() + randomTicks;
    }

    private static void sendMessage(class_3218 world) {
        long timeOfDay = world.method_8532() % 24000L;
        // Night here runs from 13000 up to but not including 23000, so a time of day of 23000
        // draws from the day pool.
        boolean isNight = timeOfDay >= 13000L && timeOfDay < 23000L;

        String[] pool = isNight ? NIGHT_MESSAGES : DAY_MESSAGES;
        String chosenMessage = pool[RANDOM.nextInt(pool.length)];

        // Имитируем сообщение игрока: <Имя> Сообщение
        // Используем фиксированное имя "The Fog"
        class_2561 fakePlayerMessage = class_2561.method_43470("<The Fog> ")
                .method_27692(class_124.field_1068) // Белое имя, как в обычном чате
                .method_10852(class_2561.method_43470(chosenMessage)
                .method_27692(class_124.field_1061)); // Красный цвет текста

        // The message is built once, so every player gets the same line in one trigger; with no
        // players nothing is sent, yet the timer still advances.
        for (class_3222 player : world.method_18456()) {
            // Отправка сообщения в чат игроку
            player.method_64398(fakePlayerMessage);
        }
    }
}
