/*
 * Fetches the player's health capability through CapabilityUtil on every call and returns its
 * additional-health or shield value unchanged, with no scaling or caching.
 */
package com.u888.opdhhud.compat;

import net.minecraft.world.entity.player.Player;

import sfiomn.legendarysurvivaloverhaul.api.health.IHealthCapability;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;

/** LSO ekstra can + kalkan okuyucusu. */
public final class LsoHealthAccess {

    private LsoHealthAccess() {}

    public static float getAdditionalHealth(Player player) {
        IHealthCapability cap = CapabilityUtil.getHealthCapability(player);
        return cap.getAdditionalHealth();
    }

    public static float getShieldHealth(Player player) {
        IHealthCapability cap = CapabilityUtil.getHealthCapability(player);
        return cap.getShieldHealth();
    }
}
