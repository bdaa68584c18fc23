/*
 * Runs a one-time intro for each player who is present while the world time is below 5 on a
 * server. The intro sets the game mode to class_1934.field_9219, plays a sound, shows a title and
 * gives the guide book, then lifts the player RISE_HEIGHT blocks over 100 ticks, holds them for
 * 300 and lowers them over 100. startIntro stores each player's start position and previous game
 * mode in activeSequences. tickSequences advances every entry once per tick in the world that
 * matches class_1937.field_25179, and at TOTAL_TICKS it puts the player back, restores their mode
 * and sends the closing chat lines. The map and the trigger flag are static and shared by every
 * world.
 */
package org.taldarix.testing_mod2;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5888;
import net.minecraft.class_5904;

public class IntroSequenceManager {

    /**
     * Keyed by UUID; the entry of a player whose intro is running stays in the map even while that
     * player is offline.
     */
    private static final Map<UUID, IntroState> activeSequences = new HashMap<>();
    /**
     * Cleared on server start and set by the first world that passes the check, so each server
     * runs the intro for one world's players only.
     */
    private static boolean alreadyTriggered = false;

    private static final int ASCEND_TICKS = 100;     // 5 сек подъём
    private static final int HOLD_TICKS = 300;       // 15 сек зависание
    private static final int DESCEND_TICKS = 100;    // 5 сек спуск
    /**
     * 100 + 300 + 100 = 500 ticks in all.
     */
    private static final int TOTAL_TICKS = ASCEND_TICKS + HOLD_TICKS + DESCEND_TICKS;
    private static final double RISE_HEIGHT = 10.0;

    private static class IntroState {
        int tick = 0;
        double startX, startY, startZ;
        class_1934 originalGameMode;

        IntroState(double x, double y, double z, class_1934 original) {
            this.startX = x;
            this.startY = y;
            this.startZ = z;
            this.originalGameMode = original;
        }
    }

    public static void register() {
        // Each server (each world opened) may start the intro once on its first ticks.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> alreadyTriggered = false);
        ServerTickEvents.START_WORLD_TICK.register(world -> {
            // Запускаем только один раз при первом тике после создания мира
            if (!alreadyTriggered && world.method_8510() < 5 && !world.method_18456().isEmpty()) {
                alreadyTriggered = true;
                for (class_3222 player : world.method_18456()) {
                    startIntro(player, world);
                }
            }

            // Only the Overworld advances the sequences: once per server tick, not once per world.
            if (world.method_27983().equals(class_1937.field_25179)) tickSequences(world);
        });
    }

    private static void startIntro(class_3222 player, class_3218 world) {
        // Сохраняем оригинальный GameMode и ставим режим наблюдателя
        class_1934 originalMode = player.field_13974.method_14257();
        player.method_7336(class_1934.field_9219);

        // Звук ужаса
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                ModSounds.SCARE7_SOUND, class_3419.field_15247, 1.0f, 1.0f);

        // Титульное сообщение (напрямую, без сообщений в чат)
        sendTitle(player, "He is watching you...");
        // Each player gets a new book stack from GuideBookFactory.
        player.method_31548().method_7394(GuideBookFactory.createGuideBook());

        UUID uuid = player.method_5667();
        // Stores the position from before the lift; every later tick places the player relative to
        // this point.
        activeSequences.put(uuid, new IntroState(player.method_23317(), player.method_23318(), player.method_23321(), originalMode));
    }

    private static void tickSequences(class_3218 world) {
        activeSequences.entrySet().removeIf(entry -> {
            UUID uuid = entry.getKey();
            IntroState state = entry.getValue();
            class_3222 player = world.method_8503().method_3760().method_14602(uuid);
            // A player who left keeps the entry: the sequence goes on and restores them on return.
            if (player == null) return false;

            // The counter rises before use, so the first call already lifts the player by a step.
            state.tick++;

            // Перемещаем игрока вверх/вниз
            double newY;
            if (state.tick <= ASCEND_TICKS) {
                // For example, tick 50 gives progress 0.5 and newY = startY + 5.
                double progress = (double) state.tick / ASCEND_TICKS;
                newY = state.startY + RISE_HEIGHT * progress;
            } else if (state.tick <= ASCEND_TICKS + HOLD_TICKS) {
                // Covers ticks 101 to 400, with the player at full height.
                newY = state.startY + RISE_HEIGHT;
            } else {
                // For example, tick 450 gives descendTick 50, progress 0.5 and newY = startY + 5;
                // tick 500 gives startY.
                double descendTick = state.tick - ASCEND_TICKS - HOLD_TICKS;
                double progress = descendTick / DESCEND_TICKS;
                newY = state.startY + RISE_HEIGHT * (1.0 - progress);
            }
            // X and Z are set back to the start on every tick as well, so any horizontal movement
            // is undone.
            player.method_5859(state.startX, newY, state.startZ);

            // Показываем текст через title
            if (state.tick == 200) {
                sendTitle(player, "Look around...");
            } else if (state.tick == 300) {
                sendTitle(player, "Fog Is Coming");
            }

            // TOTAL_TICKS is 500, which is reached on the last descend tick.
            if (state.tick >= TOTAL_TICKS) {
                // Полное восстановление
                player.field_13987.method_14364(new class_5888(true)); // сброс title
                // The player is placed at the start position once more before the game mode is
                // restored.
                player.method_5859(state.startX, state.startY, state.startZ);
                // The game mode is restored only on completion.
                player.method_7336(state.originalGameMode);

                // Последний звук
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        ModSounds.SCARE7_SOUND, class_3419.field_15247, 1.0f, 1.0f);

                // Чат‑сообщения (остаются в чате)
                player.method_64398(class_2561.method_43470("You need a sword first of all...")
                        .method_27692(class_124.field_1061));
                player.method_64398(class_2561.method_43470("Skipping the night is prohibited.")
                        .method_27692(class_124.field_1061));
                player.method_64398(class_2561.method_43470("Use 16 chunks.")
                        .method_27692(class_124.field_1061));

                // Returning true removes the entry inside removeIf, so this block runs only once
                // for each player.
                return true;
            }
            return false;
        });
    }

    /**
     * Sends a red title packet on the player's connection; it is used for the opening title and
     * for the two titles shown during the hold.
     */
    private static void sendTitle(class_3222 player, String text) {
        player.field_13987.method_14364(new class_5904(
                class_2561.method_43470(text).method_27692(class_124.field_1061)
        ));
    }
}
