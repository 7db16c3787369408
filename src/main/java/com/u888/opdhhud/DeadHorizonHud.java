package com.u888.opdhhud;

import com.u888.opdhhud.client.hud.weapon.WeaponHudManager;
import com.u888.opdhhud.compat.SharedStaminaBridge;
import com.u888.opdhhud.config.VitalsConfig;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Dead Horizon HUD mod entry point.
 *
 * Registers the client config and, on client setup, initializes the weapon HUD,
 * turns off SuperbWarfare's own HUD elements and applies the shared stamina bridge.
 */
@Mod("deadhorizonhud")
public class DeadHorizonHud {
    public static final String MOD_ID = "deadhorizonhud";

    public DeadHorizonHud() {
        // Register client config
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, VitalsConfig.SPEC);
        FMLJavaModLoadingContext.get().getModEventBus()
                .addListener(this::clientSetup);
    }

    private void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            WeaponHudManager.init();
            disableSbwHud();
            SharedStaminaBridge.apply();
        });
    }

    /** Turn off SBW's ammo, advanced ammo and heat bar HUDs through its client config (via reflection). */
    private void disableSbwHud() {
        if (!ModList.get().isLoaded("superbwarfare")) return;
        try {
            Object clientConfig = Class.forName("com.atsuishio.superbwarfare.config.ConfigKt")
                    .getMethod("getCLIENT_CONFIG").invoke(null);
            Object display = clientConfig.getClass().getMethod("getDisplay").invoke(clientConfig);

            ((ForgeConfigSpec.BooleanValue) display.getClass().getMethod("getAMMO_HUD").invoke(display)).set(false);
            ((ForgeConfigSpec.BooleanValue) display.getClass().getMethod("getADVANCED_AMMO_HUD").invoke(display)).set(false);
            ((ForgeConfigSpec.BooleanValue) display.getClass().getMethod("getENABLE_HEAT_BAR_HUD").invoke(display)).set(false);
        } catch (Throwable ignored) {}
    }
}
