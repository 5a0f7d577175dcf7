/*
 * Holds album entries in rows next to an integer total that nothing here ties to the list size.
 */
package com.ellera.chuangyiyalive.model.album;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

public class AlbumListModel extends BaseObservable implements Serializable {
    public List<AlbumDataModel> rows;
    public int total;
}
