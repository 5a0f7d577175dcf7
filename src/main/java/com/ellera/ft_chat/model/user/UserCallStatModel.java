/*
 * Per-user call counts, for calls not yet begun and calls begun, with a begin rate held as an int.
 */
package com.ellera.ft_chat.model.user;

import java.io.Serializable;

public class UserCallStatModel implements Serializable {

    public int unBeginCount;
    public int beginCount;
    public int beginRate;
}
