// Stand-in (stubs/) of an item type.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class Item {
    private final String name;

    public Item(String name) {
        this.name = name;
    }

    /** getName: the stack's hover name. */
    public Component m_7626_(ItemStack stack) {
        return Component.m_237113_(name);
    }
}
