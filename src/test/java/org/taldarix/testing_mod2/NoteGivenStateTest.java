/*
 * Writes a progress file of "uuid;ticks" lines, where -1 marks a note already given, and checks
 * what NoteGivenState reads back. Blank and separator-less lines are skipped, a line whose UUID
 * does not parse ends the read so later lines are lost, and markReceived rewrites a player's line
 * to -1.
 */
package org.taldarix.testing_mod2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NoteGivenStateTest {
    @Test
    void readsBackSavedProgressSkipsMalformedLinesAndStopsAtABadOne(@TempDir Path save) throws Exception {
        UUID counting = UUID.randomUUID(), given = UUID.randomUUID(), afterBad = UUID.randomUUID();
        Path file = save.resolve("testing_mod2_note_progress.txt");
        Files.write(file, List.of(counting + ";400", "", "no separator", given + ";-1", "not-a-uuid;5", afterBad + ";7"));
        // The server is built directly on the save folder, where NoteGivenState finds the progress
        // file.
        MinecraftServer server = new MinecraftServer(save);

        assertEquals(400, NoteGivenState.getTicks(server, counting));
        assertFalse(NoteGivenState.hasReceived(server, counting));
        assertTrue(NoteGivenState.hasReceived(server, given));
        // afterBad's line says 7 but comes after "not-a-uuid;5", so it reads as 0.
        assertEquals(0, NoteGivenState.getTicks(server, afterBad));

        NoteGivenState.markReceived(server, counting);
        assertTrue(Files.readAllLines(file).contains(counting + ";-1"));
    }
}
