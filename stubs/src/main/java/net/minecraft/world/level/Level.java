// Stand-in (stubs/) of a Minecraft world: its time of day in ticks.
package net.minecraft.world.level;

public class Level {
    public long dayTime;

    public long m_46468_() {
        return dayTime;
    }
}
