// Stand-in for Minecraft's options: the movement key bindings, the hidden-HUD flag and gamma.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    public final class_304 field_1894 = movement("key.forward", GLFW.GLFW_KEY_W);
    public final class_304 field_1913 = movement("key.left", GLFW.GLFW_KEY_A);
    public final class_304 field_1881 = movement("key.back", GLFW.GLFW_KEY_S);
    public final class_304 field_1849 = movement("key.right", GLFW.GLFW_KEY_D);
    public final class_304 field_1903 = movement("key.jump", GLFW.GLFW_KEY_SPACE);
    public final class_304 field_1832 = movement("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT);
    /** Every key binding of the game, the mod's included. */
    public final List<class_304> keys = new ArrayList<>(List.of(field_1894, field_1913, field_1881, field_1849, field_1903, field_1832));
    public boolean field_1842;
    public double gamma = 0.5;

    private static class_304 movement(String name, int code) {
        return new class_304(name, class_3675.class_307.field_1668, code, "key.categories.movement");
    }

    /**
     * This stub returns the gamma value itself, unlike Minecraft, where this method returns a
     * SimpleOption that holds it.
     */
    public Double method_42473() {
        return gamma;
    }
}
