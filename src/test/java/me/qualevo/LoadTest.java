/*
 * Confirms the launcher loaded the mod while Game built the client: both entrypoints logged their
 * messages, the mod added exactly its two key bindings and one handler to each event, and each
 * named mixin handler was merged into its target class.
 */
package me.qualevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_442;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LoadTest {
    @Test
    void bothEntrypointsRunAndAllMixinsAreWoven() {
        assertTrue(Game.LOG.contains("[PurrfectClient] Initialized!"));
        assertTrue(Game.LOG.contains("[PurrfectClient] Client-side initialized!"));
        // Only bindings in the mod's category, in the order they were added: G, then right shift.
        assertEquals(List.of(GLFW.GLFW_KEY_G, GLFW.GLFW_KEY_RIGHT_SHIFT), Game.CLIENT.field_1690.keys.stream()
                .filter(key -> key.category.equals("category.purrfectclient")).map(key -> key.code).toList());
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.handlers.size());
        assertEquals(1, HudRenderCallback.EVENT.handlers.size());
        assertTrue(woven(class_315.class, "onGetGamma"));
        assertTrue(woven(class_442.class, "renderPurpleBackground"));
        assertTrue(woven(class_442.class, "shiftButtonsDown"));
        assertTrue(woven(class_442.class, "renderButtonGlow"));
        assertTrue(woven(class_310.class, "onTick"));
    }

    private static boolean woven(Class<?> target, String handler) {
        // Mixin copies an injected handler into its target under a prefixed name ending in "$"
        // plus the handler's name, so a match shows that mixin was applied.
        return Arrays.stream(target.getDeclaredMethods()).anyMatch(m -> m.getName().endsWith("$" + handler));
    }
}
