package com.u888.opdhhud.client;

import com.u888.opdhhud.config.VitalsConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

// Centered info strip: optional title line, then day/time readout with either the
// status line or a live FPS counter. The whole strip is wrapped in the shared
// backing panel.
//
// FPS measurement: frames are counted against the nanosecond clock over a 0.5s
// window and the average is recomputed once per window. Sampling only happens
// while the FPS counter is enabled.
public class TickerOverlay implements IGuiOverlay {

    private static final ResourceLocation FONT_TITLE =
        new ResourceLocation("minecraft", "oswald_bold");
    private static final ResourceLocation FONT_SUB =
        new ResourceLocation("minecraft", "oswald");

    private static final int COLOR_TITLE = 0xFFFF4FA8;
    private static final int COLOR_SUB   = 0xFF66645D;

    private static final String SECTOR_NAME  = "DEAD HORIZON // SECTOR 7";
    private static final String STATUS_LINE  = "QUARANTINE BREACH DETECTED";

    private static final String SEP = "  \u00B7  ";

    // FPS readout slot is sized to this reference so 1/2/3-digit values never
    // reflow the centered time text.
    private static final String FPS_SLOT_REFERENCE = "000 FPS";

    // 0.5s FPS sampling window: count frames against the nanosecond clock and
    // recompute once per window (output rounded to int).
    private static final long FPS_WINDOW_NS = 500_000_000L;
    // A >1s interval between frames is a pause (alt-tab, world load, single-player
    // pause): restart the window there so paused time isn't amortized into the
    // measurement.
    private static final long FPS_STALE_NS = 1_000_000_000L;

    // Cached components for the constant strings.
    private FormattedCharSequence cachedTitleSeq;
    private int cachedTitleWidth;

    // Time widgets.
    private long lastTimeKey = Long.MIN_VALUE;
    // leftSeq's content depends on the FPS toggle (sans-FPS appends STATUS_LINE,
    // which the FPS path drops), so rebuild when the toggle flips too, not just when
    // the day/min changes.
    private boolean leftBuiltWithFps;
    private FormattedCharSequence leftSeq;
    private int leftWidth;

    private FormattedCharSequence rightSeq;
    private int rightWidth;

    // Width the FPS widget slot is always sized to (at least).
    // Computed once from FPS_SLOT_REFERENCE, so changes never reflow other widgets.
    private int fpsSlotBaseWidth;

    /**
     * Starts at a value measuredFps never holds, so the first frame with the counter on always
     * builds fpsSeq, even for the initial -1.
     */
    private int fpsShown = Integer.MIN_VALUE;
    private FormattedCharSequence fpsSeq;
    private int fpsWidth;

    // FPS sampling (0.5s windowed average). Single render thread.
    private long fpsWindowStartNs; // nanoTime at the start of the current window
    private long lastFrameNs;      // nanoTime of the previous frame, for stale-gap reset
    private int frameCount;        // frames accumulated in the current window
    private int measuredFps = -1;  // last window average; -1 = not yet measured

    private static FormattedCharSequence seq(String text, ResourceLocation font) {
        return Component.m_237113_(text).m_130948_(Style.f_131099_.m_131150_(font)).m_7532_();
    }

    // Count this frame toward the current 0.5s window and refresh measuredFps.
    // Only runs when the counter is enabled (caller-gated).
    private void sampleFps() {
        long now = System.nanoTime();
        // This also restarts the window after the counter was switched off, because sampling stops
        // while it is disabled. The first frame back sees a gap of more than a second. Until the
        // new window closes, the last measured value stays on screen.
        if (now - lastFrameNs > FPS_STALE_NS) {
            // Paused/throttled (alt-tab, load, menu pause): restart the window here so
            // the gap isn't counted into the average.
            frameCount = 0;
            fpsWindowStartNs = now;
        }
        lastFrameNs = now;
        frameCount++;
        long windowNs = now - fpsWindowStartNs;
        // The window closes on the first frame at or past 0.5s, so it can run slightly long; the
        // division uses its real length. Example: 30 frames over 500_000_000 ns gives round(30 *
        // 1e9 / 5e8) = 60.
        if (windowNs >= FPS_WINDOW_NS) {
            measuredFps = (int) Math.round(frameCount * 1_000_000_000.0 / windowNs);
            frameCount = 0;
            fpsWindowStartNs = now;
        }
    }

