// Stand-in (stubs/) of Minecraft's mouse: its position in window pixels.
package net.minecraft.client;

public class MouseHandler {
    public double x;
    public double y;

    public double m_91589_() {
        return x;
    }

    public double m_91594_() {
        return y;
    }
}
