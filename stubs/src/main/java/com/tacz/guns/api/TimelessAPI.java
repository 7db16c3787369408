// Stand-in (stubs/) of TACZ's API: the loaded gun pack's client indexes, holding the default pack's
// one rifle and its ammo.
package com.tacz.guns.api;

import com.tacz.guns.api.item.IGun;
import com.tacz.guns.client.resource.GunDisplayInstance;
import com.tacz.guns.client.resource.index.ClientAmmoIndex;
import com.tacz.guns.client.resource.index.ClientGunIndex;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import com.tacz.guns.resource.pojo.data.gun.GunHeatData;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class TimelessAPI {
    public static final Map<ResourceLocation, ClientGunIndex> GUNS = new HashMap<>();
    public static final Map<ResourceLocation, ClientAmmoIndex> AMMO = new HashMap<>();

    static {
        // Any gun or ammo id other than these gives an empty Optional here, whereas TACZ looks ids
        // up in indexes it builds from every loaded gun pack.
        GUNS.put(new ResourceLocation("tacz", "ak47"), new ClientGunIndex(
                new GunData(new ResourceLocation("tacz", "762x39"), 30, new GunHeatData(120)),
                new GunDisplayInstance(new ResourceLocation("tacz", "textures/gun/hud/ak47.png"))));
        AMMO.put(new ResourceLocation("tacz", "762x39"), new ClientAmmoIndex(new ResourceLocation("tacz", "textures/ammo/slot/762x39.png")));
    }

    public static Optional<ClientGunIndex> getClientGunIndex(ResourceLocation gunId) {
        return Optional.ofNullable(GUNS.get(gunId));
    }

    public static Optional<ClientAmmoIndex> getClientAmmoIndex(ResourceLocation ammoId) {
        return Optional.ofNullable(AMMO.get(ammoId));
    }

    public static Optional<GunDisplayInstance> getGunDisplay(ItemStack stack) {
        IGun gun = IGun.getIGunOrNull(stack);
        return gun == null ? Optional.empty() : getClientGunIndex(gun.getGunId(stack)).map(ClientGunIndex::display);
    }
}
