/*
 * When a JUnit session opens, this sets the thread's context loader to the launcher's booted
 * loader before the tests are found, so they load through the mixin-weaving loader. Any boot
 * failure is rethrown unchecked and stops the session.
 */
package net.fabricmc.loader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Boots the launcher before JUnit loads the tests, so they see the woven game and mod classes. */
public class BootListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(Launcher.boot());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
