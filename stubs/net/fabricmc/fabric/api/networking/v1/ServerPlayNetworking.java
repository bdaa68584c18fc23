// Stand-in for Fabric API's ServerPlayNetworking: encodes the payload with its registered codec and
// decodes it on the receiving side: the client's receivers, for the player the client plays as.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        var codec = (class_9139<class_2540, class_8710>) PayloadTypeRegistry.playS2C().codecs.get(payload.method_56479());
        if (codec == null) {
            throw new IllegalArgumentException("Payload type not registered: " + payload.method_56479().id());
        }
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        class_8710 received = codec.decode(buf);
        player.show("payload " + received);
        if (player == ClientPlayNetworking.player) {
            ClientPlayNetworking.receive(received);
        }
    }
}
