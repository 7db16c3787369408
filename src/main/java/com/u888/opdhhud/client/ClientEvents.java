/*
 * Registers the mod's five HUD overlays when Forge builds the GUI overlay list, and hides Superb
 * Warfare's own ammo counter on each frame unless the main-hand item is an ammo supplier or that
 * mod's ammo box. Registration runs once on the mod bus. The hiding check runs on the Forge bus,
 * in a nested class, for every overlay about to render. The overlay objects live in static fields,
 * so the same instances serve every frame and any state they hold carries over between frames.
 */
package com.u888.opdhhud.client;

import com.u888.opdhhud.client.hud.weapon.UnifiedWeaponHudOverlay;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "deadhorizonhud", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {

    // Переиспользуемые экземпляры оверлеев (без аллокаций каждый кадр)
    public static final HealthBarOverlay HEALTH_BAR_OVERLAY = new HealthBarOverlay();
    public static final VitalsOverlay VITALS_OVERLAY = new VitalsOverlay();
    public static final TickerOverlay TICKER_OVERLAY = new TickerOverlay();
    public static final ChatOverlay CHAT_OVERLAY = new ChatOverlay();
    public static final UnifiedWeaponHudOverlay WEAPON_HUD_OVERLAY = new UnifiedWeaponHudOverlay();

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        // Vitals and the health bar are both placed above the vanilla health layer, which
        // HideVanillaOverlays cancels while the HUD is enabled, so they take its slot in the draw
        // order.
        event.registerAbove(VanillaGuiOverlay.PLAYER_HEALTH.id(),
                "vitals_overlay", VITALS_OVERLAY);
        event.registerAbove(VanillaGuiOverlay.PLAYER_HEALTH.id(),
                "health_bar_overlay", HEALTH_BAR_OVERLAY);

        event.registerAboveAll("ticker_overlay", TICKER_OVERLAY);

        event.registerAboveAll("chat_overlay", CHAT_OVERLAY);

        // Единый хад оружия, всегда поверх всего.
        event.registerAboveAll("weapon_hud_overlay", WEAPON_HUD_OVERLAY);

    }

    // Перехваты Forge-шины.
    @Mod.EventBusSubscriber(modid = "deadhorizonhud", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ForgeBusEvents {

        // Нативный счётчик патронов Superb Warfare.
        private static final ResourceLocation SBW_AMMO_HUD_ID =
                new ResourceLocation("superbwarfare", "superbwarfare_ammo_count");

        // Ящик с патронами Superb Warfare.
        private static final ResourceLocation SBW_AMMO_BOX_ID = new ResourceLocation("superbwarfare", "ammo_box");

        @SubscribeEvent
        public static void onRenderGuiOverlayPre(RenderGuiOverlayEvent.Pre event) {
            // Нативный счётчик SBW оставляем только для поставщиков патронов и ящика
            // с патронами в основной руке; в остальных случаях скрываем его.
            if (!SBW_AMMO_HUD_ID.equals(event.getOverlay().id())) return;
            Minecraft mc = Minecraft.m_91087_();
            // There is no local player before a world is loaded, so the handler returns without
            // cancelling and the counter renders unchanged.
            if (mc.f_91074_ == null) return;
            ItemStack mainHand = mc.f_91074_.m_21205_();
            boolean isSbwMagazine = isSbwAmmoSupplier(mainHand);
            boolean isSbwAmmoBox = SBW_AMMO_BOX_ID.equals(ForgeRegistries.ITEMS.getKey(mainHand.m_41720_()));
            // Cancelling skips the counter for this frame only, and the check repeats on the next
            // frame, so switching items shows or hides it at once.
            if (!isSbwMagazine && !isSbwAmmoBox) event.setCanceled(true);
        }

        // Ищет класс с простым именем AmmoSupplierItem в цепочке суперклассов
        // предмета, чтобы не зависеть от классов SBW напрямую.
        private static boolean isSbwAmmoSupplier(ItemStack stack) {
            Class<?> cls = stack.m_41720_().getClass();
            while (cls != null) {
                // Matching only the simple name means a class with this name in any package
                // counts, the item's own class included. The walk ends when getSuperclass returns
                // null above Object.
                if ("AmmoSupplierItem".equals(cls.getSimpleName())) return true;
                cls = cls.getSuperclass();
            }
            return false;
        }
    }
}
