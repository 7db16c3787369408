// Stand-in (stubs/) of the game window: its size in pixels and the GUI scale.
package com.mojang.blaze3d.platform;

public class Window {
    public int width = 854;
    public int height = 480;
    public double guiScale = 2;

    public double m_85449_() {
        return guiScale;
    }

    public int m_85445_() {
        return (int) Math.ceil(width / guiScale);
    }

    public int m_85446_() {
        return (int) Math.ceil(height / guiScale);
    }

    public int m_85443_() {
        return width;
    }

    public int m_85444_() {
        return height;
    }
}
