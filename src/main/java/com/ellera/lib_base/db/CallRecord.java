package com.ellera.lib_base.db;

import org.litepal.crud.LitePalSupport;

/**
 * One video call in the local call history.
 */
public class CallRecord extends LitePalSupport {
    String userId;
    long callTime;

    public String getUserId() {
        return userId;
    }

    public long getCallTime() {
        return callTime;
    }
}
