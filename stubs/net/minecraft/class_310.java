// Stand-in for the Minecraft client (a plain host, not the game): one real GLFW window, its key and
// mouse input, a tick 20 times a second and frames that the HUD and the open screen draw into.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.Launcher;
import org.lwjgl.glfw.GLFW;

public class class_310 {
    private static class_310 instance;
    private final class_1041 window = new class_1041();
    public final class_312 field_1729 = new class_312(window);
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_746 field_1724;
    public class_437 field_1755;
    private int fps, frames;
    private long fpsStart = System.currentTimeMillis();

    public static void main(String[] args) {
        new class_310().run();
    }

    public class_310() {
        instance = this;
        GLFW.glfwSetKeyCallback(window.method_4490(), (handle, key, scancode, action, mods) -> onKey(key, action));
        GLFW.glfwSetMouseButtonCallback(window.method_4490(), (handle, button, action, mods) -> onMouseButton(button, action));
        Launcher.runEntrypoints();
        method_1507(new class_442());
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public int method_47599() {
        return fps;
    }

    /** Shows a screen sized to the window, or returns to the game with null. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, window.method_4486(), window.method_4502());
    }

    /** The client tick. */
    public void method_1574() {
        // Only END_CLIENT_TICK fires in this stub, and the tick does nothing else; in Fabric on
        // Minecraft, START_CLIENT_TICK also fires at the start of each client tick.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Polls the window until it is closed: ticks at 20 per second, a frame in between. */
    public void run() {
        long nextTick = System.nanoTime();
        while (!GLFW.glfwWindowShouldClose(window.method_4490())) {
            GLFW.glfwWaitEventsTimeout(0.01);
            for (; System.nanoTime() >= nextTick; nextTick += 50_000_000L) method_1574();
            render();
        }
        GLFW.glfwTerminate();
    }

    /** Draws a frame, the HUD under the open screen, and counts it towards method_47599. */
    public class_332 render() {
        class_332 context = new class_332();
        // The tick delta is always 1.0F in this stub, unlike Minecraft, which passes the fraction
        // of a tick elapsed since the last one.
        if (field_1724 != null) HudRenderCallback.EVENT.invoker().onHudRender(context, 1.0F);
        if (field_1755 != null) field_1755.method_25394(context, (int) field_1729.method_1603(), (int) field_1729.method_1604(), 1.0F);
        frames++;
        long now = System.currentTimeMillis();
        if (now - fpsStart >= 1000L) {
            fps = frames;
            frames = 0;
            fpsStart = now;
        }
        return context;
    }

    /** The keyboard handler: Escape closes the open screen, and every key updates its bindings. */
    public void onKey(int key, int action) {
        // Escape only closes an open screen in this stub, unlike Minecraft, which first asks the
        // screen whether Escape may close it.
        if (key == GLFW.GLFW_KEY_ESCAPE && action == GLFW.GLFW_PRESS && field_1755 != null) field_1755.method_25419();
        for (class_304 binding : field_1690.keys) {
            if (binding.code == key && action != GLFW.GLFW_REPEAT) binding.setPressed(action == GLFW.GLFW_PRESS);
        }
    }

    /** The mouse handler: a left press goes to the open screen at the cursor (GUI scale 1). */
    public void onMouseButton(int button, int action) {
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT && action == GLFW.GLFW_PRESS && field_1755 != null) {
            field_1755.mouseClicked(field_1729.method_1603(), field_1729.method_1604());
        }
    }
}
