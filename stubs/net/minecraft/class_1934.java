// Stand-in for Minecraft's GameMode.
package net.minecraft;

/**
 * Has no adventure mode.
 */
public enum class_1934 {
    field_9215("survival"), field_9220("creative"), field_9219("spectator");

    private final String name;

    class_1934(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
