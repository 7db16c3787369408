// Stand-in (stubs/) of the link confirmation screen; whoever answers calls its callback.
package net.minecraft.client.gui.screens;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

public class ConfirmLinkScreen extends Screen {
    public final BooleanConsumer callback;
    public final String url;

    public ConfirmLinkScreen(BooleanConsumer callback, String url, boolean trusted) {
        this.callback = callback;
        this.url = url;
    }
}
