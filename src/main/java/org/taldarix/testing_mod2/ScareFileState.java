/*
 * Persists a one-time flag per world as a marker file in the world's save folder; only the file's
 * existence is checked, and its contents are never read.
 */
package org.taldarix.testing_mod2;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

public class ScareFileState {

    private static final String MARKER_FILE = "testing_mod2_scare_file_created.marker";

    public static boolean hasTriggered(MinecraftServer server) {
        Path path = server.method_27050(class_5218.field_24188).resolve(MARKER_FILE);
        return Files.exists(path);
    }

    public static void markTriggered(MinecraftServer server) {
        Path path = server.method_27050(class_5218.field_24188).resolve(MARKER_FILE);
        try {
            // If the write fails, only a stack trace is printed and hasTriggered keeps returning
            // false.
            Files.write(path, "created".getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
