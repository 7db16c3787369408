// Stand-in (stubs/) of a Superb Warfare ammo item; its registry id is its ammo id.
package com.atsuishio.superbwarfare.item.common.ammo;

import net.minecraft.world.item.Item;

public class AmmoSupplierItem extends Item {
    public AmmoSupplierItem(String name) {
        super(name);
    }
}
