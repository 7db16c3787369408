// Stand-in (stubs/) of a status effect type.
package net.minecraft.world.effect;

public class MobEffect {
}
