// Stand-in for Fabric API's event: handlers in order of registration, called through one invoker.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    /**
     * Fabric API's Event exposes no handler list like this one.
     */
    public final List<T> handlers = new ArrayList<>();
    private final T invoker;

    /** The invoker is built over the live list, so handlers registered later are called too. */
    public Event(Function<List<T>, T> invokerFactory) {
        invoker = invokerFactory.apply(handlers);
    }

    public void register(T handler) {
        handlers.add(handler);
    }

    public T invoker() {
        return invoker;
    }
}
