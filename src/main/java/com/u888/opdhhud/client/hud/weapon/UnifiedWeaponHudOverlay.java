/*
 * Draws the weapon panel on each render call from the snapshot WeaponHudManager returns. It skips
 * drawing when the HUD config is off, there is no player, f_92062_ of f_91066_ is set, or the
 * snapshot is empty. The panel is anchored to the right and bottom screen edges minus configured
 * offsets, and it widens to fit the name and fire mode. Inside it go the name and mode on the top
 * line, the weapon icon and "current / reserve" text, the ammo icon and a magazine fill bar, with
 * a heat strip under the panel. Every size and offset is passed through HudPanel.su with the scale
 * factor from the GUI scale.
 */
package com.u888.opdhhud.client.hud.weapon;

import com.mojang.blaze3d.systems.RenderSystem;
import com.u888.opdhhud.client.HudPanel;
import com.u888.opdhhud.config.VitalsConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class UnifiedWeaponHudOverlay implements IGuiOverlay {

    /**
     * These are ARGB colours; COLOR_TAG_WARN serves both the low-magazine bar fill and the heat
     * strip.
     */
    private static final int COLOR_TEXT_DIM = 0xFF66645D;
    private static final int COLOR_TEXT_MAIN = 0xFFC7C4BB;
    private static final int COLOR_ACCENT_PINK = 0xFFFF4FA8;
    private static final int COLOR_TAG_WARN = 0xFFFF0000;

    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        if (!VitalsConfig.HUD_ENABLED.get()) return;

        Minecraft minecraft = gui.getMinecraft();
        Player player = minecraft.f_91074_;
        if (player == null || minecraft.f_91066_.f_92062_) return;

        // Repeated frames within one player tick reuse the cached snapshot instead of calling an
        // adapter again.
        WeaponSnapshot snapshot = WeaponHudManager.update(player);
        if (snapshot.isEmpty()) return;

        double guiScale = minecraft.m_91268_().m_85449_();
        float scaleFactor = HudPanel.scaleFactor(guiScale);

        Font font = minecraft.f_91062_;

        final String modeStr = snapshot.fireMode().toString();
        final String weaponName = snapshot.weaponName();

        int modeWidthNative = font.m_92895_(modeStr);
        int nameWidthNative = font.m_92895_(weaponName);

        int modeWidth = HudPanel.su(modeWidthNative, scaleFactor);
        int nameWidth = HudPanel.su(nameWidthNative, scaleFactor);
        int minContentWidth = nameWidth + modeWidth + HudPanel.su(15, scaleFactor);

        // Width is the larger of su(140) and the name plus mode plus a su(15) gap, so a long name
        // pushes the panel further left.
        int panelWidth = Math.max(HudPanel.su(140, scaleFactor), minContentWidth);
        int panelHeight = HudPanel.su(35, scaleFactor);

        // Offsets count inward from the right and bottom edges, so a larger WEAPON_X_OFFSET moves
        // the panel left.
        int x = screenWidth - panelWidth - HudPanel.su(VitalsConfig.WEAPON_X_OFFSET.get(), scaleFactor);
        int y = screenHeight - panelHeight - HudPanel.su(VitalsConfig.WEAPON_Y_OFFSET.get(), scaleFactor);

        HudPanel.drawPanel(guiGraphics, x, y, panelWidth, panelHeight, HudPanel.su(8, scaleFactor));

        if (snapshot.weaponIconTexture() != null) {
            RenderSystem.setShaderTexture(0, snapshot.weaponIconTexture());
            int iconW = HudPanel.su(44, scaleFactor);
            int iconH = HudPanel.su(11, scaleFactor);
            int iconX = x + HudPanel.su(5, scaleFactor);
            int iconY = y + HudPanel.su(18, scaleFactor) - HudPanel.su(VitalsConfig.WEAPON_ICON_Y_OFFSET.get(), scaleFactor);

            float tintR = 1f, tintG = 1f, tintB = 1f;
            if (snapshot.dimIconTint()) {
                // These equal COLOR_TEXT_DIM's channels divided by 255: 0x66, 0x64 and 0x5D give
                // 0.4, 0.392 and 0.365.
                tintR = 0.4f; tintG = 0.39215687f; tintB = 0.3647059f;
            }
            // Empty magazine tints the icon red
            if (snapshot.currentAmmo() == 0) {
                tintR = 1f; tintG = 0f; tintB = 0f;
            }

            RenderSystem.setShaderColor(tintR, tintG, tintB, 1f);
            guiGraphics.m_280163_(snapshot.weaponIconTexture(), iconX, iconY, 0, 0, iconW, iconH, iconW, iconH);
            // The shader colour goes back to white so the tint does not carry over to later draws.
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        }

        final String ammoText = snapshot.currentAmmo() + " / " + snapshot.reserveDisplay();
        int ammoWidthNative = font.m_92895_(ammoText);
        int ammoWidth = HudPanel.su(ammoWidthNative, scaleFactor);

        final int nameX = x + HudPanel.su(5, scaleFactor);
        final int lineY = y + HudPanel.su(5, scaleFactor);
        
        final int modeX = x + panelWidth - modeWidth - HudPanel.su(5, scaleFactor);

        // The ammo text ends su(25) from the right edge, leaving room for the su(16) ammo icon
        // drawn su(4) from that edge.
        final int ammoX = x + panelWidth - ammoWidth - HudPanel.su(25, scaleFactor);
        final int ammoY = y + HudPanel.su(18, scaleFactor);

        guiGraphics.m_286007_(() -> {
            drawScaled(guiGraphics, font, weaponName, nameX, lineY, COLOR_TEXT_DIM, scaleFactor);
            drawScaled(guiGraphics, font, modeStr, modeX, lineY, COLOR_ACCENT_PINK, scaleFactor);
            drawScaled(guiGraphics, font, ammoText, ammoX, ammoY, COLOR_TEXT_MAIN, scaleFactor);
        });

        if (snapshot.ammoIconTexture() != null) {
            int ammoIconSize = HudPanel.su(16, scaleFactor);
            int ammoIconY = y + HudPanel.su(15, scaleFactor) - HudPanel.su(VitalsConfig.WEAPON_ICON_Y_OFFSET.get(), scaleFactor);
            guiGraphics.m_280163_(snapshot.ammoIconTexture(),
                x + panelWidth - ammoIconSize - HudPanel.su(4, scaleFactor),
                ammoIconY, 0, 0, ammoIconSize, ammoIconSize, ammoIconSize, ammoIconSize);
        }

        int barWidth = panelWidth - HudPanel.su(10, scaleFactor);
        int barHeight = HudPanel.su(2, scaleFactor);
        int barX = x + HudPanel.su(5, scaleFactor);
        int barY = y + panelHeight - HudPanel.su(6, scaleFactor);

        HudPanel.ColorQuadBatch colorBatch = HudPanel.ColorQuadBatch.begin(guiGraphics);
        colorBatch.quad(barX, barY, barX + barWidth, barY + barHeight, 0xFF333333);

        if (snapshot.maxAmmo() > 0) {
            // The maxAmmo > 0 guard prevents division by zero, and the ratio caps at 1 if the
            // magazine holds more than its size. For example, 7 of 30 gives 0.233, below 0.25, so
            // the fill turns COLOR_TAG_WARN.
            float ratio = Math.min(1f, (float) snapshot.currentAmmo() / snapshot.maxAmmo());
            int fillWidth = (int)(barWidth * ratio);
            int color = (ratio < 0.25f) ? COLOR_TAG_WARN : COLOR_ACCENT_PINK;
            colorBatch.quad(barX, barY, barX + fillWidth, barY + barHeight, color);
        }

        // The strip sits su(1) below the panel; its 0x88000000 background spans the panel width
        // and its fill is panelWidth times heatFraction.
        if (snapshot.heatFraction() > 0) {
            int heatY = y + panelHeight + HudPanel.su(1, scaleFactor);
            int heatH = HudPanel.su(1, scaleFactor);
            colorBatch.quad(x, heatY, x + panelWidth, heatY + heatH, 0x88000000);
            int heatFill = (int)(panelWidth * snapshot.heatFraction());
            colorBatch.quad(x, heatY, x + heatFill, heatY + heatH, COLOR_TAG_WARN);
        }
        colorBatch.end();
    }

    /**
     * Position and then scale are applied to the pose from m_280168_ between m_85836_ and
     * m_85849_, and the text is drawn at 0,0. As a result, x and y are not multiplied by scale and
     * the change stays with this one string.
     */
    private static void drawScaled(GuiGraphics gfx, Font font, String text, int x, int y, int color, float scale) {
        gfx.m_280168_().m_85836_();
        gfx.m_280168_().m_252880_(x, y, 0.0F);
        gfx.m_280168_().m_85841_(scale, scale, scale);
        gfx.m_280056_(font, text, 0, 0, color, false);
        gfx.m_280168_().m_85849_();
    }
}
