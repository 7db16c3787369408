package com.u888.opdhhud.compat;

import net.minecraftforge.fml.ModList;

/** Hordes optional erişiminin çekirdek kısmı — yalnızca {@code ModList} çağırır. */
public final class HordesCompat {

    public static final String HORDES_MODID = "hordes";

    private HordesCompat() {}

    /**
     * Queries only the mod list, so it runs without any Hordes classes present.
     */
    public static boolean isLoaded() {
        return ModList.get().isLoaded(HORDES_MODID);
    }
}
