// Stand-in for Minecraft's server: its worlds, tick count, players and save folder.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5218;

public class MinecraftServer {
    public final List<class_3218> worlds = new ArrayList<>();
    /**
     * Nothing in this stub advances ticks, so callers must increment it; the real server counts
     * its own.
     */
    public int ticks;
    private final class_3324 playerManager = new class_3324();
    private final Path saveFolder;

    public MinecraftServer(Path saveFolder) {
        this.saveFolder = saveFolder;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public Path method_27050(class_5218 savePath) {
        return saveFolder.resolve(savePath.relativePath());
    }

    public int method_3780() {
        return ticks;
    }

    public Iterable<class_3218> method_3738() {
        return worlds;
    }
}
