// Stand-in for Forge 1.20.1's mod loading, not Forge itself: the host's part that starts the mod.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Finds the mod through META-INF/mods.toml on the class path, constructs its {@link Mod} class,
 * registers its {@link Mod.EventBusSubscriber} classes and fires the mod bus events it listens for.
 * Classes are picked by reading their bytes, so no other class of the mod (its mixins above all) is
 * loaded here. The stand-in runs as a client with its integrated server.
 */
public final class ModLoader {

    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    private static Object mod;

    private ModLoader() {
    }

    /** Loads the mod once; later calls answer the same instance. */
    public static synchronized Object loadMod() throws Exception {
        if (mod != null) return mod;
        URL toml = ClassLoader.getSystemResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("no META-INF/mods.toml on the class path");
        String modId;
        try (var in = toml.openStream()) {
            // Only the first modId in the file is read, so a mods.toml that lists several mods
            // loads just one, unlike Forge, which loads every mod it lists.
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes()));
            if (!m.find()) throw new IllegalStateException("mods.toml names no modId");
            modId = m.group(1);
        }
        List<String> mods = new ArrayList<>();
        List<String> subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root(toml.toURI()))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                reader.accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        String name = reader.getClassName().replace('/', '.');
                        if (descriptor.equals(MOD)) mods.add(name);
                        if (descriptor.equals(SUBSCRIBER)) subscribers.add(name);
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
            }
        }

        IEventBus modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        ModLoadingContext.get().activeNamespace = modId;
        for (String name : mods) {
            Class<?> type = Class.forName(name);
            if (type.getAnnotation(Mod.class).value().equals(modId)) mod = type.getConstructor().newInstance();
        }
        if (mod == null) throw new IllegalStateException("no @Mod class for " + modId);
        for (String name : subscribers) {
            Class<?> type = Class.forName(name);
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (!subscriber.modid().isEmpty() && !subscriber.modid().equals(modId)) continue;
            if (!List.of(subscriber.value()).contains(Dist.CLIENT)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }

        // Forge fires RegisterEvent once per registry, each carrying its registry key; here it
        // fires once in all, and the other loading events come straight after it in this fixed
        // order.
        modBus.post(new RegisterEvent());
        CreativeModeTabs.CONTENTS.forEach((tab, items) -> modBus.post(new BuildCreativeModeTabContentsEvent(tab, items)));
        Minecraft client = Minecraft.m_91087_();
        modBus.post(new RegisterGuiOverlaysEvent(client.f_91065_.overlays));
        modBus.post(new RegisterClientReloadListenersEvent(client.reloadListeners));
        return mod;
    }

    /** The folder or jar that holds META-INF/mods.toml. */
    private static Path root(URI toml) throws IOException {
        try {
            return Path.of(toml).getParent().getParent();
        } catch (FileSystemNotFoundException e) {
            FileSystems.newFileSystem(toml, Map.of());
            return Path.of(toml).getParent().getParent();
        }
    }
}
