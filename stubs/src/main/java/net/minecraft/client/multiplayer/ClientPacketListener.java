// Stand-in (stubs/) of the client's connection to the integrated server: commands run on the
// server's dispatcher, chat is echoed back, and each message reaching the client is posted as
// ClientChatReceivedEvent before the vanilla chat takes it.
package net.minecraft.client.multiplayer;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;

public class ClientPacketListener {
    private final CommandDispatcher<CommandSourceStack> commands;
    private final CommandSourceStack source;

    public ClientPacketListener(CommandDispatcher<CommandSourceStack> commands, CommandSourceStack source) {
        this.commands = commands;
        this.source = source;
    }

    /** sendUnsignedCommand: the command without its slash. */
    public boolean m_246979_(String command) {
        try {
            commands.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
        }
        return true;
    }

    public void sendChat(String text) {
        handleChat(Component.m_237113_("<" + Minecraft.m_91087_().f_91074_.m_7755_().getString() + "> " + text));
    }

    public void handleChat(Component message) {
        if (!MinecraftForge.EVENT_BUS.post(new ClientChatReceivedEvent(message))) Minecraft.m_91087_().chat.add(message);
    }
}
