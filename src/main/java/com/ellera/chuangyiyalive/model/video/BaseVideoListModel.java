/*
 * Wraps a VideoListModel page under data, with success, code and msg.
 */
package com.ellera.chuangyiyalive.model.video;

import java.io.Serializable;

public class BaseVideoListModel implements Serializable {

    public boolean success;
    public String code;
    public String msg;
    public VideoListModel data;

}
