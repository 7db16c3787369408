// Stand-in (stubs/) of Minecraft's text measurer: the style under an x position.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

public class StringSplitter {
    /** componentStyleAtWidth: null left of or past the text. */
    public Style m_92338_(FormattedCharSequence text, int x) {
        int i = x / Font.CHAR_WIDTH;
        return x >= 0 && i < text.text.length() ? text.styles[i] : null;
    }
}
