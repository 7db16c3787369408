/*
 * Builds a WeaponSnapshot for a held tacz gun from its client gun index. It reads the name, HUD
 * texture, loaded count, attachment-adjusted magazine size, fire mode, heat as a fraction of its
 * maximum, dummy ammo and the ammo slot icon. The reserve count comes from TaczCompatHelper's
 * gun-based scan and is cached in the instance fields across calls. It is rescanned after 50 ms or
 * when the gun data's ammo id changes. A stack with no IGun, or a gun id absent from the client
 * index, gives EMPTY.
 */
package com.u888.opdhhud.client.hud.weapon;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.api.item.gun.FireMode;
import com.tacz.guns.client.resource.GunDisplayInstance;
import com.tacz.guns.client.resource.index.ClientAmmoIndex;
import com.tacz.guns.client.resource.index.ClientGunIndex;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import com.tacz.guns.resource.pojo.data.gun.GunHeatData;
import com.tacz.guns.util.AttachmentDataUtils;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;

public class TaczWeaponHudAdapter implements WeaponHudAdapter {

    /**
     * Cache state is shared by successive snapshot calls; starting lastCacheTime at 0 forces a
     * scan on the first call.
     */
    private long lastCacheTime = 0;
    private int cachedReserve = 0;
    private String lastAmmoId = "";

    @Override
    public boolean isHoldingWeapon(Player player) {
        // The IGun lookup is only reached once tacz is known to be loaded.
        if (!ModList.get().isLoaded("tacz")) return false;
        return IGun.getIGunOrNull(player.m_21205_()) != null;
    }

    @Override
    public WeaponSnapshot snapshot(Player player) {
        ItemStack stack = player.m_21205_();
        IGun iGun = IGun.getIGunOrNull(stack);
        if (iGun == null) return WeaponSnapshot.EMPTY;

        ResourceLocation gunId = iGun.getGunId(stack);
        Optional<ClientGunIndex> gunIndex = TimelessAPI.getClientGunIndex(gunId);
        if (gunIndex.isEmpty()) return WeaponSnapshot.EMPTY;

        String name = stack.m_41786_().getString();
        ResourceLocation weaponIcon = null;
        Optional<GunDisplayInstance> display = TimelessAPI.getGunDisplay(stack);
        if (display.isPresent()) {
            weaponIcon = display.get().getHUDTexture();
        }

        int currentAmmo = iGun.getCurrentAmmoCount(stack);

        GunData gunData = gunIndex.get().getGunData();
        int maxAmmo = AttachmentDataUtils.getAmmoCountWithAttachment(stack, gunData);

        ResourceLocation ammoId = gunData.getAmmoId();
        // A null ammo id falls back to tacz:none, so the cache key, the index lookup and the
        // snapshot's ammoId all have a value.
        if (ammoId == null) ammoId = new ResourceLocation("tacz", "none");

        long now = System.currentTimeMillis();
        String ammoIdStr = ammoId.toString();

        // Inventory scan is throttled to every 50 ms unless the ammo type changes
        if (now - lastCacheTime > 50 || !ammoIdStr.equals(lastAmmoId)) {
            // The scan matches by gun compatibility; ammoIdStr serves only to invalidate the
            // cache. After a scan at t, a call at t+40 ms reuses cachedReserve and a call at t+60
            // ms rescans.
            cachedReserve = TaczCompatHelper.getTaczAmmoCount(player, stack);
            lastCacheTime = now;
            lastAmmoId = ammoIdStr;
        }
        int reserveAmmo = cachedReserve;

        WeaponSnapshot.FireMode fireMode = WeaponSnapshot.FireMode.UNKNOWN;
        FireMode taczMode = iGun.getFireMode(stack);
        if (taczMode != null) {
            String modeStr = taczMode.name();
            if (modeStr.contains("AUTO")) fireMode = WeaponSnapshot.FireMode.AUTO;
            else if (modeStr.contains("SEMI")) fireMode = WeaponSnapshot.FireMode.SEMI;
            else if (modeStr.contains("BURST")) fireMode = WeaponSnapshot.FireMode.BURST;
        }

        float heatFraction = 0f;
        if (gunData.hasHeatData()) {
            GunHeatData heatData = gunData.getHeatData();
            float maxHeat = heatData.getHeatMax();
            // For example, heat 30 with a maximum of 120 gives 0.25, which the overlay draws as a
            // quarter-width strip.
            heatFraction = iGun.getHeatAmount(stack) / maxHeat;
        }

        int virtualAmmo = iGun.getDummyAmmoAmount(stack);

        ResourceLocation ammoIcon = null;
        Optional<ClientAmmoIndex> ammoIndex = TimelessAPI.getClientAmmoIndex(ammoId);
        if (ammoIndex.isPresent()) {
            ammoIcon = ammoIndex.get().getSlotTextureLocation();
        }

        boolean infiniteReserve = player.m_7500_() || cachedReserve < 0;
        String reserveDisplay = infiniteReserve ? "∞" : String.valueOf(reserveAmmo);

        // dimIconTint is false, so the icon is drawn untinted unless the magazine is empty.
        return new WeaponSnapshot(name, currentAmmo, maxAmmo, reserveAmmo, reserveDisplay,
            fireMode, heatFraction, virtualAmmo, weaponIcon, ammoIcon, ammoId.toString(), false, false);
    }
}
