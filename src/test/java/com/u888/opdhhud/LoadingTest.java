/*
 * Starts the client with superbwarfare, tacz, parcool and epicfight, then checks what loading
 * leaves behind. That is the client config file written with defaults and comments, the Superb
 * Warfare and ParCool settings changed at client setup, and a weapon panel served for both gun
 * mods. LoadingWithoutEpicFightTest checks the same settings with these mods absent.
 */
package com.u888.opdhhud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrex.parcool.common.capability.IStamina;
import com.alrex.parcool.config.ParCoolConfig;
import com.atsuishio.superbwarfare.config.ConfigKt;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.player.LocalPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadingTest {
    @TempDir
    static Path gameDir;
    static LocalPlayer player;

    @BeforeAll
    static void load() throws Exception {
        player = TestClient.start(gameDir, "superbwarfare", "tacz", "parcool", "epicfight");
    }

    @Test
    void writesTheClientConfigWithDefaultsAndComments() throws Exception {
        // Whole file passed as the message, so a failed check prints it.
        String toml = Files.readString(gameDir.resolve("config/deadhorizonhud-client.toml"));
        assertTrue(toml.contains("#Modun tüm HUD değişikliklerini aktif eder."), toml);
        assertTrue(toml.contains("hudEnabled = true"), toml);
        assertTrue(toml.contains("yOffset = 108"), toml);
        assertTrue(toml.contains("color = \"FFC7C4BB\""), toml);
    }

    @Test
    void clientSetupTurnsSuperbWarfareHudOffAndStaminaToEpicFight() {
        ConfigKt.Display display = ConfigKt.getCLIENT_CONFIG().getDisplay();
        // All three Superb Warfare HUD switches read false after setup, while AMMO_HUD stays true
        // when Superb Warfare is not loaded.
        assertFalse(display.getAMMO_HUD().get());
        assertFalse(display.getADVANCED_AMMO_HUD().get());
        assertFalse(display.getENABLE_HEAT_BAR_HUD().get());
        assertEquals(IStamina.Type.EpicFight, ParCoolConfig.Client.StaminaType.get());
    }

    @Test
    void clientSetupAddsBothWeaponAdapters() {
        // The two names tell the adapters apart: slot 0's Superb Warfare gun shows "AK-47" and
        // slot 1's TACZ gun shows "AK47".
        player.m_150109_().selected = 0;
        assertTrue(TestClient.texts(TestClient.drawnBy("deadhorizonhud:weapon_hud_overlay")).contains("AK-47"));
        player.m_150109_().selected = 1;
        assertTrue(TestClient.texts(TestClient.drawnBy("deadhorizonhud:weapon_hud_overlay")).contains("AK47"));
    }
}
