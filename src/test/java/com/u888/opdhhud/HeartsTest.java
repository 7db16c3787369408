/*
 * Checks the heart icons that "deadhorizonhud:health_bar_overlay" draws for player health and for
 * the shield health held in the legendarysurvivaloverhaul health capability. Icons are found by
 * texture name, and their positions are compared as "x,y" strings. The tests share one player, so
 * each test sets the shield value itself, and the second test restores max health and health to 20
 * at its end.
 */
package com.u888.opdhhud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HeartsTest {
    @TempDir
    static Path gameDir;
    static LocalPlayer player;

    @BeforeAll
    static void load() throws Exception {
        player = TestClient.start(gameDir, "legendarysurvivaloverhaul");
    }

    /** Where the heart icon is drawn, last drawn first. */
    private static List<String> at(List<String> lines, String icon) {
        // Only quads of this texture count. The position is what lies between "at " and " size".
        String prefix = "quad deadhorizonhud:textures/gui/" + icon + ".png at ";
        return lines.stream().filter(l -> l.startsWith(prefix)).map(l -> l.substring(prefix.length(), l.indexOf(" size"))).toList();
    }

    @Test
    void heartsRowWithTheShieldRowAboveIt() {
        // With the default maximum of 20, that gives ten background icons on the row at y 191,
        // eight apart from x 10 to 82, listed right to left. Seven points make three full icons (2
        // each, at 10..26) and a half icon at 34.
        player.health = 7;
        // Six shield points draw a second row ten units higher (y 181), with three backgrounds,
        // all full.
        CapabilityUtil.getHealthCapability(player).shieldHealth = 6;
        List<String> lines = TestClient.drawnBy("deadhorizonhud:health_bar_overlay");
        assertEquals(List.of("82,191", "74,191", "66,191", "58,191", "50,191", "42,191", "34,191", "26,191", "18,191", "10,191",
                "26,181", "18,181", "10,181"), at(lines, "heart_background"));
        assertEquals(List.of("26,191", "18,191", "10,191", "26,181", "18,181", "10,181"), at(lines, "heart_full"));
        assertEquals(List.of("34,191"), at(lines, "heart_half"));
    }

    @Test
    void iconsAreFullFromTwoPointsHalfFromOneAndRowsGrowUpward() {
        // Reset because the first test leaves a shield of 6 and test order is not fixed.
        CapabilityUtil.getHealthCapability(player).shieldHealth = 0;
        // 0.9 points under a maximum of 2 gives one background and no fill. 1 point gives a half
        // icon, and 2 points a full one.
        player.health = 0.9f;
        player.maxHealth = 2;
        List<String> lines = TestClient.drawnBy("deadhorizonhud:health_bar_overlay");
        assertEquals(List.of("10,191"), at(lines, "heart_background"));
        assertEquals(List.of(), at(lines, "heart_half"));
        player.health = 1;
        assertEquals(List.of("10,191"), at(TestClient.drawnBy("deadhorizonhud:health_bar_overlay"), "heart_half"));
        player.health = 2;
        assertEquals(List.of("10,191"), at(TestClient.drawnBy("deadhorizonhud:health_bar_overlay"), "heart_full"));

        // A maximum of 30 gives fifteen icons over two rows.
        player.maxHealth = 30;
        player.health = 30;
        CapabilityUtil.getHealthCapability(player).shieldHealth = 1;
        lines = TestClient.drawnBy("deadhorizonhud:health_bar_overlay");
        assertEquals(15, at(lines, "heart_full").size());
        // The first listed icon is the last drawn. At column 4 of the upper row (10 + 4×8 = 42) it
        // sits 8 units above 191.
        assertEquals("42,183", at(lines, "heart_full").get(0), "the fifteenth icon opens the second row");
        // One shield point is a half icon. It sits ten above the highest heart row (183 − 10 =
        // 173).
        assertEquals(List.of("10,173"), at(lines, "heart_half"), "the shield sits above both rows");
        player.maxHealth = 20;
        player.health = 20;
    }
}
