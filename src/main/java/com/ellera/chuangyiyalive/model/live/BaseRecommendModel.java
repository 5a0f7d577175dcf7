/*
 * Wraps a RecommendListModel page under data, with a success flag, a code and a message.
 */
package com.ellera.chuangyiyalive.model.live;

import java.io.Serializable;

public class BaseRecommendModel implements Serializable {

    public boolean success;
    public String code;
    public String msg;
    public RecommendListModel data;

}
