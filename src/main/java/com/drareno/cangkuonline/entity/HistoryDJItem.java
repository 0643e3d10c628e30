/*
 * Holds one record as a plain mutable bean. It has private fields that are read and written
 * through public getter and setter pairs, with no constructor logic, validation or computed
 * values. Nothing ties one field to another, so counts, amounts, ids and names stay whatever was
 * last set. Reference-typed fields start as null, and primitive ones as 0, 0.0 or false. The two
 * URL lists and the files list of DocDjOldItem are stored and returned by reference, not copied,
 * so callers share them with this object.
 */
package com.drareno.cangkuonline.entity;

import java.util.List;

public class HistoryDJItem {
    /**
     * A primitive int, so an unset id reads as 0 rather than null and cannot be told apart from a
     * stored 0; the same holds for the other int ids below.
     */
    private int id;
    private String hpnames;
    /**
     * sckName with sckid, and dckName with dckid, are stored separately; setting an id does not
     * update its name, or the reverse.
     */
    private String sckName;
    private int sckid;
    private String dckName;
    private int dckid;
    /**
     * Stored as given and never counted from imageurls, compresurls or files, so it can differ
     * from the size of any list here.
     */
    private int itemcount;
    /**
     * A double set directly by the caller; nothing in the class rounds it or sums it from other
     * values, and decimal inputs carry ordinary binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double amount;
    /**
     * imageurls and compresurls are separate lists; nothing checks that they have equal length or
     * matching order, so code that pairs them by index must handle a mismatch or a null list.
     */
    private List<String> imageurls;
    private List<String> compresurls;
    private String tel;
    private String projectname;
    private String projectcode;
    private int projectid;
    /**
     * Res4 to Res8 sit here and Res1 to Res3 further down; the fields start with a capital R,
     * while the accessors are named getRes4, setRes4 and so on.
     */
    private String Res4;
    private String Res5;
    private String Res6;
    private String Res7;
    private String Res8;
    /**
     * dirc and status are plain ints with no range check; their setters accept any value,
     * including negatives.
     */
    private int dirc;
    private int status;
    /**
     * Typed Object, so it may hold null or any runtime type; read it with an instanceof check
     * before casting.
     */
    private Object ColorTag;
    private String AssignCheckMan;
    /**
     * The accessors keep the underscore: getHpm_id and setHpm_id.
     */
    private int hpm_id;
    private String mvdh;
    private String mvdt;
    private String ckName;
    private int ckid;
    private String depName;
    private int depId;
    private String dwName;
    private String jbr;
    private String bz;
    private String hpDetails;
    /**
     * A double here, while HistoryDiaoBoItem declares its hpzjz as int, and the Inhpzjz and
     * Outhpzjz fields below are Object.
     */
    private double hpzjz;
    private String cgr;
    private String ysr;
    private String kgr;
    private String actType;
    /**
     * The accessors are getMType and setMType with a capital M, so code expecting getmType will
     * not find them.
     */
    private int mType;
    /**
     * Inhplxs, Outhplxs, Inhpzjz and Outhpzjz are all Object; a caller needing a number must test
     * the type first, for example instanceof Number and then doubleValue().
     */
    private Object Inhplxs;
    private Object Outhplxs;
    private Object Inhpzjz;
    private Object Outhpzjz;
    private String shr;
    private String Res1;
    private String Res2;
    private String Res3;
    /**
     * lrsj, lrr, xgr and xgsj are free Strings; no format or ordering is enforced on them.
     */
    private String lrsj;
    private String lrr;
    private String xgr;
    private String xgsj;
    private int dwid;
    /**
     * A String, so any ordering by it compares text rather than numbers, e.g. "10" sorts before
     * "9".
     */
    private String orderindex;
    private String lyr;
    /**
     * Defaults to false until set; its getter is isBigJldw().
     */
    private boolean bigJldw;
    private String tjsj;
    private String shsj;
    private String shyj;
    /**
     * The field itself is named isTempRk, and its accessors are isTempRk() and setTempRk(), so the
     * getter has the same name as the field.
     */
    private boolean isTempRk;
    private String scrapMvdh;
    private String lossMvdh;
    private String shipmentNo;
    private int shipmentStatus;
    /**
     * ShipmentID starts with a capital S, unlike shipmentNo and shipmentStatus; its accessors are
     * getShipmentID and setShipmentID.
     */
    private int ShipmentID;
    private String officeaddress;
    /**
     * The field name starts with Is; the accessors drop it to isCanExcuteShipment() and
     * setCanExcuteShipment(), with the name spelled as it stands.
     */
    private boolean IsCanExcuteShipment;
    /**
     * shipmentDate and comfirmtime are Strings, not date types, so nothing here parses, validates
     * or compares them as times.
     */
    private String shipmentDate;
    private String shipper;
    private String comfirmman;
    private String comfirmtime;
    /**
     * A list of DocDjOldItem entries; it is null until set, so callers iterating it must check for
     * null first.
     */
    private List<DocDjOldItem> files;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHpnames() {
        return hpnames;
    }

