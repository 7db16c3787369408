/*
 * With no other mod loaded and health 7, the vitals overlay draws the health value followed by
 * fixed values for the other bars.
 */
package com.u888.opdhhud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VitalsPlaceholderTest {
    @TempDir
    static Path gameDir;

    @Test
    void barsOfModsThatAreNotLoadedShowTheirPlaceholders() throws Exception {
        TestClient.start(gameDir).health = 7;
        assertEquals(List.of("7.0", "60%", "100%", "38%", "100%", "22%", "17°C"),
                TestClient.texts(TestClient.drawnBy("deadhorizonhud:vitals_overlay")));
    }
}
