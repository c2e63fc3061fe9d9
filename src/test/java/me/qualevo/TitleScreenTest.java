/*
 * Checks the mod's changes to the title screen. Its buttons sit lower, a background gradient and
 * an overlay are the first two calls, and one glow gradient is drawn only over the hovered button,
 * as the last call.
 */
package me.qualevo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.class_4185;
import net.minecraft.class_442;
import org.junit.jupiter.api.Test;

class TitleScreenTest {
    @Test
    void titleScreenIsPurpleWithButtonsLoweredAndOnlyTheHoveredOneGlowing() {
        Game.inWorld();
        // No player, so nothing from the HUD is added to the frame.
        Game.CLIENT.field_1724 = null;
        class_442 title = new class_442();
        Game.CLIENT.method_1507(title);
        class_4185 singleplayer = Game.button("Singleplayer");
        // Both rows are 2 pixels below 480 / 4 + 48 = 168 and 480 / 4 + 72 = 192, so they sit at
        // 170 and 194.
        assertEquals(480 / 4 + 48 + 2, singleplayer.method_46427());
        assertEquals(480 / 4 + 72 + 2, Game.button("Quit").method_46427());

        Game.moveTo(singleplayer.method_46426() + 5, singleplayer.method_46427() + 5);
        List<String> frame = Game.frame();
        assertEquals(List.of("gradient 0 0 854 480 ff6a2c91 ff6a2c91", "gradient 0 0 854 480 40000000 00000000"), frame.subList(0, 2));
        // The glow's y from 170 to 190 starts at Singleplayer's top, so only the hovered button
        // glows.
        assertEquals(List.of("gradient 327 170 527 190 30ffffff 10ffffff"), frame.stream().filter(call -> call.endsWith("30ffffff 10ffffff")).toList());
        assertEquals("gradient 327 170 527 190 30ffffff 10ffffff", frame.get(frame.size() - 1));
    }
}
