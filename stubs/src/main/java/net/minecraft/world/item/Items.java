// Stand-in (stubs/) of the vanilla items: only air.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = ForgeRegistries.ITEMS.register(new ResourceLocation("air"), new Item("Air"));
}
