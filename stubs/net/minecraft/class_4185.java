// Stand-in for Minecraft's button: bounds, a label and the action a click runs.
package net.minecraft;

public class class_4185 implements class_364 {
    private int x, y;
    public int field_22758, field_22759;
    private class_2561 message;
    private final class_4241 onPress;

    /**
     * The narration argument is ignored in this stub, unlike Minecraft, which keeps it.
     */
    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narration) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
        this.onPress = onPress;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public int method_25368() {
        return field_22758;
    }

    public int method_25364() {
        return field_22759;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        // Hovering ignores whether the button is active or visible in this stub, unlike Minecraft,
        // which checks both first.
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + field_22758, y + field_22759, 0xFF606060);
        context.method_25300(class_310.method_1551().field_1772, message.getString(), x + field_22758 / 2, y + (field_22759 - 8) / 2, 0xFFFFFFFF);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public interface class_7841 {
        class_5250 narrate(class_4185 button);
    }
}
