/*
 * Runs the example host once with two players for 80,000 ticks: Player1 moves 0.01 east each tick,
 * Player2 leaves both player lists at tick 100 and returns at 300, and Player2 is given 35 stacks
 * on tick 1 with one slot freed at tick 20,000. Player1's position after each tick is kept in
 * arrays, and the world log is parsed once into Seen. Each test then filters that list by player,
 * prefix or tick range to check one scheduler's timing and output.
 */
package org.taldarix.testing_mod2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import com.google.gson.JsonParser;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_9302;
import net.minecraft.class_9334;
import net.minecraft.server.ExampleHost;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One run of the example host: two players for 80,000 ticks, Player1 walking east, Player2 away at
 * ticks 100-299 and with a full inventory from tick 1 to 19,999.
 */
class ServerJobsTest {
    static final int TICKS = 80_000;
    /**
     * x[t] and y[t] are Player1's position after tick t, indexed by the same number the log shows
     * as the tick.
     */
    static final double[] x = new double[TICKS], y = new double[TICKS];
    @TempDir
    static Path save;
    static MinecraftServer server;
    static class_3222 player1;
    static List<Seen> seen;

    @BeforeAll
    static void run() throws Exception {
        server = ExampleHost.start(2, save);
        player1 = server.method_3760().players.get(0);
        class_3222 player2 = server.method_3760().players.get(1);
        for (int t = 0; t < TICKS; t++) {
            // The steady eastward step makes any hold visible: equal x on two ticks means
            // something kept the player still.
            player1.x += 0.01;
            // Player2 is taken out of both the server's list and the world's list, so schedulers
            // reading either one see them gone.
            for (List<class_3222> online : List.of(server.method_3760().players, server.worlds.get(0).method_18456())) {
                if (t == 100) online.remove(player2);
                if (t == 300) online.add(player2);
            }
            // The loop body runs only on tick 1, adding 35 stacks that leave no slot free for the
            // note.
            for (int i = 0; t == 1 && i < 35; i++) {
                player2.method_31548().stacks.add(new class_1799(class_1802.field_8360));
            }
            // Freeing one slot at tick 20,000 is what lets the waiting note be given.
            if (t == 20_000) player2.method_31548().stacks.remove(1);
            ExampleHost.tick(server);
            x[t] = player1.x;
            y[t] = player1.y;
        }
        // Parsed once after the whole run; every test reads this shared list.
        seen = Seen.in(server.worlds.get(0).log);
    }

    static List<Seen> seen(Predicate<Seen> which) {
        return seen.stream().filter(which).toList();
    }

    static List<Seen> seen(String who, String start) {
        return seen(s -> s.who().equals(who) && s.what().startsWith(start));
    }

    /**
     * The tick range is half-open, from inclusive and to exclusive, and each line is formatted
     * "tick what" so whole lines can be compared.
     */
    static List<String> seen(String who, long from, long to) {
        return seen(s -> s.who().equals(who) && s.tick() >= from && s.tick() < to).stream()
                .map(s -> s.tick() + " " + s.what()).toList();
    }

    @Test
    void modStartRegistersSoundsItemEntityAndAttributes() throws Exception {
        // Sound ids are the keys of sounds.json in file order; the equality below is
        // order-sensitive, so registration must follow that order and add nothing else.
        var sounds = JsonParser.parseString(Files.readString(Path.of("src/main/resources/assets/testing_mod2/sounds.json")))
                .getAsJsonObject().keySet().stream().map(id -> class_2960.method_60655("testing_mod2", id)).toList();
        assertEquals(sounds, List.copyOf(class_7923.field_41172.entries.keySet()));
        assertTrue(class_7923.field_41178.entries.get(ModItems.NOTE_ID) instanceof NoteItem);
        assertEquals(ModEntities.STEVE, class_7923.field_41177.entries.get(class_2960.method_60655("testing_mod2", "steve")));
        assertEquals(20.0, FabricDefaultAttributeRegistry.BUILDERS.get(ModEntities.STEVE).values.get("max_health"));
    }

