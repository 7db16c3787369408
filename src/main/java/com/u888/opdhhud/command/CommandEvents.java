/*
 * Registers a command that re-reads the HUD's TOML file from the config directory, hands it to the
 * VitalsConfig spec, and tells whoever ran it whether that worked. Forge's event bus calls
 * onRegisterCommands while commands are being registered. The reload branch's handler calls
 * reloadConfig, which opens, loads, applies and closes the file in one pass and reports the
 * outcome as a boolean.
 */
package com.u888.opdhhud.command;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.mojang.brigadier.CommandDispatcher;
import com.u888.opdhhud.config.VitalsConfig;

import java.nio.file.Path;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod.EventBusSubscriber(modid = "deadhorizonhud", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CommandEvents {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // The tree is deadhorizonhud with a single child, reload; only the child has an executes
        // handler, so the root on its own has no action.
        dispatcher.register(Commands.m_82127_("deadhorizonhud")
                .then(Commands.m_82127_("reload")
                        .executes(ctx -> {
                            boolean success = reloadConfig();
                            if (success) {
                                ctx.getSource().m_288197_(
                                        () -> Component.m_237113_("Dead Horizon HUD config reloaded from disk."),
                                        true);
                            } else {
                                ctx.getSource().m_81352_(
                                        Component.m_237113_("Dead Horizon HUD config reload FAILED - check server/client log."));
                            }
                            // Brigadier takes this int as the command's result: 1 after a
                            // successful reload, 0 when loading or applying threw.
                            return success ? 1 : 0;
                        })));
    }

    private static boolean reloadConfig() {
        // The file name is fixed and resolved under Forge's config directory, so a file kept
        // anywhere else is never read.
        Path configPath = FMLPaths.CONFIGDIR.get().resolve("deadhorizonhud-client.toml");
        // sync() makes load() finish reading on the calling thread before returning, which the
        // acceptConfig step right after depends on.
        CommentedFileConfig fileConfig = CommentedFileConfig.builder(configPath)
                .sync()
                .writingMode(WritingMode.REPLACE)
                .build();
        try {
            fileConfig.load();
            // Binds the freshly loaded values to SPEC, so the handles in VitalsConfig return these
            // values from now on.
            VitalsConfig.SPEC.acceptConfig(fileConfig);
            return true;
        } catch (Exception e) {
            // Any exception from loading or applying is printed to standard error and turned into
            // false, so the command can report the failure instead of crashing.
            e.printStackTrace();
            return false;
        } finally {
            // Closing in finally releases the file whether or not the load succeeded.
            fileConfig.close();
        }
    }
}
