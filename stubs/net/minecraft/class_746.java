// Stand-in for Minecraft's client player: prints the messages it is sent and keeps the action bar's.
package net.minecraft;

public class class_746 {
    public String actionBar;

    public void method_7353(class_2561 message, boolean overlay) {
        // Minecraft shows these messages in the HUD rather than printing them.
        System.out.println((overlay ? "[Action bar] " : "[Chat] ") + message.getString());
        if (overlay) actionBar = message.getString();
    }
}
