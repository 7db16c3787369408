// Stand-in (stubs/) of Minecraft's text style: colour (RGB), font, click and hover events; null parts are unset.
package net.minecraft.network.chat;

import net.minecraft.resources.ResourceLocation;

public record Style(Integer color, ResourceLocation font, ClickEvent clickEvent, HoverEvent hoverEvent) {
    public static final Style f_131099_ = new Style(null, null, null, null);

    public Style m_131150_(ResourceLocation f) {
        return new Style(color, f, clickEvent, hoverEvent);
    }

    public Style m_178520_(int rgb) {
        return new Style(rgb & 0xFFFFFF, font, clickEvent, hoverEvent);
    }

    public Style m_131142_(ClickEvent event) {
        return new Style(color, font, event, hoverEvent);
    }

    public Style m_131144_(HoverEvent event) {
        return new Style(color, font, clickEvent, event);
    }

    public ClickEvent m_131182_() {
        return clickEvent;
    }

    public HoverEvent m_131186_() {
        return hoverEvent;
    }

    /** This style's set parts over the parent's. */
    public Style applyTo(Style parent) {
        return new Style(color != null ? color : parent.color, font != null ? font : parent.font,
                clickEvent != null ? clickEvent : parent.clickEvent, hoverEvent != null ? hoverEvent : parent.hoverEvent);
    }
}
