/*
 * Returns the hydration level of the player's thirst capability as a float, fetching the
 * capability through CapabilityUtil on every call.
 */
package com.u888.opdhhud.compat;

import net.minecraft.world.entity.player.Player;

import sfiomn.legendarysurvivaloverhaul.common.capabilities.thirst.ThirstCapability;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;

/**
 * LSO susuzluk erişimcisi; {@code ThirstCapability} üzerinde
 * {@code getHydrationLevel()} okunur.
 */
public final class LsoThirstAccess {

    private LsoThirstAccess() {}

    public static float getThirstLevel(Player player) {
        ThirstCapability cap = CapabilityUtil.getThirstCapability(player);
        return cap.getHydrationLevel();
    }
}
