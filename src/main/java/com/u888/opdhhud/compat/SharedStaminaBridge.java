/*
 * When both mods are present, switches ParCool's stamina type setting to its EpicFight constant.
 * It reaches ParCool's config holder and enum only by name, so this class loads without either
 * mod.
 */
package com.u888.opdhhud.compat;

import net.minecraftforge.common.ForgeConfigSpec;

public final class SharedStaminaBridge {

    private SharedStaminaBridge() {}

    /**
     * ParCool ve Epic Fight birlikte yüklüyse ParCool'un stamina tipini reflection ile
     * {@code EpicFight} olarak ayarlar.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void apply() {
        if (!ParCoolCompat.isLoaded() || !EpicFightCompat.isLoaded()) {
            return;
        }
        try {
            Class<?> client = Class.forName("com.alrex.parcool.config.ParCoolConfig$Client");
            Object value = client.getField("StaminaType").get(null);
            Class<?> typeEnum = Class.forName("com.alrex.parcool.common.capability.IStamina$Type");
            Object epicFight = Enum.valueOf((Class) typeEnum, "EpicFight");
            // Compares before writing, so a setting that already matches is left alone. A missing
            // class, field or constant, or a failed cast, lands in the empty catch and leaves the
            // setting as it was.
            if (!epicFight.equals(((ForgeConfigSpec.ConfigValue<?>) value).get())) {
                ((ForgeConfigSpec.ConfigValue<Object>) value).set(epicFight);
            }
        } catch (Throwable ignored) {
        }
    }
}
