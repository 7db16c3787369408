// Stand-in (stubs/) of TACZ's gun heat settings.
package com.tacz.guns.resource.pojo.data.gun;

public record GunHeatData(float heatMax) {
    public float getHeatMax() {
        return heatMax;
    }
}
