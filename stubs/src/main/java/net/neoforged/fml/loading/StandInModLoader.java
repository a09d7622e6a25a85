// Stand-in for FML: the loader's part of the start: reads mods.toml, constructs the @Mod class, registers @EventBusSubscriber classes, posts the mod-bus events.
package net.neoforged.fml.loading;

import com.mojang.logging.LogUtils;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.slf4j.Logger;

public final class StandInModLoader {
    public static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final String MOD_ANNOTATION = "Lnet/neoforged/fml/common/Mod;";
    private static final String SUBSCRIBER_ANNOTATION = "Lnet/neoforged/fml/common/EventBusSubscriber;";
    // The game's own classes that register the vanilla entries when they load (the game's Bootstrap).
    private static final List<String> VANILLA_CLASSES = List.of(
            "net.minecraft.world.entity.ai.attributes.Attributes", "net.minecraft.world.effect.MobEffects",
            "net.minecraft.sounds.SoundEvents", "net.minecraft.core.particles.ParticleTypes",
            "net.minecraft.core.component.DataComponents", "net.minecraft.world.level.block.Blocks",
            "net.minecraft.world.item.Items", "net.minecraft.world.entity.EntityType", "net.minecraft.world.item.alchemy.Potions");

    private record ModFile(String modId, String version, Path root) {
    }

    private record LoadedMod(ModFile file, ModContainer container) {
    }

    private static final List<LoadedMod> MODS = new ArrayList<>();
    private static final Map<EntityType<?>, RegisterSpawnPlacementsEvent.Placement> SPAWN_PLACEMENTS = new LinkedHashMap<>();
    private static final List<PayloadRegistrar.Registration> PAYLOADS = new ArrayList<>();
    private static boolean loaded;

    private StandInModLoader() {
    }

    // Loads every mod on the class path once: steps 2 and 3 of the start.
    public static synchronized void load() {
        if (loaded) {
            return;
        }
        if (!MixinAgent.isActive()) {
            throw new IllegalStateException("The mixin agent is not active, so the mod's mixins would not apply. Start java with "
                    + "-javaagent:stubs/target/underworld-stubs-<version>.jar");
        }
        // The side is always the dedicated server here, while FML takes it from the launch target.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        for (String name : VANILLA_CLASSES) {
            try {
                Class.forName(name, true, StandInModLoader.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Missing game class " + name, e);
            }
        }
        // The game and NeoForge are listed in ModList with a fixed version, but they receive none
        // of the events below, because post() walks only MODS.
        ModList.get().add(new ModContainer("minecraft", "26.1", modBus()));
        ModList.get().add(new ModContainer("neoforge", "26.1", modBus()));
        for (ModFile file : findMods()) {
            ModContainer container = new ModContainer(file.modId(), file.version(), modBus());
            ModList.get().add(container);
            MODS.add(new LoadedMod(file, container));
        }
        for (LoadedMod mod : MODS) {
            constructMod(mod);
        }
        postModBusEvents();
        BuiltInRegistries.freeze();
        if (NeoForgeRegistries.ATTACHMENT_TYPES instanceof MappedRegistry<?> attachments) {
            attachments.freeze();
        }
        loaded = true;
        LOGGER.info("Loaded mods: {}", MODS.stream().map(m -> m.file().modId()).toList());
    }

    public static List<ModContainer> getLoadedMods() {
        return MODS.stream().map(LoadedMod::container).toList();
    }

    public static Map<EntityType<?>, RegisterSpawnPlacementsEvent.Placement> getSpawnPlacements() {
        return Collections.unmodifiableMap(SPAWN_PLACEMENTS);
    }

    public static List<PayloadRegistrar.Registration> getPayloadRegistrations() {
        return Collections.unmodifiableList(PAYLOADS);
    }

    private static IEventBus modBus() {
        return BusBuilder.builder().markerType(IModBusEvent.class).allowPerPhasePost().build();
    }

    // Each META-INF/neoforge.mods.toml on the class path is one mod file; its [[mods]] entries are its mods.
    private static List<ModFile> findMods() {
        List<ModFile> files = new ArrayList<>();
        for (Path root : resourceRoots(MODS_TOML)) {
            try {
                String toml = Files.readString(root.resolve(MODS_TOML), StandardCharsets.UTF_8);
                for (Map<String, String> mod : readModsToml(toml)) {
                    // A version placeholder such as ${file.jarVersion} is kept as written, whereas
                    // FML fills it in from the jar's manifest; a missing version becomes "0".
                    files.add(new ModFile(mod.get("modId"), mod.getOrDefault("version", "0"), root));
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + MODS_TOML + " in " + root, e);
            }
        }
        if (files.isEmpty()) {
            throw new IllegalStateException("No mod found: no " + MODS_TOML + " on the class path");
        }
        return files;
    }

