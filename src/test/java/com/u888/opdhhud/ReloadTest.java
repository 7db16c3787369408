/*
 * Runs /deadhorizonhud reload on an edited config file and then on a malformed one, checking the
 * chat replies and which values end up in force.
 */
package com.u888.opdhhud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.u888.opdhhud.config.VitalsConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReloadTest {
    @TempDir
    static Path gameDir;

    /**
     * The newest entry is the last in the chat list. The list is expected to be non-empty here.
     */
    private static Component lastChat() {
        List<Component> chat = Minecraft.m_91087_().chat;
        return chat.get(chat.size() - 1);
    }

    @Test
    void reloadAppliesAnEditedFileAndReportsAMalformedOne() throws Exception {
        TestClient.start(gameDir);
        Path file = gameDir.resolve("config/deadhorizonhud-client.toml");
        Files.writeString(file, Files.readString(file)
                .replace("chatEnabled = true", "chatEnabled = false").replace("barStep = 15", "barStep = 500"));
        Main.input("/deadhorizonhud reload");
        assertEquals("Dead Horizon HUD config reloaded from disk.", lastChat().getString());
        assertFalse(VitalsConfig.CHAT_ENABLED.get());
        // The valid change applies while 500 reads back as the default of 15.
        assertEquals(15, VitalsConfig.BAR_STEP.get(), "out of range reads as the default");

        // Not valid TOML, so the whole reload is rejected.
        Files.writeString(file, "hudEnabled = = x\n");
        Main.input("/deadhorizonhud reload");
        assertEquals("Dead Horizon HUD config reload FAILED - check server/client log.", lastChat().getString());
        // The failure message is coloured 0xFF5555.
        assertEquals(0xFF5555, lastChat().m_7383_().color());
        assertFalse(VitalsConfig.CHAT_ENABLED.get(), "the last good file stays in force");
    }
}
