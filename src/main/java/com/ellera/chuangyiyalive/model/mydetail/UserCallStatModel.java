/*
 * Holds the user's call statistics, nested in MyDetailModel.userCallStat: begun and unbegun counts
 * and a rate, all ints.
 */
package com.ellera.chuangyiyalive.model.mydetail;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class UserCallStatModel extends BaseObservable implements Serializable {
    /**
     * {
     *     "beginRate": 0.00,
     *     "unBeginCount": 0,
     *     "beginCount": 0
     * }
     */
    public int beginCount;
    public int unBeginCount;
    public int beginRate;
}
