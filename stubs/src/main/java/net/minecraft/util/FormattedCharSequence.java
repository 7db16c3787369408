// Stand-in (stubs/) of Minecraft's laid-out text: its characters, each with its style.
package net.minecraft.util;

import java.util.Arrays;

import net.minecraft.network.chat.Style;

public final class FormattedCharSequence {
    public final String text;
    public final Style[] styles;

    public FormattedCharSequence(String text, Style[] styles) {
        this.text = text;
        this.styles = styles;
    }

    public FormattedCharSequence sub(int from, int to) {
        return new FormattedCharSequence(text.substring(from, to), Arrays.copyOfRange(styles, from, to));
    }
}
