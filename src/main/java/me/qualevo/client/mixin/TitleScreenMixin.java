/*
 * Adds three hooks to class_442. At the start of method_25394 it fills the whole width by height
 * with solid purple, then lays a darkening gradient over it. After method_25426 returns, it moves
 * every class_4185 child down 2 pixels. At the end of method_25394 it draws a translucent white
 * gradient over any class_4185 child under the mouse. Both method_25394 hooks run on every call
 * with the same mouse coordinates.
 */
package me.qualevo.client.mixin;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_442.class)
public abstract class TitleScreenMixin {

    /**
     * Brand the title screen with a vivid purple background.
     */
    @Inject(method = "method_25394", at = @At("HEAD"))
    private void renderPurpleBackground(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // The cast through Object lets the mixin instance be used as the class_442 it is merged
        // into, since the compiler sees the two classes as unrelated.
        class_442 screen = (class_442) (Object) this;
        int width = screen.field_22789;
        int height = screen.field_22790;
        int purple = 0xFF6A2C91; // purple with full alpha
        // Using the same color at top and bottom makes the gradient a flat fill, and 0xFF in the
        // high byte gives full opacity.
        context.method_25296(0, 0, width, height, purple, purple);
        // Black at alpha 0x40 (64 of 255) at the top fades to fully transparent at the bottom,
        // drawn over the purple.
        context.method_25296(0, 0, width, height, 0x40000000, 0); // darkening gradient from the top
    }

    /**
     * Move all buttons 2px down.
     */
    @Inject(method = "method_25426", at = @At("RETURN"))
    private void shiftButtonsDown(CallbackInfo ci) {
        class_442 screen = (class_442) (Object) this;
        // iterate children and shift down
        List<class_4185> buttons = screen.method_25396().stream() // children
            .filter(b -> b instanceof class_4185)
            .map(b -> (class_4185) b)
            .toList();
        // Runs at RETURN, so buttons added during method_25426 already exist when the shift is
        // applied.
        for (class_4185 button : buttons) {
            // For example, a y of 100 becomes 102; x is left unchanged.
            button.method_46419(button.method_46427() + 2);
        }
    }

    /**
     * After vanilla renders the title screen, apply a subtle glow when hovering over buttons.
     */
    @Inject(method = "method_25394", at = @At("TAIL"))
    private void renderButtonGlow(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        class_442 screen = (class_442) (Object) this;
        for (class_364 child : screen.method_25396()) {
            if (child instanceof class_4185 button && button.method_25405(mouseX, mouseY)) {
                int x = button.method_46426();
                int y = button.method_46427();
                int w = button.method_25368();
                int h = button.method_25364();
                // White fades from alpha 0x30 (48) at the top to 0x10 (16) at the bottom over the
                // button's bounds, drawn at TAIL so it sits above everything method_25394 has
                // drawn.
                context.method_25296(x, y, x + w, y + h, 0x30FFFFFF, 0x10FFFFFF);
            }
        }
    }
}
