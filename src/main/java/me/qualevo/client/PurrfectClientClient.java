/*
 * Sets up the client side: two key bindings, a per-tick handler and a HUD draw callback that share
 * static state. Each tick drains key presses, rolls click counts into per-second CPS figures and,
 * in edit mode, moves whichever HUD element the left mouse button grabbed. Each HUD frame draws
 * the keystroke, CPS and FPS panels at the positions the tick handler updates, plus highlight
 * boxes in edit mode.
 */
package me.qualevo.client;

import me.qualevo.PurrfectClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class PurrfectClientClient implements ClientModInitializer {
    private static class_304 fullbrightKey;
    private static class_304 menuKey;
    /**
     * Client instance fetched once when the class loads and used by every HUD helper.
     */
    private static final class_310 MC = class_310.method_1551();

    // CPS tracking
    private static long lastCpsResetTime = System.currentTimeMillis();
    /**
     * Clicks counted since lastCpsResetTime; the current values hold the last finished window and
     * are what the HUD shows.
     */
    private static int leftClicksThisSecond = 0;
    private static int rightClicksThisSecond = 0;
    private static int currentLeftCPS = 0;
    private static int currentRightCPS = 0;
    /**
     * Button state from the previous tick, so a press is counted only on the tick it starts.
     */
    private static boolean leftWasPressed = false;
    private static boolean rightWasPressed = false;

    // HUD editable positions
    private static int keystrokesX = 6, keystrokesY = 110;
    /**
     * Top-left corners in the same coordinates the cursor is rescaled to below; dragging applies
     * no clamping, so elements can be moved off screen.
     */
    private static int cpsX = 6, cpsY = 196;
    private static int fpsX = 6, fpsY = 18;

    /**
     * At most one drag flag is set at a time; a drag lasts until the left button is seen up.
     */
    private static boolean draggingKeystrokes = false;
    private static boolean draggingCps = false;
    private static boolean draggingFps = false;
    /**
     * Cursor offset from the grabbed element's corner, kept so the element does not jump to the
     * cursor.
     */
    private static int dragOffsetX = 0, dragOffsetY = 0;

    @Override
    public void onInitializeClient() {
        PurrfectClient.LOGGER.info("[PurrfectClient] Client-side initialized!");

        // Fullbright key
        fullbrightKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.purrfectclient.fullbright",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_G,
                "category.purrfectclient"
        ));

        // Open menu key
        menuKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.purrfectclient.menu",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_RIGHT_SHIFT,
                "category.purrfectclient"
        ));

        // Handle keys & CPS updates
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops while the binding reports pending presses, so each queued press flips
            // fullbright once; the flag flips even with no player, only the message is skipped.
            while (fullbrightKey.method_1436()) {
                PurrfectClient.fullbrightEnabled = !PurrfectClient.fullbrightEnabled;
                if (client.field_1724 != null) {
                    client.field_1724.method_7353(
                            class_2561.method_43470(PurrfectClient.fullbrightEnabled ? "§5[§dPurrfectClient§5] §dFullbright enabled!" : "§5[§dPurrfectClient§5] §7Fullbright disabled!"),
                            true
                    );
                }
            }
            while (menuKey.method_1436()) {
                // Presses with no player or with a screen already open are consumed and dropped;
                // the menu gets a null parent.
                if (client.field_1724 != null && client.field_1755 == null) {
                    client.method_1507(new ModMenuScreen(null));
                }
            }

            // Update CPS once per second
            long now = System.currentTimeMillis();
            // The window is at least 1000 ms and is checked once per tick, so it can run slightly
            // longer; e.g. 7 left presses in it show as LMB: 7 until the next rollover.
            if (now - lastCpsResetTime >= 1000L) {
                currentLeftCPS = leftClicksThisSecond;
                currentRightCPS = rightClicksThisSecond;
                leftClicksThisSecond = 0;
                rightClicksThisSecond = 0;
                lastCpsResetTime = now;
            }

            // Raw GLFW state is read on every tick, so clicks are also counted while a screen is
            // open.
            boolean leftPressed = GLFW.glfwGetMouseButton(client.method_22683().method_4490(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
            boolean rightPressed = GLFW.glfwGetMouseButton(client.method_22683().method_4490(), GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS;
            // Count a click only when the button goes down
            if (leftPressed && !leftWasPressed) leftClicksThisSecond++;
            if (rightPressed && !rightWasPressed) rightClicksThisSecond++;
            // Saved after counting so the next tick compares against this one.
            leftWasPressed = leftPressed;
            rightWasPressed = rightPressed;

            // Drag-to-move when Edit HUD is enabled
            if (PurrfectClient.editHudEnabled && client.field_1755 == null) {
                boolean mouseDown = GLFW.glfwGetMouseButton(client.method_22683().method_4490(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
                // Rescales the raw cursor position by a ratio of two window size values so it can
                // be compared with the HUD element positions.
                int mouseX = (int)(client.field_1729.method_1603() * client.method_22683().method_4486() / client.method_22683().method_4480());
                int mouseY = (int)(client.field_1729.method_1604() * client.method_22683().method_4502() / client.method_22683().method_4507());

                if (mouseDown) {
                    // Only pick up a new element when nothing is being dragged
                    boolean dragging = draggingKeystrokes || draggingCps || draggingFps;
                    // Hit tests run in the order keystrokes, CPS, FPS, so an overlap goes to the
                    // earlier element, and no new element is picked while a drag is active.
                    if (!dragging && isInRect(mouseX, mouseY, keystrokesX, keystrokesY, 90, 78)) {
                        draggingKeystrokes = true;
                        // Example: cursor at (20, 120) over keystrokes at (6, 110) gives offset
                        // (14, 10); moving to (100, 50) then puts the element at (86, 40).
                        dragOffsetX = mouseX - keystrokesX;
                        dragOffsetY = mouseY - keystrokesY;
                    } else if (!dragging && isInRect(mouseX, mouseY, cpsX, cpsY, 90, 28)) {
                        draggingCps = true;
                        dragOffsetX = mouseX - cpsX;
                        dragOffsetY = mouseY - cpsY;
                    } else if (!dragging && isInRect(mouseX, mouseY, fpsX, fpsY, 90, 12)) {
                        draggingFps = true;
                        dragOffsetX = mouseX - fpsX;
                        dragOffsetY = mouseY - fpsY;
                    }

                    // This also runs on the pick-up tick, so the element starts following at once.
                    if (draggingKeystrokes) {
                        keystrokesX = mouseX - dragOffsetX;
                        keystrokesY = mouseY - dragOffsetY;
                    } else if (draggingCps) {
                        cpsX = mouseX - dragOffsetX;
                        cpsY = mouseY - dragOffsetY;
                    } else if (draggingFps) {
                        fpsX = mouseX - dragOffsetX;
                        fpsY = mouseY - dragOffsetY;
                    }
                } else {
                    draggingKeystrokes = false;
                    draggingCps = false;
                    draggingFps = false;
                }
            }
        });

        // HUD rendering for Keystrokes, CPS, FPS
        HudRenderCallback.EVENT.register((context, tickDelta) -> {
            // Nothing is drawn without a player or while the options flag field_1842 is set.
            if (MC.field_1724 == null || MC.field_1690.field_1842) return;

            // keystrokesEnabled gates both the keystrokes and CPS panels; FPS is always drawn.
            if (PurrfectClient.keystrokesEnabled) {
                renderKeystrokes(context);
                renderCps(context);
            }
            renderFps(context);

            if (PurrfectClient.editHudEnabled) {
                // Edit-mode boxes are drawn after the panels so the translucent tint lies over
                // them; their purple is fixed and ignores ThemeConfig.
                context.method_25294(keystrokesX - 2, keystrokesY - 2, keystrokesX + 92, keystrokesY + 80, 0x669B6DF7);
                context.method_25294(cpsX - 2, cpsY - 2, cpsX + 92, cpsY + 32, 0x669B6DF7);
                context.method_25294(fpsX - 2, fpsY - 2, fpsX + 70, fpsY + 14, 0x669B6DF7);
            }
        });
    }

    /**
     * Draws six labels one row apart, passing y along through drawKeyLine; the background spans
     * seven row heights plus a 2-pixel margin.
     */
    private static void renderKeystrokes(class_332 context) {
        int x = keystrokesX, y = keystrokesY;
        int boxHeight = 10, boxWidth = 90;
        // Panel background
        context.method_25294(x - 2, y - 2, x + boxWidth + 2, y + boxHeight * 7 + 2, 0x90201030);
        // WASD
        y = drawKeyLine(context, "W", MC.field_1690.field_1894.method_1434(), x, y, boxWidth, boxHeight);
        y = drawKeyLine(context, "A", MC.field_1690.field_1913.method_1434(), x, y, boxWidth, boxHeight);
        y = drawKeyLine(context, "S", MC.field_1690.field_1881.method_1434(), x, y, boxWidth, boxHeight);
        y = drawKeyLine(context, "D", MC.field_1690.field_1849.method_1434(), x, y, boxWidth, boxHeight);
        // Jump/Sneak
        y = drawKeyLine(context, "SPACE", MC.field_1690.field_1903.method_1434(), x, y, boxWidth, boxHeight);
        drawKeyLine(context, "SHIFT", MC.field_1690.field_1832.method_1434(), x, y, boxWidth, boxHeight);
    }

    private static void renderCps(class_332 context) {
        int x = cpsX, y = cpsY;
        int boxHeight = 10, boxWidth = 90;
        // Background covers two row heights plus margin, with the two lines drawn 4 and 14 below
        // the top.
        context.method_25294(x - 2, y - 2, x + boxWidth + 2, y + boxHeight * 2 + 2, 0x90201030);
        context.method_51433(MC.field_1772, "LMB: " + currentLeftCPS, x + 4, y + 4, 0xFFE0E0FF, true);
        context.method_51433(MC.field_1772, "RMB: " + currentRightCPS, x + 4, y + 14, 0xFFE0E0FF, true);
    }

    private static void renderFps(class_332 context) {
        int fps = MC.method_47599();
        // Panel is 72 wide and 14 tall around a single line of text.
        context.method_25294(fpsX - 2, fpsY - 2, fpsX + 70, fpsY + 12, 0x90201030);
        context.method_51433(MC.field_1772, "FPS: " + fps, fpsX + 4, fpsY + 2, 0xFFE0E0FF, true);
    }

    /**
     * Draws only the key text, purple when held and grey otherwise, and returns the next row's y:
     * starting at 110, rows fall at 110, 120 and so on up to 160.
     */
    private static int drawKeyLine(class_332 context, String key, boolean pressed, int x, int y, int boxWidth, int boxHeight) {
        int color = pressed ? 0xFF9B6DF7 : 0xFFB0B0B0;
        context.method_51433(MC.field_1772, key, x + 4, y + 2, color, true);
        return y + boxHeight;
    }

    private static boolean isInRect(int mx, int my, int x, int y, int w, int h) {
        // Bounds are half-open: a point exactly on x + w or y + h counts as outside.
        return mx >= x && my >= y && mx < x + w && my < y + h;
    }
}
