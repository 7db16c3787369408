// Stand-in (stubs/) of a command's source: feedback goes to whoever ran it.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

public class CommandSourceStack {
    private final Consumer<Component> feedback;

    public CommandSourceStack(Consumer<Component> feedback) {
        this.feedback = feedback;
    }

    /** sendSuccess */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        feedback.accept(message.get());
    }

    /** sendFailure: in red. */
    public void m_81352_(Component message) {
        feedback.accept(message.m_6881_().m_130948_(Style.f_131099_.m_178520_(0xFF5555)));
    }
}
