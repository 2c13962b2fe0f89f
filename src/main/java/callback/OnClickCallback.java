/*
 * Lets one listener serve many views. Each view gets its own instance with a distinct sourceId,
 * and onClick passes that id and the clicked view to the shared Listener, which switches on the
 * id.
 */
package callback;

import android.view.View;

/** The data binder's click callback: forwards a click to its binding with the callback's source id. */
public final class OnClickCallback implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
