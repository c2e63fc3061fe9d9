// Stand-in for Minecraft's key binding: held state and a count of presses not yet consumed.
package net.minecraft;

public class class_304 {
    public final int code;
    public final String category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
        this.category = category;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
        // Minecraft's setPressed only sets held state; presses are counted elsewhere.
        if (pressed) timesPressed++;
    }

    public boolean method_1434() {
        return pressed;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
