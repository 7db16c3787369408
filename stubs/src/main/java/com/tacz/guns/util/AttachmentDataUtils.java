// Stand-in (stubs/) of TACZ's attachment helpers; no attachments are modelled, so a gun's magazine is its base size.
package com.tacz.guns.util;

import com.tacz.guns.resource.pojo.data.gun.GunData;

import net.minecraft.world.item.ItemStack;

public class AttachmentDataUtils {
    public static int getAmmoCountWithAttachment(ItemStack gun, GunData data) {
        return data.getAmmoAmount();
    }
}
