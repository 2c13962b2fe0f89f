/*
 * Wraps a Handler; sendMessageDelayed queues the message on that handler's looper after the given
 * milliseconds.
 */
package i5;

import android.os.Handler;
import android.os.Message;

public final class HandlerDelegate {
    public final Handler handler;

    public HandlerDelegate(Handler handler) {
        this.handler = handler;
    }

    public void sendMessageDelayed(Message message, long delayMillis) {
        handler.sendMessageDelayed(message, delayMillis);
    }
}
