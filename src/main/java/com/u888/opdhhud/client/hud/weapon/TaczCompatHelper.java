/*
 * Counts tacz ammunition in the player's inventory by visiting each slot of m_150109_, adding the
 * stack size of matching loose rounds and the stored count of matching ammo boxes. One overload
 * matches on an ammo id string; the other asks tacz whether each stack fits a given gun. Each
 * stack is read inside a catch of Throwable, so a stack that throws adds nothing and the scan goes
 * on. extractAmmoId turns a plain or NBT-style ammo type into a bare id.
 */
package com.u888.opdhhud.client.hud.weapon;

import com.tacz.guns.api.item.IAmmo;
import com.tacz.guns.api.item.IAmmoBox;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;

public class TaczCompatHelper {

    public static int getTaczAmmoCount(Player player, String ammoType) {
        if (!ModList.get().isLoaded("tacz")) return 0;

        String ammoId = extractAmmoId(ammoType);
        if (ammoId == null) return 0;

        int total = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41619_()) continue;

            try {
                IAmmo iAmmo = IAmmo.getIAmmoOrNull(stack);
                if (iAmmo != null) {
                    ResourceLocation stackAmmoId = iAmmo.getAmmoId(stack);
                    // continue keeps a loose round from being counted a second time as a box; for
                    // example, two stacks of 30 matching rounds plus a box holding 120 total 180.
                    if (stackAmmoId != null && ammoId.equals(stackAmmoId.toString())) {
                        total += stack.m_41613_();
                        continue;
                    }
                }

                if (stack.m_41720_() instanceof IAmmoBox) {
                    IAmmoBox ammoBox = (IAmmoBox) stack.m_41720_();
                    // A null box id makes toString throw, which the catch turns into a skipped
                    // stack.
                    if (ammoId.equals(ammoBox.getAmmoId(stack).toString())) {
                        total += ammoBox.getAmmoCount(stack);
                    }
                }
            } catch (Throwable ignored) {
                // Unreadable stacks are skipped
            }
        }
        return total;
    }

    public static int getTaczAmmoCount(Player player, ItemStack gunStack) {
        if (!ModList.get().isLoaded("tacz")) return 0;
        if (gunStack == null || gunStack.m_41619_()) return 0;

        int total = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41619_()) continue;

            try {
                IAmmo iAmmo = IAmmo.getIAmmoOrNull(stack);
                // Matching is decided by tacz for this gun stack rather than by comparing id
                // strings.
                if (iAmmo != null && iAmmo.isAmmoOfGun(gunStack, stack)) {
                    total += stack.m_41613_();
                    continue;
                }

                if (stack.m_41720_() instanceof IAmmoBox) {
                    IAmmoBox ammoBox = (IAmmoBox) stack.m_41720_();
                    if (ammoBox.isAmmoBoxOfGun(gunStack, stack)) {
                        total += ammoBox.getAmmoCount(stack);
                    }
                }
            } catch (Throwable ignored) {
                // Unreadable stacks are skipped
            }
        }
        return total;
    }

    private static final Pattern AMMO_ID_PATTERN =
        Pattern.compile("AmmoId:\"([^\"]+)\"");

    // Accepts a plain id or an NBT-style string carrying an AmmoId entry
    public static String extractAmmoId(String ammoType) {
        if (ammoType == null) return null;
        // Without a brace, the string is taken to be the id itself and returned unchanged.
        if (!ammoType.contains("{")) return ammoType;

        Matcher matcher = AMMO_ID_PATTERN.matcher(ammoType);
        if (matcher.find()) {
            // Example: text containing AmmoId:"ns:round" yields ns:round, since the group stops at
            // the next quote.
            return matcher.group(1);
        }
        return null;
    }
}
