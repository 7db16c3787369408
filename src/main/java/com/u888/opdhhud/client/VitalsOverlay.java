package com.u888.opdhhud.client;

import com.u888.opdhhud.compat.EpicFightCompat;
import com.u888.opdhhud.compat.EpicFightStaminaAccess;
import com.u888.opdhhud.compat.HordesCompat;
import com.u888.opdhhud.compat.HordesInfectionAccess;
import com.u888.opdhhud.compat.LsoCompat;
import com.u888.opdhhud.compat.LsoTemperatureAccess;
import com.u888.opdhhud.compat.LsoThirstAccess;
import com.u888.opdhhud.compat.ParCoolCompat;
import com.u888.opdhhud.compat.ParCoolStaminaAccess;
import com.u888.opdhhud.config.VitalsConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * Block of seven icon-plus-bar rows in index order: health, stamina, hunger, thirst, oxygen,
 * radiation, temperature. Bar state is refreshed at most once per client tick; drawing happens
 * every frame from that cached state.
 */
public class VitalsOverlay implements IGuiOverlay {
    // Vertical nudge for the vitals panel at a GUI scale of about 2x:
    // if 1.5 <= guiScale < 2.5, return 4 GUI px; else 0.
    private static int twoXVitalsYQuirk(double guiScale) {
        // This value is subtracted from startY as is, without passing through su.
        return (guiScale >= 1.5 && guiScale < 2.5) ? 4 : 0;
    }

    // Text-only vertical nudge: at GUI scale >= 2.5 the bar labels are shifted
    // by 1 GUI px; else 0. Bars stay put.
    private static int highScaleTextYQuirk(double guiScale) {
        return (guiScale >= 2.5) ? 1 : 0;
    }

    private record Region(int x, int y, int w, int h) {}

    // The atlas: 7 icons along the top row, 11 gradient bars from y86 down,
    // the bar wrapper plate and the outer panel frame.
    private static final ResourceLocation ATLAS =
            new ResourceLocation("deadhorizonhud", "textures/gui/vitals_atlas.png");
    /**
     * All Region coordinates are pixels in this 576x210 sheet.
     */
    private static final int ATLAS_W = 576;
    private static final int ATLAS_H = 210;

    // Icons.
    private static final Region ICON_HEART     = new Region(0,   0, 80, 80);
    private static final Region ICON_STAMINA   = new Region(82,  0, 80, 80);
    private static final Region ICON_HUNGER    = new Region(164, 0, 80, 80);
    private static final Region ICON_WATER     = new Region(246, 0, 80, 80);
    private static final Region ICON_OXY       = new Region(328, 0, 84, 84);
    private static final Region ICON_RADIATION = new Region(414, 0, 80, 80);
    private static final Region ICON_THERMO    = new Region(496, 0, 80, 80);

    // Gradients (102x7 each, stacked at an 8 px stride).
    private static final Region GRAD_HEALTH          = new Region(0,   86, 102, 7);
    private static final Region GRAD_STAMINA         = new Region(0,   94, 102, 7);
    private static final Region GRAD_HUNGER          = new Region(0,  102, 102, 7);
    private static final Region GRAD_THIRST          = new Region(0, 110, 102, 7);
    private static final Region GRAD_OXYGEN          = new Region(0, 118, 102, 7);
    private static final Region GRAD_RADIATION       = new Region(0, 126, 102, 7);
    // temperature-zone variants:
    private static final Region GRAD_TEMP_FROSTBITE  = new Region(0, 134, 102, 7);
    private static final Region GRAD_TEMP_COLD       = new Region(0, 142, 102, 7);
    private static final Region GRAD_TEMP_NORMAL     = new Region(0, 150, 102, 7);
    private static final Region GRAD_TEMP_HOT        = new Region(0, 158, 102, 7);
    private static final Region GRAD_TEMP_HEATSTROKE = new Region(0, 166, 102, 7);

    // Panel plate (106x11), wrapper for every bar.
    private static final Region WRAP_PANEL = new Region(104, 86, 106, 11);
    // Larger outer frame for the vitals block (config-toggleable).
    private static final Region OUTER_PANEL = new Region(104, 99, 130, 111);

    // Per-bar render state, everything the draw pass needs, computed in one place.
    private static final int BAR_COUNT = 7;
    /**
     * Index i is one row, drawn at startY + i * stepY. collectBars sets all seven slots on every
     * call; a slot left unset stays null and the text loop would fail on it. A new bar needs both
     * a larger BAR_COUNT and a matching setBar call.
     */
    private final Region[] barIcon     = new Region[BAR_COUNT];
    private final Region[] barGradient = new Region[BAR_COUNT];
    private final float[]  barPct      = new float[BAR_COUNT];
    private final String[] barText     = new String[BAR_COUNT];

