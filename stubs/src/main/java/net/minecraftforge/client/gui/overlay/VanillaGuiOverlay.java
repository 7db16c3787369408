// Stand-in (stubs/) of the vanilla HUD overlays that the mod names, in Forge's order; each draws its
// value as plain text.
package net.minecraftforge.client.gui.overlay;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    PLAYER_HEALTH("player_health", (gui, g, pt, w, h) -> text(g, "Health " + p().m_21223_() + "/" + p().m_21233_(), w / 2 - 91, h - 39)),
    /**
     * Always shows an armor of 0, while vanilla's armor bar shows the player's armor points.
     */
    ARMOR_LEVEL("armor_level", (gui, g, pt, w, h) -> text(g, "Armor 0", w / 2 - 91, h - 49)),
    FOOD_LEVEL("food_level", (gui, g, pt, w, h) -> text(g, "Food " + p().m_36324_().m_38702_(), w / 2 + 10, h - 39)),
    /**
     * Drawn at all times, while vanilla shows air only when the player's eyes are in water or air
     * is below its maximum.
     */
    AIR_LEVEL("air_level", (gui, g, pt, w, h) -> text(g, "Air " + p().m_20146_() + "/" + p().m_6062_(), w / 2 + 10, h - 49)),
    CHAT_PANEL("chat_panel", (gui, g, pt, w, h) -> {
        List<Component> chat = Minecraft.m_91087_().chat;
        for (int i = 0; i < Math.min(10, chat.size()); i++) {
            g.m_280649_(Minecraft.m_91087_().f_91062_, chat.get(chat.size() - 1 - i).m_7532_(), 4, h - 48 - 9 * i, 0xFFFFFFFF, true);
        }
    });

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(String id, IGuiOverlay overlay) {
        type = new NamedGuiOverlay(new ResourceLocation("minecraft", id), overlay);
    }

    public ResourceLocation id() {
        return type.id();
    }

    public NamedGuiOverlay type() {
        return type;
    }

    private static LocalPlayer p() {
        return Minecraft.m_91087_().f_91074_;
    }

    private static void text(GuiGraphics g, String text, int x, int y) {
        g.m_280056_(Minecraft.m_91087_().f_91062_, text, x, y, 0xFFFFFFFF, true);
    }
}
