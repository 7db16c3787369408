package com.u888.opdhhud.client;

import com.u888.opdhhud.DeadHorizonHud;
import com.u888.opdhhud.config.VitalsConfig;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

import net.minecraft.SharedConstants;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Custom styled chat overlay — renders recent chat messages with
 * per-line styles.
 *
 * Panel with eyebrow header "// COMMITTEE CHANNEL",
 * colored nickname tags (others pink, [SYSTEM] gray, [WARN] red, self blue),
 * and an input bar placeholder shown while the chat screen is closed.
 *
 * Click (URL, file, suggest/run command, copy to clipboard) and hover events
 * are handled while the chat screen is open.
 * Messages persist for 60 seconds with scroll support while typing.
 */
@Mod.EventBusSubscriber(modid = DeadHorizonHud.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ChatOverlay implements IGuiOverlay {

    // ── Font references ──────────────────────────────────────────────────────
    private static final ResourceLocation FONT_EYEBROW = new ResourceLocation("minecraft", "oswald_bold");
    private static final ResourceLocation FONT_BODY = new ResourceLocation("minecraft", "oswald");

    // ── Colors ───────────────────────────────────────────────────────────────
    private static final int COLOR_EYEBROW = 0xFFB8B4A8;
    private static final int COLOR_TEXT = 0xFFC7C4BB;
    private static final int COLOR_TAG_PINK = 0xFFFF4FA8;
    private static final int COLOR_TAG_SELF = 0xFF4FA8FF;
    private static final int COLOR_TAG_SYS = 0xFFB8B4A8;
    private static final int COLOR_TAG_WARN = 0xFFFF3B3B;
    private static final int COLOR_INPUT = 0xFF66645D;

    // ── Data ─────────────────────────────────────────────────────────────────
    private static final int MAX_MESSAGES = 100;
    private static final long MESSAGE_LIFETIME_MS = 60_000;
    private static final Deque<CachedMessage> RECENT_MESSAGES = new ArrayDeque<>();
    private static int scrollOffset = 0; // lines scrolled up (0 = latest)

    // ── Hit-testing cache (for click/hover events) ───────────────────────────
    private static List<FormattedCharSequence> hitLines = List.of();
    private static int hitX = 0, hitY = 0;
    private static boolean hitActive = false; // true only while ChatScreen is open
    private static int lastLineHeight = 0, lastWrapWidth = 0;
    private static float lastScaleFactor = 1;

    // ── Cached eyebrow/placeholder ───────────────────────────────────────────
    private static FormattedCharSequence eyebrowSeq, placeholderSeq;

    // ── Message wrapping cache ───────────────────────────────────────────────
    // Wrapped lines are cached per message instead of re-wrapping every frame,
    // and invalidated on wrapWidth/format config change.
    private static boolean pendingWrap = false; // true when new messages need wrapping
    private static int cachedWrapWidth = -1;
    private static boolean cachedFormatEnabled = false;

    // ── Line-list cache ──────────────────────────────────────────────────────
    // The expire-check / collect / slice stage would otherwise rerun on every render.
    // Cache the visible line list, rebuilding only when state actually changes.
    private static boolean cachedTyping = false;
    private static int cachedScrollOffset = -1;
    private static int cachedMaxLines = -1;
    private static boolean linesDirty = true; // message added/expired/style rewrapped
    private static long nextExpiryMs = Long.MAX_VALUE; // earliest expiry among cached messages
    private static List<FormattedCharSequence> cachedVisibleLines = new ArrayList<>();

    /** A cached message + its pre-wrapped line list. */
    private static final class CachedMessage {
        final Component component;
        final long timestampMs;
        List<FormattedCharSequence> wrappedLines;
        CachedMessage(Component component, long timestampMs) {
            this.component = component;
            this.timestampMs = timestampMs;
        }
    }

    /** Capture a chat message for display in the overlay. */
    public static void captureExternalMessage(Component message) {
        CachedMessage cached = new CachedMessage(message, System.currentTimeMillis());
        // If a wrap width is already known, wrap immediately;
        // otherwise mark pendingWrap and let the next render wrap everything
        if (cachedWrapWidth > 0) {
            Minecraft mc = Minecraft.m_91087_();
            cached.wrappedLines = styleTags(message, mc.f_91062_, cachedWrapWidth);
        } else {
            pendingWrap = true;
        }
        RECENT_MESSAGES.addLast(cached);
        while (RECENT_MESSAGES.size() > MAX_MESSAGES) RECENT_MESSAGES.removeFirst();
        scrollOffset = 0;
        linesDirty = true;
    }

    // ── Event handlers ───────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onChatReceived(ClientChatReceivedEvent event) {
        captureExternalMessage(event.getMessage());
    }

    @SubscribeEvent
    public static void onMouseScroll(ScreenEvent.MouseScrolled.Pre event) {
        if (!(event.getScreen() instanceof ChatScreen)) return;
        if (!VitalsConfig.HUD_ENABLED.get() || !VitalsConfig.CHAT_ENABLED.get()) return;
        // Scroll up/down through the overlay's lines and consume the event
        double delta = event.getScrollDelta();
        if (delta != 0) {
            scrollOffset = Math.max(0, scrollOffset + (delta > 0 ? 1 : -1));
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onMouseClick(InputEvent.MouseButton.Pre event) {
        if (event.getButton() != 0 || event.getAction() != 1) return; // left click press
        // Fast-path: return immediately when not typing
        if (!hitActive) return;
        if (!VitalsConfig.HUD_ENABLED.get() || !VitalsConfig.CHAT_ENABLED.get()) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        double mx = mc.f_91067_.m_91589_() * mc.m_91268_().m_85445_()
                / mc.m_91268_().m_85443_();
        double my = mc.f_91067_.m_91594_() * mc.m_91268_().m_85446_()
                / mc.m_91268_().m_85444_();
        Style style = findStyleAt(mc.f_91062_, mx, my);
        if (style != null && handleComponentClicked(style)) {
            event.setCanceled(true);
        }
    }

    /** Hit-test which component style is under the mouse position. */
    private static Style findStyleAt(Font font, double mx, double my) {
        if (!hitActive || lastLineHeight <= 0) return null;
        if (my < hitY) return null;
        int idx = (int) ((my - hitY) / lastLineHeight);
        if (idx >= hitLines.size()) return null;
        // mx and hitX are both in virtual-coordinate space; compare directly
        int relX = (int) Math.round(mx) - hitX;
        if (relX < 0 || relX > lastWrapWidth) return null;
        // Style lookup needs unscaled X, since the lines are drawn scaled
        int nativeRelX = lastScaleFactor > 0 ? Math.round(relX / lastScaleFactor) : relX;
        return font.m_92865_().m_92338_(hitLines.get(idx), nativeRelX);
    }

    /** Execute the click action on a component style. */
    private static boolean handleComponentClicked(Style style) {
        ClickEvent clickEvent = style.m_131182_();
        if (clickEvent == null) return false;
        Minecraft mc = Minecraft.m_91087_();

        switch (clickEvent.m_130622_()) {
            case OPEN_URL -> {
                try {
                    URI uri = new URI(clickEvent.m_130623_());
                    String scheme = uri.getScheme();
                    if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
                        return false;
                    }
                    mc.m_91152_(new ConfirmLinkScreen(confirmed -> {
                        if (confirmed) Util.m_137581_().m_137648_(uri);
                        mc.m_91152_(null);
                    }, clickEvent.m_130623_(), true));
                    return true;
                } catch (URISyntaxException e) {
                    return false;
                }
            }
            case OPEN_FILE -> {
                try {
                    File file = new File(clickEvent.m_130623_());
                    Util.m_137581_().m_137644_(file);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            case SUGGEST_COMMAND -> {
                mc.m_91152_(new ChatScreen(clickEvent.m_130623_()));
                return true;
            }
            case RUN_COMMAND -> {
                if (mc.f_91074_ != null) {
                    String cmd = SharedConstants.m_136190_(clickEvent.m_130623_());
                    if (cmd.startsWith("/")) {
                        // Commands with / prefix → send as unsigned command (without the prefix);
                        // commands with signed arguments are refused by the connection
                        mc.f_91074_.f_108617_.m_246979_(cmd.substring(1));
                    }
                }
                return true;
            }
            case COPY_TO_CLIPBOARD -> {
                mc.f_91068_.m_90911_(clickEvent.m_130623_());
                return true;
            }
            default -> { /* no action */ }
        }
        return false;
    }

    // ── Rendering ────────────────────────────────────────────────────────────

    @Override
    public void render(ForgeGui gui, GuiGraphics g, float partialTick, int width, int height) {
        if (!VitalsConfig.HUD_ENABLED.get()) { hitActive = false; return; }
        if (!VitalsConfig.CHAT_ENABLED.get()) { hitActive = false; return; }
        Minecraft mc = gui.getMinecraft();
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) { hitActive = false; return; }

        boolean typing = mc.f_91080_ instanceof ChatScreen;
        if (!typing) scrollOffset = 0; // the closed chat shows the latest lines again
        boolean debugMove = VitalsConfig.CHAT_DEBUG_MOVE.get() && HudPanel.isDebugScreenOpen(mc);
        int maxLines = typing ? 15 : 8;
        if (debugMove) maxLines = Math.min(maxLines, VitalsConfig.CHAT_DEBUG_MAX_LINES.get());

        double guiScale = mc.m_91268_().m_85449_();
        float f = HudPanel.scaleFactor(guiScale);
        Font font = mc.f_91062_;
        int panelW = HudPanel.su(180, f), pad = HudPanel.su(6, f), pad_y = HudPanel.su(5, f);
        int lineH = HudPanel.su(9, f), eyebH = HudPanel.su(8, f), eyebGap = HudPanel.su(4, f);
        int chamfer = HudPanel.su(10, f), inputH = HudPanel.su(11, f), inputGap = HudPanel.su(4, f);
        long now = System.currentTimeMillis();
        int wrapWidth = panelW - pad * 2;
        int nativeWrapW = Math.max(1, Math.round(wrapWidth / f));

        // Wrap messages when width or format config changes
        boolean formatEnabled = VitalsConfig.CHAT_FORMAT_ENABLED.get();
        boolean needsRewrap = nativeWrapW != cachedWrapWidth
                || formatEnabled != cachedFormatEnabled;
        if (needsRewrap) {
            for (CachedMessage cached : RECENT_MESSAGES) {
                cached.wrappedLines = styleTags(cached.component, font, nativeWrapW);
            }
            cachedWrapWidth = nativeWrapW;
            cachedFormatEnabled = formatEnabled;
            pendingWrap = false;
            linesDirty = true;
        } else if (pendingWrap) {
            for (CachedMessage cached : RECENT_MESSAGES) {
                if (cached.wrappedLines == null) {
                    cached.wrappedLines = styleTags(cached.component, font, nativeWrapW);
                    linesDirty = true;
                }
            }
            pendingWrap = false;
        }

        // Rebuild the visible-line cache only when state changed —
        // typing toggle, new message, expiry, scroll or line cap — saving the
        // expire-check / collect / slice work on idle frames.
        {
            boolean typingChanged = typing != cachedTyping;
            boolean scrolled = scrollOffset != cachedScrollOffset;
            boolean nowExpired = !typing && now >= nextExpiryMs;
            boolean maxLinesChanged = maxLines != cachedMaxLines;
            if (linesDirty || typingChanged || scrolled || nowExpired || maxLinesChanged) {
                rebuildVisibleLines(font, nativeWrapW, typing, now, maxLines);
                cachedTyping = typing;
                cachedMaxLines = maxLines;
                linesDirty = false;
            }
        }
        cachedScrollOffset = scrollOffset;
        List<FormattedCharSequence> allLines = cachedVisibleLines;

        // ── Compute panel size and position ──────────────────────────────
        int linesHeight = allLines.size() * lineH;
        int bodyH = pad_y * 2 + eyebH + eyebGap + linesHeight
                + (typing ? 0 : inputGap + inputH);
        int baseX, baseY;
        if (debugMove) {
            baseX = (width - panelW) / 2 + HudPanel.su(VitalsConfig.CHAT_DEBUG_X_OFFSET.get(), f);
            baseY = Math.max(0, height - HudPanel.su(VitalsConfig.CHAT_DEBUG_Y_OFFSET.get(), f) - bodyH);
        } else {
            baseX = HudPanel.su(VitalsConfig.CHAT_X_OFFSET.get(), f);
            baseY = HudPanel.su(VitalsConfig.CHAT_Y_OFFSET.get(), f);
        }

        // ── Draw shell ───────────────────────────────────────────────────
        HudPanel.drawPanel(g, baseX, baseY, panelW, bodyH, chamfer);

        // ── Cache eyebrow/placeholder ────────────────────────────────────
        if (eyebrowSeq == null) {
            eyebrowSeq = Component.m_237113_("// COMMITTEE CHANNEL")
                    .m_130948_(Style.f_131099_.m_131150_(FONT_EYEBROW)).m_7532_();
            placeholderSeq = Component.m_237113_("type a message...")
                    .m_130948_(Style.f_131099_.m_131150_(FONT_BODY).m_178520_(COLOR_INPUT)).m_7532_();
        }

        int tx = baseX + pad;
        int ty = baseY + pad_y;
        int linesY = ty + eyebH + eyebGap;
        int textH = allLines.size() * lineH + inputGap;
        int iy = linesY + textH;

        // ── Input box border (hidden while typing) ───────────────────────
        if (!typing) HudPanel.drawOutline(g, tx, iy, panelW - pad * 2, inputH);
        int placeholderX = tx + HudPanel.su(4, f), placeholderY = iy + HudPanel.su(1, f);

        g.m_286007_(() -> {
            g.m_280168_().m_85836_();
            g.m_280168_().m_252880_(tx, ty, 0);
            g.m_280168_().m_85841_(f, f, f);
            g.m_280649_(font, eyebrowSeq, 0, 0, COLOR_EYEBROW, false);
            g.m_280168_().m_85849_();
            int y = linesY;
            for (FormattedCharSequence line : allLines) {
                g.m_280168_().m_85836_();
                g.m_280168_().m_252880_(tx, y, 0);
                g.m_280168_().m_85841_(f, f, f);
                g.m_280649_(font, line, 0, 0, COLOR_TEXT, false);
                g.m_280168_().m_85849_();
                y += lineH;
            }
            if (!typing) {
                g.m_280168_().m_85836_();
                g.m_280168_().m_252880_(placeholderX, placeholderY, 0);
                g.m_280168_().m_85841_(f, f, f);
                g.m_280649_(font, placeholderSeq, 0, 0, COLOR_INPUT, false);
                g.m_280168_().m_85849_();
            }
        });

        lastLineHeight = lineH;
        lastWrapWidth = wrapWidth;
        lastScaleFactor = f;
        hitLines = allLines;
        hitX = tx;
        hitY = linesY;
        hitActive = typing;

        // ── Hover tooltip (render at current mouse position) ─────────────
        if (typing) {
            double mx = mc.f_91067_.m_91589_() * mc.m_91268_().m_85445_()
                    / mc.m_91268_().m_85443_();
            double my = mc.f_91067_.m_91594_() * mc.m_91268_().m_85446_()
                    / mc.m_91268_().m_85444_();
            Style hoverStyle = findStyleAt(font, mx, my);
            if (hoverStyle != null) {
                g.m_280304_(font, hoverStyle, (int) mx, (int) my);
            }
        }
    }

    // ── Visible-line cache rebuild ───────────────────────────────────────────
    private static void rebuildVisibleLines(Font font, int wrapWidth, boolean typing,
            long now, int maxLines) {
        // Collect non-expired messages (input mode bypasses expiry)
        List<FormattedCharSequence> allLines = new ArrayList<>();
        long earliestExpiry = Long.MAX_VALUE;
        for (CachedMessage cached : RECENT_MESSAGES) {
            boolean alive = typing || (now - cached.timestampMs) <= MESSAGE_LIFETIME_MS;
            if (!alive) continue;
            if (cached.wrappedLines != null) allLines.addAll(cached.wrappedLines);
            if (!typing) {
                long exp = cached.timestampMs + MESSAGE_LIFETIME_MS;
                if (exp < earliestExpiry) earliestExpiry = exp;
            }
        }
        if (allLines.isEmpty()) {
            Component placeholder = Component.m_237113_("no recent transmissions")
                    .m_130948_(Style.f_131099_.m_131150_(FONT_BODY).m_178520_(COLOR_INPUT));
            allLines.addAll(font.m_92923_(placeholder, wrapWidth));
        }

        // Scroll handling + apply window
        scrollOffset = Math.min(scrollOffset, Math.max(0, allLines.size() - maxLines));
        int start = Math.max(0, allLines.size() - maxLines - scrollOffset);
        int end = Math.min(allLines.size(), start + maxLines);
        cachedVisibleLines = new ArrayList<>(allLines.subList(start, end));
        nextExpiryMs = earliestExpiry;
    }

    // ── Message formatter ────────────────────────────────────────────────────

    /** Recursively check if the component or any sibling carries a click event. */
    private static boolean hasClickableEvent(Component component) {
        if (component.m_7383_().m_131182_() != null) return true;
        for (Component sibling : component.m_7360_()) {
            if (hasClickableEvent(sibling)) return true;
        }
        return false;
    }

    private static List<FormattedCharSequence> styleTags(Component original, Font font, int wrapWidth) {
        if (!VitalsConfig.CHAT_FORMAT_ENABLED.get()) {
            return font.m_92923_(original, wrapWidth);
        }
        // Messages with clickable content (URLs, click-suggest, etc.):
        // preserve ALL formatting attributes, only replace font.
        // This ensures ClickEvent, color, bold, italic, etc. all survive.
        if (hasClickableEvent(original)) {
            Component styled = original.m_6881_().m_6270_(
                    original.m_7383_().m_131150_(FONT_BODY));
            return font.m_92923_(styled, wrapWidth);
        }
        String text = original.getString();
        Style base = Style.f_131099_.m_131150_(FONT_BODY).m_178520_(COLOR_TEXT);
        Minecraft mc = Minecraft.m_91087_();
        String selfName = mc.f_91074_ != null ? mc.f_91074_.m_7755_().getString() : "";

        // Pattern 1: <player> message
        if (text.startsWith("<") && text.contains("> ")) {
            int closeIdx = text.indexOf("> ");
            String name = text.substring(1, closeIdx);
            String body = text.substring(closeIdx + 1);
            int tagColor = name.equals(selfName) ? COLOR_TAG_SELF : COLOR_TAG_PINK;
            Component styled = Component.m_237113_(name + ":")
                    .m_130948_(base.m_178520_(tagColor))
                    .m_7220_(Component.m_237113_(body).m_130948_(base));
            return font.m_92923_(styled, wrapWidth);
        }

        // Pattern 2: [TAG]: content or [player]: content
        // 只区分: [SYSTEM]→灰 [WARN]→红 [自己名字]→蓝 其他→粉
        if (text.startsWith("[") && text.contains("]:")) {
            int closeIdx = text.indexOf("]:");
            String tag = text.substring(0, closeIdx + 2);
            String tagContent = text.substring(1, closeIdx);
            String body = text.substring(closeIdx + 2);
            String upper = tag.toUpperCase(Locale.ROOT);
            int tagColor;
            if (upper.contains("WARN")) {
                tagColor = COLOR_TAG_WARN; // 红
            } else if (upper.contains("SYSTEM")) {
                tagColor = COLOR_TAG_SYS;  // 灰
            } else if (tagContent.equals(selfName)) {
                tagColor = COLOR_TAG_SELF; // 自己名字 → 蓝
            } else {
                tagColor = COLOR_TAG_PINK; // 其他人 → 粉
            }
            Component styled = Component.m_237113_(tag)
                    .m_130948_(base.m_178520_(tagColor))
                    .m_7220_(Component.m_237113_(body).m_130948_(base));
            return font.m_92923_(styled, wrapWidth);
        }

        // Fallback: plain text in the base style
        return font.m_92923_(original.m_6881_().m_6270_(base), wrapWidth);
    }
}
