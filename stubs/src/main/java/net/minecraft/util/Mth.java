// Stand-in (stubs/) of Minecraft's math helpers.
package net.minecraft.util;

public class Mth {
    /** ceil */
    public static int m_14167_(float value) {
        int i = (int) value;
        return value > i ? i + 1 : i;
    }
}
