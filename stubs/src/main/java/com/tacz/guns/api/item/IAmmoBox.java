// Stand-in (stubs/) of TACZ's ammo box API: the id and count of the ammo it holds.
package com.tacz.guns.api.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface IAmmoBox {
    default ResourceLocation getAmmoId(ItemStack stack) {
        return (ResourceLocation) stack.tag.get("AmmoId");
    }

    default int getAmmoCount(ItemStack stack) {
        return (int) stack.tag.getOrDefault("AmmoCount", 0);
    }

    default boolean isAmmoBoxOfGun(ItemStack gunStack, ItemStack boxStack) {
        return IAmmo.fits(gunStack, getAmmoId(boxStack));
    }
}
