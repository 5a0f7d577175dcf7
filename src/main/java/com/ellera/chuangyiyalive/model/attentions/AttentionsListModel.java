/*
 * Observable, serializable holder of attention user rows and an integer total; it sends no binding
 * notifications of its own.
 */
package com.ellera.chuangyiyalive.model.attentions;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

public class AttentionsListModel extends BaseObservable implements Serializable {
    public List<AttentionsUserModel> rows;
    public int total;
}
