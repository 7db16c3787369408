// Stand-in (stubs/) of Minecraft's keyboard handler: the clipboard.
package net.minecraft.client;

public class KeyboardHandler {
    public String clipboard = "";

    public void m_90911_(String text) {
        clipboard = text;
    }
}
