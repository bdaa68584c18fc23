package org.taldarix.testing_mod2;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

/**
 * Server-side persistent storage of per-player note-timer progress.
 *
 * <p>Each line in <tt>testing_mod2_note_progress.txt</tt> has the format
 * <pre>&lt;uuid&gt;;&lt;ticks&gt;</pre>
 * where <tt>ticks</tt> is the progress so far, or <tt>-1</tt> once the note has been given.
 *
 * <p>All functions are static; the data is loaded lazily on first use.
 */
public class NoteGivenState {

    /**
     * Resolved against the world save directory, so each world keeps its own progress file.
     */
    private static final String FILE_NAME = "testing_mod2_note_progress.txt";
    /**
     * Stored in place of a tick count once the note is handed out; real progress is never
     * negative.
     */
    private static final int GIVEN = -1;

    /**
     * Null until the first call to init; the map is then kept while the save folder stays the same.
     */
    private static Map<UUID, Integer> cache = null;
    /**
     * Resolved from the server passed in; another world's save folder reloads the cache from its file.
     */
    private static Path filePath = null;

    /**
     * Every public method calls this first, so each world's file is read once. A missing file
     * leaves an empty map, and blank lines are skipped.
     */
    private static void init(MinecraftServer server) {
        Path path = server.method_27050(class_5218.field_24188).resolve(FILE_NAME);
        if (!path.equals(filePath)) {
            filePath = path;
            cache = null;
        }

        if (cache == null) {
            cache = new HashMap<>();
            if (Files.exists(filePath)) {
                try {
                    for (String line : Files.readAllLines(filePath)) {
                        line = line.trim();
                        if (line.isEmpty()) continue;
                        // A line that does not split into exactly two parts is dropped. A bad UUID
                        // or number throws, which ends the read, but the entries read before it
                        // stay loaded.
                        String[] parts = line.split(";");
                        if (parts.length == 2) {
                            cache.put(UUID.fromString(parts[0]), Integer.parseInt(parts[1]));
                        }
                    }
                } catch (IOException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Rewrites the whole file from the map on every call, so each line reflects the latest value
     * for its UUID.
     */
    private static void save() {
        try {
            List<String> lines = new ArrayList<>();
            for (Map.Entry<UUID, Integer> e : cache.entrySet()) {
                lines.add(e.getKey().toString() + ";" + e.getValue());
            }
            Files.write(filePath, lines);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Returns {@code true} if the player has already been given the note. */
    public static boolean hasReceived(MinecraftServer server, UUID uuid) {
        init(server);
        Integer v = cache.get(uuid);
        // Comparing with the unboxed GIVEN works because v is known to be non-null here.
        return v != null && v == GIVEN;
    }

    /** Returns accumulated tick count for a player (0 when never tracked). */
    public static int getTicks(MinecraftServer server, UUID uuid) {
        init(server);
        Integer v = cache.get(uuid);
        // An untracked player counts as zero ticks.
        return v == null ? 0 : v;
    }

    /** Persists the current tick count for a player. */
    public static void setTicks(MinecraftServer server, UUID uuid, int ticks) {
        init(server);
        cache.put(uuid, ticks);
        // Saves on every update; NoteTimerScheduler throttles how often this is reached.
        save();
    }

    /** Marks the note as given (using the {@value #GIVEN} sentinel) and flushes to disk. */
    public static void markReceived(MinecraftServer server, UUID uuid) {
        init(server);
        // Overwrites any tick count, so getTicks returns -1 for this player from now on.
        cache.put(uuid, GIVEN);
        save();
    }
}
