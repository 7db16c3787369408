// Stand-in (stubs/) of Minecraft's game renderer: the GUI shaders, by name only.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static String m_172817_() {
        return "position_tex";
    }

    public static String m_172811_() {
        return "position_color";
    }
}
