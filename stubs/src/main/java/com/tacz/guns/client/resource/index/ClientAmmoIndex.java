// Stand-in (stubs/) of TACZ's client index of one ammo type.
package com.tacz.guns.client.resource.index;

import net.minecraft.resources.ResourceLocation;

public record ClientAmmoIndex(ResourceLocation slotTexture) {
    public ResourceLocation getSlotTextureLocation() {
        return slotTexture;
    }
}
