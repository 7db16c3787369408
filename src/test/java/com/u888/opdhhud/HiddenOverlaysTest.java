/*
 * Checks which other overlays the HUD cancels, and when Superb Warfare's own ammo counter is still
 * drawn. A frame records "overlay <id>" for each overlay drawn and "overlay <id> cancelled" for
 * each one stopped.
 */
package com.u888.opdhhud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.atsuishio.superbwarfare.init.ModItems;
import com.u888.opdhhud.config.VitalsConfig;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HiddenOverlaysTest {
    @TempDir
    static Path gameDir;
    static LocalPlayer player;
    /**
     * Vanilla health, food, armour, air and chat overlays, plus the LSO temperature overlay.
     */
    static final List<String> HIDDEN = List.of("minecraft:player_health", "minecraft:food_level", "minecraft:armor_level",
            "minecraft:air_level", "minecraft:chat_panel", "legendarysurvivaloverhaul:temperature");

    @BeforeAll
    static void load() throws Exception {
        player = TestClient.start(gameDir, "superbwarfare", "legendarysurvivaloverhaul");
    }

    @Test
    void vanillaAndLsoOverlaysAreCancelledWhileTheHudIsEnabled() {
        List<String> frame = TestClient.frame();
        // Each id must appear exactly once, in its cancelled form, while the HUD is on.
        for (String id : HIDDEN) assertEquals(1, frame.stream().filter(("overlay " + id + " cancelled")::equals).count(), id);
        VitalsConfig.HUD_ENABLED.set(false);
        frame = TestClient.frame();
        // Restored before asserting, so a failure cannot leave the HUD off for the other test.
        VitalsConfig.HUD_ENABLED.set(true);
        for (String id : HIDDEN) assertEquals(1, frame.stream().filter(("overlay " + id)::equals).count(), id);
    }

    @Test
    void superbWarfareAmmoCounterShowsOnlyForAmmoInTheMainHand() {
        String counter = "superbwarfare:superbwarfare_ammo_count";
        // From the assertion messages, slot 0 holds a gun, slot 9 rifle ammo and slot 8 nothing. A
        // null from drawnBy means the counter was cancelled.
        player.m_150109_().selected = 0;
        assertNull(TestClient.drawnBy(counter), "a gun");
        player.m_150109_().selected = 9;
        assertNotNull(TestClient.drawnBy(counter), "rifle ammo");
        // An AMMO_BOX in the hand also keeps the counter drawn.
        player.m_150109_().items[9] = new ItemStack(ModItems.AMMO_BOX, 1);
        assertNotNull(TestClient.drawnBy(counter), "the ammo box");
        player.m_150109_().selected = 8;
        assertNull(TestClient.drawnBy(counter), "an empty hand");
    }
}
