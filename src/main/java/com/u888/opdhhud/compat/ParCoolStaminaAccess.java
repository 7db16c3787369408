package com.u888.opdhhud.compat;

import com.alrex.parcool.api.Stamina;

import net.minecraft.world.entity.player.Player;

/** ParCool stamina okuyucusu. */
public final class ParCoolStaminaAccess {

    private ParCoolStaminaAccess() {}

    /** stamina yoksa {@code int[]{0,0}}; aksi halde {@code int[]{cur, max}}. */
    public static int[] getCurrentAndMax(Player player) {
        // With no stamina object the result is {0, 0}. Callers must handle a max of zero before
        // dividing.
        Stamina stamina = Stamina.get(player);
        if (stamina == null) {
            return new int[]{0, 0};
        }
        return new int[]{stamina.getValue(), stamina.getMaxValue()};
    }
}
