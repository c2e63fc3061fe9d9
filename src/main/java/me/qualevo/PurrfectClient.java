/*
 * Holds the mod's logger and three static on/off flags that the client code reads and the menu
 * toggles; the shared initializer only logs a message.
 */
package me.qualevo;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PurrfectClient implements ModInitializer {
	public static final String MOD_ID = "purrfectclient";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static boolean fullbrightEnabled = false;
	public static boolean keystrokesEnabled = true;
	public static boolean editHudEnabled = false;

	@Override
	public void onInitialize() {
		LOGGER.info("[PurrfectClient] Initialized!");
	}
}
