// Stand-in for Minecraft's PacketByteBuf: bytes written, then read back in order.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_2540 {
    /**
     * Fixed at 256 bytes, unlike Minecraft's growing buffer.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(256);
    private int readIndex;

    public void writeInt(int value) {
        bytes.putInt(value);
    }

    public int readInt() {
        int value = bytes.getInt(readIndex);
        readIndex += Integer.BYTES;
        return value;
    }
}
