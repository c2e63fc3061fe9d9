/*
 * Builds a two-tab settings screen whose buttons flip the static flags in PurrfectClient and write
 * theme values into ThemeConfig. Widgets are rebuilt from scratch on init and on every tab change,
 * with currentTab choosing which set is added. The render pass reads ThemeConfig each frame, so
 * colour changes show on the next frame without a rebuild. Closing hands control back to the
 * screen given to the constructor.
 */
package me.qualevo.client;

import me.qualevo.PurrfectClient;
import me.qualevo.ThemeConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ModMenuScreen extends class_437 {
    /**
     * Screen restored on close; the menu key in PurrfectClientClient passes null here.
     */
    private final class_437 parent;
    private int currentTab = 0; // 0 = Modules, 1 = Themes

    public ModMenuScreen(class_437 parent) {
        super(class_2561.method_43470("Purrfect Client"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        rebuildWidgets(); // Clears all widgets and re-adds them
    }

    private void rebuildWidgets() {
        method_37067(); // Clear existing widgets before adding new ones

        // Layout is anchored to the horizontal centre and a fifth of the height: at height 240 the
        // tabs sit at y 48 and the first row at 90.
        int centerX = field_22789 / 2;
        int startY = field_22790 / 5;

        // Tab Buttons
        method_37063(new PurrfectButtonWidget(centerX - 114, startY, 104, 24, class_2561.method_43470("Modules"), btn -> {
            currentTab = 0;
            // Rebuilding inside the click replaces every widget, this one included, so the other
            // tab's rows appear at once.
            rebuildWidgets();
        }));
        // The two 104-wide tabs end 10 left of centre and start 10 right of it, leaving a 20-pixel
        // gap centred on the screen.
        method_37063(new PurrfectButtonWidget(centerX + 10, startY, 104, 24, class_2561.method_43470("Themes"), btn -> {
            currentTab = 1;
            rebuildWidgets();
        }));

        // Rows start 42 below the tabs; module rows step 36 and theme rows 34, so the Close button
        // lands 118 or 182 below this y.
        int y = startY + 42;
        if (currentTab == 0) {
            // Modules tab widgets
            method_37063(new PurrfectButtonWidget(centerX - 104, y, 208, 26, class_2561.method_43470("Fullbright: " + (PurrfectClient.fullbrightEnabled ? "ON" : "OFF")), btn -> {
                // Toggles relabel their own button straight away because, unlike tab clicks, they
                // do not rebuild the widgets.
                PurrfectClient.fullbrightEnabled = !PurrfectClient.fullbrightEnabled;
                btn.method_25355(class_2561.method_43470("Fullbright: " + (PurrfectClient.fullbrightEnabled ? "ON" : "OFF")));
            }));
            y += 36;
            method_37063(new PurrfectButtonWidget(centerX - 104, y, 208, 26, class_2561.method_43470("Keystrokes: " + (PurrfectClient.keystrokesEnabled ? "ON" : "OFF")), btn -> {
                PurrfectClient.keystrokesEnabled = !PurrfectClient.keystrokesEnabled;
                btn.method_25355(class_2561.method_43470("Keystrokes: " + (PurrfectClient.keystrokesEnabled ? "ON" : "OFF")));
            }));
            y += 36;
            method_37063(new PurrfectButtonWidget(centerX - 104, y, 208, 26, class_2561.method_43470("Edit HUD: " + (PurrfectClient.editHudEnabled ? "ON" : "OFF")), btn -> {
                PurrfectClient.editHudEnabled = !PurrfectClient.editHudEnabled;
                btn.method_25355(class_2561.method_43470("Edit HUD: " + (PurrfectClient.editHudEnabled ? "ON" : "OFF")));
            }));
        } else {
            // Themes tab widgets; colors take effect on the next render
            method_37063(new PurrfectButtonWidget(centerX - 104, y, 208, 26, class_2561.method_43470("Preset: Purple"), btn -> {
                // Preset buttons keep their labels; only ThemeConfig changes, and the next screen
                // render and button draw pick it up.
                ThemeConfig.applyPreset("purple");
            }));
            y += 34;
            method_37063(new PurrfectButtonWidget(centerX - 104, y, 208, 26, class_2561.method_43470("Preset: Blue"), btn -> {
                ThemeConfig.applyPreset("blue");
            }));
            y += 34;
            method_37063(new PurrfectButtonWidget(centerX - 104, y, 208, 26, class_2561.method_43470("Preset: Green"), btn -> {
                ThemeConfig.applyPreset("green");
            }));
            y += 34;
            method_37063(new PurrfectButtonWidget(centerX - 104, y, 208, 26, class_2561.method_43470("Preset: Red"), btn -> {
                ThemeConfig.applyPreset("red");
            }));
            y += 34;
            method_37063(new PurrfectButtonWidget(centerX - 104, y, 208, 26, class_2561.method_43470("Background: " + bgName()), btn -> {
                // Cycles 0, 1, 2, then back to 0, and relabels from the new value.
                ThemeConfig.backgroundStyle = (ThemeConfig.backgroundStyle + 1) % 3;
                btn.method_25355(class_2561.method_43470("Background: " + bgName()));
            }));
        }

        // Close button
        y += 46;
        method_37063(new PurrfectButtonWidget(centerX - 104, y, 208, 26, class_2561.method_43470("Close"), btn -> method_25419()));
    }

    /**
     * Any value other than 0 or 1 is named Strong Gradient, matching the final else branch in the
     * render method.
     */
    private String bgName() {
        return ThemeConfig.backgroundStyle == 0 ? "Gradient" :
                ThemeConfig.backgroundStyle == 1 ? "Solid Dark" : "Strong Gradient";
    }

    /**
     * Only the Gradient style uses the preset colours bgTop and bgBottom; the other two styles
     * paint fixed colours, so presets change the background only in style 0.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Background rendering based on selected style
        if (ThemeConfig.backgroundStyle == 0) // Gradient
            context.method_25296(0, 0, field_22789, field_22790, ThemeConfig.bgTop, ThemeConfig.bgBottom);
        else if (ThemeConfig.backgroundStyle == 1) // Solid Dark
            context.method_25294(0, 0, field_22789, field_22790, 0xDD101010);
        else // Strong Gradient
            context.method_25296(0, 0, field_22789, field_22790, 0xEE100820, 0xEE1A1030);

        // Glassy panel background
        int panelW = 300;
        int panelH = 280;
        // The panel is a fixed 300 by 280 box centred on the screen, e.g. width 427 gives panelX
        // 63, and does not follow the button layout.
        int panelX = (field_22789 - panelW) / 2;
        int panelY = (field_22790 - panelH) / 2;
        context.method_25294(panelX, panelY, panelX + panelW, panelY + panelH, 0x8A101018); // Semi-transparent dark
        context.method_25294(panelX + 1, panelY + 1, panelX + panelW - 1, panelY + 3, ThemeConfig.accentColor); // Accent top border
        context.method_25294(panelX, panelY, panelX + panelW, panelY + 1, 0xFF000000); // Black top edge

        // Header text
        context.method_25300(field_22793, "Purrfect Client", field_22789 / 2, panelY + 12, ThemeConfig.accentColor);
        context.method_25300(field_22793, "Customize your experience", field_22789 / 2, panelY + 24, 0xFFA9A9A9); // Grey subtitle

        // Widgets are drawn last so they sit above the background, panel and header.
        super.method_25394(context, mouseX, mouseY, delta); // Render all child widgets
    }

    @Override public void method_25419() {
        // The Close button calls this too; with a null parent, null is what gets passed on.
        if (field_22787 != null) field_22787.method_1507(parent);
    }

    @Override public boolean method_25421() { return false; }
}
