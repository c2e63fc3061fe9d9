// Stand-in for Fabric Loader's launcher: reads fabric.mod.json, weaves the mixins it names with the
// real Mixin library in a child-first class loader, and runs the mod's entrypoints.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Launcher {
    /** Always taken from the launcher's own loader, so there is one copy of each. */
    private static final List<String> PARENT_ONLY = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.",
            "org.spongepowered.", "org.objectweb.asm.", "com.google.", "org.slf4j.", "org.lwjgl.", "org.junit.",
            "org.opentest4j.", "org.apiguardian.", "org.apache.maven.", "net.fabricmc.api.", "net.fabricmc.loader.");

    static ClassLoader loader;
    private static JsonObject mod;

    public static void main(String[] args) throws Exception {
        Class.forName("net.minecraft.class_310", true, boot()).getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /** Boots Mixin once and returns the loader that defines the game, the mod and the tests. */
    public static synchronized ClassLoader boot() throws IOException, ReflectiveOperationException {
        if (loader != null) return loader;
        ClassLoader parent = Launcher.class.getClassLoader();
        try (Reader in = new InputStreamReader(parent.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = new Gson().fromJson(in, JsonObject.class);
        }
        MixinBootstrap.init();
        // Entries must be plain strings here; Fabric Loader also accepts objects naming a config
        // and an environment.
        for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((MixinServiceLauncher) MixinService.getService()).createTransformer();
        loader = new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null || PARENT_ONLY.stream().anyMatch(name::startsWith)) return super.loadClass(name, resolve);
                    byte[] bytes = MixinServiceLauncher.read(parent, name);
                    if (bytes == null) return super.loadClass(name, resolve);
                    bytes = transformer.transformClassBytes(name, name, bytes);
                    return defineClass(name, bytes, 0, bytes.length);
                }
            }
        };
        return loader;
    }

    /** Runs the "main" then the "client" entrypoints; the client calls this once its instance is set. */
    public static void runEntrypoints() {
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // A missing "main" or "client" array throws here, and entries must be class names, while
        // Fabric Loader treats a missing key as no entrypoints and accepts objects and member
        // references too.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
    }

    private static Object create(JsonElement name) {
        try {
            return loader.loadClass(name.getAsString()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + name, e);
        }
    }
}
