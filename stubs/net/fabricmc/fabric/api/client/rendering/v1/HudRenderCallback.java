// Stand-in for Fabric API's HUD render callback; the stand-in client fires it each frame in a world.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>(handlers -> (context, tickDelta) -> handlers.forEach(h -> h.onHudRender(context, tickDelta)));

    void onHudRender(class_332 context, float tickDelta);
}
