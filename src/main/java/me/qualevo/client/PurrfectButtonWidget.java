/*
 * Draws a button in the current ThemeConfig accent colour in place of the inherited look: a drop
 * shadow, a filled body with cut corners, an accent border, a faint highlight and a centred,
 * shadowed label. Colours are read from ThemeConfig on every draw, so theme changes apply to
 * existing buttons without recreating them.
 */
package me.qualevo.client;

import me.qualevo.ThemeConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_5250;

@Environment(EnvType.CLIENT)
public class PurrfectButtonWidget extends class_4185 {
    public PurrfectButtonWidget(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress) {
        super(x, y, width, height, message, onPress, btn -> (class_5250) message);
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Hover is worked out from the passed mouse position against the half-open box from x to x
        // + width and y to y + height.
        boolean hovered = mouseX >= this.method_46426() && mouseY >= this.method_46427() && mouseX < this.method_46426() + this.field_22758 && mouseY < this.method_46427() + this.field_22759;
        
        // Modern button colors with shadow and border
        int shadow = 0x50000000; // soft black shadow
        // The accent's RGB is kept and only its alpha replaced: 0xFF9B6DF7 becomes 0xC09B6DF7 when
        // hovered and 0x909B6DF7 otherwise.
        int base = withAlpha(ThemeConfig.accentColor, hovered ? 192 : 144); // 75% or 56% alpha fill
        int border = withAlpha(ThemeConfig.accentColor, 0xFF);

        // Shadow (offset)
        context.method_25294(this.method_46426() + 2, this.method_46427() + 3, this.method_46426() + this.field_22758 + 2, this.method_46427() + this.field_22759 + 3, shadow);

        // Rounded rect body (r=10)
        drawRoundedRect(context, this.method_46426(), this.method_46427(), this.field_22758, this.field_22759, 10, base);
        // Thin border (2px accent)
        drawRoundedBorder(context, this.method_46426(), this.method_46427(), this.field_22758, this.field_22759, 10, 2, border);
        // Subtle top highlight
        context.method_25294(this.method_46426() + 2, this.method_46427() + 2, this.method_46426() + this.field_22758 - 2, this.method_46427() + 4, 0x20FFFFFF);

        class_310 mc = class_310.method_1551();
        int textWidth = mc.field_1772.method_27525(this.method_25369());
        // Centring uses the measured label width: a 60-wide label on a 208-wide button starts 74
        // in; vertically it assumes 9-pixel text, giving 8 down on a 26-high button.
        int textX = this.method_46426() + (this.field_22758 - textWidth) / 2;
        int textY = this.method_46427() + (this.field_22759 - 9) / 2;
        context.method_51439(mc.field_1772, this.method_25369(), textX, textY, 0xFFF4F1FF, true);
    }

    private int withAlpha(int argb, int alpha) {
        // Keeps the low 24 RGB bits and puts alpha in the top byte; only the low 8 bits of alpha
        // survive the shift.
        return (argb & 0x00FFFFFF) | (alpha << 24);
    }

    /**
     * Fills a centre column plus left and right strips inset by r vertically; the four r by r
     * corner squares stay empty, giving cut corners rather than curves, so w and h need to exceed
     * 2r (20 here, below the 24 and 26 heights used).
     */
    private void drawRoundedRect(class_332 ctx, int x, int y, int w, int h, int r, int color) {
        // center
        ctx.method_25294(x + r, y, x + w - r, y + h, color);
        ctx.method_25294(x, y + r, x + r, y + h - r, color);
        ctx.method_25294(x + w - r, y + r, x + w, y + h - r, color);
        // top and bottom strips
        ctx.method_25294(x + r, y, x + w - r, y + r, color);
        ctx.method_25294(x + r, y + h - r, x + w - r, y + h, color);
    }

    /**
     * Edges of thickness t follow the same shape: top and bottom run between the corner insets and
     * the sides between the vertical insets, so the border also leaves the corners open.
     */
    private void drawRoundedBorder(class_332 ctx, int x, int y, int w, int h, int r, int t, int color) {
        // top + bottom
        ctx.method_25294(x + r, y, x + w - r, y + t, color);
        ctx.method_25294(x + r, y + h - t, x + w - r, y + h, color);
        // sides
        ctx.method_25294(x, y + r, x + t, y + h - r, color);
        ctx.method_25294(x + w - t, y + r, x + w, y + h - r, color);
        // corners
        ctx.method_25294(x + r, y, x + r + t, y + t, color);
        ctx.method_25294(x + w - r - t, y, x + w - r, y + t, color);
        ctx.method_25294(x + r, y + h - t, x + r + t, y + h, color);
        ctx.method_25294(x + w - r - t, y + h - t, x + w - r, y + h, color);
    }
}
