// Stand-in (stubs/) of Superb Warfare's items: one rifle, its ammo and the ammo box.
package com.atsuishio.superbwarfare.init;

import com.atsuishio.superbwarfare.data.gun.AmmoConsumer;
import com.atsuishio.superbwarfare.data.gun.FireMode;
import com.atsuishio.superbwarfare.data.gun.GunType;
import com.atsuishio.superbwarfare.item.common.ammo.AmmoSupplierItem;
import com.atsuishio.superbwarfare.item.gun.GunItem;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
    public static final Item AMMO_BOX = register("ammo_box", new Item("Ammo Box"));
    public static final AmmoSupplierItem RIFLE_AMMO = register("rifle_ammo", new AmmoSupplierItem("Rifle Ammo"));
    public static final GunItem AK_47 = register("ak_47", new GunItem("AK-47", 30, GunType.RIFLE, FireMode.AUTO,
            new ResourceLocation("superbwarfare", "textures/gun_icon/ak_47_icon.png"),
            List.of(new AmmoConsumer("superbwarfare:rifle_ammo"))));

    private static <T extends Item> T register(String name, T item) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation("superbwarfare", name), item);
    }
}
