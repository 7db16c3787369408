// Stand-in (stubs/) of Minecraft's Util: the platform opens nothing, it records and prints each call.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class Util {
    private static final OS PLATFORM = new OS();

    public static OS m_137581_() {
        return PLATFORM;
    }

    public static class OS {
        public final List<String> opened = new ArrayList<>();

        public void m_137648_(URI uri) {
            opened.add(uri.toString());
            RenderSystem.draw("open uri " + uri);
        }

        public void m_137644_(File file) {
            opened.add(file.getPath());
            RenderSystem.draw("open file " + file);
        }
    }
}
