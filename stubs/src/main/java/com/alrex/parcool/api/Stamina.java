// Stand-in (stubs/) of ParCool's stamina API: a player's stamina, null for one that has none.
package com.alrex.parcool.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public class Stamina {
    private static final Map<Player, Stamina> OF = new WeakHashMap<>();
    public int value;
    public int max;

    public Stamina(int value, int max) {
        this.value = value;
        this.max = max;
    }

    public static Stamina get(Player player) {
        return OF.get(player);
    }

    /** ParCool gives each player its stamina when the player joins. */
    public static void attach(Player player, Stamina stamina) {
        OF.put(player, stamina);
    }

    public int getValue() {
        return value;
    }

    public int getMaxValue() {
        return max;
    }
}
