/*
 * Extends BaseModel with two int amounts, money and loveMoney.
 */
package com.ellera.chuangyiyalive.model.quota;

import com.ellera.lib_base.model.BaseModel;

public class QuotaModel extends BaseModel {

    /**
     * money : 10
     * loveMoney : 2
     */

    public int money;
    public int loveMoney;

}
