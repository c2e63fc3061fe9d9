// Stand-in for Fabric Loader's environment marker; the stand-in launcher only loads the client.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
