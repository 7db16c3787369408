// Stand-in (stubs/) of Minecraft's render state: nothing is rasterised; every draw is recorded in
// DRAWN and printed as one line, and a texture or font missing from assets/<namespace>/ is reported once.
package com.mojang.blaze3d.systems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static final List<String> DRAWN = new ArrayList<>();
    private static final Set<String> REPORTED = new HashSet<>();
    private static ResourceLocation texture;
    private static final float[] WHITE = {1, 1, 1, 1};
    private static float[] shaderColor = WHITE;

    public static void setShaderTexture(int unit, ResourceLocation id) {
        texture = id;
    }

    public static void setShader(Supplier<?> shader) {
    }

    public static void enableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor = new float[]{r, g, b, a};
    }

    public static void draw(String line) {
        DRAWN.add(line);
        System.out.println(line);
    }

    public static void checkResource(String kind, ResourceLocation id, String file) {
        if (RenderSystem.class.getClassLoader().getResource("assets/" + id.m_135827_() + "/" + file) == null
                && REPORTED.add(kind + " " + id)) {
            draw("missing " + kind + " " + id);
        }
    }

    /** A quad of the bound texture, with the shader colour when it is not white. */
    public static void texturedQuad(float x0, float y0, float x1, float y1) {
        checkResource("texture", texture, texture.m_135815_());
        String tint = Arrays.equals(shaderColor, WHITE) ? ""
                : String.format(" tint %s,%s,%s,%s", n(shaderColor[0]), n(shaderColor[1]), n(shaderColor[2]), n(shaderColor[3]));
        draw("quad " + texture + rect(x0, y0, x1, y1) + tint);
    }

    public static void colorQuad(float x0, float y0, float x1, float y1, int argb) {
        draw("fill" + rect(x0, y0, x1, y1) + String.format(" color %08x", argb));
    }

    private static String rect(float x0, float y0, float x1, float y1) {
        return " at " + n(x0) + "," + n(y0) + " size " + n(x1 - x0) + "x" + n(y1 - y0);
    }

    /** A coordinate: whole, or to two places. */
    public static String n(float v) {
        return v == Math.round(v) ? String.valueOf(Math.round(v)) : String.format(Locale.ROOT, "%.2f", v);
    }
}