    // Number -> "N%" for the 0-100 range, built once so the percent bars don't
    // allocate a new string on every collect. Values are clamped to 0-100 first.
    private static final String[] PCT_TEXT = new String[101];
    static {
        for (int i = 0; i <= 100; i++) PCT_TEXT[i] = i + "%";
    }
    private static String pctText(float pct) {
        // Rounds to the nearest percent, e.g. 0.375 gives 38 and "38%". NaN rounds to 0 and
        // anything outside 0-100 is clamped, so the index is always in range.
        int v = Math.round(pct * 100f);
        return PCT_TEXT[v < 0 ? 0 : Math.min(v, 100)];
    }

    // Health text is re-formatted only when the health value changes.
    private float lastHealth = Float.NaN;
    private String healthText = "";
    // Temperature text is re-formatted only when the rounded temperature changes;
    // the bar fill is still set from the unrounded percent on every collect.
    private int lastTempKey = Integer.MIN_VALUE;
    private String tempText = "";
    // Bars are re-collected only when the player object or its tick count changes.
    private LocalPlayer lastCollectedPlayer;
    private int lastCollectedTick = -1;

    // Per-bar label width cache, measured via the vanilla Font.
    private final String[] measuredText  = new String[BAR_COUNT];
    private final int[]    measuredWidth = new int[BAR_COUNT];

    private void setBar(int i, float pct, String text, Region gradient, Region icon) {
        barPct[i] = Math.max(0f, Math.min(1f, pct));
        barText[i] = text;
        barGradient[i] = gradient;
        barIcon[i] = icon;
    }

