/*
 * Read-only record of one DiaoBoMainItem: mvdh, mvdt, a status code, the transmOut and transmIn ck
 * ids with their names, jbr, note, creatMan, createTime, eight res text slots and a list of
 * DocProcessInfosBean steps. Nothing in the class assigns a field, so values come from
 * reflection-based mapping and otherwise keep their Java defaults.
 */
package com.drareno.cangkuonline.entity;

import java.util.List;

public class DiaoBoMainItem {
    private String mvdh;
    private String mvdt;
    /**
     * status is a bare int with no constants here; an absent value reads as 0, the same as an
     * explicit 0.
     */
    private int status;
    /**
     * Each side pairs an int id with a name; an absent id reads as 0 while the name reads as null.
     */
    private int transmOutCkId;
    private String transmOutCkName;
    private int transmInCkId;
    private String transmInCkName;
    private String jbr;
    private String note;
    private String creatMan;
    private String createTime;
    private String res1;
    private String res2;
    private String res3;
    private String res4;
    private String res5;
    private String res6;
    private String res7;
    private String res8;
    /**
     * Stays null when no steps were supplied, so callers must check before iterating.
     */
    private List<DocProcessInfosBean> docProcessInfos;

    public String getMvdh() {
        return mvdh;
    }

    public String getMvdt() {
        return mvdt;
    }

    public int getStatus() {
        return status;
    }

    public int getTransmOutCkId() {
        return transmOutCkId;
    }

    public String getTransmOutCkName() {
        return transmOutCkName;
    }

    public int getTransmInCkId() {
        return transmInCkId;
    }

    public String getTransmInCkName() {
        return transmInCkName;
    }

    public String getJbr() {
        return jbr;
    }

    public String getNote() {
        return note;
    }

    public String getCreatMan() {
        return creatMan;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRes1() {
        return res1;
    }

    public String getRes2() {
        return res2;
    }

    public String getRes3() {
        return res3;
    }

    public String getRes4() {
        return res4;
    }

    public String getRes5() {
        return res5;
    }

    public String getRes6() {
        return res6;
    }

    public String getRes7() {
        return res7;
    }

    public String getRes8() {
        return res8;
    }

    /**
     * Returns the stored list object itself, so edits made through it change this object's steps.
     */
    public List<DocProcessInfosBean> getDocProcessInfos() {
        return docProcessInfos;
    }

    /**
     * One step of the document's history: who did it, what happened and when.
     */
    public static class DocProcessInfosBean {
        private String creatMan;
        private String message;
        private String createTime;

        public String getCreatMan() {
            return creatMan;
        }

        public String getMessage() {
            return message;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
