/*
 * Reads the player's body temperature from the temperature capability and derives two views of it:
 * a fraction of the fixed 0 to 40 span, and one of five zones. Each derived method re-reads the
 * capability rather than sharing one value.
 */
package com.u888.opdhhud.compat;

import net.minecraft.world.entity.player.Player;

import sfiomn.legendarysurvivaloverhaul.api.temperature.ITemperatureCapability;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;

/**
 * LSO vücut sıcaklığı erişimcisi; değer {@link CapabilityUtil#getTempCapability(Player)}
 * üzerinden okunur.
 */
public final class LsoTemperatureAccess {

    private static final float MIN_TEMP = 0.0f;
    private static final float MAX_TEMP = 40.0f;

    public enum Zone {
        FROSTBITE, COLD, NORMAL, HOT, HEAT_STROKE
    }

    private LsoTemperatureAccess() {}

    public static float getTemperature(Player player) {
        ITemperatureCapability cap = CapabilityUtil.getTempCapability(player);
        return cap.getTemperatureLevel();
    }

    public static float getTemperaturePercent(Player player) {
        float temp = getTemperature(player);
        // Example: 20 gives (20-0)/40 = 0.5; 50 would give 1.25 and is clamped to 1, and any
        // negative reading clamps to 0.
        float pct = (temp - MIN_TEMP) / (MAX_TEMP - MIN_TEMP);
        return Math.max(0.0f, Math.min(1.0f, pct));
    }

    /**
     * Sıcaklık eşikleri:
     * <pre>
     *   < 10  → FROSTBITE
     *   < 16  → COLD
     *   < 24  → NORMAL
     *   < 30  → HOT
     *   ≥ 30  → HEAT_STROKE
     * </pre>
     */
    public static Zone getTemperatureZone(Player player) {
        float temp = getTemperature(player);
        // Each bound is exclusive, so exactly 10 is COLD and exactly 30 is HEAT_STROKE. These
        // thresholds do not depend on MIN_TEMP or MAX_TEMP.
        if (temp < 10) return Zone.FROSTBITE;
        if (temp < 16) return Zone.COLD;
        if (temp < 24) return Zone.NORMAL;
        if (temp < 30) return Zone.HOT;
        return Zone.HEAT_STROKE;
    }
}
