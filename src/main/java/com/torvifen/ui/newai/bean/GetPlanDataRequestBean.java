/*
 * Request for one sorted page of plan data, holding courseware, revision, exam period, sort and
 * paging fields behind plain getters and setters.
 */
package com.torvifen.ui.newai.bean;

/**
 * 学情分析请求（分页、排序）
 */
public class GetPlanDataRequestBean extends NewBaseRequest {
    private String courseWareCode;
    private String revision;
    /**
     * Both sort fields are sent exactly as set and start at 0.
     */
    private int orderByValue;
    private int orderByType;
    /**
     * Until set, the request asks for page 1 with 10 rows.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String examPeriod;

    public String getCourseWareCode() { return courseWareCode; }
    public void setCourseWareCode(String courseWareCode) { this.courseWareCode = courseWareCode; }
    public String getRevision() { return revision; }
    public void setRevision(String revision) { this.revision = revision; }
    public int getOrderByValue() { return orderByValue; }
    public void setOrderByValue(int orderByValue) { this.orderByValue = orderByValue; }
    public int getOrderByType() { return orderByType; }
    public void setOrderByType(int orderByType) { this.orderByType = orderByType; }
    public int getPageIndex() { return pageIndex; }
    public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public String getExamPeriod() { return examPeriod; }
    public void setExamPeriod(String examPeriod) { this.examPeriod = examPeriod; }
}
