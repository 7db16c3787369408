// Stand-in (stubs/) of a Superb Warfare gun item and its fixed properties.
package com.atsuishio.superbwarfare.item.gun;

import com.atsuishio.superbwarfare.data.gun.AmmoConsumer;
import com.atsuishio.superbwarfare.data.gun.FireMode;
import com.atsuishio.superbwarfare.data.gun.GunType;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class GunItem extends Item {
    public final int magazine;
    public final GunType type;
    public final FireMode fireMode;
    public final ResourceLocation icon;
    public final List<AmmoConsumer> ammoConsumers;

    public GunItem(String name, int magazine, GunType type, FireMode fireMode, ResourceLocation icon, List<AmmoConsumer> ammoConsumers) {
        super(name);
        this.magazine = magazine;
        this.type = type;
        this.fireMode = fireMode;
        this.icon = icon;
        this.ammoConsumers = ammoConsumers;
    }
}
