/*
 * Holds the shared theme state as static fields: an accent colour and two gradient colours, all
 * packed ARGB, plus a background style index that the menu cycles through 0, 1 and 2.
 */
package me.qualevo;

public class ThemeConfig {
    public static int accentColor = 0xFF9B6DF7; // Purple default
    public static int backgroundStyle = 0; // 0 = Gradient, 1 = Solid Dark, 2 = Strong Gradient
    public static int bgTop = 0xCC120A20;
    public static int bgBottom = 0xCC1E1030;

    /**
     * Sets all three colours together for a known preset name; an unknown name changes nothing,
     * backgroundStyle is never touched, and a null name throws from the string switch.
     */
    public static void applyPreset(String preset) {
        switch (preset) {
            case "purple": accentColor = 0xFF9B6DF7; bgTop = 0xCC120A20; bgBottom = 0xCC1E1030; break;
            case "blue": accentColor = 0xFF5FA0FF; bgTop = 0xCC081428; bgBottom = 0xCC102040; break;
            case "green": accentColor = 0xFF50FF80; bgTop = 0xCC06180A; bgBottom = 0xCC102814; break;
            case "red": accentColor = 0xFFFF5F5F; bgTop = 0xCC180606; bgBottom = 0xCC281010; break;
            case "white": accentColor = 0xFF505050; bgTop = 0xAA202020; bgBottom = 0xAA101010; break;
            default: break;
        }
    }
}
