// Stand-in for Fabric API's ServerLifecycleEvents: SERVER_STARTING, called as each server starts
// (each world opened), before its worlds tick.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
    public static final Event<ServerStarting> SERVER_STARTING = new Event<>();

    public interface ServerStarting {
        void onServerStarting(MinecraftServer server);
    }
}
