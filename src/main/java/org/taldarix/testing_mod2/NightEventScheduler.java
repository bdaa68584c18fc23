/*
 * On the tick when the time of day in the world that matches class_1937.field_25179 enters
 * [13000,23000), and WeatherTimeScheduler.isArtificialFlash is false, every player there gets a
 * sound, a red "NIGHT" title, 100 ticks of blindness and the FAKE_ERRORS chat lines. wasNight
 * works as a latch, so the event fires once per night. titleTicksRemaining counts down 100 ticks
 * and then clears the title for the players captured when the event fired. It has no server-start
 * reset, so the latch and the countdown carry from one server to the next within the same process.
 */
package org.taldarix.testing_mod2;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5888;
import net.minecraft.class_5904;

public class NightEventScheduler {
    /**
     * Set when the event fires and cleared on any tick that is not night; while it is true,
     * further night ticks do nothing.
     */
    private static boolean wasNight = false;
    private static int titleTicksRemaining = 0;
    /**
     * A snapshot taken when the event fires; players who join later are not in it, so the title
     * clear is not sent to them.
     */
    private static class_3222[] activePlayers = new class_3222[0];
    private static final int TITLE_DURATION = 100; // 5 секунд

    // Фейковые ошибки – тематические для ночи
    private static final String[] FAKE_ERRORS = {
            "Exception in thread \"main\" java.lang.NullPointerException: at NightEntity.exist()",
            "error: cannot find symbol: class Safety",
            "java.lang.StackOverflowError: at Darkness.recurse(Darkness.java:13)",
            "warning: unused variable 'light'",
            "error: incompatible types: Player cannot be converted to Survivor",
            "Exception: ArrayIndexOutOfBoundsException: index 0 out of bounds for length 0",
            "java.lang.ClassNotFoundException: org.taldarix.testing_mod2.Daylight",
            "error: method 'sleep()' is not public in class 'Night'",
            "Caused by: java.util.concurrent.TimeoutException: It's too dark",
            "BUILD FAILED: 1 error, 0 warnings, eternal night",
            "THE FOG IS COMING"
    };

    public static void register() {
        ServerTickEvents.START_WORLD_TICK.register(world -> {
            if (!world.method_27983().equals(class_1937.field_25179)) return;

            long timeOfDay = world.method_8532() % 24000;
            // For example, 13000 counts as night and 23000 does not.
            boolean isCurrentlyNight = timeOfDay >= 13000 && timeOfDay < 23000;

            // If the flag is set on a night tick, wasNight stays false, so the event can still
            // fire on a later tick of the same night once the flag clears.
            if (isCurrentlyNight && !wasNight && !WeatherTimeScheduler.isArtificialFlash) {
                wasNight = true;
                triggerNightEvent(world);
            }

            if (!isCurrentlyNight) {
                wasNight = false;
            }

            // Counts down from 100, so the title-clear packet goes out on the 100th tick after the
            // event fires.
            if (titleTicksRemaining > 0) {
                titleTicksRemaining--;
                if (titleTicksRemaining == 0) {
                    for (class_3222 player : activePlayers) {
                        if (player != null) {
                            player.field_13987.method_14364(new class_5888(true));
                        }
                    }
                }
            }
        });
    }

    private static void triggerNightEvent(class_3218 world) {
        // Copied to an array, so the later title clear goes to these same players even if the
        // world's player list changes.
        activePlayers = world.method_18456().toArray(new class_3222[0]);
        for (class_3222 player : activePlayers) {
            // Звук
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    ModSounds.SCARE10_SOUND, class_3419.field_15247, 1.0f, 1.0f);
            // Титульное сообщение
            player.field_13987.method_14364(new class_5904(
                    class_2561.method_43470("NIGHT").method_27692(class_124.field_1061)));
            // Ослепление на 5 секунд (100 тиков)
            player.method_6092(new class_1293(class_1294.field_5919, 100, 0));
            // Фейковые ошибки
            for (String error : FAKE_ERRORS) {
                player.method_64398(class_2561.method_43470(error)
                        .method_27692(class_124.field_1061));
            }
        }
        // Set after the sends, so the countdown starts on the next tick.
        titleTicksRemaining = TITLE_DURATION;
    }
}
