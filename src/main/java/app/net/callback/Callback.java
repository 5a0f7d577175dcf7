package app.net.callback;

/**
 * Result of one request: the response body on success, the failure message otherwise.
 */
public interface Callback {
    void onSuccess(Object body);

    void onFailure(Object error);
}
