// Stand-in (stubs/) of Minecraft's buffer upload: each four vertices print as one quad.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

public class BufferUploader {
    /** drawWithShader */
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
        // Keeps only each quad's bounding box and first vertex's colour, ignoring uv, unlike
        // Minecraft's drawWithShader.
        List<float[]> v = buffer.vertices();
        for (int i = 0; i + 3 < v.size(); i += 4) {
            float x0 = Float.MAX_VALUE, y0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE, y1 = -Float.MAX_VALUE;
            for (float[] p : v.subList(i, i + 4)) {
                x0 = Math.min(x0, p[0]);
                y0 = Math.min(y0, p[1]);
                x1 = Math.max(x1, p[0]);
                y1 = Math.max(y1, p[1]);
            }
            float[] c = v.get(i);
            if (buffer.format() == DefaultVertexFormat.f_85817_) {
                RenderSystem.texturedQuad(x0, y0, x1, y1);
            } else {
                RenderSystem.colorQuad(x0, y0, x1, y1, Math.round(c[7] * 255) << 24 | Math.round(c[4] * 255) << 16
                        | Math.round(c[5] * 255) << 8 | Math.round(c[6] * 255));
            }
        }
    }
}
