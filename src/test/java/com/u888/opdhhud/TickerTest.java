/*
 * Reads the texts of "deadhorizonhud:ticker_overlay" after setting dayTime on the level returned
 * by player.m_9236_(). The texts are split as title, day and time, FPS and status line, and the
 * title and FPS can each be switched off in VitalsConfig. The class also checks
 * HudPanel.scaleFactor for non-positive GUI scales.
 */
package com.u888.opdhhud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.u888.opdhhud.client.HudPanel;
import com.u888.opdhhud.config.VitalsConfig;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TickerTest {
    @TempDir
    static Path gameDir;
    static LocalPlayer player;

    @BeforeAll
    static void load() throws Exception {
        player = TestClient.start(gameDir);
    }

    private static List<String> ticker(long dayTime) {
        player.m_9236_().dayTime = dayTime;
        return TestClient.texts(TestClient.drawnBy("deadhorizonhud:ticker_overlay"));
    }

    @Test
    void dayAndTimeFollowTheLevelsDayTime() {
        // Day time 0 reads 06:00 and each 1000 ticks is an hour, with minutes truncated. 5999 is
        // 5.999 h later, 11:59. 66500 is day index 2 (DAY 3) with 18500 left over, 18.5 h after
        // 06:00, so 00:30.
        long[] dayTimes = {0, 5999, 23999, 24000, 66500};
        String[] shown = {"DAY 1  ·  06:00", "DAY 1  ·  11:59", "DAY 1  ·  05:59", "DAY 2  ·  06:00", "DAY 3  ·  00:30"};
        for (int i = 0; i < dayTimes.length; i++) {
            // Index 1 holds the day and time followed by a separator.
            assertEquals(shown[i] + "  ·  ", ticker(dayTimes[i]).get(1), "at " + dayTimes[i]);
        }
    }

    @Test
    void titleAndFpsToggles() {
        List<String> texts = ticker(0);
        assertEquals("DEAD HORIZON // SECTOR 7", texts.get(0));
        assertTrue(texts.get(2).endsWith(" FPS"), texts.toString());
        assertEquals("  ·  QUARANTINE BREACH DETECTED", texts.get(3));

        VitalsConfig.TICKER_TITLE_ENABLED.set(false);
        VitalsConfig.TICKER_FPS_ENABLED.set(false);
        texts = ticker(0);
        // Restored before asserting so the other tests see the title and FPS again.
        VitalsConfig.TICKER_TITLE_ENABLED.set(true);
        VitalsConfig.TICKER_FPS_ENABLED.set(true);
        // With both off, day, time and status line are drawn as one text.
        assertEquals(List.of("DAY 1  ·  06:00  ·  QUARANTINE BREACH DETECTED"), texts);
        assertFalse(ticker(0).get(1).contains("QUARANTINE"), "the status line moves back beside the FPS");
    }

    @Test
    void aNonPositiveGuiScaleFallsBackToTheReferenceScale() {
        // 0 and −2 both give 1, and a GUI scale of 2 gives 1.5.
        assertEquals(1f, HudPanel.scaleFactor(0));
        assertEquals(1f, HudPanel.scaleFactor(-2));
        assertEquals(1.5f, HudPanel.scaleFactor(2));
    }
}
