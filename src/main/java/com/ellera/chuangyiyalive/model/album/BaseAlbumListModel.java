/*
 * Wraps an album list in data beside a success flag, a code string and a message; data stays null
 * until assigned.
 */
package com.ellera.chuangyiyalive.model.album;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class BaseAlbumListModel extends BaseObservable implements Serializable {
    public boolean success;
    public String code;
    public String msg;
    public AlbumListModel data;
}
