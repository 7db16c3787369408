// Stand-in (stubs/) of Hordes' infection registrations: the infected effect.
package net.smileycorp.hordes.infection;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.RegistryObject;

public class HordesInfection {
    public static final RegistryObject<MobEffect> INFECTED = new RegistryObject<>(new MobEffect());
}
