/*
 * An empty Serializable type, used by the follow records as their fansUser field.
 */
package com.ellera.ft_chat.model.applyCall;

import java.io.Serializable;

public class FansUserBeanModel implements Serializable {

}
