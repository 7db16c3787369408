/*
 * While the HUD config flag is on, cancels the vanilla health, food, armour, air and chat
 * overlays, along with every overlay whose namespace is LsoCompat.LSO_MODID.
 */
package com.u888.opdhhud.client;

import com.u888.opdhhud.compat.LsoCompat;
import com.u888.opdhhud.config.VitalsConfig;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "deadhorizonhud", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class HideVanillaOverlays {

    @SubscribeEvent
    public static void onPre(RenderGuiOverlayEvent.Pre event) {
        // With the flag off, every overlay renders unchanged.
        if (!VitalsConfig.HUD_ENABLED.get()) return;

        ResourceLocation overlayId = event.getOverlay().id();

        if (overlayId.equals(VanillaGuiOverlay.PLAYER_HEALTH.id())
                || overlayId.equals(VanillaGuiOverlay.FOOD_LEVEL.id())
                || overlayId.equals(VanillaGuiOverlay.ARMOR_LEVEL.id())
                || overlayId.equals(VanillaGuiOverlay.AIR_LEVEL.id())
                || overlayId.equals(VanillaGuiOverlay.CHAT_PANEL.id())) {
            event.setCanceled(true);
            return;
        }

        // Скрываем все оверлеи Legendary Survival Overhaul
        if (overlayId.m_135827_().equals(LsoCompat.LSO_MODID)) {
            // Matching on the namespace hides all of that mod's overlays without listing their ids
            // one by one.
            event.setCanceled(true);
        }
    }
}
