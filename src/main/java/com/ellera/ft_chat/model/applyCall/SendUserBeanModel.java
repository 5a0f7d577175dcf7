package com.ellera.ft_chat.model.applyCall;

import java.io.Serializable;

/**
 * Has no fields, so sender details in a response are not kept.
 */
public class SendUserBeanModel implements Serializable {

}
