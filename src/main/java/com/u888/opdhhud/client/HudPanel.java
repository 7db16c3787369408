package com.u888.opdhhud.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

/**
 * Общие примитивы для HUD-элементов в стиле OPDH.
 *
 * Содержит:
 * - константы разрешения панелей/обводки;
 * - helper'ы масштаба (scaleFactor, su);
 * - отрисовку scale-9 панели и её обводки;
 * - батчи текстурных и цветных квадов через BufferBuilder.
 */
public final class HudPanel {
    /**
     * Static helpers only; never instantiated.
     */
    private HudPanel() {}

    // ─────────────────────────── constants ─────────────────────────────

    /**
     * Reference GUI scale.
     */
    public static final double REFERENCE_GUI_SCALE = 3.0;

    /** Resolution of the source panel PNG (square). */
    private static final int PANEL_SIZE = 32;

    /** Corner bevel in source-pixel units (out of PANEL_SIZE). */
    private static final int PANEL_CORNER = 10;

    /** Resolution of the source outline PNG (square). */
    private static final int OUTLINE_SIZE = 3;

    // ─────────────────────────── textures ──────────────────────────────

    /** Scale-9 панель стиля OPDH. */
    private static final ResourceLocation PANEL =
            new ResourceLocation("deadhorizonhud", "textures/gui/panels/hud_panel.png");

    /** Тонкая обводка той же панели. */
    private static final ResourceLocation OUTLINE =
            new ResourceLocation("deadhorizonhud", "textures/gui/panels/hud_outline.png");

    // ────────────────────── masks (debug-screen) ───────────────────────

    /**
     * Returns true when the F3 debug overlay is being rendered.
     */
    public static boolean isDebugScreenOpen(Minecraft mc) {
        return mc.f_91066_.f_92063_;
    }

    // ─────────────────────────── scale helpers ─────────────────────────

    /**
     * Умножает значение на коэффициент масштаба и округляет до целого.
     */
    public static int su(int value, float scaleFactor) {
        // Math.round on a float rounds halves up: su(10, 1.5f) = 15, and su(5, 0.75f) = 4 (from
        // 3.75).
        return Math.round(value * scaleFactor);
    }

    /** Коэффициент GUI-проекции: REFERENCE/guiScale. Для guiScale <= 0 берётся эталонный масштаб. */
    public static float scaleFactor(double guiScale) {
        double s = guiScale;
        // A non-positive guiScale would divide by zero or flip the sign, so it falls back to 3.0,
        // giving factor 1.0. guiScale 2 gives 1.5; guiScale 4 gives 0.75.
        if (s <= 0) s = REFERENCE_GUI_SCALE;
        return (float) (REFERENCE_GUI_SCALE / s);
    }

    // ─────────────────────── panel rendering ───────────────────────────

    /** Нарисовать scale-9 панель PNG по указанным координатам. */
    public static void drawPanel(GuiGraphics gfx, int x, int y, int width, int height, int bevel) {
        drawNineSlice(gfx, PANEL, PANEL_SIZE, PANEL_CORNER, x, y, width, height, bevel);
    }

    /** Нарисовать scale-9 обводку по указанным координатам. */
    public static void drawOutline(GuiGraphics gfx, int x, int y, int width, int height) {
        // The outline source is 3x3 with a 1-pixel border, drawn with 1-unit corners: UVs 0, 1/3,
        // 2/3, 1.
        drawNineSlice(gfx, OUTLINE, OUTLINE_SIZE, 1, x, y, width, height, 1);
    }

    /**
     * Scale-9 отрисовка: верхние/нижние полоски тянутся вдоль ширины, левая/правая
     * — вдоль высоты, 4 угла сохраняют размер, середина масштабируется в обе стороны.
     * Все 9 частей уходят одним QUADS-батчем.
     */
    private static void drawNineSlice(GuiGraphics gfx, ResourceLocation tex, int texSize,
                                      int srcCorner, int x, int y, int w, int h, int destCorner) {
        if (w <= 0 || h <= 0) return;

        // Clamp corner to half of dest size so corners don't overlap on small widgets.
        int c = Math.max(0, Math.min(destCorner, Math.min(w, h) / 2));

        // A negative destCorner clamps to 0. Then the edge slices collapse and only the texture's
        // centre region fills the whole rect. Example: w=12, h=30, destCorner=10 gives c=6.
        float[] xs = { x, x + c, x + w - c, x + w };
        float[] ys = { y, y + c, y + h - c, y + h };
        // The same breakpoints serve as V coordinates, which holds only because the source texture
        // is square. For PANEL, 10/32 gives 0, 0.3125, 0.6875, 1.
        float[] us = { 0f, (float) srcCorner / texSize,
                       (float) (texSize - srcCorner) / texSize, 1f };

        Matrix4f matrix = gfx.m_280168_().m_85850_().m_252922_();
        RenderSystem.setShaderTexture(0, tex);
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        BufferBuilder buf = Tesselator.m_85913_().m_85915_();
        buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        for (int j = 0; j < 3; j++) {
            for (int i = 0; i < 3; i++) {
                // Skips slices of zero size, e.g. the middle column when c is exactly half the
                // width.
                if (xs[i + 1] <= xs[i] || ys[j + 1] <= ys[j]) continue;
                // Vertex order is top-left, bottom-left, bottom-right, top-right, the same order
                // QuadBatch and ColorQuadBatch use.
                buf.m_252986_(matrix, xs[i],     ys[j],     0).m_7421_(us[i],     us[j]    ).m_5752_();
                buf.m_252986_(matrix, xs[i],     ys[j + 1], 0).m_7421_(us[i],     us[j + 1]).m_5752_();
                buf.m_252986_(matrix, xs[i + 1], ys[j + 1], 0).m_7421_(us[i + 1], us[j + 1]).m_5752_();
                buf.m_252986_(matrix, xs[i + 1], ys[j],     0).m_7421_(us[i + 1], us[j]    ).m_5752_();
            }
        }
        BufferUploader.m_231202_(buf.m_231175_());
    }

