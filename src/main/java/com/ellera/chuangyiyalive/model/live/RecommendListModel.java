/*
 * Holds recommended users in rows beside a separate int total.
 */
package com.ellera.chuangyiyalive.model.live;

import java.io.Serializable;
import java.util.List;

public class RecommendListModel implements Serializable {

    public int total;
    public List<RecommendUserDataModel> rows;

}
