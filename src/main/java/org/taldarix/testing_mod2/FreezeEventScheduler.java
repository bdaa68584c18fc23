/*
 * Every 7600–8600 ticks of its own schedule, in the world that matches class_1937.field_25179,
 * each player there is blinded, hears a sound, gets the FAKE_ERRORS lines in red chat and is held
 * at their trigger position for FREEZE_TICKS ticks. register adds a reset on server start and a
 * per-world tick handler. The handler schedules lazily, runs triggerFreezeEvent when the target
 * tick is reached and then runs tickFrozenPlayers. tickFrozenPlayers pulls each held player back
 * every tick and drops them when their count runs out. All state is static, so every world and
 * server in the process shares it.
 */
package org.taldarix.testing_mod2;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

public class FreezeEventScheduler {
    private static final Random RANDOM = new Random();
    /**
     * -1 means "not scheduled"; on its first pass after server start the tick handler replaces it
     * with a real target tick.
     */
    private static long nextTriggerTime = -1;

    // Длительность заморозки в тиках (100 тиков = 5 секунд)
    private static final int FREEZE_TICKS = 100;

    // Храним игроков, которых нужно заморозить, и их позицию в момент триггера
    private static final Map<UUID, FreezeState> frozenPlayers = new HashMap<>();

    // Наборы фейковых ошибок
    private static final String[] FAKE_ERRORS = {
            "Exception in thread \"main\" java.lang.NullPointerException: at The Fog Entity.exist()",
            "error: cannot find symbol: class Sanity",
            "java.lang.StackOverflowError: at Fear.recurse(Fear.java:13)",
            "warning: unused variable 'hope'",
            "error: incompatible types: Player cannot be converted to Survivor",
            "Exception: ArrayIndexOutOfBoundsException: index 6 out of bounds for length 6",
            "java.lang.ClassNotFoundException: org.taldarix.testing_mod2.Escape",
            "error: method 'run()' is not public in class 'You'",
            "Caused by: java.util.concurrent.TimeoutException: He is too close",
            "BUILD FAILED: 1 error, 0 warnings, infinite dread"
    };

    public static void register() {
        System.out.println("FreezeEventScheduler.register() ВЫЗВАН");
        // Each server (each world opened) schedules from its own clock.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> nextTriggerTime = -1);
        ServerTickEvents.START_WORLD_TICK.register(world -> {
            // Every other world returns here, so the schedule and the freeze countdown advance
            // once per server tick, in one world only.
            if (!world.method_27983().equals(class_1937.field_25179)) return;
            if (nextTriggerTime == -1) {
                scheduleNextTrigger(world);
                System.out.println("FreezeEventScheduler: следующий триггер на тике " + nextTriggerTime + " (сейчас " + world.method_8510() + ")");
            }
            // The freeze runs before rescheduling, so the new target is counted from the trigger
            // tick.
            if (world.method_8510() >= nextTriggerTime) {
                System.out.println("FreezeEventScheduler: СРАБОТАЛ на тике " + world.method_8510());
                triggerFreezeEvent(world);
                scheduleNextTrigger(world);
            }
            // Runs on every tick, trigger or not, so players stay held for the whole window.
            tickFrozenPlayers(world);
        });
    }

    private static void scheduleNextTrigger(class_3218 world) {
        // 7600–8600 тиков (~6,3–7 минут)
        long minTicks = 7600;
        long maxTicks = 8600;
        // nextDouble is in [0,1), so the offset runs from 7600 to 8599; for example, 0.5 gives
        // 7600 + 500 = 8100 ticks.
        long randomTicks = minTicks + (long)(RANDOM.nextDouble() * (maxTicks - minTicks));
        nextTriggerTime = world.method_8510() + randomTicks;
    }

    private static void triggerFreezeEvent(class_3218 world) {
        // Для каждого игрока в мире запоминаем позицию и добавляем к заморозке
        for (class_3222 player : world.method_18456()) {
            // The position is taken before any effect is applied, and players are pulled back to
            // this point.
            FreezeState state = new FreezeState(player.method_23317(), player.method_23318(), player.method_23321());
            frozenPlayers.put(player.method_5667(), state);

            // Ослепление на время заморозки
            player.method_6092(new class_1293(class_1294.field_5919, FREEZE_TICKS, 0));

            // Звук
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    ModSounds.SCARE8_SOUND, class_3419.field_15251, 1.0f, 1.0f);

            // Сразу отправляем фейковые ошибки в чат (чтобы они шли потоком)
            for (String error : FAKE_ERRORS) {
                // Every line goes out in the same tick, so the chat fills in one burst.
                player.method_64398(class_2561.method_43470(error)
                        .method_27692(class_124.field_1061));
            }
        }
    }

    private static void tickFrozenPlayers(class_3218 world) {
        // Обновляем список замороженных, удаляем истёкшие, возвращаем на место
        frozenPlayers.entrySet().removeIf(entry -> {
            UUID uuid = entry.getKey();
            FreezeState state = entry.getValue();
            // The player is looked up by UUID on every tick instead of being stored, so the map
            // keeps only ids and state.
            class_3222 player = world.method_8503().method_3760().method_14602(uuid);
            if (player == null) return true; // игрок ушёл

            // The counter rises before the check, so an entry lasts exactly FREEZE_TICKS calls:
            // the 100th call teleports the player once more and then removes the entry.
            state.tick++;

            // Каждый тик возвращаем на исходную позицию
            player.method_5859(state.x, state.y, state.z);
            player.field_6017 = 0; // сбрасываем дистанцию падения

            // Если время вышло – удаляем
            return state.tick >= FREEZE_TICKS;
        });
    }

    /**
     * Holds the start position and elapsed tick count of one frozen player; x, y and z are set
     * only in the constructor.
     */
    private static class FreezeState {
        double x, y, z;
        int tick = 0;
        FreezeState(double x, double y, double z) {
            this.x = x; this.y = y; this.z = z;
        }
    }
}
