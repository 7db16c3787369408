// Stand-in (stubs/) of Minecraft's font: every character is 6 px wide; split wraps by words.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public static final int CHAR_WIDTH = 6;
    private final StringSplitter splitter = new StringSplitter();

    public int m_92895_(String text) {
        return text.length() * CHAR_WIDTH;
    }

    public int m_92724_(FormattedCharSequence text) {
        return m_92895_(text.text);
    }

    /** split: lines no wider than width, broken at the last space that fits, else mid-word. */
    public List<FormattedCharSequence> m_92923_(Component text, int width) {
        FormattedCharSequence all = text.m_7532_();
        String s = all.text;
        int max = Math.max(1, width / CHAR_WIDTH);
        List<FormattedCharSequence> lines = new ArrayList<>();
        int start = 0;
        do {
            int end = Math.min(s.length(), start + max);
            int space = s.lastIndexOf(' ', end);
            if (end < s.length() && space > start) end = space;
            lines.add(all.sub(start, end));
            start = end;
            while (start < s.length() && s.charAt(start) == ' ') start++;
        } while (start < s.length());
        return lines;
    }

    public StringSplitter m_92865_() {
        return splitter;
    }
}