    @Test
    void dataGenerationCreatesOnePack() throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator();
        // Runs every fabric-datagen entrypoint against one generator, which must end up with
        // exactly one pack.
        ExampleHost.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class, e -> e.onInitializeDataGenerator(generator));
        assertEquals(1, generator.packs);
    }

    @Test
    void introLiftsSpectatorsUnderTitlesThenRestoresThemWithTheBook() {
        // The intro timeline: spectator mode, first title and book at tick 0, further titles at
        // 199 and 299, then at 499 titles cleared, survival restored and three chat lines.
        assertEquals(List.of("0 game mode spectator", "0 title He is watching you...", "0 item minecraft:written_book",
                "199 title Look around...", "299 title Fog Is Coming", "499 title cleared", "499 game mode survival",
                "499 chat You need a sword first of all...", "499 chat Skipping the night is prohibited.",
                "499 chat Use 16 chunks."), seen("Player1", 0, 500));
        // Player1 rises 5 blocks by tick 49 and 10 by tick 99, stays there until 399, and is back
        // at 64 by 499.
        assertEquals(List.of(69.0, 74.0, 74.0, 69.0, 64.0), List.of(y[49], y[99], y[399], y[449], y[499]));
        // x is the same at 0 and 498 despite the step each tick, so the intro holds the player in
        // place.
        assertEquals(x[0], x[498]);
        // The book sits in slot 0, and its written-book content must have 3 pages.
        var book = (class_9302) player1.method_31548().stacks.get(0).components.get(class_9334.field_49606);
        assertEquals(3, book.pages().size());
        // Player2 left mid-intro and came back: the rest of the intro plays, then the game mode is restored.
        assertEquals(List.of("0 game mode spectator", "699 game mode survival"),
                seen("Player2", 0, TICKS).stream().filter(l -> l.contains("game mode")).toList());
    }

    @Test
    void freezeBlindsSpamsErrorsAndHoldsThePlayerFor100Ticks() {
        // The first freeze must come between ticks 7600 and 8599.
        long t = seen("Player1", "effect blindness").get(0).tick();
        assertTrue(t >= 7600 && t < 8600, "first freeze at " + t);
        List<String> atTrigger = seen("Player1", t, t + 1);
        // The fake error lines follow the blindness line on the same tick: the next one ends with
        // the entity trace, the tenth with "infinite dread".
        int i = atTrigger.indexOf(t + " effect blindness 100 ticks");
        assertTrue(atTrigger.get(i + 1).endsWith("at The Fog Entity.exist()"));
        assertTrue(atTrigger.get(i + 10).endsWith("infinite dread"));
        // The player stays put from t through t + 99 and has moved again by t + 100.
        assertEquals(x[(int) t], x[(int) t + 99]);
        assertTrue(x[(int) t + 100] > x[(int) t]);
    }

    @Test
    void imagesComeEvery5500TicksAndTwiceBeforeEachNight() {
        List<Seen> images = seen("Player2", "payload ShowImagePayload");
        // 80,000 / 5500 is 14 distinct multiples of 5500 with an image; the other 6 fall before
        // nightfall, two for each of the 3 nights.
        assertEquals(TICKS / 5500 + 6, images.size());
        assertEquals(TICKS / 5500, images.stream().filter(s -> s.tick() % 5500 == 0).map(Seen::tick).distinct().count());
        for (Seen s : images) {
            // Images off the 5500 grid must fall at time of day 12200 to 12999, just before
            // nightfall at 13000.
            assertTrue(s.tick() % 5500 == 0 || s.timeOfDay() >= 12200 && s.timeOfDay() < 13000, s.toString());
            assertTrue(s.what().matches(".*imageIndex=[0-2]]"));
            // Player1 gets the same payload on the same tick, so one roll serves every player.
            assertTrue(seen("Player1", s.tick(), s.tick() + 1).contains(s.tick() + " " + s.what()));
        }
    }

    @Test
    void nightfallComesOncePerNightNeverDuringAFlash() {
        List<Seen> nights = seen("Player1", "title NIGHT");
        assertEquals(3, nights.size());
        for (Seen night : nights) {
            // Nightfall fires at time of day exactly 13000, three times in the run.
            assertEquals(13000, night.timeOfDay());
            List<String> atNight = seen("Player1", night.tick(), night.tick() + 1);
            int i = atNight.indexOf(night.tick() + " title NIGHT");
            // Right after the NIGHT title comes a 100-tick blindness, the twelfth line after the
            // title ends with "THE FOG IS COMING", and the title is cleared 99 ticks later.
            assertEquals(night.tick() + " effect blindness 100 ticks", atNight.get(i + 1));
            assertTrue(atNight.get(i + 12).endsWith("THE FOG IS COMING"));
            assertTrue(seen("Player1", night.tick() + 99, night.tick() + 100).contains(night.tick() + 99 + " title cleared"));
        }
    }

    @Test
    void noteComesOnceAtThe10000thTickAndIsSaved() throws Exception {
        // The note comes on tick 9999, the 10,000th tick counted from 0, and the progress file
        // then marks Player1 with -1.
        assertEquals(List.of(9999L), seen("Player1", "item testing_mod2:note").stream().map(Seen::tick).toList());
        assertEquals(List.of("chat You found a note... Right-click it to read."),
                seen("Player1", "chat You found").stream().map(Seen::what).toList());
        assertTrue(Files.readAllLines(save.resolve("testing_mod2_note_progress.txt")).contains(player1.method_5667() + ";-1"));
        // Player2's inventory was full until tick 20,000: the note waited for a free slot.
        assertEquals(List.of(20_000L), seen("Player2", "item testing_mod2:note").stream().map(Seen::tick).toList());
    }

    /** Opens another world in the same game session and ticks it; returns what its one player saw. */
    static List<Seen> openAndTick(Path save, int ticks) throws Exception {
        // Starts another host in the same JVM, so any static scheduler state left from the main
        // run would carry into it.
        MinecraftServer other = ExampleHost.start(1, save);
        for (int t = 0; t < ticks; t++) {
            ExampleHost.tick(other);
        }
        return Seen.in(other.worlds.get(0).log);
    }

    @Test
    void anotherWorldOpenedInTheSameSessionKeepsNoNoteOrFigureStateOfTheLastOne(@TempDir Path saves) throws Exception {
        // World B opens after the 80,000 ticks of this run's world: its first figure still comes on time.
        List<Long> figures = openAndTick(saves.resolve("b"), 5500).stream()
                .filter(s -> s.what().equals("chat Someone is standing in the distance...")).map(Seen::tick).toList();
        // World B's first figure must still come no earlier than tick 4700 after the 80,000-tick
        // run before it.
        assertTrue(figures.size() == 1 && figures.get(0) >= 4700, "figures at " + figures);
        // Player1 had the note here and 5500 ticks of progress in B: in world C it comes at C's own 10,000th tick.
        assertEquals(List.of(9999L), openAndTick(saves.resolve("c"), 10_000).stream()
                .filter(s -> s.what().equals("item testing_mod2:note")).map(Seen::tick).toList());
    }

    @Test
    void randomSoundsFollowDayAndNightWithTheirChatLines() {
        // Matches the scare3_, scare4_ and scare5_ day sounds and the nightscare sounds; night
        // ones may only play at time of day 13000 to 23000 inclusive.
        List<Seen> sounds = seen(s -> s.what().matches("sound testing_mod2:(scare[345]_|nightscare).*"));
        assertTrue(sounds.size() >= 3);
        sounds.forEach(s -> assertEquals(s.what().contains("night"), s.timeOfDay() >= 13000 && s.timeOfDay() <= 23000));
        // Each nightscare2 played in the overworld must come with one line containing "Плач", and
        // each nightscare3 with one containing "Крик".
        assertEquals(seen("overworld", "sound testing_mod2:nightscare2").size(), seen(s -> s.what().contains("Плач")).size());
        assertEquals(seen("overworld", "sound testing_mod2:nightscare3").size(), seen(s -> s.what().contains("Крик")).size());
    }

    @Test
    void fakeChatPicksTheDayOrNightPool() {
        List<String> day = List.of("I'm watching you...", "You are not alone in this world...",
                "I'm already on my way to you...", "Turn around!", "Does all this seem real to you, or not?...");
        List<String> night = List.of("Darkness is my shelter...", "At night, I am closer than you think...",
                "Do you hear footsteps behind you?..", "I am waiting for dawn with you...");
        // "chat <The Fog> " is 15 characters, so substring(15) is the message alone.
        List<Seen> messages = seen("Player2", "chat <The Fog> ");
        assertTrue(messages.size() >= 11);
        // At least 11 messages, the first between ticks 6000 and 7199.
        assertTrue(messages.get(0).tick() >= 6000 && messages.get(0).tick() < 7200);
        for (Seen m : messages) {
            // Night here ends before 23000, while the sound test counts 23000 itself as night.
            boolean isNight = m.timeOfDay() >= 13000 && m.timeOfDay() < 23000;
            assertTrue((isNight ? night : day).contains(m.what().substring(15)), m.toString());
        }
    }

    @Test
    void chaserSpawns5To10BlocksFromOnePlayerAndTargetsIt() {
        List<Seen> warnings = seen(s -> s.what().equals("chat He is nearby..."));
        assertEquals(1, warnings.size());
        Seen warning = warnings.get(0);
        // Exactly one chaser warning in the run, between ticks 48,000 and 71,999, with a Steve
        // logging "targets" for that player on the same tick.
        assertTrue(warning.tick() >= 48000 && warning.tick() < 72000);
        assertTrue(seen("testing_mod2:steve", warning.tick(), warning.tick() + 1).contains(warning.tick() + " targets " + warning.who()));
        assertTrue(spawnedNear(warning, 5, 10));
    }

    /** Whether a Steve spawned on the tick of this warning, min to max blocks from the player warned. */
    static boolean spawnedNear(Seen warning, double min, double max) {
        // Player1's x is taken from the recorded positions; any other player is treated as
        // standing at x 200, z 0.
        double playerX = warning.who().equals("Player1") ? x[(int) warning.tick()] : 200;
        return Seen.spawned(seen, warning.tick(), playerX, 0, min, max);
    }

    @Test
    void scareFileIsSentOnceAt6000TicksAndMarked() {
        for (String player : List.of("Player1", "Player2")) {
            // Each player gets the payload and the chat line at tick 6000 only, and a marker file
            // is left in the save.
            assertEquals(List.of("6000 payload ShowScareFilePayload[]", "6000 chat Check your computer desktop."),
                    seen(s -> s.who().equals(player) && s.what().matches(".*(ScareFile|desktop).*")).stream()
                            .map(s -> s.tick() + " " + s.what()).toList());
        }
        assertTrue(Files.exists(save.resolve("testing_mod2_scare_file_created.marker")));
    }

    @Test
    void standingFigureSmokesFor60TicksAndGoesAfter400() {
        // A figure from the run's last 400 ticks outlives the run.
        List<Seen> figures = seen(s -> s.what().equals("chat Someone is standing in the distance...") && s.tick() + 400 < TICKS);
        assertTrue(figures.size() >= 14);
        for (Seen figure : figures) {
            long t = figure.tick();
            assertTrue(spawnedNear(figure, 15, 20));
            // Each figure spawns 15 to 20 blocks from the player and is removed exactly 400 ticks
            // after its warning.
            assertEquals(List.of(t + 400 + " removed"), seen("testing_mod2:steve", t, t + 401).stream().filter(l -> l.endsWith("removed")).toList());
            // Particle lines from any source count here, so exactly 120 must fall from t to t +
            // 400 inclusive.
            assertEquals(120, seen(s -> s.what().startsWith("particles") && s.tick() >= t && s.tick() <= t + 400).size());
        }
    }

    @Test
    void darkFlashesJumpToMidnightThreeTimesByDay() {
        List<Seen> sets = seen("overworld", "time of day set to");
        long first = sets.get(0).tick();
        // The first flash starts between ticks 5000 and 5499.
        assertTrue(first >= 5000 && first < 5500, "first flash at " + first);
        // Three flashes 40 ticks apart: each sets 18000, then 20 ticks later restores the time
        // saved before it, e.g. with first = 5000 the log shows 5000→18000, 5020→5000, 5040→18000,
        // 5060→5020, 5080→18000, 5100→5040.
        assertEquals(List.of(first + " time of day set to 18000", first + 20 + " time of day set to " + first,
                        first + 40 + " time of day set to 18000", first + 60 + " time of day set to " + (first + 20),
                        first + 80 + " time of day set to 18000", first + 100 + " time of day set to " + (first + 40)),
                seen("overworld", first, first + 101).stream().filter(s -> s.contains("time of day")).toList());
    }
}
