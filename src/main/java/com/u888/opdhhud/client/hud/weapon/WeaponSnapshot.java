/*
 * Immutable readout passed from an adapter to the overlay; the overlay draws nothing when isEmpty
 * is set.
 */
package com.u888.opdhhud.client.hud.weapon;

import net.minecraft.resources.ResourceLocation;

public record WeaponSnapshot(
    String weaponName,
    int currentAmmo,
    int maxAmmo,
    int reserveAmmo,
    String reserveDisplay,
    FireMode fireMode,
    float heatFraction,
    int virtualAmmo,
    ResourceLocation weaponIconTexture,
    ResourceLocation ammoIconTexture,
    String ammoId,
    boolean dimIconTint,
    boolean isEmpty
) {
    /**
     * EMPTY is the only shown value with isEmpty true; both adapters pass false.
     */
    public static final WeaponSnapshot EMPTY = new WeaponSnapshot(
        "", 0, 0, 0, "", FireMode.UNKNOWN, 0f, 0,
        null, null, "", false, true
    );

    public enum FireMode {
        SEMI, AUTO, BURST, UNKNOWN
    }
}