    // ─────────────────────────── sprite batch ──────────────────────────

    /**
     * Builds one BufferBuilder QUADS batch for many small sprites of the
     * same texture atlas (e.g. inventory slot grids). All UVs are computed from the pixel
     * offset within the full {@code atlasW × atlasH} texture.
     *
     * Contract:
     * <ol>
     *   <li>{@link #begin(GuiGraphics, ResourceLocation, int, int)} sets up the shader, binds
     *       the atlas, opens the BufferBuilder and keeps the current pose matrix.</li>
     *   <li>{@link #quad(float, float, float, float, int, int, int, int)} appends one quad,
     *       computing UVs in source pixel units.</li>
     *   <li>{@link #end()} uploads and draws the batch.</li>
     * </ol>
     */
    public static final class QuadBatch {
        private final BufferBuilder buf;
        private final Matrix4f matrix;
        private final float invW;
        private final float invH;

        /**
         * atlasW and atlasH must be non-zero. The reciprocals are precomputed so quad() only
         * multiplies.
         */
        private QuadBatch(BufferBuilder buf, Matrix4f matrix, int atlasW, int atlasH) {
            this.buf = buf;
            this.matrix = matrix;
            this.invW = 1f / atlasW;
            this.invH = 1f / atlasH;
        }

        /**
         * Начать сбор тайлов с текущей pose matrix.
         */
        public static QuadBatch begin(GuiGraphics gfx, ResourceLocation atlas, int atlasW, int atlasH) {
            RenderSystem.setShaderTexture(0, atlas);
            RenderSystem.setShader(GameRenderer::m_172817_);
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();

            // The buffer comes from the shared Tesselator, so end() must follow before anything
            // else draws through it, and only one batch may be open at a time.
            BufferBuilder buf = Tesselator.m_85913_().m_85915_();
            buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
            return new QuadBatch(buf, gfx.m_280168_().m_85850_().m_252922_(), atlasW, atlasH);
        }

        /**
         * Append one quad. {@code dx,dy,dw,dh} in current PoseStack space; {@code sx,sy,sw,sh}
         * in source sprite pixels.
         */
        public void quad(float dx, float dy, float dw, float dh,
                         int sx, int sy, int sw, int sh) {
            // Empty or inverted sizes add no vertices, so the vertex count stays a multiple of
            // four.
            if (dw <= 0 || dh <= 0 || sw <= 0 || sh <= 0) return;
            // Example: a 256-wide atlas with sx 16 and sw 16 gives u0 0.0625 and u1 0.125.
            float u0 = sx * invW;
            float u1 = (sx + sw) * invW;
            float v0 = sy * invH;
            float v1 = (sy + sh) * invH;
            buf.m_252986_(matrix, dx,      dy,      0).m_7421_(u0, v0).m_5752_();
            buf.m_252986_(matrix, dx,      dy + dh, 0).m_7421_(u0, v1).m_5752_();
            buf.m_252986_(matrix, dx + dw, dy + dh, 0).m_7421_(u1, v1).m_5752_();
            buf.m_252986_(matrix, dx + dw, dy,      0).m_7421_(u1, v0).m_5752_();
        }

        /**
         * Upload buffer and draw.
         */
        public void end() {
            BufferUploader.m_231202_(buf.m_231175_());
        }
    }

    // ─────────────────────────── color batch ───────────────────────────

    /**
     * Та же идея, что и {@link QuadBatch}, но формат POSITION_COLOR для сплошных
     * цветных прямоугольников.
     */
    public static final class ColorQuadBatch {
        private final BufferBuilder buf;
        private final Matrix4f matrix;

        private ColorQuadBatch(BufferBuilder buf, Matrix4f matrix) {
            this.buf = buf;
            this.matrix = matrix;
        }

        /**
         * No texture is bound, because the colour shader needs none.
         */
        public static ColorQuadBatch begin(GuiGraphics gfx) {
            RenderSystem.setShader(GameRenderer::m_172811_);
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();

            BufferBuilder buf = Tesselator.m_85913_().m_85915_();
            buf.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
            return new ColorQuadBatch(buf, gfx.m_280168_().m_85850_().m_252922_());
        }

        public void quad(float x0, float y0, float x1, float y1, int argb) {
            // Takes corner coordinates, not width and height; degenerate rects are dropped.
            if (x1 <= x0 || y1 <= y0) return;
            // 0x80FF0000 unpacks to a ≈ 0.502, r 1, g 0, b 0. The mask keeps the sign-extended
            // shift correct.
            float a = ((argb >> 24) & 0xFF) / 255f;
            float r = ((argb >> 16) & 0xFF) / 255f;
            float g = ((argb >> 8) & 0xFF) / 255f;
            float b = (argb & 0xFF) / 255f;
            buf.m_252986_(matrix, x0, y0, 0).m_85950_(r, g, b, a).m_5752_();
            buf.m_252986_(matrix, x0, y1, 0).m_85950_(r, g, b, a).m_5752_();
            buf.m_252986_(matrix, x1, y1, 0).m_85950_(r, g, b, a).m_5752_();
            buf.m_252986_(matrix, x1, y0, 0).m_85950_(r, g, b, a).m_5752_();
        }

        public void end() {
            BufferUploader.m_231202_(buf.m_231175_());
        }
    }
}
