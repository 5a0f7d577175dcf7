package app.im.callback;

/**
 * Result of an IM call made through ImManager or ChatManager.
 */
public interface ImCallback {
    void onSuccess(Object data);

    void onError(int code, String desc);
}
