// Stand-in (stubs/) of the game client and of Forge's loader: loads the mod as Forge does, holds one
// world with one local player, prints each HUD frame of an 854x480 window at GUI scale 2, and reads
// chat and commands from standard input, one game tick per line.
package net.minecraft.client.main;

import com.alrex.parcool.api.Stamina;
import com.atsuishio.superbwarfare.init.ModItems;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class Main {
    /** The HUD overlays in drawing order. */
    public static final List<NamedGuiOverlay> OVERLAYS = new ArrayList<>();

    /** {@code --mods id,…} names the optional mods that count as loaded. The game directory is run/. */
    public static void main(String[] args) throws Exception {
        List<String> mods = new ArrayList<>();
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--mods")) mods.addAll(List.of(args[i + 1].split(",")));
        }
        // The game directory is fixed to run/, where the real client takes it from its --gameDir
        // option.
        start(Path.of("run"), mods);
        frame();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; frame()) input(line);
    }

    public static void start(Path gameDir, Collection<String> mods) throws Exception {
        FMLPaths.gameDir = gameDir;
        ModList.get().loaded.addAll(mods);
        LocalPlayer player = new LocalPlayer(new Level(), "Dev");
        Minecraft.m_91087_().f_91074_ = player;
        Inventory inventory = player.m_150109_();
        int slot = 0;
        if (mods.contains("superbwarfare")) {
            inventory.items[slot++] = new ItemStack(ModItems.AK_47, 1);
            inventory.items[9] = new ItemStack(ModItems.RIFLE_AMMO, 120);
        }
        if (mods.contains("tacz")) {
            inventory.items[slot] = com.tacz.guns.init.ModItems.gun(new ResourceLocation("tacz", "ak47"));
            inventory.items[10] = com.tacz.guns.init.ModItems.ammo(new ResourceLocation("tacz", "762x39"), 90);
        }
        if (mods.contains("parcool")) Stamina.attach(player, new Stamina(2000, 2000));
        if (mods.contains("epicfight")) EpicFightCapabilities.PATCHES.put(player, new PlayerPatch(15, 15));

        URL modsToml = Main.class.getClassLoader().getResource("META-INF/mods.toml");
        // Only the first [[mods]] entry of the first mods.toml found is loaded, unlike the Forge
        // loader, which loads every mod it finds.
        String modId = new TomlParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
        ModList.get().loaded.add(modId);
        ModLoadingContext.get().activeModId = modId;
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader()));
            }
        }
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) c.getConstructor().newInstance();
        }
        EventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && List.of(sub.value()).contains(Dist.CLIENT) && (sub.modid().isEmpty() || sub.modid().equals(modId))) {
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }

        for (ModConfig config : ModLoadingContext.get().configs) {
            if (config.type() != ModConfig.Type.CLIENT) continue;
            Path file = FMLPaths.CONFIGDIR.get().resolve(config.getFileName());
            Files.createDirectories(file.getParent());
            CommentedFileConfig data = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
            if (Files.exists(file)) {
                data.load();
            } else {
                config.spec().correct(data);
                data.save();
            }
            config.spec().acceptConfig(data);
        }

        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        modBus.post(setup);
        setup.work.forEach(Runnable::run);

        Map<ResourceLocation, List<NamedGuiOverlay>> above = new HashMap<>();
        // These mods' overlays are registered by calling their code directly, not by posting the
        // event to each mod's own bus as Forge does.
        if (mods.contains("superbwarfare")) {
            com.atsuishio.superbwarfare.client.ClientOverlays.register(new RegisterGuiOverlaysEvent(above, "superbwarfare"));
        }
        if (mods.contains("legendarysurvivaloverhaul")) {
            sfiomn.legendarysurvivaloverhaul.client.ClientOverlays.register(new RegisterGuiOverlaysEvent(above, "legendarysurvivaloverhaul"));
        }
        modBus.post(new RegisterGuiOverlaysEvent(above, modId));
        for (VanillaGuiOverlay vanilla : VanillaGuiOverlay.values()) {
            OVERLAYS.add(vanilla.type());
            OVERLAYS.addAll(above.getOrDefault(vanilla.id(), List.of()));
        }
        OVERLAYS.addAll(above.getOrDefault(null, List.of()));

        CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        player.f_108617_ = new ClientPacketListener(commands, new CommandSourceStack(message -> player.f_108617_.handleChat(message)));
    }

    /** Draws each overlay that RenderGuiOverlayEvent.Pre leaves uncancelled. */
    public static void frame() {
        Minecraft mc = Minecraft.m_91087_();
        GuiGraphics graphics = new GuiGraphics();
        // Each frame is printed as text lines instead of being rendered.
        System.out.println("-- frame, tick " + mc.f_91074_.f_19797_);
        for (NamedGuiOverlay overlay : OVERLAYS) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(overlay))) {
                RenderSystem.draw("overlay " + overlay.id() + " cancelled");
            } else {
                RenderSystem.draw("overlay " + overlay.id());
                // partialTick is always 0, where the real client passes the fraction of a tick
                // since the last one.
                overlay.overlay().render(new ForgeGui(mc), graphics, 0, mc.m_91268_().m_85445_(), mc.m_91268_().m_85446_());
            }
        }
    }

    /** A line starting with / is the player's command, any other its chat message; then one tick passes. */
    public static void input(String line) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (line.startsWith("/")) {
            player.f_108617_.m_246979_(line.substring(1));
        } else {
            player.f_108617_.sendChat(line);
        }
        // Time passes only here, one tick per input line, not at the real game's fixed rate of 20
        // ticks a second.
        player.f_19797_++;
        player.m_9236_().dayTime++;
    }
}
