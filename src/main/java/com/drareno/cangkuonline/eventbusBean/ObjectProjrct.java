package com.drareno.cangkuonline.eventbusBean;

/**项目选择界面选中项目后的回调（未选时项目名为空、id为-1）**/
public class ObjectProjrct {
    private String projectName;
    private int projectId;
    /**
     * The chosen project's quantity text as listed; no subscriber reads it.
     */
    private String msl;

    public ObjectProjrct(String projectName, int projectId, String msl) {
        this.projectName = projectName;
        this.projectId = projectId;
        this.msl = msl;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getProjectId() {
        return projectId;
    }
}
