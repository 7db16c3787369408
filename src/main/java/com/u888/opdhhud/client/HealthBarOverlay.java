/*
 * Draws the player's health as a grid of custom heart icons near the bottom-left of the screen.
 * When LsoCompat reports the mod loaded and a positive shield, it draws a second, fully filled
 * grid for the shield above all the health rows. IconRowRenderer lays out and draws both grids;
 * this class only picks the anchors and the values.
 */
package com.u888.opdhhud.client;

import com.u888.opdhhud.compat.LsoCompat;
import com.u888.opdhhud.compat.LsoHealthAccess;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class HealthBarOverlay implements IGuiOverlay {

    private static final ResourceLocation BG = new ResourceLocation("deadhorizonhud", "textures/gui/heart_background.png");
    private static final ResourceLocation HALF = new ResourceLocation("deadhorizonhud", "textures/gui/heart_half.png");
    private static final ResourceLocation FULL = new ResourceLocation("deadhorizonhud", "textures/gui/heart_full.png");

    private static final int ICON_SIZE = 9;
    /**
     * The spacing is one pixel less than the icon size, so neighbouring icons overlap by one
     * pixel.
     */
    private static final int SPACING = 8;
    private static final int PER_ROW = 10;
    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;

        // Nothing is drawn without a local player or while the option flag f_92062_ is true.
        if (player == null || mc.f_91066_.f_92062_) return;

        float health = player.m_21223_();
        float maxHealth = player.m_21233_();

        int x = 10;
        int y = screenHeight - 39 - 10;

        // Сетка по PER_ROW иконок в ряд, ряды растут вверх
        IconRowRenderer.render(guiGraphics, BG, HALF, FULL, x, y, ICON_SIZE, SPACING, PER_ROW, health, maxHealth, true);

        // Рисуем щит от LSO
        if (LsoCompat.isLoaded()) {
            float shield = LsoHealthAccess.getShieldHealth(player);
            if (shield > 0) {
                // Рассчитываем отступ над верхним рядом
                int healthIcons = (int) Math.ceil(maxHealth / 2.0);
                int healthRows = (int) Math.ceil((double) healthIcons / PER_ROW);
                // Example: maxHealth 20 gives 10 icons in 1 row, so shieldY = y - 10; maxHealth 30
                // gives 15 icons in 2 rows, so shieldY = y - 18.
                int shieldY = y - (healthRows * SPACING) - 2; // Над всеми рядами здоровья

                // Passing shield as both current and max fills every icon: shield 5 gives 3 icons,
                // two full and the last one half.
                IconRowRenderer.render(guiGraphics, BG, HALF, FULL, x, shieldY, ICON_SIZE, SPACING, PER_ROW, shield, shield, true);
            }
        }
    }
}
