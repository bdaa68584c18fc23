/*
 * Runs a two-player example host once for 12,600 ticks and checks what Player1's client logged:
 * the scare image drawn for the index sent and cleared 40 ticks later, the note overlay toggled by
 * using the item, the desktop file, the camera shake and the Steve renderer's texture. client()
 * filters the shared world log, parsed by Seen, to Player1's lines with a prefix and formats each
 * as "tick what".
 */
package org.taldarix.testing_mod2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_5617;
import net.minecraft.server.ExampleHost;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One run of the example host, two players for 12,600 ticks; the client is Player1's. */
class ClientJobsTest {
    @TempDir
    static Path save;
    static MinecraftServer server;

    @BeforeAll
    static void run() throws Exception {
        // The save folder and server are static, so the single @BeforeAll run serves every test.
        server = ExampleHost.start(2, save);
        for (int t = 0; t < 12_600; t++) {
            ExampleHost.tick(server);
        }
    }

    static List<String> client(String start) {
        return Seen.in(server.worlds.get(0).log).stream().filter(s -> s.who().equals("Player1") && s.what().startsWith(start))
                .map(s -> s.tick() + " " + s.what()).toList();
    }

    @Test
    void scareImageIsDrawnForTheIndexSentThenCleared() {
        String sent = client("payload ShowImagePayload").get(0);
        // The index varies from run to run, so it is read from the sent line's second-last
        // character, e.g. "...[imageIndex=2]" gives 2.
        assertEquals("5500 payload ShowImagePayload[imageIndex=" + sent.charAt(sent.length() - 2) + "]", sent);
        // The image is drawn full screen the tick after the payload (5501) and cleared at 5540, 40
        // ticks after 5500.
        assertEquals(List.of("5501 screen testing_mod2:textures/gui/scare_image_" + sent.charAt(sent.length() - 2)
                + ".png at 0 0 size 854x480", "5540 screen clear"), client("screen").subList(0, 2));
        // Only Player1 has a client, so no screen line may name Player2.
        assertTrue(server.worlds.get(0).log.stream().noneMatch(l -> l.contains("Player2: screen")));
    }

    @Test
    void noteIsShownAfterOneUseOnTheClientAndHiddenAfterASecond() {
        String note = "testing_mod2:textures/gui/note.png at 363 160 size 128x160";
        assertTrue(client("screen").contains("10001 screen " + note));
        class_3222 player = server.method_3760().players.get(0);
        // This is the server world, where NoteItem does not toggle the overlay, so the note must
        // still be the last thing drawn.
        ModItems.NOTE.method_7836(server.worlds.get(0), player, class_1268.field_5808);
        ExampleHost.tick(server);
        assertTrue(client("screen").get(client("screen").size() - 1).endsWith(note));
        // The world built here must report itself as client-side, since only then does NoteItem
        // toggle the overlay off.
        ModItems.NOTE.method_7836(new class_1937(server, class_1937.field_25179, true), player, class_1268.field_5808);
        ExampleHost.tick(server);
        assertFalse(client("screen").get(client("screen").size() - 1).contains(note));
    }

    @Test
    void scareFileIsWrittenOnTheDesktop() throws Exception {
        // The file is looked for under the real user.home, not the temporary save.
        Path file = Path.of(System.getProperty("user.home"), "Desktop", "THE_FOG_IS_HERE.txt");
        assertTrue(Files.readString(file).contains("The Fog"));
    }

    @Test
    void shakeStartsWithThePayloadAndStops40ClientTicksLater() {
        long sent = Long.parseLong(client("payload ShowShakePayload").get(0).split(" ")[0]);
        // The shake starts the tick after the payload and has ended 40 ticks after it was sent.
        assertEquals(List.of(sent + 1 + " camera shaking", sent + 40 + " camera still"), client("camera"));
    }

    @Test
    void steveRendererIsRegisteredWithItsTexture() {
        var renderer = (SteveEntityRenderer) EntityRendererRegistry.FACTORIES.get(ModEntities.STEVE).create(new class_5617.class_5618());
        String texture = renderer.method_3885(renderer.method_55269()).toString();
        assertEquals("testing_mod2:textures/entity/mellstroy.png", texture);
        // substring(13) drops the 13 characters of "testing_mod2:", leaving
        // "textures/entity/mellstroy.png" to find under the assets folder.
        assertTrue(Files.exists(Path.of("src/main/resources/assets/testing_mod2", texture.substring(13))));
    }
}
