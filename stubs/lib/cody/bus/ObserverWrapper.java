/*
 * Stand-in for ElegantBus's (cody.bus) observer: told of each event posted after it registered.
 */
package cody.bus;

public abstract class ObserverWrapper<T> {
    public abstract void onChanged(T t);
}
