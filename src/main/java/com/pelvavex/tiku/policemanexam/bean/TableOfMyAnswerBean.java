/*
 * Records one answer session for the study report: the phone, the snapshot and paper ids, the
 * passed parameters, status, completion, paper type, start time, the pushed-completion marker and
 * the time used. Every value, including completion and paper type, is kept as a String, so any
 * numeric handling or comparison is left to the callers. The accessors copy values in and out with
 * no checks.
 */
package com.pelvavex.tiku.policemanexam.bean;

/*
* 学习->答题报告
* */

public class TableOfMyAnswerBean {
    private Long id;//id
    private String phone;//手机号
    private String answer_id;//快照id
    private String exampaper_id;//试卷id
    private String parameters;//传递的参数
    private String status;//状态
    private String completion;//完成率
    private String paper_type;//试卷类型
    private String starttime;//开始考试的时间
    private String commit_complete;//是否提交过得完成率推送
    /**
     * Starts as "00:00", so a new record shows zero time used before any setter runs; the full
     * constructor replaces it with its argument, even a null one.
     */
    private String usetime = "00:00";//用时统计

    /**
     * Leaves every field null except usetime, which keeps its initial value.
     */
    public TableOfMyAnswerBean() {
    }

    /**
     * Assigns all eleven values in declaration order. All of them except id are Strings, so
     * passing two in swapped order still compiles; keep to the order of the parameter list.
     */
    public TableOfMyAnswerBean(Long id, String phone, String answer_id, String exampaper_id, String parameters, String status, String completion, String paper_type, String starttime, String commit_complete, String usetime) {
        this.id = id;
        this.phone = phone;
        this.answer_id = answer_id;
        this.exampaper_id = exampaper_id;
        this.parameters = parameters;
        this.status = status;
        this.completion = completion;
        this.paper_type = paper_type;
        this.starttime = starttime;
        this.commit_complete = commit_complete;
        this.usetime = usetime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getExampaper_id() {
        return exampaper_id;
    }

    public void setExampaper_id(String exampaper_id) {
        this.exampaper_id = exampaper_id;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCompletion() {
        return completion;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getCommit_complete() {
        return commit_complete;
    }

    public void setCommit_complete(String commit_complete) {
        this.commit_complete = commit_complete;
    }

    public String getUsetime() {
        return usetime;
    }

    public void setUsetime(String usetime) {
        this.usetime = usetime;
    }
}
