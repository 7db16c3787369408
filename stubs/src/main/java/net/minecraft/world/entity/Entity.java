// Stand-in (stubs/) of a Minecraft entity: id, tick count, air and level.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private final Level level;
    public int f_19797_;
    public int airSupply = 300;

    protected Entity(Level level) {
        this.level = level;
    }

    public int m_19879_() {
        return id;
    }

    public int m_20146_() {
        return airSupply;
    }

    public int m_6062_() {
        return 300;
    }

    public Level m_9236_() {
        return level;
    }
}
