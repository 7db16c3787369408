// Stand-in (stubs/) of LSO's capability access: one health, temperature and thirst capability per player.
package sfiomn.legendarysurvivaloverhaul.util;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;
import sfiomn.legendarysurvivaloverhaul.common.capabilities.health.HealthCapability;
import sfiomn.legendarysurvivaloverhaul.common.capabilities.temperature.TemperatureCapability;
import sfiomn.legendarysurvivaloverhaul.common.capabilities.thirst.ThirstCapability;

public class CapabilityUtil {
    private record Caps(HealthCapability health, TemperatureCapability temperature, ThirstCapability thirst) {}

    /**
     * Each player's capabilities are made with default values on first lookup and kept in a weak
     * map. Real ones are attached to the player as Forge capabilities.
     */
    private static final Map<Player, Caps> CAPS = new WeakHashMap<>();

    private static Caps of(Player player) {
        return CAPS.computeIfAbsent(player, p -> new Caps(new HealthCapability(), new TemperatureCapability(), new ThirstCapability()));
    }

    public static HealthCapability getHealthCapability(Player player) {
        return of(player).health();
    }

    public static TemperatureCapability getTempCapability(Player player) {
        return of(player).temperature();
    }

    public static ThirstCapability getThirstCapability(Player player) {
        return of(player).thirst();
    }
}
