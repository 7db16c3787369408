/*
 * Reports whether the mod whose id is EPICFIGHT_MODID is loaded, by asking Forge's mod list.
 */
package com.u888.opdhhud.compat;

import net.minecraftforge.fml.ModList;

public final class EpicFightCompat {

    public static final String EPICFIGHT_MODID = "epicfight";

    private EpicFightCompat() {}

    public static boolean isLoaded() {
        return ModList.get().isLoaded(EPICFIGHT_MODID);
    }
}
