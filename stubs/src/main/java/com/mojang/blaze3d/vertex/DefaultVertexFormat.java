// Stand-in (stubs/) of Minecraft's vertex formats: POSITION_TEX and POSITION_COLOR.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85817_ = new VertexFormat();
    public static final VertexFormat f_85815_ = new VertexFormat();
}
