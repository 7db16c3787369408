// Stand-in (stubs/) of TACZ's items: the gun, ammo and ammo box items, and stacks of each.
package com.tacz.guns.init;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.IAmmo;
import com.tacz.guns.api.item.IAmmoBox;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.api.item.gun.FireMode;

import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
    public static final Item GUN = ForgeRegistries.ITEMS.register(new ResourceLocation("tacz", "modern_kinetic_gun"), new GunItem());
    public static final Item AMMO = ForgeRegistries.ITEMS.register(new ResourceLocation("tacz", "ammo"), new AmmoItem());
    public static final Item AMMO_BOX = ForgeRegistries.ITEMS.register(new ResourceLocation("tacz", "ammo_box"), new AmmoBoxItem());

    /** A gun of the pack, its magazine full, on automatic. */
    public static ItemStack gun(ResourceLocation gunId) {
        ItemStack stack = new ItemStack(GUN, 1);
        stack.tag.put("GunId", gunId);
        stack.tag.put("GunCurrentAmmoCount", TimelessAPI.getClientGunIndex(gunId).orElseThrow().getGunData().getAmmoAmount());
        stack.tag.put("GunFireMode", FireMode.AUTO);
        return stack;
    }

    public static ItemStack ammo(ResourceLocation ammoId, int count) {
        ItemStack stack = new ItemStack(AMMO, count);
        stack.tag.put("AmmoId", ammoId);
        return stack;
    }

    public static ItemStack ammoBox(ResourceLocation ammoId, int rounds) {
        ItemStack stack = new ItemStack(AMMO_BOX, 1);
        stack.tag.put("AmmoId", ammoId);
        stack.tag.put("AmmoCount", rounds);
        return stack;
    }

    public static class GunItem extends Item implements IGun {
        GunItem() {
            super("Gun");
        }

        /** Named after the gun id, e.g. AK47. */
        @Override
        public Component m_7626_(ItemStack stack) {
            // TACZ names a gun from its pack's translated display name; this stub upper-cases the
            // id path instead.
            return Component.m_237113_(getGunId(stack).m_135815_().toUpperCase(Locale.ROOT));
        }
    }

    public static class AmmoItem extends Item implements IAmmo {
        AmmoItem() {
            super("Ammo");
        }
    }

    public static class AmmoBoxItem extends Item implements IAmmoBox {
        AmmoBoxItem() {
            super("Ammo Box");
        }
    }
}
