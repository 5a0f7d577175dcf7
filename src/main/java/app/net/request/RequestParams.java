package app.net.request;

import java.io.FileNotFoundException;
import java.util.LinkedHashMap;

/**
 * Name/value pairs of a request: its query parameters or its headers.
 */
public class RequestParams {
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void put(String key, int value) throws FileNotFoundException {
        params.put(key, String.valueOf(value));
    }

    public void addHeader(String key, String value) {
        params.put(key, value);
    }
}
