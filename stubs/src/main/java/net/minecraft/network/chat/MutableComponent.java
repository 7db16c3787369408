// Stand-in (stubs/) of Minecraft's literal text component with a style and siblings, which inherit its style.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.FormattedCharSequence;

public class MutableComponent implements Component {
    private final String text;
    private Style style = Style.f_131099_;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    /** withStyle: the given style's set parts over the current ones. */
    public MutableComponent m_130948_(Style s) {
        style = s.applyTo(style);
        return this;
    }

    public MutableComponent m_6270_(Style s) {
        style = s;
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(text);
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    @Override
    public Style m_7383_() {
        return style;
    }

    @Override
    public List<Component> m_7360_() {
        return siblings;
    }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(text);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public FormattedCharSequence m_7532_() {
        StringBuilder sb = new StringBuilder();
        List<Style> styles = new ArrayList<>();
        collect(Style.f_131099_, sb, styles);
        return new FormattedCharSequence(sb.toString(), styles.toArray(Style[]::new));
    }

    private void collect(Style parent, StringBuilder sb, List<Style> styles) {
        Style own = style.applyTo(parent);
        sb.append(text);
        for (int i = 0; i < text.length(); i++) styles.add(own);
        // Each sibling is cast to MutableComponent here, so any other Component sibling throws
        // ClassCastException. Vanilla's visual-order text accepts any Component as a sibling.
        siblings.forEach(s -> ((MutableComponent) s).collect(own, sb, styles));
    }
}