    // Plain TOML: the key = "value" pairs of each [[mods]] table.
    private static List<Map<String, String>> readModsToml(String toml) {
        // Unlike FML, which parses the whole file as TOML, this keeps only single-line quoted
        // values that sit directly inside a [[mods]] table. Any other table header, such as
        // [[dependencies.x]], ends the current mod. Values between ''' markers are skipped, and
        // numbers, booleans, arrays and inline tables are dropped. For example, modId =
        // "underworld" under [[mods]] is kept, while a logoBlur = false line is not.
        List<Map<String, String>> mods = new ArrayList<>();
        Map<String, String> current = null;
        boolean inMultiline = false;
        for (String raw : toml.split("\n")) {
            String line = raw.strip();
            if (inMultiline) {
                inMultiline = !line.contains("'''");
                continue;
            }
            if (line.startsWith("[")) {
                current = line.equals("[[mods]]") ? new HashMap<>() : null;
                if (current != null) {
                    mods.add(current);
                }
                continue;
            }
            int eq = line.indexOf('=');
            if (line.startsWith("#") || eq < 0) {
                continue;
            }
            String value = line.substring(eq + 1).strip();
            if (value.startsWith("'''")) {
                inMultiline = value.length() < 6 || !value.endsWith("'''");
                continue;
            }
            if (current != null && value.length() >= 2 && (value.startsWith("\"") || value.startsWith("'"))) {
                current.put(line.substring(0, eq).strip(), value.substring(1, value.length() - 1));
            }
        }
        return mods;
    }

