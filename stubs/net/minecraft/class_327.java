// Stand-in for Minecraft's text renderer: measures text at a fixed 6 pixels a character.
package net.minecraft;

public class class_327 {
    public int width(String text) {
        // Minecraft sums per-glyph widths, which vary from glyph to glyph.
        return text.length() * 6;
    }

    public int method_27525(class_2561 text) {
        return width(text.getString());
    }
}
