package com.u888.opdhhud.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class IconRowRenderer {

    /**
     * Рисует сетку иконок: одна иконка на 2 единицы значения (полная/половинка/фон).
     *
     * @param anchorX Начальная координата X первой иконки
     * @param anchorY Начальная координата Y первой иконки
     * @param iconSize Размер одной иконки
     * @param spacing Шаг между иконками
     * @param perRow Сколько иконок в одном ряду
     * @param current Текущее значение
     * @param max Максимальное значение
     * @param growUpward true = ряды растут вверх, false = вниз
     */
    public static void render(GuiGraphics gfx, ResourceLocation background, ResourceLocation half, ResourceLocation full,
                              int anchorX, int anchorY, int iconSize, int spacing, int perRow,
                              float current, float max, boolean growUpward) {

        int totalIcons = Mth.m_14167_(max / 2.0f);
        if (totalIcons <= 0) return;

        // Iterates from the last icon down, so lower indices are drawn later and sit on top where
        // icons overlap (spacing < iconSize).
        for (int i = totalIcons - 1; i >= 0; i--) {
            // perRow must be positive. With perRow 10, i = 13 lands in row 1, column 3.
            int row = i / perRow;
            int col = i % perRow;

            int drawX = anchorX + (col * spacing);
            int drawY = growUpward ? anchorY - (row * spacing) : anchorY + (row * spacing);

            gfx.m_280163_(background, drawX, drawY, 0.0f, 0.0f, iconSize, iconSize, iconSize, iconSize);

            // Icon i covers points 2i to 2i+2. For current 7, icons 0-2 are full, icon 3 is half
            // (1 left) and icon 4 shows only the background.
            float pointsCoveredByThisIcon = current - (i * 2.0f);
            if (pointsCoveredByThisIcon >= 2.0f) {
                gfx.m_280163_(full, drawX, drawY, 0.0f, 0.0f, iconSize, iconSize, iconSize, iconSize);
            } else if (pointsCoveredByThisIcon >= 1.0f) {
                gfx.m_280163_(half, drawX, drawY, 0.0f, 0.0f, iconSize, iconSize, iconSize, iconSize);
            }
        }
    }
}