    public void setHpnames(String hpnames) {
        this.hpnames = hpnames;
    }

    public String getSckName() {
        return sckName;
    }

    public void setSckName(String sckName) {
        this.sckName = sckName;
    }

    public int getSckid() {
        return sckid;
    }

    public void setSckid(int sckid) {
        this.sckid = sckid;
    }

    public String getDckName() {
        return dckName;
    }

    public void setDckName(String dckName) {
        this.dckName = dckName;
    }

    public int getDckid() {
        return dckid;
    }

    public void setDckid(int dckid) {
        this.dckid = dckid;
    }

    public int getItemcount() {
        return itemcount;
    }

    public void setItemcount(int itemcount) {
        this.itemcount = itemcount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this object
     * too.
     */
    public List<String> getImageurls() {
        return imageurls;
    }

    /**
     * Keeps the caller's list reference without copying; later changes to that list show up here,
     * and passing null clears the field.
     */
    public void setImageurls(List<String> imageurls) {
        this.imageurls = imageurls;
    }

    public List<String> getCompresurls() {
        return compresurls;
    }

    public void setCompresurls(List<String> compresurls) {
        this.compresurls = compresurls;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public String getProjectcode() {
        return projectcode;
    }

    public void setProjectcode(String projectcode) {
        this.projectcode = projectcode;
    }

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public String getRes4() {
        return Res4;
    }

    public void setRes4(String res4) {
        Res4 = res4;
    }

    public String getRes5() {
        return Res5;
    }

    public void setRes5(String res5) {
        Res5 = res5;
    }

    public String getRes6() {
        return Res6;
    }

    public void setRes6(String res6) {
        Res6 = res6;
    }

    public String getRes7() {
        return Res7;
    }

    public void setRes7(String res7) {
        Res7 = res7;
    }

    public String getRes8() {
        return Res8;
    }

    public void setRes8(String res8) {
        Res8 = res8;
    }

    public int getDirc() {
        return dirc;
    }

    public void setDirc(int dirc) {
        this.dirc = dirc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getColorTag() {
        return ColorTag;
    }

    public void setColorTag(Object colorTag) {
        ColorTag = colorTag;
    }

    public String getAssignCheckMan() {
        return AssignCheckMan;
    }

    public void setAssignCheckMan(String assignCheckMan) {
        AssignCheckMan = assignCheckMan;
    }

    public int getHpm_id() {
        return hpm_id;
    }

    public void setHpm_id(int hpm_id) {
        this.hpm_id = hpm_id;
    }

    public String getMvdh() {
        return mvdh;
    }

    public void setMvdh(String mvdh) {
        this.mvdh = mvdh;
    }

    public String getMvdt() {
        return mvdt;
    }

    public void setMvdt(String mvdt) {
        this.mvdt = mvdt;
    }

    public String getCkName() {
        return ckName;
    }

    public void setCkName(String ckName) {
        this.ckName = ckName;
    }

    public int getCkid() {
        return ckid;
    }

    public void setCkid(int ckid) {
        this.ckid = ckid;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public int getDepId() {
        return depId;
    }

    public void setDepId(int depId) {
        this.depId = depId;
    }

    public String getDwName() {
        return dwName;
    }

    public void setDwName(String dwName) {
        this.dwName = dwName;
    }

    public String getJbr() {
        return jbr;
    }

    public void setJbr(String jbr) {
        this.jbr = jbr;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getHpDetails() {
        return hpDetails;
    }

    public void setHpDetails(String hpDetails) {
        this.hpDetails = hpDetails;
    }

    public double getHpzjz() {
        return hpzjz;
    }

    public void setHpzjz(double hpzjz) {
        this.hpzjz = hpzjz;
    }

    public String getCgr() {
        return cgr;
    }

    public void setCgr(String cgr) {
        this.cgr = cgr;
    }

    public String getYsr() {
        return ysr;
    }

    public void setYsr(String ysr) {
        this.ysr = ysr;
    }

    public String getKgr() {
        return kgr;
    }

    public void setKgr(String kgr) {
        this.kgr = kgr;
    }

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public int getMType() {
        return mType;
    }

    public void setMType(int mType) {
        this.mType = mType;
    }

    public Object getInhplxs() {
        return Inhplxs;
    }

    public void setInhplxs(Object inhplxs) {
        Inhplxs = inhplxs;
    }

    public Object getOuthplxs() {
        return Outhplxs;
    }

    public void setOuthplxs(Object outhplxs) {
        Outhplxs = outhplxs;
    }

    public Object getInhpzjz() {
        return Inhpzjz;
    }

    public void setInhpzjz(Object inhpzjz) {
        Inhpzjz = inhpzjz;
    }

    public Object getOuthpzjz() {
        return Outhpzjz;
    }

    public void setOuthpzjz(Object outhpzjz) {
        Outhpzjz = outhpzjz;
    }

    public String getShr() {
        return shr;
    }

    public void setShr(String shr) {
        this.shr = shr;
    }

    public String getRes1() {
        return Res1;
    }

    public void setRes1(String res1) {
        Res1 = res1;
    }

    public String getRes2() {
        return Res2;
    }

    public void setRes2(String res2) {
        Res2 = res2;
    }

    public String getRes3() {
        return Res3;
    }

    public void setRes3(String res3) {
        Res3 = res3;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getLrr() {
        return lrr;
    }

    public void setLrr(String lrr) {
        this.lrr = lrr;
    }

    public String getXgr() {
        return xgr;
    }

    public void setXgr(String xgr) {
        this.xgr = xgr;
    }

    public String getXgsj() {
        return xgsj;
    }

    public void setXgsj(String xgsj) {
        this.xgsj = xgsj;
    }

    public int getDwid() {
        return dwid;
    }

    public void setDwid(int dwid) {
        this.dwid = dwid;
    }

    public String getOrderindex() {
        return orderindex;
    }

    public void setOrderindex(String orderindex) {
        this.orderindex = orderindex;
    }

    public String getLyr() {
        return lyr;
    }

    public void setLyr(String lyr) {
        this.lyr = lyr;
    }

    public boolean isBigJldw() {
        return bigJldw;
    }

    public void setBigJldw(boolean bigJldw) {
        this.bigJldw = bigJldw;
    }

    public String getTjsj() {
        return tjsj;
    }

    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }

    public String getShsj() {
        return shsj;
    }

    public void setShsj(String shsj) {
        this.shsj = shsj;
    }

    public String getShyj() {
        return shyj;
    }

    public void setShyj(String shyj) {
        this.shyj = shyj;
    }

    public boolean isTempRk() {
        return isTempRk;
    }

    public void setTempRk(boolean tempRk) {
        isTempRk = tempRk;
    }

    public String getScrapMvdh() {
        return scrapMvdh;
    }

    public void setScrapMvdh(String scrapMvdh) {
        this.scrapMvdh = scrapMvdh;
    }

    public String getLossMvdh() {
        return lossMvdh;
    }

    public void setLossMvdh(String lossMvdh) {
        this.lossMvdh = lossMvdh;
    }

    public String getShipmentNo() {
        return shipmentNo;
    }

    public void setShipmentNo(String shipmentNo) {
        this.shipmentNo = shipmentNo;
    }

    public int getShipmentStatus() {
        return shipmentStatus;
    }

    public void setShipmentStatus(int shipmentStatus) {
        this.shipmentStatus = shipmentStatus;
    }

    public int getShipmentID() {
        return ShipmentID;
    }

    public void setShipmentID(int shipmentID) {
        ShipmentID = shipmentID;
    }

    public String getOfficeaddress() {
        return officeaddress;
    }

    public void setOfficeaddress(String officeaddress) {
        this.officeaddress = officeaddress;
    }

    public boolean isCanExcuteShipment() {
        return IsCanExcuteShipment;
    }

    public void setCanExcuteShipment(boolean canExcuteShipment) {
        IsCanExcuteShipment = canExcuteShipment;
    }

    public String getShipmentDate() {
        return shipmentDate;
    }

    public void setShipmentDate(String shipmentDate) {
        this.shipmentDate = shipmentDate;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getComfirmman() {
        return comfirmman;
    }

    public void setComfirmman(String comfirmman) {
        this.comfirmman = comfirmman;
    }

    public String getComfirmtime() {
        return comfirmtime;
    }

    public void setComfirmtime(String comfirmtime) {
        this.comfirmtime = comfirmtime;
    }

    /**
     * Returns the live list, not a copy, so edits by the caller affect this object.
     */
    public List<DocDjOldItem> getFiles() {
        return files;
    }

    /**
     * Stores the given reference as is; null is accepted and leaves the field null.
     */
    public void setFiles(List<DocDjOldItem> files) {
        this.files = files;
    }
}
