/*
 * Stand-in for ElegantBus (cody.bus), an event bus of named channels on androidx LiveData: a post
 * reaches the channel's observers whose owners are active (others when they become active again);
 * an observer does not receive events posted before it registered.
 */
package cody.bus;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class ElegantBus {

    private static final Map<String, ElegantBus> CHANNELS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final MutableLiveData<Object> liveData = new MutableLiveData<>();
    private int version;

    public static synchronized ElegantBus getDefault(String name) {
        ElegantBus bus = CHANNELS.get(name);
        if (bus == null) {
            bus = new ElegantBus();
            CHANNELS.put(name, bus);
        }
        return bus;
    }

    public void post(Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            version++;
            liveData.setValue(value);
        } else {
            MAIN.post(() -> post(value));
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void observe(LifecycleOwner owner, ObserverWrapper<T> observer) {
        final int registeredAt = version;
        liveData.observe(owner, value -> {
            if (version > registeredAt) observer.onChanged((T) value);
        });
    }
}
