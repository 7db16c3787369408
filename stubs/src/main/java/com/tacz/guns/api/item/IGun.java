// Stand-in (stubs/) of TACZ's gun item API; the per-stack state lives in the stack's tag.
package com.tacz.guns.api.item;

import com.tacz.guns.api.item.gun.FireMode;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface IGun {
    static IGun getIGunOrNull(ItemStack stack) {
        return stack != null && stack.m_41720_() instanceof IGun gun ? gun : null;
    }

    default ResourceLocation getGunId(ItemStack stack) {
        return (ResourceLocation) stack.tag.get("GunId");
    }

    default int getCurrentAmmoCount(ItemStack stack) {
        return (int) stack.tag.getOrDefault("GunCurrentAmmoCount", 0);
    }

    default FireMode getFireMode(ItemStack stack) {
        return (FireMode) stack.tag.getOrDefault("GunFireMode", FireMode.UNKNOWN);
    }

    default float getHeatAmount(ItemStack stack) {
        return (float) stack.tag.getOrDefault("HeatAmount", 0f);
    }

    default int getDummyAmmoAmount(ItemStack stack) {
        return (int) stack.tag.getOrDefault("DummyAmmo", 0);
    }
}
