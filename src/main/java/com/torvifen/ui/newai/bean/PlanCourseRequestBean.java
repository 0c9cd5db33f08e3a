/*
 * Paged request for plan course lists, filled in from the selected major data with its major id
 * and version id; it does not extend NewBaseRequest.
 */
package com.torvifen.ui.newai.bean;

/**
 * 计划内/计划外课程列表请求（分页）
 */
public class PlanCourseRequestBean {
    // read when the request object is built, as NewBaseRequest does
    private int majorId = com.torvifen.utils.DataBeanUtils.INSTANCE.getMajorData().getMajor_Id();
    /**
     * Concatenating with an empty string gives the version id as text, so 12 becomes "12"; a major
     * chosen later does not change an object already built.
     */
    private String versionId = "" + com.torvifen.utils.DataBeanUtils.INSTANCE.getMajorData().getVersion_Id();
    private String examPeriod;
    private int pageIndex = 1;
    private int pageSize = 10;

    public int getMajorId() { return majorId; }
    public void setMajorId(int majorId) { this.majorId = majorId; }
    public String getVersionId() { return versionId; }
    public void setVersionId(String versionId) { this.versionId = versionId; }
    public String getExamPeriod() { return examPeriod; }
    public void setExamPeriod(String examPeriod) { this.examPeriod = examPeriod; }
    public int getPageIndex() { return pageIndex; }
    public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
}
