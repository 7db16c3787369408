// Stand-in (stubs/) of a Forge registry: ids to entries and back.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<V, ResourceLocation> keys = new HashMap<>();

    public <T extends V> T register(ResourceLocation id, T entry) {
        keys.put(entry, id);
        return entry;
    }

    public ResourceLocation getKey(V entry) {
        return keys.get(entry);
    }
}
