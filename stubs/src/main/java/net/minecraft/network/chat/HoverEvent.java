// Stand-in (stubs/) of Minecraft's hover action on text: a tooltip text.
package net.minecraft.network.chat;

public record HoverEvent(Component text) {
}
