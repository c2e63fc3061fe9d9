/*
 * Checks the in-world HUD by rendering frames and reading their recorded calls, which have the
 * form "fill x1 y1 x2 y2 argb" or "text x y argb string". Keystrokes, click counts, FPS and the
 * edit-HUD drag are each driven through Game's key, pointer and tick helpers, with ticks placed
 * between pointer steps so the client sees every state.
 */
package me.qualevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_442;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class HudTest {
    /** The texts of a frame as "argb string", without their positions. */
    private static List<String> texts() {
        // Drops the prefix and the two coordinates, which may be negative: "text 10 -3 ff9b6df7 W"
        // becomes "ff9b6df7 W".
        return Game.frame().stream().filter(call -> call.startsWith("text ")).map(call -> call.replaceFirst("text -?\\d+ -?\\d+ ", "")).toList();
    }

    /** The corner of the keystrokes panel, read from its background fill, the HUD's first call. */
    private static int[] keystrokes() {
        String[] fill = Game.frame().get(0).split(" ");
        // Adds 2 to the fill's first two numbers, so "fill 8 8 ..." gives the corner (10, 10); the
        // other tests compare the fill against this corner minus 2.
        return new int[] {Integer.parseInt(fill[1]) + 2, Integer.parseInt(fill[2]) + 2};
    }

    private static void drag(int fromX, int fromY, int toX, int toY) {
        // A tick follows each step, so press, move and release reach the client in separate ticks,
        // and the release comes only after the tick at the destination.
        Game.moveTo(fromX, fromY);
        Game.mouse(1, true);
        Game.tick();
        Game.moveTo(toX, toY);
        Game.tick();
        Game.mouse(1, false);
        Game.tick();
    }

    @Test
    void keystrokesShowHeldKeysInPurpleAndTheOthersGrey() {
        Game.inWorld();
        // W is held only while texts() renders one frame and is released at once, so later tests
        // do not start with it down.
        Game.CLIENT.onKey(GLFW.GLFW_KEY_W, GLFW.GLFW_PRESS);
        List<String> texts = texts();
        Game.CLIENT.onKey(GLFW.GLFW_KEY_W, GLFW.GLFW_RELEASE);
        // The held key uses the purple preset's colour and every other key the same grey.
        assertTrue(texts.containsAll(List.of("ff9b6df7 W", "ffb0b0b0 A", "ffb0b0b0 S", "ffb0b0b0 D", "ffb0b0b0 SPACE", "ffb0b0b0 SHIFT")));
    }

    @Test
    void cpsCountsEachRealPressOnceAndShowsThemWhenTheSecondCloses() throws InterruptedException {
        Game.inWorld();
        Game.moveTo(600, 400);
        Thread.sleep(1000);
        Game.tick();
        // The first left press spans two ticks yet must count once. The second left release and
        // the right press fall between the same pair of ticks, and both presses must still count.
        // A second of waiting before and after the clicks lets the count show, as the test name
        // says.
        Game.mouse(1, true);
        Game.tick();
        Game.tick();
        Game.mouse(1, false);
        Game.tick();
        Game.mouse(1, true);
        Game.tick();
        Game.mouse(1, false);
        Game.mouse(3, true);
        Game.tick();
        Game.mouse(3, false);
        Game.tick();
        Thread.sleep(1000);
        Game.tick();
        assertTrue(texts().containsAll(List.of("ffe0e0ff LMB: 2", "ffe0e0ff RMB: 1")));
    }

    @Test
    void fpsComesFromTheFramesTheClientRenders() {
        Game.inWorld();
        long end = System.currentTimeMillis() + 1100;
        while (System.currentTimeMillis() < end) Game.frame();
        int fps = Game.CLIENT.method_47599();
        assertTrue(fps > 0);
        assertTrue(texts().contains("ffe0e0ff FPS: " + fps));
    }

    @Test
    void keystrokesOffLeavesOnlyFpsAndAHiddenHudOrNoPlayerDrawsNothing() {
        Game.inWorld();
        PurrfectClient.keystrokesEnabled = false;
        List<String> texts = texts();
        assertEquals(1, texts.size());
        assertTrue(texts.get(0).startsWith("ffe0e0ff FPS: "));
        // Hiding the HUD through field_1842, or removing the player after inWorld restores it,
        // must leave the frame with no calls at all.
        Game.CLIENT.field_1690.field_1842 = true;
        assertEquals(List.of(), Game.frame());
        Game.inWorld();
        Game.CLIENT.field_1724 = null;
        assertEquals(List.of(), Game.frame());
    }

    @Test
    void editHudDragsThePanelByItsGrabPointEvenOutsideItsBox() {
        Game.inWorld();
        PurrfectClient.editHudEnabled = true;
        int[] at = keystrokes();
        // Grabs the point (4, 5) inside the panel and moves by (300, 200), so the background fill
        // moves from the corner minus 2 to (at + 298, at + 198). A fill spanning 94 by 82 from
        // that point must also appear.
        drag(at[0] + 4, at[1] + 5, at[0] + 304, at[1] + 205);
        // Moving back with the button up must not move the panel again.
        Game.moveTo(at[0] + 4, at[1] + 5);
        Game.tick();
        List<String> frame = Game.frame();
        assertTrue(frame.get(0).startsWith("fill " + (at[0] + 298) + " " + (at[1] + 198) + " "));
        assertTrue(frame.contains("fill " + (at[0] + 298) + " " + (at[1] + 198) + " " + (at[0] + 392) + " " + (at[1] + 280) + " 669b6df7"));
    }

    @Test
    void noDragWithoutEditHudOrWithAScreenOpen() {
        Game.inWorld();
        int[] at = keystrokes();
        // Editing is off for the first drag. For the second it is on, but a class_442 screen is
        // open. Neither drag may move the fill from the corner minus 2.
        drag(at[0] + 4, at[1] + 5, at[0] + 104, at[1] + 105);
        PurrfectClient.editHudEnabled = true;
        Game.CLIENT.method_1507(new class_442());
        drag(at[0] + 4, at[1] + 5, at[0] + 104, at[1] + 105);
        assertEquals(at[0] - 2 + " " + (at[1] - 2), String.join(" ", List.of(Game.frame().get(0).split(" ")).subList(1, 3)));
    }
}
