// Stand-in (stubs/) of TACZ's client index of one gun: its data and display.
package com.tacz.guns.client.resource.index;

import com.tacz.guns.client.resource.GunDisplayInstance;
import com.tacz.guns.resource.pojo.data.gun.GunData;

public record ClientGunIndex(GunData gunData, GunDisplayInstance display) {
    public GunData getGunData() {
        return gunData;
    }
}
