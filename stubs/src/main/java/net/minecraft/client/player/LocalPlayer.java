// Stand-in (stubs/) of the client's own player, with its connection.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public ClientPacketListener f_108617_;

    public LocalPlayer(Level level, String name) {
        super(level, name);
    }
}
