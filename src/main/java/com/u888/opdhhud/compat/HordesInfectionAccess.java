/*
 * Turns the Hordes infection effect on a living entity into a progress value from 0 to 1 and a
 * percentage string. Each amplifier level from 0 to 3 fills a quarter of the scale. Progress
 * within a level is how far the duration has fallen below the largest duration seen at that level,
 * which stageCache remembers per entity between calls.
 */
package com.u888.opdhhud.compat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.smileycorp.hordes.infection.HordesInfection;

public class HordesInfectionAccess {
    
    private static final int MAX_STAGE = 3;
    /**
     * Keyed by m_19879_. Each entry holds {amplifier, largest duration seen at that amplifier},
     * and the entry is removed once the effect is gone.
     */
    private static final Map<Integer, int[]> stageCache = new HashMap<>();

    public static float getInfectionPercent(LivingEntity entity) {
        MobEffectInstance instance = entity.m_21124_(HordesInfection.INFECTED.get());
        if (instance == null) {
            stageCache.remove(entity.m_19879_());
            return 0.0f;
        }

        int amplifier = Math.max(0, Math.min(MAX_STAGE, instance.m_19564_()));
        int duration = Math.max(0, instance.m_19557_());
        
        int[] cached = stageCache.get(entity.m_19879_());

        // Aşamanın başlangıç süresi: aynı aşamada süre artmadıkça ilk görülen değer korunur
        int stageMaxDuration;
        // The cache resets when the amplifier changes or the duration rises above the stored
        // value. Example: first seen at amplifier 1 with 600 stores {1,600}; a later 150 reuses
        // 600, so progress is 0.75 and overall is (1+0.75)/4 = 0.4375.
        if (cached != null && cached[0] == amplifier && duration <= cached[1]) {
            stageMaxDuration = cached[1];
        } else {
            // The floor of 1 keeps the division below defined when the duration reads 0.
            stageMaxDuration = Math.max(duration, 1);
            stageCache.put(entity.m_19879_(), new int[]{amplifier, stageMaxDuration});
        }
        
        float stageProgress = 1.0f - clamp01((float) duration / stageMaxDuration);
        float overall = (amplifier + stageProgress) / (MAX_STAGE + 1);
        
        return clamp01(overall);
    }

    public static boolean isInfected(LivingEntity entity) {
        // Only checks whether the effect is present and leaves stageCache untouched.
        return entity.m_21023_(HordesInfection.INFECTED.get());
    }

    public static String getInfectionText(LivingEntity entity) {
        // Rounds to a whole percent, so 0.4375 shows as 44%.
        return Math.round(getInfectionPercent(entity) * 100.0f) + "%";
    }

    private static float clamp01(float value) {
        return Math.max(0.0f, Math.min(1.0f, value));
    }
}
