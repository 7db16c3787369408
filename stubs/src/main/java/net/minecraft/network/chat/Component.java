// Stand-in (stubs/) of Minecraft's text component.
package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.util.FormattedCharSequence;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    String getString();

    Style m_7383_();

    List<Component> m_7360_();

    MutableComponent m_6881_();

    FormattedCharSequence m_7532_();
}
