// Stand-in (stubs/) of Minecraft's shared constants: the chat character filter.
package net.minecraft;

public class SharedConstants {
    /** filterText: drops section signs and control characters. */
    public static String m_136190_(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c != '\u00a7' && c >= ' ' && c != 127) sb.append(c);
        }
        return sb.toString();
    }
}
