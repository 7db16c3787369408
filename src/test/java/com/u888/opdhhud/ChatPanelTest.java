/*
 * Drives the chat overlay recorded as "deadhorizonhud:chat_overlay" through its colouring of names
 * and tags, the click actions stored in message styles, scrolling of the visible window, and
 * handing scrolls back to the ChatScreen when the panel or HUD is switched off. One client,
 * started once in load, and its player are shared by every test, so received messages pile up
 * across tests. Because of that, closeScreen passes null to m_91152_ after each test so a
 * ChatScreen from one test cannot carry into the next. The helpers parse recorded lines of the
 * form text "<shown>" at x,y color <hex> font ...
 */
package com.u888.opdhhud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.u888.opdhhud.config.VitalsConfig;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChatPanelTest {
    @TempDir
    static Path gameDir;
    static LocalPlayer player;
    static Minecraft mc = Minecraft.m_91087_();

    @BeforeAll
    static void load() throws Exception {
        player = TestClient.start(gameDir);
    }

    @AfterEach
    void closeScreen() {
        mc.m_91152_(null);
    }

    /**
     * One new frame's lines under the chat overlay, or null when that overlay was cancelled, as
     * TestClient.drawnBy returns them.
     */
    private static List<String> chat() {
        return TestClient.drawnBy("deadhorizonhud:chat_overlay");
    }

    /**
     * Builds a literal Component whose style carries the given ClickEvent (null leaves it without
     * a click action) and passes it to handleChat on player.f_108617_.
     */
    private static void receive(String text, ClickEvent click) {
        player.f_108617_.handleChat(Component.m_237113_(text).m_130948_(Style.f_131099_.m_131142_(click)));
    }

    /**
     * Takes the first segment drawn as exactly this text and cuts out what lies between "color "
     * (six characters, hence +6) and " font". For example, a line text "Dev:" at 10,20 color
     * ff4fa8ff font ... yields ff4fa8ff. orElseThrow fails the test when no such segment was
     * drawn.
     */
    private static String colour(List<String> lines, String text) {
        String line = lines.stream().filter(l -> l.startsWith("text \"" + text + "\"")).findFirst().orElseThrow();
        return line.substring(line.indexOf("color ") + 6, line.indexOf(" font"));
    }

    /** Left-clicks the first character of the shown text; whether the chat panel took the click. */
    private static boolean click(String text) {
        String line = chat().stream().filter(l -> l.startsWith("text \"" + text + "\"")).findFirst().orElseThrow();
        // The x,y pair sits between " at " and " color" in the recorded line.
        String[] at = line.substring(line.indexOf(" at ") + 4, line.indexOf(" color")).split(",");
        // Adding 1 puts the pointer just inside the first character rather than on its edge. The
        // coordinate is then multiplied by mc.m_91268_().m_85449_() before it is stored in
        // f_91067_, so the test treats that value as the ratio between recorded positions and
        // f_91067_ units.
        mc.f_91067_.x = (Double.parseDouble(at[0]) + 1) * mc.m_91268_().m_85449_();
        mc.f_91067_.y = (Double.parseDouble(at[1]) + 1) * mc.m_91268_().m_85449_();
        // Button 0 with action 1 is a left press. Forge's post returns true only when a listener
        // cancelled the event, which is taken here as the panel having consumed the click.
        return MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(0, 1));
    }

    @Test
    void namesAndTagsGetTheirColours() {
        // Typed on this client, it comes back as the segments "Dev:" and " radio check". The body
        // gets ffc7c4bb, the same value LoadingTest finds as the default color in the written
        // config.
        Main.input("radio check");
        // Both name forms are covered. "<Alex> hi" is redrawn as "Alex:", while "[Alex]: you"
        // keeps its brackets. Either way the name gets the same colour, as the assertions for
        // Alex:/[Alex]: and Dev:/[Dev]: show. WARN and SYSTEM tags get their own colours.
        for (String text : List.of("<Alex> hi", "[WARN]: low ammo", "[SYSTEM]: saved", "[Dev]: me", "[Alex]: you")) {
            receive(text, null);
        }
        List<String> lines = chat();
        // Colours are eight hex digits, alpha first.
        assertEquals("ff4fa8ff", colour(lines, "Dev:"));
        assertEquals("ffc7c4bb", colour(lines, " radio check"));
        assertEquals("ffff4fa8", colour(lines, "Alex:"));
        assertEquals("ffff3b3b", colour(lines, "[WARN]:"));
        assertEquals("ffb8b4a8", colour(lines, "[SYSTEM]:"));
        assertEquals("ff4fa8ff", colour(lines, "[Dev]:"));
        assertEquals("ffff4fa8", colour(lines, "[Alex]:"));
    }

    @Test
    void clicksDoTheirActionWhileTheChatScreenIsOpen() {
        // One message for each of the four ClickEvent actions, each checked below by its own
        // visible effect.
        receive("reload now", new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/deadhorizonhud reload"));
        receive("suggest", new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/say hi"));
        receive("copy", new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, "secret"));
        receive("site", new ClickEvent(ClickEvent.Action.OPEN_URL, "https://example.com/x"));
        // With no ChatScreen passed to m_91152_, the click is not consumed.
        assertFalse(click("copy"), "the chat screen is closed");

        mc.m_91152_(new ChatScreen(""));
        assertTrue(click("reload now"));
        // RUN_COMMAND ran the reload command, whose reply is the newest chat entry.
        assertEquals("Dead Horizon HUD config reloaded from disk.", mc.chat.get(mc.chat.size() - 1).getString());
        assertTrue(click("suggest"));
        // SUGGEST_COMMAND leaves a ChatScreen in f_91080_ whose initial text is the suggested
        // command.
        assertEquals("/say hi", ((ChatScreen) mc.f_91080_).initial);
        assertTrue(click("copy"));
        assertEquals("secret", mc.f_91068_.clipboard);
        assertTrue(click("site"));
        // OPEN_URL opens nothing at first. Only after the ConfirmLinkScreen found in f_91080_
        // accepts with true is the URL recorded, and f_91080_ is then expected to be null.
        assertEquals(List.of(), Util.m_137581_().opened);
        ((ConfirmLinkScreen) mc.f_91080_).callback.accept(true);
        assertEquals(List.of("https://example.com/x"), Util.m_137581_().opened);
        assertNull(mc.f_91080_);
    }

    @Test
    void scrollingMovesTheWindowOfLines() {
        // Twenty messages, more than the fifteen that fit while a ChatScreen is up.
        for (int i = 1; i <= 20; i++) receive("line " + i, null);
        ChatScreen screen = new ChatScreen("");
        mc.m_91152_(screen);
        // The newest fifteen, 6 to 20, are shown below the header.
        assertEquals(List.of("line 6", "line 20"), firstAndLast());
        // A positive scroll amount is consumed and shifts the window one line older, to 5 to 19.
        assertTrue(MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseScrolled.Pre(screen, 1)));
        assertEquals(List.of("line 5", "line 19"), firstAndLast());
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseScrolled.Pre(screen, -1));
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseScrolled.Pre(screen, -1));
        // Two steps down from 5..19 end at 6..20, because the window stops at the newest line.
        assertEquals(List.of("line 6", "line 20"), firstAndLast(), "no further down than the latest line");
    }

    @Test
    void scrollingIsLeftToTheChatScreenWhileThePanelIsOff() {
        ChatScreen screen = new ChatScreen("");
        mc.m_91152_(screen);
        VitalsConfig.CHAT_ENABLED.set(false);
        // post returning false means the scroll is left for the ChatScreen. Either flag being off
        // is enough for this.
        assertFalse(MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseScrolled.Pre(screen, 1)));
        // Each flag is switched back at once because VitalsConfig values are shared with the other
        // tests of the class.
        VitalsConfig.CHAT_ENABLED.set(true);
        VitalsConfig.HUD_ENABLED.set(false);
        assertFalse(MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseScrolled.Pre(screen, 1)));
        VitalsConfig.HUD_ENABLED.set(true);
    }

    /** The first and last of the fifteen lines shown while typing, below the header. */
    private static List<String> firstAndLast() {
        List<String> texts = TestClient.texts(chat());
        // Exactly sixteen texts: the header at index 0, then messages at 1 to 15.
        assertEquals(16, texts.size());
        return List.of(texts.get(1), texts.get(15));
    }
}
