// Stand-in (stubs/) of Superb Warfare's client config: its display settings, on by default.
package com.atsuishio.superbwarfare.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ConfigKt {
    private static final ClientConfig CLIENT_CONFIG = new ClientConfig();

    public static ClientConfig getCLIENT_CONFIG() {
        return CLIENT_CONFIG;
    }

    public static final class ClientConfig {
        private final Display display = new Display();

        public Display getDisplay() {
            return display;
        }
    }

    public static final class Display {
        private final ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder().push("display");
        private final ForgeConfigSpec.BooleanValue ammoHud = builder.define("ammo_hud", true);
        private final ForgeConfigSpec.BooleanValue advancedAmmoHud = builder.define("advanced_ammo_hud", true);
        private final ForgeConfigSpec.BooleanValue heatBarHud = builder.define("enable_heat_bar_hud", true);
        public final ForgeConfigSpec spec = builder.build();

        public ForgeConfigSpec.BooleanValue getAMMO_HUD() {
            return ammoHud;
        }

        public ForgeConfigSpec.BooleanValue getADVANCED_AMMO_HUD() {
            return advancedAmmoHud;
        }

        public ForgeConfigSpec.BooleanValue getENABLE_HEAT_BAR_HUD() {
            return heatBarHud;
        }
    }
}
