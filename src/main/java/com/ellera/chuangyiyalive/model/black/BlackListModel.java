/*
 * Blocked-user list payload: each entry in rows pairs a blocked uid with that user's details and a
 * creation time, and an integer total sits beside the list. The getters and setters mirror the
 * public fields one to one, with no copying or checks.
 */
package com.ellera.chuangyiyalive.model.black;

import com.ellera.lib_base.model.BaseModel;

import java.util.List;

public class BlackListModel extends BaseModel {
    public int total;
    public List<Rows> rows;

    public List<Rows> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A static nested row, so it can be created without an enclosing BlackListModel. blackUid and
     * blackUser.uid are separate fields, and nothing here keeps them in step.
     */
    public static class Rows {
        public int blackUid;
        public BlackUserModel blackUser;
        public String createTime;

        public int getBlackUid() {
            return blackUid;
        }

        public BlackUserModel getBlackUser() {
            return blackUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setBlackUid(int blackUid) {
            this.blackUid = blackUid;
        }

        public void setBlackUser(BlackUserModel blackUser) {
            this.blackUser = blackUser;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

}
