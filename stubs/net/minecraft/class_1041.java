// Stand-in for Minecraft's window: a real GLFW window with no graphics API, 854x480 at GUI scale 1.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_1041 {
    private static final int WIDTH = 854, HEIGHT = 480;
    private final long handle;

    public class_1041() {
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW did not start; run under xvfb-run");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "Minecraft stand-in", 0L, 0L);
    }

    public long method_4490() {
        return handle;
    }

    /**
     * Sizes are fixed here; Minecraft's window reports its current, resizable size.
     */
    public int method_4480() {
        return WIDTH;
    }

    public int method_4507() {
        return HEIGHT;
    }

    public int method_4486() {
        return WIDTH;
    }

    public int method_4502() {
        return HEIGHT;
    }
}
