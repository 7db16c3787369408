// Stand-in (stubs/) of TACZ's gun data: ammo id, magazine size and optional heat data.
package com.tacz.guns.resource.pojo.data.gun;

import net.minecraft.resources.ResourceLocation;

public record GunData(ResourceLocation ammoId, int ammoAmount, GunHeatData heatData) {
    public ResourceLocation getAmmoId() {
        return ammoId;
    }

    public int getAmmoAmount() {
        return ammoAmount;
    }

    public boolean hasHeatData() {
        return heatData != null;
    }

    public GunHeatData getHeatData() {
        return heatData;
    }
}
