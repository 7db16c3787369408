// Stand-in (stubs/) of Epic Fight's capability access: each entity's patch.
package yesman.epicfight.world.capabilities;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;

public class EpicFightCapabilities {
    /** Epic Fight patches each entity when it joins the world. */
    public static final Map<Entity, Object> PATCHES = new WeakHashMap<>();

    public static <T> T getEntityPatch(Entity entity, Class<T> type) {
        Object patch = PATCHES.get(entity);
        return type.isInstance(patch) ? type.cast(patch) : null;
    }
}
