/*
 * Handler that forwards each non-null message to a listener it holds only weakly, so the handler
 * does not keep the listener alive. Messages are dropped once the listener is gone.
 */
package ad.download.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class WeakHandler extends Handler {
    public final WeakReference<MessageListener> listenerRef;

    public WeakHandler(Looper looper, MessageListener listener) {
        super(looper);
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public final void handleMessage(Message message) {
        MessageListener listener;
        // Once the listener is collected, get returns null and the message is ignored.
        if ((listener = this.listenerRef.get()) != null && message != null) {
            listener.handleMessage(message);
        }

    }

    public interface MessageListener {
        void handleMessage(Message message);
    }
}
