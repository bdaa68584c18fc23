// Stand-in for Minecraft's ServerPlayNetworkHandler: shows each packet sent to the player.
package net.minecraft;

public class class_3244 {
    private final class_3222 player;

    class_3244(class_3222 player) {
        this.player = player;
    }

    public void method_14364(Object packet) {
        player.show(packet.toString());
    }
}
