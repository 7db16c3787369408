// Stand-in (stubs/) of Forge's overlay registration: overlays go above a named one or above all,
// in registration order, under the registering mod's namespace.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    /** Keyed by the overlay registered above; the null key holds those above all. */
    private final Map<ResourceLocation, List<NamedGuiOverlay>> above;
    private final String namespace;

    public RegisterGuiOverlaysEvent(Map<ResourceLocation, List<NamedGuiOverlay>> above, String namespace) {
        this.above = above;
        this.namespace = namespace;
    }

    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        above.computeIfAbsent(other, k -> new ArrayList<>()).add(new NamedGuiOverlay(new ResourceLocation(namespace, id), overlay));
    }

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        registerAbove(null, id, overlay);
    }
}
