// Stand-in (stubs/) of ParCool's config: the client's stamina kind.
package com.alrex.parcool.config;

import com.alrex.parcool.common.capability.IStamina;

import net.minecraftforge.common.ForgeConfigSpec;

public class ParCoolConfig {
    public static class Client {
        private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
        public static final ForgeConfigSpec.EnumValue<IStamina.Type> StaminaType =
                BUILDER.defineEnum("stamina_type", IStamina.Type.Default);
        public static final ForgeConfigSpec SPEC = BUILDER.build();
    }
}
