// Stand-in for Minecraft's screen: its size, child buttons, their drawing and clicks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public class_310 field_22787;
    public int field_22789, field_22790;
    public class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();

    /**
     * The title is discarded in this stub, unlike Minecraft's screen, which stores it.
     */
    protected class_437(class_2561 title) {
    }

    /** Called by method_1507: sizes the screen, clears its children and lets it add them again. */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected void method_37067() {
        children.clear();
    }

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<? extends class_364> method_25396() {
        return children;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_364 child : children) {
            if (child instanceof class_4185 button) button.method_48579(context, mouseX, mouseY, delta);
        }
    }

    /** Presses the first button under the cursor. */
    public void mouseClicked(double mouseX, double mouseY) {
        for (class_364 child : children) {
            if (child instanceof class_4185 button && button.method_25405(mouseX, mouseY)) {
                button.onPress();
                return;
            }
        }
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }
}
