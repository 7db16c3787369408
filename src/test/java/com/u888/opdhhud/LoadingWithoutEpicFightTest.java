/*
 * Starts with only parcool and checks that settings belonging to other mods keep their defaults.
 * The ParCool stamina type stays Default, Superb Warfare's AMMO_HUD stays true, and an AK_47 in
 * slot 0 gets no panel content. The weapon overlay is still drawn, since the result has size 0
 * rather than being null.
 */
package com.u888.opdhhud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrex.parcool.common.capability.IStamina;
import com.alrex.parcool.config.ParCoolConfig;
import com.atsuishio.superbwarfare.config.ConfigKt;
import com.atsuishio.superbwarfare.init.ModItems;

import java.nio.file.Path;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadingWithoutEpicFightTest {
    @TempDir
    static Path gameDir;

    @Test
    void leavesOtherModsAloneWhenTheyAreNotLoaded() throws Exception {
        LocalPlayer player = TestClient.start(gameDir, "parcool");
        assertEquals(IStamina.Type.Default, ParCoolConfig.Client.StaminaType.get());
        assertTrue(ConfigKt.getCLIENT_CONFIG().getDisplay().getAMMO_HUD().get());
        player.m_150109_().items[0] = new ItemStack(ModItems.AK_47, 1);
        assertEquals(0, TestClient.drawnBy("deadhorizonhud:weapon_hud_overlay").size());
    }
}
