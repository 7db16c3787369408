// Stand-in (stubs/) of Superb Warfare's per-stack gun state: magazine ammo, fire mode, heat (0..1),
// virtual ammo and the selected ammo consumer, over the gun item's properties.
package com.atsuishio.superbwarfare.data.gun;

import com.atsuishio.superbwarfare.item.common.ammo.AmmoSupplierItem;
import com.atsuishio.superbwarfare.item.gun.GunItem;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class GunData {
    private final GunItem gun;
    public final AtomicReference<Integer> ammo;
    public final AtomicReference<FireMode> fireMode;
    public final AtomicReference<Float> heat = new AtomicReference<>(0f);
    public final AtomicReference<Integer> virtualAmmo = new AtomicReference<>(0);
    public int selectedAmmoType;

    GunData(GunItem gun) {
        this.gun = gun;
        ammo = new AtomicReference<>(gun.magazine);
        fireMode = new AtomicReference<>(gun.fireMode);
    }

    public Object get(GunProp prop) {
        return switch (prop) {
            case MAGAZINE -> gun.magazine;
            case ICON -> gun.icon;
            case GUN_TYPE -> gun.type;
        };
    }

    public AmmoConsumer selectedAmmoConsumer() {
        return selectedAmmoType < gun.ammoConsumers.size() ? gun.ammoConsumers.get(selectedAmmoType) : null;
    }

    /** Rounds of the selected ammo in the player's inventory. */
    public int countBackupAmmo(Player player) {
        AmmoConsumer consumer = selectedAmmoConsumer();
        int total = 0;
        for (int i = 0; consumer != null && i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() instanceof AmmoSupplierItem
                    && consumer.getAmmo().equals(String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())))) {
                total += stack.m_41613_();
            }
        }
        return total;
    }
}
