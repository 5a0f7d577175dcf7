package com.ellera.chuangyiyalive.model.version;

import com.ellera.lib_base.model.BaseModel;

/**
 * Latest version info; versionCode is a dotted string, while versionId is numeric.
 */
public class LastModel extends BaseModel {

    /**
     * code : CY200
     * msg : 调用成功
     * data : {"versionId":3,"versionCode":"1.0.3","channel":"<channel>","status":1}
     * success : true
     */

    public String code;
    public String msg;
    public DataBean data;
    public boolean success;

    public static class DataBean {
        /**
         * versionId : 3
         * versionCode : 1.0.3
         * channel : <channel>
         * status : 1
         */

        public int versionId;
        public String versionCode;
        public String channel;
        public int status;

    }
}
