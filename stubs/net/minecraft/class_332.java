// Stand-in for Minecraft's draw context: records each call as a line of text; no pixels are drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** "fill x1 y1 x2 y2 argb", "gradient x1 y1 x2 y2 top bottom" or "text x y argb string", colours in hex. */
    public final List<String> calls = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %d %d %d %d %08x", x1, y1, x2, y2, color));
    }

    public void method_25296(int x1, int y1, int x2, int y2, int top, int bottom) {
        calls.add(String.format("gradient %d %d %d %d %08x %08x", x1, y1, x2, y2, top, bottom));
    }

    public void method_25300(class_327 font, String text, int centerX, int y, int color) {
        method_51433(font, text, centerX - font.width(text) / 2, y, color, true);
    }

    public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(font, text.getString(), x, y, color, shadow);
    }

    public int method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        // The shadow flag is not recorded in this stub, so both cases give the same line;
        // Minecraft draws a dark offset copy when it is true.
        calls.add(String.format("text %d %d %08x %s", x, y, color, text));
        return x + font.width(text);
    }
}
