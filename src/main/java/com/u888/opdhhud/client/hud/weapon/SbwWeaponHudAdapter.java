/*
 * Turns the superbwarfare gun stack returned by m_21205_ into a WeaponSnapshot, reading magazine
 * count, magazine size, fire mode, heat, virtual ammo and weapon icon from its GunData. Reserve
 * starts from the gun's own backup count. When the selected ammo id contains "tacz:" and tacz is
 * loaded, it is raised to the tacz inventory count. The ammo icon comes from a superbwarfare
 * texture path built from the gun type for native ammo, or from tacz's client ammo index for tacz
 * ammo. A stack that is not a GunItem, or that yields no GunData, gives EMPTY.
 */
package com.u888.opdhhud.client.hud.weapon;

import com.atsuishio.superbwarfare.data.gun.AmmoConsumer;
import com.atsuishio.superbwarfare.data.gun.FireMode;
import com.atsuishio.superbwarfare.data.gun.GunData;
import com.atsuishio.superbwarfare.data.gun.GunDataKt;
import com.atsuishio.superbwarfare.data.gun.GunProp;
import com.atsuishio.superbwarfare.data.gun.GunType;
import com.atsuishio.superbwarfare.item.gun.GunItem;
import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.client.resource.index.ClientAmmoIndex;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;

public class SbwWeaponHudAdapter implements WeaponHudAdapter {

    @Override
    public boolean isHoldingWeapon(Player player) {
        return player.m_21205_().m_41720_() instanceof GunItem;
    }

    @Override
    public WeaponSnapshot snapshot(Player player) {
        ItemStack stack = player.m_21205_();
        // Repeats the isHoldingWeapon test so a direct call on a non-gun stack still returns
        // EMPTY.
        if (!(stack.m_41720_() instanceof GunItem)) return WeaponSnapshot.EMPTY;

        GunData data = GunDataKt.toGunData(stack);
        if (data == null) return WeaponSnapshot.EMPTY;

        String name = stack.m_41786_().getString();
        int currentAmmo = data.ammo.get();
        int maxAmmo = (int) data.get(GunProp.MAGAZINE);
        
        int nativeReserve = data.countBackupAmmo(player);
        
        AmmoConsumer selected = data.selectedAmmoConsumer();
        // With no selected consumer the type is empty, so isTaczAmmo is false and the native icon
        // path is taken.
        String ammoType = selected != null ? selected.getAmmo() : "";
        boolean isTaczAmmo = ammoType != null && ammoType.contains("tacz:");
        
        int reserveAmmo = nativeReserve;
        if (isTaczAmmo && ModList.get().isLoaded("tacz")) {
            int taczReserve = TaczCompatHelper.getTaczAmmoCount(player, ammoType);
            // The larger count wins: native 0 and tacz 90 show 90, while native 12 and tacz 0 show
            // 12.
            reserveAmmo = Math.max(nativeReserve, taczReserve);
        }

        // Only the displayed text becomes ∞; reserveAmmo keeps the raw value, including a negative
        // one or Integer.MAX_VALUE.
        boolean infiniteReserve = player.m_7500_() || reserveAmmo < 0 || reserveAmmo == Integer.MAX_VALUE;
        String reserveDisplay = infiniteReserve ? "∞" : String.valueOf(reserveAmmo);

        WeaponSnapshot.FireMode fireMode = WeaponSnapshot.FireMode.UNKNOWN;
        FireMode sbwMode = (FireMode) data.fireMode.get();
        if (sbwMode != null) {
            String modeStr = sbwMode.name();
            // Substring checks run AUTO, SEMI, BURST in that order and the first hit wins; any
            // other name stays UNKNOWN.
            if (modeStr.contains("AUTO")) fireMode = WeaponSnapshot.FireMode.AUTO;
            else if (modeStr.contains("SEMI")) fireMode = WeaponSnapshot.FireMode.SEMI;
            else if (modeStr.contains("BURST")) fireMode = WeaponSnapshot.FireMode.BURST;
        }

        float heat = (float) data.heat.get();

        int virtualAmmo = data.virtualAmmo.get();

        ResourceLocation weaponIcon = (ResourceLocation) data.get(GunProp.ICON);
        ResourceLocation ammoIcon = null;

        if (!isTaczAmmo) {
            GunType type = (GunType) data.get(GunProp.GUN_TYPE);
            if (type != null) {
                String typeName = type.toString().toLowerCase();
                // The path is textures/item/<lowercased type>_ammo.png in the superbwarfare
                // namespace.
                ammoIcon = new ResourceLocation("superbwarfare", "textures/item/" + typeName + "_ammo.png");
            }
        } else {
            if (ModList.get().isLoaded("tacz")) {
                String ammoResId = TaczCompatHelper.extractAmmoId(ammoType);
                // extractAmmoId returns null for a braced string lacking an AmmoId entry; then, as
                // with a null parse or an absent index, the icon stays null and the overlay skips
                // it.
                if (ammoResId != null) {
                    ResourceLocation ammoRl = ResourceLocation.m_135820_(ammoResId);
                    if (ammoRl != null) {
                        Optional<ClientAmmoIndex> ammoIndex = TimelessAPI.getClientAmmoIndex(ammoRl);
                        if (ammoIndex.isPresent()) {
                            ammoIcon = ammoIndex.get().getSlotTextureLocation();
                        }
                    }
                }
            }
        }


        // The first flag, dimIconTint, is true, so the overlay draws the weapon icon in the dim
        // text colour; isEmpty is false.
        return new WeaponSnapshot(name, currentAmmo, maxAmmo, reserveAmmo, reserveDisplay,
            fireMode, heat, virtualAmmo, weaponIcon, ammoIcon, ammoType, true, false);
    }
}
