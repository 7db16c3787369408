// Stand-in (stubs/) of Superb Warfare's HUD: the ammo counter and, while AMMO_HUD is on, the gun's ammo.
package com.atsuishio.superbwarfare.client;

import com.atsuishio.superbwarfare.config.ConfigKt;
import com.atsuishio.superbwarfare.data.gun.GunData;
import com.atsuishio.superbwarfare.data.gun.GunDataKt;
import com.atsuishio.superbwarfare.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;

public class ClientOverlays {
    public static void register(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("superbwarfare_ammo_count", (gui, g, pt, w, h) -> {
            Minecraft mc = gui.getMinecraft();
            int rounds = 0;
            for (ItemStack stack : mc.f_91074_.m_150109_().items) {
                if (stack.m_41720_() == ModItems.RIFLE_AMMO) rounds += stack.m_41613_();
            }
            g.m_280056_(mc.f_91062_, "Rifle Ammo " + rounds, w - 100, h - 80, 0xFFFFFFFF, true);
        });
        event.registerAboveAll("ammo_hud", (gui, g, pt, w, h) -> {
            Minecraft mc = gui.getMinecraft();
            GunData data = GunDataKt.toGunData(mc.f_91074_.m_21205_());
            if (data == null || !ConfigKt.getCLIENT_CONFIG().getDisplay().getAMMO_HUD().get()) return;
            g.m_280056_(mc.f_91062_, data.ammo.get() + " / " + data.countBackupAmmo(mc.f_91074_), w - 60, h - 20, 0xFFFFFFFF, true);
        });
    }
}
