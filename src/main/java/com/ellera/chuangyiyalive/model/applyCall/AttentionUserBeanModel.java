/*
 * Empty serializable type, so an instance holds no state of its own.
 */
package com.ellera.chuangyiyalive.model.applyCall;

import java.io.Serializable;

public class AttentionUserBeanModel implements Serializable {
}