    @Override
    public void render(
            ForgeGui gui,
            GuiGraphics gfx,
            float partialTick, int w, int h) {

        if (!VitalsConfig.HUD_ENABLED.get()) return;

        Minecraft mc = gui.getMinecraft();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;
        if (mc.f_91066_.f_92062_) return; // GUI hidden

        // Re-collect the bar state only when the player object or tick count changed;
        // otherwise the cached state from the previous frame is drawn.
        if (player != lastCollectedPlayer || player.f_19797_ != lastCollectedTick) {
            // The player identity is compared as well as the tick count, so a different player
            // object is collected even if its tick count matches the cached one.
            lastCollectedPlayer = player;
            lastCollectedTick = player.f_19797_;
            collectBars(player);
        }

        // ---- Layout: native GUI px × scaleFactor ----
        double guiScale = mc.m_91268_().m_85449_();
        float s = HudPanel.scaleFactor(guiScale);
        int outerPad = HudPanel.su(VitalsConfig.OUTER_BG_PADDING.get(), s);
        int x = HudPanel.su(VitalsConfig.CHAT_X_OFFSET.get(), s) + outerPad;
        // Rows grow downward from startY, so the Y offset has to cover the whole block height (6 *
        // stepY + bgH) or the last rows fall below h.
        int startY = h - HudPanel.su(VitalsConfig.Y_OFFSET.get(), s) - twoXVitalsYQuirk(guiScale);
        int stepY = HudPanel.su(VitalsConfig.BAR_STEP.get(), s);
        int bgW = HudPanel.su(VitalsConfig.BG_WIDTH.get(), s);
        int bgH = HudPanel.su(VitalsConfig.BG_HEIGHT.get(), s);
        int iconOffX = HudPanel.su(VitalsConfig.ICON_PADDING.get(), s);
        int iconSz = HudPanel.su(VitalsConfig.ICON_SIZE.get(), s);

        // Fixed GUI-px constants, also scaled:
        // su(2, 0.2f) rounds to 0, so the bar insets are floored at 1.
        int barInsetX = Math.max(1, HudPanel.su(2, s));   // bar inset in BG
        int barInsetY = Math.max(1, HudPanel.su(2, s));
        // Wrapper width (bgW - iconOffX) less su(4, s), leaving room for an inset on each side.
        int barAreaW = bgW - iconOffX - HudPanel.su(4, s);
        int barAreaH = bgH - HudPanel.su(4, s);

        // ---- Pass 1: textured quads (outer frame / wrapper plate / icon / gradient
        // fill), batched into one draw ----
        HudPanel.QuadBatch batch = HudPanel.QuadBatch.begin(gfx, ATLAS, ATLAS_W, ATLAS_H);

        // Outer frame behind the whole block, its own config.
        if (VitalsConfig.OUTER_BG_ENABLED.get()) {
            // Top-left sits outerPad up-left of the first bar; height spans all bars.
            int outerW = bgW + outerPad * 2;
            // Spans from the first row's top to the last row's bottom, plus padding at both ends.
            // Example: stepY 12, bgH 11, pad 3 gives 72 + 11 + 6 = 89.
            int outerH = stepY * (BAR_COUNT - 1) + bgH + outerPad * 2;
            batch.quad(x - outerPad, startY - outerPad, outerW, outerH,
                       OUTER_PANEL.x(), OUTER_PANEL.y(), OUTER_PANEL.w(), OUTER_PANEL.h());
        }

        for (int i = 0; i < BAR_COUNT; i++) {
            int y = startY + i * stepY;

            // Wrapper plate behind the bar.
            int wrapX = x + iconOffX;
            batch.quad(wrapX, y, bgW - iconOffX, bgH,
                       WRAP_PANEL.x(), WRAP_PANEL.y(), WRAP_PANEL.w(), WRAP_PANEL.h());

            // Icon centered in the icon column.
            Region icon = barIcon[i];
            int iconX = x + (iconOffX - iconSz) / 2;
            int iconY = y + (bgH - iconSz) / 2;
            batch.quad(iconX, iconY, iconSz, iconSz, icon.x(), icon.y(), icon.w(), icon.h());

            // Gradient fill: src width shrinks with the vital so the bar reveals
            // left-to-right.
            float pct = barPct[i];
            // Truncates, and a NaN pct casts to 0, so no fill is drawn for it. Example: barAreaW
            // 100 at pct 0.5 draws 50 px from 51 source px (round(102 * 0.5)).
            int fillW = (int) (barAreaW * pct);
            if (fillW > 0) {
                Region grad = barGradient[i];
                // The source is cropped to the same fraction rather than squeezing the whole
                // gradient into fillW. It is kept at least 1 px wide.
                int srcW = Math.max(1, Math.round(grad.w() * pct));
                batch.quad(wrapX + barInsetX, y + barInsetY, fillW, barAreaH,
                           grad.x(), grad.y(), srcW, grad.h());
            }
        }
        batch.end();

        // ---- Pass 2: text, drawn inside an overlay deferral. ----
        Font font = mc.f_91062_;
        float scale = VitalsConfig.TEXT_SCALE.get().floatValue() * s;
        int textYOffset = HudPanel.su(VitalsConfig.TEXT_Y_OFFSET.get(), s);
        // Right-align the text inside the bar area, inset by barInsetX.
        int rightX = x + iconOffX + barAreaW - barInsetX;
        int scaledTextH = (int) (8 * scale);
        // Vertically center the text in the bar background.
        int textBaseY = (bgH - scaledTextH) / 2 + textYOffset - 1 + highScaleTextYQuirk(guiScale);
        gfx.m_286007_(() -> {
            for (int i = 0; i < BAR_COUNT; i++) {
                String text = barText[i];
                // Re-measure only when the label text changed.
                if (!text.equals(measuredText[i])) {
                    // measuredText starts null, so each row is measured on its first frame.
                    measuredText[i] = text;
                    measuredWidth[i] = font.m_92895_(text);
                }
                // The measured width is in unscaled font px, so it is multiplied by scale before
                // subtracting from rightX.
                int textX = rightX - (int) (measuredWidth[i] * scale);
                int textY = startY + i * stepY + textBaseY;
                gfx.m_280168_().m_85836_();
                gfx.m_280168_().m_252880_(textX, textY, 0.0f);
                gfx.m_280168_().m_85841_(scale, scale, scale);
                gfx.m_280056_(font, text, 0, 0, 0xFFFFFFFF, false);
                gfx.m_280168_().m_85849_();
            }
        });
    }

