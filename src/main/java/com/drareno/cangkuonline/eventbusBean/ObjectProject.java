/*
 * Immutable event pairing a project name with its int id. Both are set together in the
 * constructor, and there are no setters.
 */
package com.drareno.cangkuonline.eventbusBean;

/**单据修改界面主表选中项目后，回调至明细页**/
public class ObjectProject {
    private String projectName;
    private int projectId;

    public ObjectProject(String projectName, int projectId) {
        this.projectName = projectName;
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getProjectId() {
        return projectId;
    }
}
