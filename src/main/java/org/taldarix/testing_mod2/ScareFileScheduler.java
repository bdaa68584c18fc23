package org.taldarix.testing_mod2;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class ScareFileScheduler {

    /**
     * 6000 ticks is 5 minutes at 20 ticks per second.
     */
    private static final long DELAY_TICKS = 6000L; // 5 минут
    /**
     * Counted from the first Overworld tick of this server run, not from world creation. A restart
     * before the trigger starts the 5 minutes again.
     */
    private static long worldStartTick = -1;

    // Регистрация packet один раз
    public static void registerPayload() {
        // Must run once, before any send, or the payload type is unknown.
        PayloadTypeRegistry.playS2C().register(
                ShowScareFilePayload.ID,
                ShowScareFilePayload.CODEC
        );
    }

    public static void register() {
        // Each server (each world opened) counts from its own first tick.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> worldStartTick = -1);
        ServerTickEvents.START_WORLD_TICK.register(world -> {
            // Работаем только в Overworld
            if (!world.method_27983().equals(class_1937.field_25179)) return;

            MinecraftServer server = world.method_8503();

            // Уже срабатывало хоть раз → дальше не трогаем
            if (ScareFileState.hasTriggered(server)) return;

            // Запоминаем тик первого срабатывания
            if (worldStartTick == -1) {
                worldStartTick = world.method_8510();
            }

            long ticksSinceStart = world.method_8510() - worldStartTick;

            if (ticksSinceStart >= DELAY_TICKS && !world.method_18456().isEmpty()) {
                // Один раз: отправляем игрокам и помечаем flag
                for (class_3222 player : world.method_18456()) {
                    ServerPlayNetworking.send(player, new ShowScareFilePayload());
                    player.method_7353(
                            class_2561.method_43470("Check your computer desktop.")
                                    .method_27692(class_124.field_1061),
                            false
                    );
                }

                // The marker is written only once players got the event; with none, it waits for one.
                ScareFileState.markTriggered(server);
            }
        });
    }
}
