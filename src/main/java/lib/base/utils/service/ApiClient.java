package lib.base.utils.service;

import com.blankj.utilcode.util.ServiceUtils;

/**
 * Service helpers.
 */
public class ApiClient {

    public static boolean isServiceRunning(Class<?> service) {
        return ServiceUtils.isServiceRunning(service);
    }
}
