package org.taldarix.testing_mod2;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Gives every player a note item after they have been in the Overworld
 * for {@value #TARGET_TICKS} world ticks.
 *
 * <p>Progress is accumulated per-player and flushed to {@link NoteGivenState}
 * every {@value #SAVE_INTERVAL} ticks to limit disk I/O while still surviving
 * server restarts.
 */
public class NoteTimerScheduler {

    /** Ticks of Overworld presence required before the note is given (~8 minutes). */
    private static final int TARGET_TICKS = 10_000;

    /** How often (in ticks) the accumulated progress is persisted to disk. */
    private static final int SAVE_INTERVAL = 400;

    /** In-memory progress cache; seeded from {@link NoteGivenState} on first access in each world. */
    private static final Map<UUID, Integer> progress = new HashMap<>();

    public static void register() {
        // Another world opened in the same game reads its own progress, not this one's.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> progress.clear());
        // Runs once per world per tick. The dimension check limits counting to Overworld ticks
        // only.
        ServerTickEvents.START_WORLD_TICK.register(world -> {
            // Only track players that are physically in the Overworld.
            if (!world.method_27983().equals(class_1937.field_25179)) return;

            MinecraftServer server = world.method_8503();

            for (class_3222 player : world.method_18456()) {
                UUID uuid = player.method_5667();

                // Checked every tick, but it only reads the cached map once init has run.
                if (NoteGivenState.hasReceived(server, uuid)) continue;

                // Load persisted progress once per player, then work in memory.
                int current = progress.computeIfAbsent(uuid, u -> NoteGivenState.getTicks(server, u));
                current++;
                progress.put(uuid, current);

                // With TARGET_TICKS 10_000 and no restarts, the note is given on the 10,000th
                // Overworld tick spent online.
                if (current >= TARGET_TICKS) {
                    // Give the note and clean up immediately; with no free slot, try again next tick.
                    if (!player.method_31548().method_7394(new class_1799(ModItems.NOTE))) continue;
                    player.method_7353(
                            class_2561.method_43470("You found a note... ")
                                    .method_27692(class_124.field_1065)
                                    .method_10852(class_2561.method_43470("Right-click it to read.")
                                            .method_27692(class_124.field_1054)),
                            false
                    );
                    NoteGivenState.markReceived(server, uuid);
                    // Dropping the entry keeps the map from growing; hasReceived then skips this
                    // player for good.
                    progress.remove(uuid);

                } else if (current % SAVE_INTERVAL == 0) {
                    NoteGivenState.setTicks(server, uuid, current);
                }
            }
        });
    }
}
