// Stand-in for Minecraft's title screen: a button that joins a world and one that quits.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_442 extends class_437 {
    public class_442() {
        super(class_2561.method_43470("Title Screen"));
    }

    @Override
    protected void method_25426() {
        int x = field_22789 / 2 - 100;
        int y = field_22790 / 4 + 48;
        // This button makes a class_746 and closes the screen at once, unlike Minecraft, which
        // opens the world list.
        method_37063(new class_4185(x, y, 200, 20, class_2561.method_43470("Singleplayer"), button -> {
            field_22787.field_1724 = new class_746();
            field_22787.method_1507(null);
        }, null));
        method_37063(new class_4185(x, y + 24, 200, 20, class_2561.method_43470("Quit Game"),
                button -> GLFW.glfwSetWindowShouldClose(field_22787.method_22683().method_4490(), true), null));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25300(field_22793, "Minecraft", field_22789 / 2, 30, 0xFFFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
