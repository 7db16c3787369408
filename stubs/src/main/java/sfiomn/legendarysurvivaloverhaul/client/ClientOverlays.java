// Stand-in (stubs/) of LSO's HUD: the body temperature.
package sfiomn.legendarysurvivaloverhaul.client;

import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;

public class ClientOverlays {
    public static void register(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("temperature", (gui, g, pt, w, h) -> g.m_280056_(gui.getMinecraft().f_91062_,
                CapabilityUtil.getTempCapability(gui.getMinecraft().f_91074_).getTemperatureLevel() + " C", w / 2 - 10, h - 60, 0xFFFFFFFF, true));
    }
}