    @Override
    public void render(ForgeGui gui,
                       GuiGraphics gfx,
                       float partialTick, int w, int h) {

        if (!VitalsConfig.HUD_ENABLED.get()) return;
        if (!VitalsConfig.TICKER_ENABLED.get()) return;

        Minecraft mc = gui.getMinecraft();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;
        if (mc.f_91066_.f_92062_) return;

        double guiScale = mc.m_91268_().m_85449_();
        float s = HudPanel.scaleFactor(guiScale);
        Font font = mc.f_91062_;

        boolean showFps = VitalsConfig.TICKER_FPS_ENABLED.get();
        if (showFps) sampleFps();

        // ---- Time widgets (rebuilt only on minute change) ----
        long gameTime = player.m_9236_().m_46468_();
        // Tick 0 of a day reads 06:00. Example: dayTime 18500 gives hour (18 + 6) % 24 = 0 and
        // minute 500 * 60 / 1000 = 30, so 00:30. The DAY number only changes every 24000 ticks of
        // gameTime.
        long dayTime  = gameTime % 24000L;
        long day      = gameTime / 24000L + 1L;
        int hour   = (int) ((dayTime / 1000L + 6L) % 24L);
        int minute = (int) ((dayTime % 1000L) * 60L / 1000L);
        // One distinct value per day and minute. Example: day 3 at 14:05 is (3 * 24 + 14) * 60 + 5
        // = 5165. Starting lastTimeKey at Long.MIN_VALUE forces a build on the first frame.
        long timeKey = (day * 24L + hour) * 60L + minute;
        // Also rebuild when the FPS toggle flips: leftSeq carries (plain) or drops
        // (FPS) STATUS_LINE, so a stale build on toggle would show the wrong text
        // until the next minute.
        if (timeKey != lastTimeKey || showFps != leftBuiltWithFps) {
            StringBuilder sb = new StringBuilder();
            // Day first, then time, then the status line set off by a separator.
            // With the FPS counter on, the status line moves to the right widget.
            sb.append("DAY ").append(day).append(SEP);
            if (hour < 10) sb.append('0');
            sb.append(hour).append(':');
            if (minute < 10) sb.append('0');
            sb.append(minute);
            // Appended in both modes; with FPS on, the string ends in the separator that sits
            // before the FPS slot.
            sb.append(SEP);
            if (!showFps) sb.append(STATUS_LINE);
            leftSeq   = seq(sb.toString(), FONT_SUB);
            leftWidth = font.m_92724_(leftSeq);
            lastTimeKey = timeKey;
            leftBuiltWithFps = showFps;
        }

        // ---- FPS widget ----
        // When the counter is ON, the right widget is the separator + the status
        // line: left=time, center=fps, right=status. Built lazily and only while the
        // counter is enabled.
        if (showFps) {
            // Both strings are constant, so they are built once, on the first frame with the
            // counter on. fpsSlotBaseWidth stays 0 until then and is only read while showFps.
            if (rightSeq == null) {
                rightSeq   = seq(SEP + STATUS_LINE, FONT_SUB);
                rightWidth = font.m_92724_(rightSeq);
                fpsSlotBaseWidth = font.m_92724_(seq(FPS_SLOT_REFERENCE, FONT_SUB));
            }
            // Rebuild the text only when the rounded fps actually changes (measuredFps
            // is -1 until the first 0.5s window, so the first line reads "-- FPS").
            // The slot stays fixed-width so the time text never reflows as the digit
            // count changes.
            if (measuredFps != fpsShown) {
                fpsShown = measuredFps;
                fpsSeq   = seq((measuredFps < 0 ? "--" : Integer.toString(measuredFps)) + " FPS", FONT_SUB);
                fpsWidth = font.m_92724_(fpsSeq);
            }
        }

        boolean showTitle = VitalsConfig.TICKER_TITLE_ENABLED.get();
        if (showTitle && cachedTitleSeq == null) {
            cachedTitleSeq   = seq(SECTOR_NAME, FONT_TITLE);
            cachedTitleWidth = font.m_92724_(cachedTitleSeq);
        }

        // ---- Plaque measurement (all items GUI-px natively, scaled once) ----
        // With FPS on, the subtitle row is three parts with fixed slot offsets:
        // left time | centered fps | right separator+status.
        int fpsSlot       = showFps ? Math.max(fpsSlotBaseWidth, fpsWidth) : 0;
        int titleWpxNative = showTitle ? cachedTitleWidth : 0;
        // The slot takes the larger of the reference width and the live width. A reading wider
        // than "000 FPS" grows the row instead of running into the status text.
        int subWpxNative  = showFps ? (leftWidth + fpsSlot + rightWidth) : leftWidth;
        int contentWpxNative = Math.max(titleWpxNative, subWpxNative);

        int titleWpx  = HudPanel.su(titleWpxNative, s); // 0 when title off
        int subWpx    = HudPanel.su(subWpxNative, s);
        int fpsSlotS  = HudPanel.su(fpsSlot, s);
        int leftWS    = HudPanel.su(leftWidth, s);
        int contentWpx = HudPanel.su(contentWpxNative, s);
        int plaquePadX = HudPanel.su(22, s);
        int plaquePadY = HudPanel.su(6, s);
        int lineGap  = HudPanel.su(3, s);
        int lineHPx  = HudPanel.su(9, s);
        int chamfer  = HudPanel.su(10, s);

        int plaqueW = contentWpx + plaquePadX * 2;
        // Title mode stacks two text lines with lineGap between them; both modes keep plaquePadY
        // above and below the text.
        int plaqueH = showTitle ? (plaquePadY + lineHPx + lineGap + lineHPx + plaquePadY)
                                : (plaquePadY + lineHPx + plaquePadY);

        // Left edge of the plaque: centered in w, then shifted by the scaled X offset. Title and
        // subtitle are each centered inside it below.
        int plaqueX = (w - plaqueW) / 2 + HudPanel.su(VitalsConfig.TICKER_X_OFFSET.get(), s);
        int topY    = HudPanel.su(VitalsConfig.CHAT_Y_OFFSET.get(), s);

        HudPanel.drawPanel(gfx, plaqueX, topY, plaqueW, plaqueH, chamfer);

        // ---- Text positions ----
        int titleY = topY + plaquePadY;
        int titleX = plaqueX + (plaqueW - titleWpx) / 2;
        int subX   = plaqueX + (plaqueW - subWpx)   / 2;
        int subY   = showTitle ? (titleY + lineHPx + lineGap) : titleY;

        // Column offsets within the centered plaque: left text, the fixed fps slot,
        // and the right separator+status. Only consulted when showFps.
        final int fpsColX   = subX + leftWS;
        // The status text starts after the full slot width, not after the live FPS text, so it
        // only moves when the slot widens.
        final int rightColX = fpsColX + fpsSlotS;

        // Strip line(s): drawn inside an overlay deferral.
        gfx.m_286007_(() -> {
            if (showTitle) {
                drawScaled(gfx, font, cachedTitleSeq, titleX, titleY, COLOR_TITLE, s);
            }
            drawScaled(gfx, font, leftSeq, subX, subY, COLOR_SUB, s);
            if (showFps) {
                drawScaled(gfx, font, fpsSeq, fpsColX,   subY, COLOR_SUB, s);
                drawScaled(gfx, font, rightSeq, rightColX, subY, COLOR_SUB, s);
            }
        });
    }

    // Draws a text sequence at (x, y) scaled by s.
    private static void drawScaled(GuiGraphics gfx, Font font, FormattedCharSequence seq,
                                   int x, int y, int color, float s) {
        gfx.m_280168_().m_85836_();
        // The offset is applied before the scale, so (x, y) stays in unscaled GUI px and only the
        // glyph size changes with s.
        gfx.m_280168_().m_252880_(x, y, 0.0F);
        gfx.m_280168_().m_85841_(s, s, s);
        gfx.m_280649_(font, seq, 0, 0, color, false);
        gfx.m_280168_().m_85849_();
    }
}
