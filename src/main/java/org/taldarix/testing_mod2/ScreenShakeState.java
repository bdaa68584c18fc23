package org.taldarix.testing_mod2;

public class ScreenShakeState {

    /**
     * Client-side global state; only one shake runs at a time.
     */
    private static boolean active = false;
    private static int ticksRemaining = 0;
    // Количество тиков эффекта (20 тиков = 1 секунда)
    // 40 тиков = 2 секунды
    private static final int DURATION = 40;
    // Амплитуда тряски
    private static final float INTENSITY = 1.5f;

    // Запуск тряски
    public static void trigger() {
        active = true;
        // A new trigger restarts the full duration instead of adding to it.
        ticksRemaining = DURATION;
    }

    // Отсчёт оставшихся тиков эффекта
    public static void tick() {
        // With DURATION 40, the effect ends on the 40th tick call after trigger.
        if (active) {
            ticksRemaining--;
            if (ticksRemaining <= 0) {
                active = false;
            }
        }
    }

    // Рандомное смещение по yaw — горизонтальная тряска
    // (-1..1) * INTENSITY = от -1.5 до +1.5
    public static float getYawOffset() {
        if (!active) return 0.0f;
        // Returns a new random value on every call, so separate calls never agree.
        return (float)((Math.random() - 0.5) * 2.0 * INTENSITY);
    }

    // Рандомное смещение по pitch — вертикальная тряска
    public static float getPitchOffset() {
        if (!active) return 0.0f;
        return (float)((Math.random() - 0.5) * 2.0 * INTENSITY);
    }

    public static boolean isActive() {
        return active;
    }
}
