/*
 * Holds video entries in rows beside a separate int total.
 */
package com.ellera.chuangyiyalive.model.video;

import java.io.Serializable;
import java.util.List;

public class VideoListModel implements Serializable {

    public int total;
    public List<VideoDataModel> rows;

}
