/*
 * Models a search reply in the same three-level shape as SeekBean: outer flag, msg and data
 * fields, a DataBeanX with a total string and a list, and per-paper DataBean entries. Its nested
 * classes are separate types from SeekBean's even though their fields match, so values cannot be
 * assigned between the two without copying each field. None of the three classes overrides
 * toString, so printing falls back to Object's class name and hash.
 */
package com.pelvavex.tiku.policemanexam.bean;

import java.util.List;

public class SeekCommonDataBean {

    /**
     * Like msg, kept as the String it was set to, with no check here.
     */
    private String flag;
    private String msg;
    private DataBeanX data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer instance.
     */
    public static class DataBeanX {

        /**
         * Set on its own, so nothing here keeps it equal to the list's size.
         */
        private String total;
        /**
         * Inside this class, DataBean means the nested SeekCommonDataBean.DataBeanX.DataBean,
         * which shadows any other type of that name in the package.
         */
        private List<DataBean> data;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show through getData.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Static nested class with the same thirteen fields as SeekDataBean, but a different type
         * from it and from SeekBean's nested DataBean.
         */
        public static class DataBean {

            /**
             * All fields except exampaper_protnum are Strings, stored exactly as given, without
             * parsing or validation.
             */
            private String answer_id;
            private String status;
            private String answer_num;
            private String completion;
            private String exampaper_id;
            private String exampaper_num;
            private String exampaper_name;
            /**
             * Kept as Strings, so any comparison against expected values is left to callers.
             */
            private String isvip;
            private String ismember;
            private String difficulty;
            private String paperinfo;
            /**
             * The only primitive field, so it reads as 0 when never set, while the String fields
             * read as null.
             */
            private int exampaper_protnum;
            private String exampaper_protname;

            public String getAnswer_id() {
                return answer_id;
            }

            public void setAnswer_id(String answer_id) {
                this.answer_id = answer_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getAnswer_num() {
                return answer_num;
            }

            public void setAnswer_num(String answer_num) {
                this.answer_num = answer_num;
            }

            public String getCompletion() {
                return completion;
            }

            public void setCompletion(String completion) {
                this.completion = completion;
            }

            public String getExampaper_id() {
                return exampaper_id;
            }

            public void setExampaper_id(String exampaper_id) {
                this.exampaper_id = exampaper_id;
            }

            public String getExampaper_num() {
                return exampaper_num;
            }

            public void setExampaper_num(String exampaper_num) {
                this.exampaper_num = exampaper_num;
            }

            public String getExampaper_name() {
                return exampaper_name;
            }

            public void setExampaper_name(String exampaper_name) {
                this.exampaper_name = exampaper_name;
            }

            public String getIsvip() {
                return isvip;
            }

            public void setIsvip(String isvip) {
                this.isvip = isvip;
            }

            public String getIsmember() {
                return ismember;
            }

            public void setIsmember(String ismember) {
                this.ismember = ismember;
            }

            public String getDifficulty() {
                return difficulty;
            }

            public void setDifficulty(String difficulty) {
                this.difficulty = difficulty;
            }

            public String getPaperinfo() {
                return paperinfo;
            }

            public void setPaperinfo(String paperinfo) {
                this.paperinfo = paperinfo;
            }

            public int getExampaper_protnum() {
                return exampaper_protnum;
            }

            public void setExampaper_protnum(int exampaper_protnum) {
                this.exampaper_protnum = exampaper_protnum;
            }

            public String getExampaper_protname() {
                return exampaper_protname;
            }

            public void setExampaper_protname(String exampaper_protname) {
                this.exampaper_protname = exampaper_protname;
            }
        }
    }
}
