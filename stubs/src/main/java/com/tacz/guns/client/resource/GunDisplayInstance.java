// Stand-in (stubs/) of TACZ's gun display data.
package com.tacz.guns.client.resource;

import net.minecraft.resources.ResourceLocation;

public record GunDisplayInstance(ResourceLocation hudTexture) {
    public ResourceLocation getHUDTexture() {
        return hudTexture;
    }
}
