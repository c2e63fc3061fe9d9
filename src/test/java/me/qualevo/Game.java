/*
 * Drives one client shared by every test. The static block builds it once while capturing what it
 * writes to standard error. inWorld resets the mod's static flags and theme, so each test should
 * begin with it. press calls the key handler directly, while moveTo, mouse and click move the real
 * pointer with xdotool and then pump GLFW events until the window reports the change. tick runs
 * one client tick, and frame renders one frame and returns its recorded draw calls.
 */
package me.qualevo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_746;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWNativeX11;

/** The client, created once as the start creates it, and its real window driven with xdotool. */
public final class Game {
    /**
     * Everything printed to standard error while the client was built; LoadTest searches it for
     * the entrypoints' messages.
     */
    public static final String LOG;
    public static final class_310 CLIENT;

    static {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The autoflushing buffer replaces standard error only around the constructor, and the
        // finally restores it even if construction throws; the captured text is then echoed so it
        // still reaches the console.
        System.setErr(new PrintStream(log, true));
        try {
            CLIENT = new class_310();
        } finally {
            System.setErr(err);
        }
        LOG = log.toString();
        err.print(LOG);
    }

    /** In a world with no screen open, the toggles and the theme at their start values. */
    public static class_746 inWorld() {
        // A new player for each test, so an action-bar text from an earlier test is not carried
        // over.
        CLIENT.field_1724 = new class_746();
        CLIENT.method_1507(null);
        // Unhides the HUD, which HudTest hides through this option.
        CLIENT.field_1690.field_1842 = false;
        PurrfectClient.fullbrightEnabled = false;
        PurrfectClient.keystrokesEnabled = true;
        PurrfectClient.editHudEnabled = false;
        // The purple preset and background style 0 are the values the colour assertions in HudTest
        // and MenuTest expect.
        ThemeConfig.applyPreset("purple");
        ThemeConfig.backgroundStyle = 0;
        return CLIENT.field_1724;
    }

    public static List<String> frame() {
        return CLIENT.render().calls;
    }

    public static void tick() {
        CLIENT.method_1574();
    }

    /** A press and release through the client's keyboard handler, as the GLFW key callback calls it. */
    public static void press(int key) {
        // No event pumping is needed, because onKey is called directly, unlike the pointer helpers
        // below.
        CLIENT.onKey(key, GLFW.GLFW_PRESS);
        CLIENT.onKey(key, GLFW.GLFW_RELEASE);
    }

    public static void moveTo(int x, int y) {
        // xdotool positions the pointer relative to the game's X11 window, so x and y are window
        // coordinates, and await pumps events until field_1729 reports the same pair.
        xdotool("mousemove", "--window", Long.toString(GLFWNativeX11.glfwGetX11Window(window())), Integer.toString(x), Integer.toString(y));
        await(() -> CLIENT.field_1729.method_1603() == x && CLIENT.field_1729.method_1604() == y);
    }

    /** Presses or releases xdotool's button 1 (left) or 3 (right), then polls events until GLFW shows it. */
    public static void mouse(int button, boolean down) {
        xdotool(down ? "mousedown" : "mouseup", Integer.toString(button));
        // Any button number other than 1 is checked as GLFW's right button.
        int glfwButton = button == 1 ? GLFW.GLFW_MOUSE_BUTTON_LEFT : GLFW.GLFW_MOUSE_BUTTON_RIGHT;
        await(() -> (GLFW.glfwGetMouseButton(window(), glfwButton) == GLFW.GLFW_PRESS) == down);
    }

    /** Clicks the centre of the open screen's button whose label starts with the text. */
    public static class_4185 click(String label) {
        class_4185 button = button(label);
        // Integer halves of the width and height: for example, a button at x 333 with width 188 is
        // clicked at x 427.
        moveTo(button.method_46426() + button.method_25368() / 2, button.method_46427() + button.method_25364() / 2);
        mouse(1, true);
        mouse(1, false);
        return button;
    }

    public static class_4185 button(String label) {
        // Every child is cast to class_4185, so another kind of child throws ClassCastException.
        // With no match, orElseThrow throws NoSuchElementException. When labels share a prefix the
        // first child wins, so "Background" finds "Background: Gradient".
        return CLIENT.field_1755.method_25396().stream().map(child -> (class_4185) child)
                .filter(b -> b.method_25369().getString().startsWith(label)).findFirst().orElseThrow();
    }

    private static long window() {
        return CLIENT.method_22683().method_4490();
    }

    private static void await(BooleanSupplier shown) {
        // The limit is three seconds; glfwWaitEventsTimeout handles pending events or sleeps up to
        // 10 ms, so the condition is rechecked about every 10 ms.
        long end = System.currentTimeMillis() + 3000;
        while (!shown.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the window never showed the input");
            GLFW.glfwWaitEventsTimeout(0.01);
        }
    }

    private static void xdotool(String... args) {
        try {
            String[] command = new String[args.length + 1];
            command[0] = "xdotool";
            System.arraycopy(args, 0, command, 1, args.length);
            // inheritIO sends xdotool's output to the test console, and waitFor blocks until it
            // exits before the caller starts polling.
            new ProcessBuilder(command).inheritIO().start().waitFor();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
