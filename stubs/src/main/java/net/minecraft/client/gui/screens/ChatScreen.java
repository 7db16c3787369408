// Stand-in (stubs/) of the chat input screen, opened with its initial text.
package net.minecraft.client.gui.screens;

public class ChatScreen extends Screen {
    public final String initial;

    public ChatScreen(String initial) {
        this.initial = initial;
    }
}
