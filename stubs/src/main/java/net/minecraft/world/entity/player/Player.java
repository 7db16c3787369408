// Stand-in (stubs/) of a Minecraft player: name, food, inventory, creative flag.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();
    public boolean creative;

    protected Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /**
     * This is a plain flag, where the real client player asks its game mode.
     */
    public boolean m_7500_() {
        return creative;
    }

    /** The selected hotbar slot. */
    @Override
    public ItemStack m_21205_() {
        return inventory.m_8020_(inventory.selected);
    }
}
