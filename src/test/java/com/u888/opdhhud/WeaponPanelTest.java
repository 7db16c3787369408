/*
 * Selects hotbar slots and checks the weapon panel texts, the ammo bar and ammo icons for a Superb
 * Warfare gun in slot 0 and a TACZ gun in slot 1. It also checks TaczCompatHelper's ammo-id
 * parsing and counting. The panel's texts are the name, the fire mode and "loaded / reserve". The
 * tests share one inventory, so each test puts back what it changes.
 */
package com.u888.opdhhud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.atsuishio.superbwarfare.data.gun.AmmoConsumer;
import com.atsuishio.superbwarfare.data.gun.FireMode;
import com.atsuishio.superbwarfare.data.gun.GunDataKt;
import com.atsuishio.superbwarfare.data.gun.GunType;
import com.atsuishio.superbwarfare.item.gun.GunItem;
import com.tacz.guns.init.ModItems;
import com.u888.opdhhud.client.hud.weapon.TaczCompatHelper;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WeaponPanelTest {
    static final String PANEL = "deadhorizonhud:weapon_hud_overlay";
    /**
     * Used both to build the TACZ ammo box below and to match the id string "tacz:762x39".
     */
    static final ResourceLocation AMMO_762 = new ResourceLocation("tacz", "762x39");
    @TempDir
    static Path gameDir;
    static LocalPlayer player;
    static Inventory inventory;

    @BeforeAll
    static void load() throws Exception {
        player = TestClient.start(gameDir, "superbwarfare", "tacz");
        inventory = player.m_150109_();
    }

    private static List<String> panel(int slot) {
        // Choosing the slot puts that stack in the main hand for the frame drawn next.
        inventory.selected = slot;
        return TestClient.drawnBy(PANEL);
    }

    @Test
    void superbWarfareGun() {
        List<String> lines = panel(0);
        assertEquals(List.of("AK-47", "AUTO", "30 / 120"), TestClient.texts(lines));
        // A full magazine (30/30) fills the whole 195-wide bar in the pink colour.
        assertTrue(lines.contains("fill at 222,228 size 195x3 color ffff4fa8"), lines.toString());
        GunDataKt.toGunData(inventory.items[0]).ammo.set(5);
        lines = panel(0);
        // Put back before asserting so a failure cannot leave the gun at 5 rounds.
        GunDataKt.toGunData(inventory.items[0]).ammo.set(30);
        assertEquals("5 / 120", TestClient.texts(lines).get(2));
        // 5/30 of 195 is 32.5, drawn as 32, and 5/30 is below a quarter.
        assertTrue(lines.contains("fill at 222,228 size 32x3 color ffff0000"), "under a quarter the bar turns red");
    }

    @Test
    void taczGun() {
        List<String> lines = panel(1);
        assertEquals(List.of("AK47", "AUTO", "30 / 90"), TestClient.texts(lines));
        assertTrue(lines.contains("fill at 222,228 size 195x3 color ffff4fa8"), lines.toString());
        // TACZ ammo gets its icon from the ammo's slot texture.
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("quad tacz:textures/ammo/slot/762x39.png")));
    }

    @Test
    void aCreativeReserveShowsAsInfinity() {
        player.creative = true;
        String sbw = TestClient.texts(panel(0)).get(2);
        String tacz = TestClient.texts(panel(1)).get(2);
        // Restored before the assertion for the same reason.
        player.creative = false;
        assertEquals(List.of("30 / ∞", "30 / ∞"), List.of(sbw, tacz));
    }

    @Test
    void extractAmmoIdTakesAPlainIdOrTheFirstAmmoIdEntry() {
        assertNull(TaczCompatHelper.extractAmmoId(null));
        assertEquals("tacz:9mm", TaczCompatHelper.extractAmmoId("tacz:9mm"));
        // Only the first AmmoId counts, so the nested 45acp entry is ignored.
        assertEquals("tacz:9mm", TaczCompatHelper.extractAmmoId("{AmmoId:\"tacz:9mm\",Next:{AmmoId:\"tacz:45acp\"}}"));
        // A compound without AmmoId yields null.
        assertNull(TaczCompatHelper.extractAmmoId("{Count:3}"));
    }

    @Test
    void taczAmmoIsCountedByIdAndByGunAndFeedsSuperbWarfareGuns() {
        inventory.items[11] = ModItems.ammoBox(AMMO_762, 40);
        inventory.items[12] = ModItems.ammo(new ResourceLocation("tacz", "9mm"), 20);
        inventory.items[2] = new ItemStack(new GunItem("Hybrid", 20, GunType.RIFLE, FireMode.SEMI,
                new ResourceLocation("superbwarfare", "textures/gun_icon/hybrid.png"), List.of(new AmmoConsumer("{AmmoId:\"tacz:762x39\"}"))), 1);
        try {
            // The 90 rounds the TACZ gun shows in taczGun plus this box of 40 make 130.
            assertEquals(130, TaczCompatHelper.getTaczAmmoCount(player, "tacz:762x39"));
            assertEquals(20, TaczCompatHelper.getTaczAmmoCount(player, "tacz:9mm"));
            assertEquals(0, TaczCompatHelper.getTaczAmmoCount(player, "{Count:3}"));
            // Given a gun stack, the count follows that gun's ammo (762x39 for slot 1).
            assertEquals(130, TaczCompatHelper.getTaczAmmoCount(player, inventory.items[1]));
            assertEquals(0, TaczCompatHelper.getTaczAmmoCount(player, ItemStack.EMPTY));
            List<String> lines = panel(2);
            // A Superb Warfare gun whose AmmoConsumer names tacz:762x39 takes its reserve and icon
            // from TACZ ammo.
            assertEquals(List.of("Hybrid", "SEMI", "20 / 130"), TestClient.texts(lines));
            assertTrue(lines.stream().anyMatch(l -> l.startsWith("quad tacz:textures/ammo/slot/762x39.png")));
        } finally {
            // Cleared in finally so the extra rounds cannot change the reserve other tests expect,
            // such as 90 in taczGun.
            inventory.items[2] = inventory.items[11] = inventory.items[12] = ItemStack.EMPTY;
        }
    }
}
