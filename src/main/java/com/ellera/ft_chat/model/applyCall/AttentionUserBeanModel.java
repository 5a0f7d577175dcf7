/*
 * An empty Serializable type, used by the follow records as their attentionUser field.
 */
package com.ellera.ft_chat.model.applyCall;

import java.io.Serializable;

public class AttentionUserBeanModel implements Serializable {

}
