/*
 * Picks the first registered adapter that reports a held weapon and caches its snapshot in static
 * fields, keyed by player object and f_19797_. init must run before update, or the list is empty
 * and every update gives EMPTY. init registers superbwarfare before tacz, so superbwarfare wins
 * when both report a weapon.
 */
package com.u888.opdhhud.client.hud.weapon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.ModList;

@OnlyIn(Dist.CLIENT)
public class WeaponHudManager {

    private static final List<WeaponHudAdapter> ADAPTERS = new ArrayList<>();
    private static WeaponSnapshot lastSnapshot = WeaponSnapshot.EMPTY;
    private static int lastTick = Integer.MIN_VALUE;
    private static Player lastPlayer = null;

    public static void init() {
        if (ModList.get().isLoaded("superbwarfare")) {
            ADAPTERS.add(new SbwWeaponHudAdapter());
        }
        if (ModList.get().isLoaded("tacz")) {
            ADAPTERS.add(new TaczWeaponHudAdapter());
        }
    }

    public static WeaponSnapshot update(Player player) {
        // A null player also clears the cache, so getSnapshot then returns EMPTY.
        if (player == null) {
            lastSnapshot = WeaponSnapshot.EMPTY;
            return lastSnapshot;
        }

        // Snapshot is recomputed at most once per player tick
        if (player == lastPlayer && player.f_19797_ == lastTick) {
            return lastSnapshot;
        }

        lastPlayer = player;
        lastTick = player.f_19797_;

        for (WeaponHudAdapter adapter : ADAPTERS) {
            if (adapter.isHoldingWeapon(player)) {
                lastSnapshot = adapter.snapshot(player);
                return lastSnapshot;
            }
        }

        // When no adapter reports a weapon, EMPTY is stored, so getSnapshot stops returning the
        // previous weapon.
        lastSnapshot = WeaponSnapshot.EMPTY;
        return lastSnapshot;
    }

    public static WeaponSnapshot getSnapshot() {
        return lastSnapshot;
    }
}
