// Stand-in (stubs/) of TACZ's ammo item API: the ammo id in the stack's tag, and whether it fits a gun.
package com.tacz.guns.api.item;

import com.tacz.guns.api.TimelessAPI;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface IAmmo {
    static IAmmo getIAmmoOrNull(ItemStack stack) {
        return stack != null && stack.m_41720_() instanceof IAmmo ammo ? ammo : null;
    }

    /** Whether the gun's data names this ammo id. */
    static boolean fits(ItemStack gunStack, ResourceLocation ammoId) {
        IGun gun = IGun.getIGunOrNull(gunStack);
        return gun != null && TimelessAPI.getClientGunIndex(gun.getGunId(gunStack))
                .map(index -> index.getGunData().getAmmoId().equals(ammoId)).orElse(false);
    }

    default ResourceLocation getAmmoId(ItemStack stack) {
        return (ResourceLocation) stack.tag.get("AmmoId");
    }

    default boolean isAmmoOfGun(ItemStack gunStack, ItemStack ammoStack) {
        return fits(gunStack, getAmmoId(ammoStack));
    }
}
