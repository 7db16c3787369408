/*
 * Reads a player's current and maximum stamina from Epic Fight, reaching its classes and methods
 * only by name at run time. resolve does the lookup once and caches the Method handles. patchOf
 * uses them to fetch the player's patch, and hasPatch and getCurrentAndMax build on patchOf,
 * returning false or null instead of throwing.
 */
package com.u888.opdhhud.compat;

import java.lang.reflect.Method;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Epic Fight stamina okuyucusu. Tüm erişim reflection ile yapılıyor, bu sayede paket
 * yokken class verification hatası olmaz. Çözümleme bir kez yapılıp cache'leniyor.
 */
public final class EpicFightStaminaAccess {

    private static boolean resolved;
    private static Method getEntityPatch;
    private static Method getStamina;
    private static Method getMaxStamina;
    private static Class<?> playerPatchClass;

    private EpicFightStaminaAccess() {}

    /**
     * synchronized so that concurrent first calls do only one lookup, and later callers see the
     * fields it wrote.
     */
    private static synchronized boolean resolve() {
        // After the first call the outcome is fixed: a failed lookup is never retried, and a
        // non-null getEntityPatch is the only success test.
        if (resolved) return getEntityPatch != null;
        resolved = true;
        try {
            Class<?> caps = Class.forName("yesman.epicfight.world.capabilities.EpicFightCapabilities");
            Class<?> ppc = Class.forName("yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch");
            Method gep = caps.getMethod("getEntityPatch", Entity.class, Class.class);
            Method gs = ppc.getMethod("getStamina");
            Method gms = ppc.getMethod("getMaxStamina");
            playerPatchClass = ppc;
            getStamina = gs;
            getMaxStamina = gms;
            getEntityPatch = gep; // başarı işareti; en sonda
        } catch (Throwable ignored) {
            getEntityPatch = null;
        }
        return getEntityPatch != null;
    }

    private static Object patchOf(Player player) {
        if (player == null || !resolve()) return null;
        try {
            // getEntityPatch is invoked with a null receiver because it is static, and
            // playerPatchClass asks for the patch as that type. A null result or any thrown error
            // ends up as null.
            return getEntityPatch.invoke(null, player, playerPatchClass);
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean hasPatch(Player player) {
        return patchOf(player) != null;
    }

    /** {@code float[]{cur, max}}; patch yoksa veya okuma başarısızsa null. */
    public static float[] getCurrentAndMax(Player player) {
        Object patch = patchOf(player);
        if (patch == null) return null;
        try {
            // Casting to Number lets the value convert to float whatever numeric type the method
            // returns.
            float cur = ((Number) getStamina.invoke(patch)).floatValue();
            float max = ((Number) getMaxStamina.invoke(patch)).floatValue();
            return new float[]{cur, max};
        } catch (Throwable t) {
            return null;
        }
    }
}
