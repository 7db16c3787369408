package com.u888.opdhhud;

import com.mojang.blaze3d.systems.RenderSystem;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;

/** Loads the mod through the stand-in client and reads what the renderer stand-in recorded. */
final class TestClient {
    private TestClient() {}

    static LocalPlayer start(Path gameDir, String... mods) throws Exception {
        Main.start(gameDir, List.of(mods));
        return Minecraft.m_91087_().f_91074_;
    }

    /** One tick passes, then a frame is drawn; returns its lines. */
    static List<String> frame() {
        Minecraft.m_91087_().f_91074_.f_19797_++;
        RenderSystem.DRAWN.clear();
        Main.frame();
        return List.copyOf(RenderSystem.DRAWN);
    }

    /** Draws a frame; the lines that the overlay drew, or null when it was cancelled. */
    static List<String> drawnBy(String overlay) {
        List<String> frame = frame();
        int start = frame.indexOf("overlay " + overlay);
        if (start < 0) return null;
        int end = start + 1;
        while (end < frame.size() && !frame.get(end).startsWith("overlay ")) end++;
        return frame.subList(start + 1, end);
    }

    static List<String> texts(List<String> lines) {
        return lines.stream().filter(l -> l.startsWith("text \"")).map(l -> l.substring(6, l.indexOf("\" at "))).toList();
    }
}
