package com.u888.opdhhud.compat;

import net.minecraftforge.fml.ModList;

/** LSO optional erişiminin çekirdek kısmı — yalnızca {@code ModList} çağırır. */
public final class LsoCompat {

    public static final String LSO_MODID = "legendarysurvivaloverhaul";

    private LsoCompat() {}

    /**
     * Calls only the mod list, so it can be called whether or not LSO is installed.
     */
    public static boolean isLoaded() {
        return ModList.get().isLoaded(LSO_MODID);
    }
}
