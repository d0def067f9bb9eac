package com.taltevio.video.bus;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Process-wide event bus, separate from EventBus. Kotlin reaches it as Bus.instance and as
 * Bus.getInstance(). Events are always delivered on the main thread, because listeners touch
 * fragments and views.
 */
public class Bus {

    /**
     * Created eagerly when the class loads, so instance is never null.
     */
    public static final Bus instance = new Bus();

    /**
     * Listeners are kept by identity, so removeListener must be given the same object that was
     * added; a Kotlin listener should therefore be stored in a val, not passed as a new ::method
     * reference or lambda each time.
     */
    private final List<Function1<? super BusEvent, Unit>> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Bus() {
    }

    public static Bus getInstance() {
        return instance;
    }

    /**
     * Adding the same listener twice keeps a single registration.
     */
    public void addListener(Function1<? super BusEvent, Unit> listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Function1<? super BusEvent, Unit> listener) {
        // Removing a listener that was never added does nothing.
        listeners.remove(listener);
    }

    /**
     * May be called from any thread. On the main thread the listeners run before this returns;
     * otherwise delivery is posted to the main thread.
     */
    public void sendEvent(BusEvent event) {
        // Null events are dropped, so listeners never receive null.
        if (event == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event);
        } else {
            // Posted delivery uses the listeners present at dispatch time, not at send time.
            mainHandler.post(() -> dispatch(event));
        }
    }

    private void dispatch(BusEvent event) {
        // The copy-on-write list iterates over a snapshot, so a listener may remove itself here.
        for (Function1<? super BusEvent, Unit> listener : listeners) {
            // A listener that throws skips the ones after it; the exception reaches the caller or,
            // when posted, the main looper.
            listener.invoke(event);
        }
    }
}