    // Pull + format the live bar state.
    private void collectBars(LocalPlayer player) {
        // Health: live 1-decimal text, bar width = health/maxHealth.
        float healthPct = player.m_21223_() / player.m_21233_();
        // The text is cached on exact float equality. String.format uses the default locale, so
        // the decimal mark follows it.
        float curHealth = player.m_21223_();
        if (curHealth != lastHealth) {
            lastHealth = curHealth;
            healthText = String.format("%.1f", curHealth);
        }
        // setBar clamps the ratio to 0-1, so health above the maximum just fills the bar.
        setBar(0, healthPct, healthText, GRAD_HEALTH, ICON_HEART);

        // Stamina: Epic Fight current/max, else ParCool current/max, else static 60%.
        float[] efStamina = EpicFightCompat.isLoaded()
                ? EpicFightStaminaAccess.getCurrentAndMax(player) : null;
        // Epic Fight wins when both stamina mods are loaded. A max of 0 or less shows an empty
        // bar.
        if (efStamina != null) {
            float pct = efStamina[1] > 0f
                    ? Math.max(0f, Math.min(1f, efStamina[0] / efStamina[1])) : 0f;
            setBar(1, pct, pctText(pct), GRAD_STAMINA, ICON_STAMINA);
        } else if (ParCoolCompat.isLoaded()) {
            int[] stam = ParCoolStaminaAccess.getCurrentAndMax(player);
            int max = stam[1];
            float pct = max > 0 ? (float) stam[0] / max : 0f;
            setBar(1, pct, pctText(pct), GRAD_STAMINA, ICON_STAMINA);
        } else {
            // Static placeholder, no stamina system present. 60% fill, constant text.
            setBar(1, 0.60f, "60%", GRAD_STAMINA, ICON_STAMINA);
        }

        // Hunger: foodLevel/20 + live %.
        float hungerPct = player.m_36324_().m_38702_() / 20.0f;
        // Example: a value of 10 gives 0.5 and "50%".
        setBar(2, hungerPct, pctText(hungerPct), GRAD_HUNGER, ICON_HUNGER);

        // Thirst: LSO thirst level / 20, else static 38%.
        if (LsoCompat.isLoaded()) {
            float level = Math.max(0f, Math.min(1f,
                    LsoThirstAccess.getThirstLevel(player) / 20.0f));
            setBar(3, level, pctText(level), GRAD_THIRST, ICON_WATER);
        } else {
            // Static placeholder: no thirst mod installed.
            setBar(3, 0.38f, "38%", GRAD_THIRST, ICON_WATER);
        }

        // Oxygen: airSupply/maxAirSupply.
        int air = player.m_20146_();
        int maxAir = player.m_6062_();
        // A max of 0 shows an empty bar instead of dividing by zero.
        float oxyPct = maxAir > 0 ? Math.max(0f, Math.min(1f, (float) air / maxAir)) : 0f;
        setBar(4, oxyPct, pctText(oxyPct), GRAD_OXYGEN, ICON_OXY);

        // Radiation: Hordes infection percent; else static 22% placeholder. The
        // access class is referenced only inside the loaded branch.
        if (HordesCompat.isLoaded()) {
            // Passed unclamped; setBar clamps the fill and pctText clamps the label.
            float infection = HordesInfectionAccess.getInfectionPercent(player);
            setBar(5, infection, pctText(infection), GRAD_RADIATION, ICON_RADIATION);
        } else {
            // Static placeholder: no Hordes installed.
            setBar(5, 0.22f, "22%", GRAD_RADIATION, ICON_RADIATION);
        }

        // Temperature: LSO live temperature (bar fill from the percent, color from
        // the zone); else static 55%/17°C.
        if (LsoCompat.isLoaded()) {
            float temp = LsoTemperatureAccess.getTemperature(player);
            float percent = LsoTemperatureAccess.getTemperaturePercent(player);
            // Zone → bar variant color:
            Region tempGrad;
            // Any zone without its own case uses the normal gradient.
            switch (LsoTemperatureAccess.getTemperatureZone(player)) {
                case FROSTBITE -> tempGrad = GRAD_TEMP_FROSTBITE;
                case COLD -> tempGrad = GRAD_TEMP_COLD;
                case HOT -> tempGrad = GRAD_TEMP_HOT;
                case HEAT_STROKE -> tempGrad = GRAD_TEMP_HEATSTROKE;
                default -> tempGrad = GRAD_TEMP_NORMAL;
            }
            // The cache key rounds to whole degrees, matching the 0-decimal text.
            int intTemp = Math.round(temp);
            // Example: 21.6 rounds to 22 and formats "22°C"; a later 21.8 keeps that text, while
            // the fill still follows percent.
            if (intTemp != lastTempKey) {
                lastTempKey = intTemp;
                tempText = String.format("%.0f°C", temp);
            }
            setBar(6, percent, tempText, tempGrad, ICON_THERMO);
        } else {
            // Static placeholder, no LSO installed.
            setBar(6, 0.55f, "17°C", GRAD_TEMP_NORMAL, ICON_THERMO);
        }
    }
}
