// Stand-in for FML: applies the mixin configs that the mods' neoforge.mods.toml lists to the game's classes as they load, as NeoForge's loader does.
package net.neoforged.fml.loading;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.throwables.IllegalClassLoadError;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MixinAgent {
    private static IMixinTransformer transformer;
    private static final Set<String> defined = ConcurrentHashMap.newKeySet();
    private static Method DEFINE_CLASS;

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.env.remapRefMap", "false");
        MixinBootstrap.init();
        for (String config : mixinConfigs()) {
            Mixins.addConfiguration(config);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.redefineModule(Object.class.getModule(), Set.of(), Map.of(),
                Map.of("java.lang", Set.of(MixinAgent.class.getModule())), Set.of(), Map.of());
        DEFINE_CLASS = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
        DEFINE_CLASS.setAccessible(true);
        transformer = StandInMixinService.createTransformer();
        MixinExtrasBootstrap.init();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || loader == null || name.startsWith("org/spongepowered/") || name.startsWith("com/llamalad7/")) {
                    return null;
                }
                String className = name.replace('/', '.');
                try {
                    byte[] result = transformer.transformClassBytes(className, className, bytes);
                    defineSyntheticClasses(loader, name, result);
                    return result == bytes ? null : result;
                } catch (ReflectiveOperationException error) {
                    throw new IllegalStateException(error);
                } catch (IllegalClassLoadError error) {
                    if (name.indexOf('$') > 0 && loader.getResource(name.substring(0, name.indexOf('$')) + ".class") != null) {
                        return openNestedClass(bytes);
                    }
                    throw error;
                } catch (Throwable error) {
                    // The loader stops the game when a mixin cannot be applied; the JVM would load the class without it.
                    System.err.println("Mixin failed on " + className + ": " + error);
                    error.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    throw error;
                }
            }
        });
    }

    // The configs that each META-INF/neoforge.mods.toml on the class path lists under [[mixins]] (config = "...").
    // Read here, as StandInModLoader would load game classes before the transformer is in place.
    private static List<String> mixinConfigs() throws IOException {
        List<String> configs = new ArrayList<>();
        for (URL url : Collections.list(MixinAgent.class.getClassLoader().getResources(StandInModLoader.MODS_TOML))) {
            boolean mixins = false;
            try (InputStream in = url.openStream()) {
                // The file is read line by line, not parsed as TOML as NeoForge does, so only a
                // double-quoted config on its own line inside a [[mixins]] table is found, and any
                // other line starting with a bracket ends that table.
                for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                    line = line.strip();
                    if (line.startsWith("[")) {
                        mixins = line.equals("[[mixins]]");
                    } else if (mixins && line.startsWith("config") && line.indexOf('"') < line.lastIndexOf('"')) {
                        configs.add(line.substring(line.indexOf('"') + 1, line.lastIndexOf('"')));
                    }
                }
            }
        }
        return configs;
    }

    // Mixin makes inner classes (anonymous classes of a mixin) that no class path holds: define them beside their target.
    private static void defineSyntheticClasses(ClassLoader loader, String name, byte[] bytes) throws ReflectiveOperationException {
        ClassReader reader = new ClassReader(bytes);
        char[] buffer = new char[reader.getMaxStringLength()];
        for (int item = 1; item < reader.getItemCount(); item++) {
            int offset = reader.getItem(item);
            if (offset <= 0 || bytes[offset - 1] != 7) {
                continue;
            }
            String inner = reader.readUTF8(offset, buffer);
            if (inner.startsWith(name + "$") && loader.getResource(inner + ".class") == null && !defined.contains(inner)) {
                byte[] generated = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), inner.replace('/', '.'));
                if (generated != null) {
                    defined.add(inner);
                    DEFINE_CLASS.invoke(loader, inner.replace('/', '.'), generated, 0, generated.length);
                }
            }
        }
    }

    // A named class nested in a mixin is used as it is by the code the mixin adds to its target, so the target's package
    // must be able to reach it.
    private static byte[] openNestedClass(byte[] bytes) {
        ClassWriter writer = new ClassWriter(0);
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                super.visit(version, open(access), name, signature, superName, interfaces);
            }

            @Override
            public void visitInnerClass(String name, String outerName, String innerName, int access) {
                super.visitInnerClass(name, outerName, innerName, open(access));
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                return super.visitMethod(name.equals("<init>") ? open(access) : access, name, descriptor, signature, exceptions);
            }
        }, 0);
        return writer.toByteArray();
    }

    private static int open(int access) {
        return (access & ~(Opcodes.ACC_PRIVATE | Opcodes.ACC_PROTECTED)) | Opcodes.ACC_PUBLIC;
    }

    public static boolean isActive() {
        return transformer != null;
    }
}
