/*
 * Checks that pressing G flips PurrfectClient.fullbrightEnabled on each tick that sees the press,
 * shows an action-bar message to the player, and makes the options report a fixed gamma while the
 * flag is on and the stored one again once it is off.
 */
package me.qualevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_315;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class FullbrightTest {
    @Test
    void gTogglesFullbrightWithAnActionBarMessageAndOverridesGamma() {
        class_746 player = Game.inWorld();
        class_315 options = Game.CLIENT.field_1690;
        // A distinct stored gamma, so the second half can show that the stored value comes back
        // once fullbright is off.
        options.gamma = 0.25;
        Game.press(GLFW.GLFW_KEY_G);
        Game.tick();
        assertTrue(PurrfectClient.fullbrightEnabled);
        assertEquals("§5[§dPurrfectClient§5] §dFullbright enabled!", player.actionBar);
        assertEquals(16.0, options.method_42473());

        Game.press(GLFW.GLFW_KEY_G);
        Game.tick();
        assertFalse(PurrfectClient.fullbrightEnabled);
        assertEquals("§5[§dPurrfectClient§5] §7Fullbright disabled!", player.actionBar);
        assertEquals(0.25, options.method_42473());
    }

    @Test
    void withNoPlayerTheFlagStillFlipsAndEveryQueuedPressIsDrained() {
        Game.inWorld();
        // With no player there is nowhere to show a message, yet the flag must still flip.
        Game.CLIENT.field_1724 = null;
        Game.press(GLFW.GLFW_KEY_G);
        Game.tick();
        assertTrue(PurrfectClient.fullbrightEnabled);

        // Two presses queued before one tick: if both are drained the flag flips twice and stays
        // true, while draining only one would leave it false.
        Game.press(GLFW.GLFW_KEY_G);
        Game.press(GLFW.GLFW_KEY_G);
        Game.tick();
        assertTrue(PurrfectClient.fullbrightEnabled);
    }
}
