// Stand-in (stubs/) of Minecraft's GUI drawing: prints each text run and blit through RenderSystem.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    private static final ResourceLocation DEFAULT_FONT = new ResourceLocation("minecraft", "default");
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    /**
     * The runnable only runs; the real method also flushes buffered drawing before and after it.
     */
    public void m_286007_(Runnable draw) {
        draw.run();
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        return m_280649_(font, Component.m_237113_(text).m_7532_(), x, y, color, shadow);
    }

    /** Prints one line per run of one style; a style's colour takes the alpha of {@code color}. */
    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        Matrix4f m = pose.m_85850_().m_252922_();
        for (int start = 0, i = 1; i <= text.text.length(); i++) {
            if (i < text.text.length() && text.styles[i].equals(text.styles[start])) continue;
            Style style = text.styles[start];
            ResourceLocation f = style.font() != null ? style.font() : DEFAULT_FONT;
            if (!f.equals(DEFAULT_FONT)) RenderSystem.checkResource("font", f, "font/" + f.m_135815_() + ".json");
            // Each character advances by the fixed Font.CHAR_WIDTH, where the real font measures
            // every glyph's own width.
            Vector3f p = m.transformPosition(x + start * Font.CHAR_WIDTH, y, 0, new Vector3f());
            int argb = style.color() != null ? color & 0xFF000000 | style.color() : color;
            RenderSystem.draw(String.format("text \"%s\" at %s,%s color %08x font %s",
                    text.text.substring(start, i), RenderSystem.n(p.x), RenderSystem.n(p.y), argb, f));
            start = i;
        }
        return x + font.m_92724_(text);
    }

    /** blit */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        RenderSystem.setShaderTexture(0, texture);
        Matrix4f m = pose.m_85850_().m_252922_();
        Vector3f a = m.transformPosition(x, y, 0, new Vector3f());
        Vector3f b = m.transformPosition(x + w, y + h, 0, new Vector3f());
        // u, v, texW and texH are ignored and no texture coordinates are printed, unlike the real
        // blit, which maps them onto the texture.
        RenderSystem.texturedQuad(a.x, a.y, b.x, b.y);
    }

    /** renderComponentHoverEffect: the hover text as a tooltip beside the mouse. */
    public void m_280304_(Font font, Style style, int mouseX, int mouseY) {
        if (style != null && style.m_131186_() != null) {
            m_280649_(font, style.m_131186_().text().m_7532_(), mouseX + 12, mouseY - 12, 0xFFFFFFFF, true);
        }
    }
}
