// Stand-in (stubs/) of Minecraft's vertex format.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode {
        QUADS
    }
}
