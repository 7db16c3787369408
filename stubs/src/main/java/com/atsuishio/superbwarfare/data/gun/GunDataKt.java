// Stand-in (stubs/) of Superb Warfare's gun data access: one GunData per gun stack.
package com.atsuishio.superbwarfare.data.gun;

import com.atsuishio.superbwarfare.item.gun.GunItem;

import net.minecraft.world.item.ItemStack;

public final class GunDataKt {
    public static GunData toGunData(ItemStack stack) {
        return stack.m_41720_() instanceof GunItem gun ? (GunData) stack.tag.computeIfAbsent("GunData", k -> new GunData(gun)) : null;
    }
}
