/*
 * Once per second of server ticks, rolls a 1-in-500 chance; on a hit during the night window of
 * the class_1937.field_25179 world, it spawns one SteveEntity 25 to 30 blocks from the first
 * qualifying player. That player is passed to the entity through method_5980, a sound plays at the
 * player's position, and a red message is sent to them. No state is kept between ticks, so each
 * second is an independent roll, and a hit counts only at night.
 */
package org.taldarix.testing_mod2;

import java.util.Random;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

import org.taldarix.testing_mod2.entity.SteveEntity;

public class TheFogNightSpawnerScheduler {
    private static final Random RANDOM = new Random();

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // The counter from method_3780 passes this check once every 20 ticks.
            if (server.method_3780() % 20 == 0) { // Once per second
                // A single roll covers the Overworld only: the other worlds report its time of
                // day, so they would count its night as theirs.
                if (RANDOM.nextInt(500) == 0) { // 1/500 chance per second
                    for (class_3218 world : server.method_3738()) {
                        if (!world.method_27983().equals(class_1937.field_25179)) continue;
                        // Reduces the clock to a position in the 24000-tick day; e.g. 37500 %
                        // 24000 = 13500, which falls in the 13000 to 23000 night window, both ends
                        // included.
                        long time = world.method_8532() % 24000;
                        boolean isNight = time >= 13000 && time <= 23000;

                        if (isNight) {
                            for (class_3222 player : world.method_18456()) {
                                // Players for whom method_7325 or method_68878 returns true are
                                // skipped; if none qualify, the hit is lost.
                                if (!player.method_7325() && !player.method_68878()) {
                                    spawnEntityNearPlayer(world, player);
                                    break; // Spawn only for the first qualifying player
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private static void spawnEntityNearPlayer(class_3218 world, class_3222 player) {
        double angle = RANDOM.nextDouble() * 2 * Math.PI;
        // The ring runs from 25 up to 30 blocks, farther out than StandingFigureScheduler's 15 to
        // 20.
        double distance = 25.0 + RANDOM.nextDouble() * 5.0;

        double offsetX = Math.cos(angle) * distance;
        double offsetZ = Math.sin(angle) * distance;

        // Coordinates are floored to a block column, and the entity is placed at its centre (+0.5)
        // at the height from heightmap field_13203.
        int spawnX = class_3532.method_15357(player.method_23317() + offsetX);
        int spawnZ = class_3532.method_15357(player.method_23321() + offsetZ);
        int spawnY = world.method_8624(class_2902.class_2903.field_13203, spawnX, spawnZ);

        class_2338 spawnPos = new class_2338(spawnX, spawnY, spawnZ);

        SteveEntity steve = new SteveEntity(ModEntities.STEVE, world);
        steve.method_5808(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5, 0, 0);
        steve.method_5980(player); // Make it target the player

        world.method_8649(steve);

        world.method_43128(null,
                player.method_23317(), player.method_23318(), player.method_23321(),
                ModSounds.SCARE_SOUND,
                class_3419.field_15251, 1.0f, 1.0f);

        player.method_7353(class_2561.method_43470("The Fog WANTS TO KILL YOU")
                .method_27692(class_124.field_1061), false);
    }
}
