package callback;

/**
 * Generated click listener of the data binding compiler: it passes each click back to its
 * binding with the source id that the binding gave it.
 */
public final class BottomBarClickDispatcher implements android.view.View.OnClickListener {
    final BindingCallback mListener;
    final int mSourceId;

    public BottomBarClickDispatcher(BindingCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The source id tells the binding which view was clicked, because one callback serves
        // every view that uses this listener.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface BindingCallback {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