    // The class-path roots (directories or jar file systems) holding the given resource.
    public static List<Path> resourceRoots(String resource) {
        List<Path> roots = new ArrayList<>();
        try {
            for (URL url : Collections.list(StandInModLoader.class.getClassLoader().getResources(resource))) {
                if (url.getProtocol().equals("jar")) {
                    String spec = url.getPath();
                    Path jar = Path.of(URI.create(spec.substring(0, spec.indexOf("!/"))));
                    roots.add(jarFileSystem(jar).getPath("/"));
                } else {
                    Path path = Path.of(url.toURI());
                    for (String ignored : resource.split("/")) {
                        path = path.getParent();
                    }
                    roots.add(path);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot list the class path for " + resource, e);
        }
        return roots;
    }

    private static final Map<Path, FileSystem> JARS = new HashMap<>();

    private static synchronized FileSystem jarFileSystem(Path jar) throws IOException {
        FileSystem fs = JARS.get(jar);
        if (fs == null) {
            fs = FileSystems.newFileSystem(jar);
            JARS.put(jar, fs);
        }
        return fs;
    }

    // Scans the mod's class files with ASM (nothing is loaded), then constructs the @Mod class and registers the subscribers.
    private static void constructMod(LoadedMod mod) {
        String modClass = null;
        List<String> subscribers = new ArrayList<>();
        try (Stream<Path> paths = Files.walk(mod.file().root())) {
            for (Path path : paths.filter(p -> p.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                try (InputStream in = Files.newInputStream(path)) {
                    new ClassReader(in).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
                }
                if (node.visibleAnnotations == null) {
                    continue;
                }
                for (AnnotationNode annotation : node.visibleAnnotations) {
                    Map<String, Object> values = annotationValues(annotation);
                    String className = node.name.replace('/', '.');
                    if (annotation.desc.equals(MOD_ANNOTATION) && mod.file().modId().equals(values.get("value"))) {
                        modClass = className;
                    } else if (annotation.desc.equals(SUBSCRIBER_ANNOTATION)
                            && mod.file().modId().equals(values.getOrDefault("modid", mod.file().modId()))
                            && forThisDist(values.get("value"))) {
                        subscribers.add(className);
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot scan mod " + mod.file().modId(), e);
        }
        if (modClass == null) {
            throw new IllegalStateException("No @Mod(\"" + mod.file().modId() + "\") class in " + mod.file().root());
        }
        IEventBus modBus = mod.container().getEventBus();
        try {
            Class<?> type = Class.forName(modClass, true, StandInModLoader.class.getClassLoader());
            newInstance(type, modBus, mod.container());
            for (String subscriber : subscribers) {
                registerSubscriber(Class.forName(subscriber, true, StandInModLoader.class.getClassLoader()), modBus);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Cannot load a class of mod " + mod.file().modId(), e);
        }
    }

    private static Map<String, Object> annotationValues(AnnotationNode annotation) {
        Map<String, Object> values = new HashMap<>();
        if (annotation.values != null) {
            for (int i = 0; i + 1 < annotation.values.size(); i += 2) {
                values.put((String) annotation.values.get(i), annotation.values.get(i + 1));
            }
        }
        return values;
    }

    // value = Dist[] arrives from ASM as a list of {descriptor, constant name} pairs; absent means both sides.
    private static boolean forThisDist(Object dists) {
        if (!(dists instanceof List<?> list)) {
            return true;
        }
        for (Object dist : list) {
            if (dist instanceof String[] pair && pair[1].equals(FMLEnvironment.getDist().name())) {
                return true;
            }
        }
        return false;
    }

    private static void newInstance(Class<?> type, IEventBus modBus, ModContainer container) {
        try {
            // Only IEventBus, ModContainer and Dist parameters are filled in, and the first public
            // constructor whose parameters are all of these kinds is called. FML also accepts an
            // FMLModContainer parameter, which makes a constructor unusable here.
            for (Constructor<?> constructor : type.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                Object[] args = new Object[params.length];
                boolean fits = true;
                for (int i = 0; i < params.length; i++) {
                    if (params[i] == IEventBus.class) {
                        args[i] = modBus;
                    } else if (params[i] == ModContainer.class) {
                        args[i] = container;
                    } else if (params[i] == Dist.class) {
                        args[i] = FMLEnvironment.getDist();
                    } else {
                        fits = false;
                    }
                }
                if (fits) {
                    constructor.newInstance(args);
                    return;
                }
            }
            throw new IllegalStateException(type.getName() + " has no public constructor the loader can call");
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Failed to construct mod " + container.getModId() + ": " + e.getCause(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + container.getModId(), e);
        }
    }

    // Each static @SubscribeEvent method goes to the mod bus for mod-bus events, to NeoForge.EVENT_BUS otherwise.
    private static void registerSubscriber(Class<?> type, IEventBus modBus) {
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null || !Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1
                    || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                continue;
            }
            Class<? extends Event> eventType = method.getParameterTypes()[0].asSubclass(Event.class);
            IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
            method.setAccessible(true);
            addListener(bus, subscribe, eventType, method);
        }
    }

    private static <T extends Event> void addListener(IEventBus bus, SubscribeEvent subscribe, Class<T> eventType, Method method) {
        bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), eventType, event -> {
            try {
                method.invoke(null, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException runtime) {
                    throw runtime;
                }
                if (e.getCause() instanceof Error error) {
                    throw error;
                }
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static void post(Event event) {
        // Each event goes to the mods' buses one after another, in the order their mods.toml files
        // were found on the class path and on the calling thread, whereas FML orders mods by their
        // declared dependencies.
        for (LoadedMod mod : MODS) {
            mod.container().getEventBus().post(event);
        }
    }

    private static void postModBusEvents() {
        List<Registry<?>> registries = new ArrayList<>();
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            registries.add(registry);
        }
        registries.add(NeoForgeRegistries.ATTACHMENT_TYPES);
        for (Registry<?> registry : registries) {
            post(new RegisterEvent(registry));
        }
        post(new EntityAttributeCreationEvent(net.minecraft.world.entity.ai.attributes.DefaultAttributes.customSuppliers()));
        post(new RegisterSpawnPlacementsEvent(SPAWN_PLACEMENTS));
        RegisterPayloadHandlersEvent payloads = new RegisterPayloadHandlersEvent();
        post(payloads);
        PAYLOADS.addAll(payloads.getRegistrations());
        ModifyDefaultComponentsEvent components = new ModifyDefaultComponentsEvent();
        post(components);
        RegistryAccess lookup = RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
        for (ModifyDefaultComponentsEvent.Modification modification : components.getModifications()) {
            modification.item().modifyDefaultComponents(builder -> modification.initializer().run(builder, lookup,
                    BuiltInRegistries.ITEM.getResourceKey(modification.item()).orElse(null)));
        }
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        post(setup);
        // Common setup is posted synchronously like every other event, and enqueued work runs
        // straight after it on this thread; in FML this event is dispatched to mods in parallel,
        // and enqueued work runs afterwards on the main thread.
        setup.runEnqueuedWork();
    }
}
