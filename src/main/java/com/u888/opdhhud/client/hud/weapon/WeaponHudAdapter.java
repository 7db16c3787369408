/*
 * One source of weapon HUD data: a holding test, then a snapshot read.
 */
package com.u888.opdhhud.client.hud.weapon;

import net.minecraft.world.entity.player.Player;

public interface WeaponHudAdapter {

    boolean isHoldingWeapon(Player player);

    WeaponSnapshot snapshot(Player player);
}
