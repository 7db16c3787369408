package com.u888.opdhhud.compat;

import net.minecraftforge.fml.ModList;

/** ParCool optional erişiminin çekirdek kısmı — yalnızca {@code ModList} çağırır. */
public final class ParCoolCompat {

    public static final String PARCOOL_MODID = "parcool";

    private ParCoolCompat() {}

    /**
     * Queries only the mod list, so it runs without any ParCool classes present.
     */
    public static boolean isLoaded() {
        return ModList.get().isLoaded(PARCOOL_MODID);
    }
}
