/*
 * Loads every supported mod and checks the seven vitals texts, in the order health, stamina, food,
 * hydration, air, infection and temperature. Three sources get detailed checks. Stamina comes from
 * Epic Fight before ParCool. Infection progress is remembered between calls of
 * HordesInfectionAccess. LSO temperature is mapped to zones and a clamped percentage. cure clears
 * effects before each test and calls getInfectionPercent once so that remembered infection state
 * starts over.
 */
package com.u888.opdhhud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alrex.parcool.api.Stamina;
import com.u888.opdhhud.compat.HordesInfectionAccess;
import com.u888.opdhhud.compat.LsoTemperatureAccess;
import com.u888.opdhhud.compat.LsoTemperatureAccess.Zone;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.smileycorp.hordes.infection.HordesInfection;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VitalsTest {
    @TempDir
    static Path gameDir;
    static LocalPlayer player;

    @BeforeAll
    static void load() throws Exception {
        player = TestClient.start(gameDir, "superbwarfare", "tacz", "parcool", "epicfight", "legendarysurvivaloverhaul", "hordes");
    }

    @BeforeEach
    void cure() {
        player.effects.clear();
        // Called with no effect present, so the access forgets any stage seen before, as the
        // "cured player" check below relies on.
        HordesInfectionAccess.getInfectionPercent(player);
    }

    private static List<String> bars() {
        return TestClient.texts(TestClient.drawnBy("deadhorizonhud:vitals_overlay"));
    }

    private static void infect(int duration, int stage) {
        MobEffect infected = HordesInfection.INFECTED.get();
        // Replaces any earlier instance, so a second call models the same effect ticking down or
        // being refreshed.
        player.effects.put(infected, new MobEffectInstance(infected, duration, stage));
    }

    @Test
    void sevenBarsFromThePlayerAndTheLoadedMods() {
        player.health = 15;
        EpicFightCapabilities.PATCHES.put(player, new PlayerPatch(5, 20));
        player.m_36324_().foodLevel = 10;
        CapabilityUtil.getThirstCapability(player).hydration = 15;
        player.airSupply = 150;
        infect(300, 1);
        CapabilityUtil.getTempCapability(player).temperature = 35;
        // 5/20 stamina is 25%, food 10/20 is 50%, hydration 15/20 is 75%, and air 150 reads 50%.
        // Stage 1 first seen at 300 is 25%.
        assertEquals(List.of("15.0", "25%", "50%", "75%", "50%", "25%", "35°C"), bars());
    }

    @Test
    void epicFightStaminaComesBeforeParCoolAndAZeroMaxIsEmpty() {
        Stamina.attach(player, new Stamina(500, 2000));
        EpicFightCapabilities.PATCHES.put(player, new PlayerPatch(5, 0));
        // Epic Fight stamina wins even with a maximum of 0, which reads 0% rather than ParCool's
        // 500/2000.
        assertEquals("0%", bars().get(1));
        EpicFightCapabilities.PATCHES.remove(player);
        // Without a patch, ParCool's 500/2000 gives 25%.
        assertEquals("25%", bars().get(1));
        Stamina.attach(player, null);
        assertEquals("0%", bars().get(1));
    }

    @Test
    void infectionProgressesWithinAStageAndRestartsOnANewOne() {
        infect(1200, 1);
        // Stage 1 starts at 0.25.
        assertEquals(0.25f, HordesInfectionAccess.getInfectionPercent(player));
        infect(300, 1);
        // Going from 1200 down to 300, 900/1200 of the stage has passed: 0.25 + 0.25 × 0.75 =
        // 0.4375.
        assertEquals(0.4375f, HordesInfectionAccess.getInfectionPercent(player));
        infect(1500, 1);
        assertEquals(0.25f, HordesInfectionAccess.getInfectionPercent(player), "an effect refreshed past its start starts again");
        infect(600, 2);
        infect(0, 2);
        // Stage 2 starts at 0.5. First seen at 600 and now at 0, it adds the full 0.25.
        assertEquals(0.75f, HordesInfectionAccess.getInfectionPercent(player), "stage 2 run out");
        infect(50, 7);
        assertEquals(0.75f, HordesInfectionAccess.getInfectionPercent(player), "stages above 3 count as 3");
        player.effects.clear();
        assertEquals(0f, HordesInfectionAccess.getInfectionPercent(player));
        infect(300, 1);
        assertEquals(0.25f, HordesInfectionAccess.getInfectionPercent(player), "a cured player starts afresh");
    }

    @Test
    void temperatureZonesChangeAtTheirThresholds() {
        // Zones change at 10, 16, 24 and 30, each threshold belonging to the warmer zone.
        float[] temperatures = {9.9f, 10, 15.9f, 16, 23.9f, 24, 29.9f, 30};
        Zone[] zones = {Zone.FROSTBITE, Zone.COLD, Zone.COLD, Zone.NORMAL, Zone.NORMAL, Zone.HOT, Zone.HOT, Zone.HEAT_STROKE};
        for (int i = 0; i < temperatures.length; i++) {
            CapabilityUtil.getTempCapability(player).temperature = temperatures[i];
            assertEquals(zones[i], LsoTemperatureAccess.getTemperatureZone(player), "at " + temperatures[i]);
        }
        CapabilityUtil.getTempCapability(player).temperature = -5;
        // The percentage is clamped to 0..1 at both ends.
        assertEquals(0f, LsoTemperatureAccess.getTemperaturePercent(player));
        CapabilityUtil.getTempCapability(player).temperature = 50;
        assertEquals(1f, LsoTemperatureAccess.getTemperaturePercent(player));
    }
}
