/*
 * Exercises the mod's menu, which right shift opens. The tests cover when it opens, how module and
 * theme buttons change PurrfectClient's flags and ThemeConfig, the button list and layout on each
 * tab, the exact calls of a frame, and closing. Most tests start with open(), which resets state
 * through Game.inWorld and asserts a ModMenuScreen is showing. Buttons are found by label prefix
 * and clicked with the real pointer, so the clicks pass through the window's input.
 */
package me.qualevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.qualevo.client.ModMenuScreen;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class MenuTest {
    /**
     * 480 is the window height fixed in class_1041, so this is 96. Close sits 160 below it on the
     * Modules tab and 224 below it on Themes, 64 more for the two extra buttons.
     */
    private static final int START_Y = 480 / 5;

    private static class_437 open() {
        Game.inWorld();
        Game.press(GLFW.GLFW_KEY_RIGHT_SHIFT);
        Game.tick();
        // assertInstanceOf returns the screen already cast, so callers can compare it by identity.
        return assertInstanceOf(ModMenuScreen.class, Game.CLIENT.field_1755);
    }

    private static List<String> labels() {
        return Game.CLIENT.field_1755.method_25396().stream().map(child -> ((class_4185) child).method_25369().getString()).toList();
    }

    @Test
    void rightShiftOpensTheMenuOnlyInAWorldWithNoScreen() {
        class_437 menu = open();
        // A second right shift with the menu open must keep the same screen instance.
        Game.press(GLFW.GLFW_KEY_RIGHT_SHIFT);
        Game.tick();
        assertSame(menu, Game.CLIENT.field_1755);
        Game.CLIENT.method_1507(null);
        // After closing, a tick must not reopen the menu, which shows the earlier presses were
        // consumed.
        Game.tick();
        assertNull(Game.CLIENT.field_1755);

        // Without a player, right shift opens nothing.
        Game.CLIENT.field_1724 = null;
        Game.press(GLFW.GLFW_KEY_RIGHT_SHIFT);
        Game.tick();
        assertNull(Game.CLIENT.field_1755);
    }

    @Test
    void moduleButtonsFlipTheirFlagAndRelabelWithoutARebuild() {
        open();
        // A copy taken before the clicks; equality afterwards shows the same buttons were
        // relabelled rather than rebuilt.
        List<?> buttons = List.copyOf(Game.CLIENT.field_1755.method_25396());
        assertEquals("Fullbright: ON", Game.click("Fullbright: OFF").method_25369().getString());
        assertTrue(PurrfectClient.fullbrightEnabled);
        assertEquals("Keystrokes: OFF", Game.click("Keystrokes: ON").method_25369().getString());
        assertFalse(PurrfectClient.keystrokesEnabled);
        assertEquals("Edit HUD: ON", Game.click("Edit HUD: OFF").method_25369().getString());
        assertTrue(PurrfectClient.editHudEnabled);
        assertEquals(buttons, Game.CLIENT.field_1755.method_25396());
    }

    @Test
    void tabsRebuildTheListWithOnlyTheirOwnButtons() {
        open();
        assertEquals(List.of("Modules", "Themes", "Fullbright: OFF", "Keystrokes: ON", "Edit HUD: OFF", "Close"), labels());
        assertEquals(START_Y + 160, Game.button("Close").method_46427());
        Game.click("Themes");
        assertEquals(List.of("Modules", "Themes", "Preset: Purple", "Preset: Blue", "Preset: Green", "Preset: Red",
                "Background: Gradient", "Close"), labels());
        assertEquals(START_Y + 224, Game.button("Close").method_46427());
        Game.click("Modules");
        // Back on Modules the list shrinks to its six buttons.
        assertEquals(6, labels().size());
    }

    @Test
    void themeButtonsApplyPresetsAndCycleTheBackgroundAround() {
        open();
        Game.click("Themes");
        Game.click("Preset: Blue");
        assertEquals(0xFF5FA0FF, ThemeConfig.accentColor);
        // The background style cycles 0 Gradient, 1 Solid Dark, 2 Strong Gradient, then back to 0.
        // Choosing Red keeps the style at 1, and the same button object is relabelled each time.
        class_4185 background = Game.click("Background");
        assertEquals("Background: Solid Dark", background.method_25369().getString());
        Game.click("Preset: Red");
        assertEquals(0xFFFF5F5F, ThemeConfig.accentColor);
        assertEquals(1, ThemeConfig.backgroundStyle);
        Game.click("Background");
        assertEquals("Background: Strong Gradient", background.method_25369().getString());
        Game.click("Background");
        assertEquals("Background: Gradient", background.method_25369().getString());
        assertEquals(0, ThemeConfig.backgroundStyle);
    }

    @Test
    void presetWhiteIsKnownAndAnUnknownNameChangesNothing() {
        // Runs without open(), so it starts from whatever theme the previous test left. White
        // gives a known state first, and the unknown "pink" must leave the accent and both
        // background colours as white set them.
        ThemeConfig.applyPreset("white");
        assertEquals(0xFF505050, ThemeConfig.accentColor);
        ThemeConfig.applyPreset("pink");
        assertEquals(0xFF505050, ThemeConfig.accentColor);
        assertEquals(0xAA202020, ThemeConfig.bgTop);
        assertEquals(0xAA101010, ThemeConfig.bgBottom);
    }

    @Test
    void aFrameDrawsTheBackgroundPanelTitleAndThemedButtons() {
        open();
        Game.moveTo(323, 256);
        List<String> frame = Game.frame();
        // indexOf skips the calls that come before the full-window gradient; the seven calls from
        // there on must appear in exactly this order.
        int start = frame.indexOf("gradient 0 0 854 480 cc120a20 cc1e1030");
        assertEquals(List.of("gradient 0 0 854 480 cc120a20 cc1e1030", "fill 277 100 577 380 8a101018", "fill 278 101 576 103 ff9b6df7",
                "fill 277 100 577 101 ff000000", "text 382 112 ff9b6df7 Purrfect Client", "text 352 124 ffa9a9a9 Customize your experience",
                "fill 315 99 419 123 50000000"), frame.subList(start, start + 7));
        assertTrue(frame.containsAll(List.of("fill 333 256 521 282 c09b6df7", "fill 333 138 521 164 909b6df7", "text 412 264 fff4f1ff Close")));

        // After the pointer moves 208 pixels right and the preset turns red, the row at y 256 is
        // drawn with alpha 90 in the new colour, as the row at y 138 was at the first pointer
        // position.
        Game.moveTo(323 + 208, 256);
        ThemeConfig.applyPreset("red");
        // Style 1 replaces the gradient with a solid fill and style 2 uses another gradient, both
        // read from the same open screen without a rebuild.
        ThemeConfig.backgroundStyle = 1;
        frame = Game.frame();
        assertTrue(frame.containsAll(List.of("fill 0 0 854 480 dd101010", "fill 333 256 521 282 90ff5f5f")));
        ThemeConfig.backgroundStyle = 2;
        assertTrue(Game.frame().contains("gradient 0 0 854 480 ee100820 ee1a1030"));
    }

    @Test
    void closeAndEscapeReturnToTheGame() {
        open();
        Game.click("Close");
        assertNull(Game.CLIENT.field_1755);
        open();
        // Escape closes the menu with no tick, unlike right shift, which needs one to open it.
        Game.press(GLFW.GLFW_KEY_ESCAPE);
        assertNull(Game.CLIENT.field_1755);
    }
}
