// Stand-in (stubs/) of Minecraft's vertex builder: keeps each vertex's transformed position, uv and colour.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BufferBuilder {
    private final List<float[]> vertices = new ArrayList<>();
    private VertexFormat format;
    private float[] vertex;

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        this.format = format;
        vertices.clear();
    }

    /** {x, y, u, v, r, g, b, a} */
    public BufferBuilder m_252986_(Matrix4f matrix, float x, float y, float z) {
        Vector3f p = matrix.transformPosition(x, y, z, new Vector3f());
        vertex = new float[]{p.x, p.y, 0, 0, 1, 1, 1, 1};
        vertices.add(vertex);
        return this;
    }

    public BufferBuilder m_7421_(float u, float v) {
        vertex[2] = u;
        vertex[3] = v;
        return this;
    }

    public BufferBuilder m_85950_(float r, float g, float b, float a) {
        vertex[4] = r;
        vertex[5] = g;
        vertex[6] = b;
        vertex[7] = a;
        return this;
    }

    /**
     * Empty in this stub because m_252986_ already stores each vertex, whereas Minecraft's
     * BufferBuilder completes the vertex in this call.
     */
    public void m_5752_() {
    }

    public RenderedBuffer m_231175_() {
        return new RenderedBuffer(format, List.copyOf(vertices));
    }

    public record RenderedBuffer(VertexFormat format, List<float[]> vertices) {
    }
}
