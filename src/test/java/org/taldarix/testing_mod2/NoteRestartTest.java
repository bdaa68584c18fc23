package org.taldarix.testing_mod2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.ExampleHost;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NoteRestartTest {
    /** Runs the example host in its own JVM and returns the ticks at which Player1 got the note. */
    static List<Long> noteTicks(int ticks, Path save) throws IOException {
        // A fresh JVM drops static state between runs. The arguments are ticks, one player and the
        // save folder, and user.home is passed on unchanged.
        Process host = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Duser.home=" + System.getProperty("user.home"), "-cp", System.getProperty("java.class.path"), ExampleHost.class.getName(), "" + ticks, "1", save.toString())
                .redirectErrorStream(true).start();
        List<String> out = new String(host.getInputStream().readAllBytes()).lines().toList();
        return Seen.in(out).stream().filter(s -> s.what().equals("item testing_mod2:note")).map(Seen::tick).toList();
    }

    @Test
    void progressSavedEvery400TicksIsReadBackAfterARestart(@TempDir Path save) throws Exception {
        // After 5990 ticks, 14 saves of 400 keep 5600, below the 10,000 the note needs.
        assertEquals(List.of(), noteTicks(5990, save));
        // 5600 ticks were saved; the 390 after the last save are lost.
        assertEquals(List.of(4399L), noteTicks(4500, save));
        // The note was already given, so a third run gives nothing even past 10,000 ticks.
        assertEquals(List.of(), noteTicks(10_100, save));
    }
}
