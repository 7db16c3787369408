// Stand-in (stubs/) of a Minecraft living entity: health and effects.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public float health = 20;
    public float maxHealth = 20;
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

    protected LivingEntity(Level level) {
        super(level);
    }

    /**
     * Health is a plain field, where the real entity keeps it in its synced entity data.
     */
    public float m_21223_() {
        return health;
    }

    /**
     * This is a plain field, where the real entity reads its max-health attribute.
     */
    public float m_21233_() {
        return maxHealth;
    }

    /** getMainHandItem */
    public abstract ItemStack m_21205_();

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }
}
