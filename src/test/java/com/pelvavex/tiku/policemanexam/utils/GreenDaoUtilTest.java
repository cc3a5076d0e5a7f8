/*
 * Exercises GreenDaoUtil's static calls against the database under Robolectric, which lets the
 * Android classes run in the JVM. One test checks how the user row merges and another checks the
 * keyed caches. The last two feed a stored paper (PAPER) and saved answers (PARAMETERS) into the
 * report and analysis calls. They decode the JSON replies with Gson into the report and analysis
 * bean classes.
 */
package com.pelvavex.tiku.policemanexam.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.pelvavex.tiku.policemanexam.bean.BodysBean;
import com.pelvavex.tiku.policemanexam.bean.DataWrongBean;
import com.pelvavex.tiku.policemanexam.bean.InfoBean;
import com.pelvavex.tiku.policemanexam.bean.QListBean;
import com.pelvavex.tiku.policemanexam.bean.ReportCardBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfCarouselBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfExampaperListBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfMyAnswerBean;
import com.pelvavex.tiku.policemanexam.bean.TableOfUserinfoBean;
import com.pelvavex.tiku.policemanexam.bean.WrongTopicBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The local database as the screens use it: the user row, the offline caches, and the report and
 * analysis computed on the device from a stored paper and stored answers.
 */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoUtilTest {

    // part p1 holds a single choice, a multiple choice and a judgement; part p2 two short answers
    private static final String PAPER = "{\"flag\":\"1\",\"data\":{\"paperinfo\":{\"exampaper_id\":\"900\",\"paper_type\":0},"
            + "\"ctype\":\"1008\",\"collected\":[\"q2\"],\"exampaper_img\":[],"
            + "\"part\":[{\"part_id\":\"p1\",\"part_name\":\"一\"},{\"part_id\":\"p2\",\"part_name\":\"二\"}],\"data\":["
            + question("p1", "1", "q1", "1", "A") + "," + question("p1", "2", "q2", "2", "AC") + ","
            + question("p1", "4", "q3", "3", "B") + "," + question("p2", "6", "q4", "4", "") + ","
            + question("p2", "6", "q5", "5", "") + "]}}";

    /**
     * Builds one question object of the paper JSON from its part, model, id, number and correct
     * answer, with a single option A. The short answers pass an empty correct answer.
     */
    private static String question(String part, String model, String id, String num, String answer) {
        return "{\"exampaper_paperid\":\"" + part + "\",\"exampaper_model\":\"" + model + "\",\"exampaper_questionid\":\""
                + id + "\",\"exampaper_currentnum\":\"" + num + "\",\"exampaper_correctanswer\":\"" + answer
                + "\",\"exampaper_content\":[{\"exampaper_selectname\":\"A\",\"exampaper_selecttitle\":\"甲\"}]}";
    }

    /**
     * Builds an answer row for paper 900 with a fixed start time, paper type "0" and
     * commit_complete "0". Only the id, the answers and the used time vary.
     */
    private static TableOfMyAnswerBean answers(String answerId, String parameters, String usetime) {
        TableOfMyAnswerBean bean = new TableOfMyAnswerBean();
        bean.setAnswer_id(answerId);
        bean.setExampaper_id("900");
        bean.setParameters(parameters);
        bean.setStarttime("2026-12-01 10:00:00");
        bean.setPaper_type("0");
        bean.setCommit_complete("0");
        bean.setUsetime(usetime);
        return bean;
    }

    // q1 right, q2 wrong, q3 not answered, q4 written (with a comma and a colon), q5 left empty
    private static final String PARAMETERS = "{\"p1_1_q1_1\":\"A\",\"p1_2_q2_2\":\"AB\",\"p1_4_q3_3\":\"\","
            + "\"p2_6_q4_4\":\"答案,即:有逗号\",\"p2_6_q5_5\":\"\"}";

    @Test
    public void userRowIsKeptOnePerPhone() {
        TableOfUserinfoBean login = new TableOfUserinfoBean();
        login.setPhone("13800000000");
        login.setExamPostion(-1);
        GreenDaoUtil.insertUserData(login);

        TableOfUserinfoBean choice = new TableOfUserinfoBean();
        choice.setPhone("13800000000");
        choice.setExamPostion(2);
        choice.setExamId("1008");
        choice.setExamName("公安招警");
        GreenDaoUtil.insertUserData(choice);

        TableOfUserinfoBean city = new TableOfUserinfoBean();
        city.setExamPostion(-1);
        city.setCityId("11");
        GreenDaoUtil.updataUserData("13800000000", city);

        TableOfUserinfoBean row = GreenDaoUtil.getUserData("13800000000");
        // The update carried examPostion -1 and no exam id or name, yet the earlier values are
        // expected to survive while its cityId is written.
        assertEquals(2, row.getExamPostion());
        assertEquals("1008", row.getExamId());
        assertEquals("公安招警", row.getExamName());
        assertEquals("11", row.getCityId());
        assertNull(GreenDaoUtil.getUserData("13900000000"));
    }

    @Test
    public void cachesAreFoundByPhoneExamAndCity() {
        GreenDaoUtil.insertOrUpdateExamPaperListData("138", "", new TableOfExampaperListBean(null, "138", "", "page1", "1008", "11"));
        GreenDaoUtil.insertOrUpdateExamPaperListData("138", "", new TableOfExampaperListBean(null, "138", "", "page1 again", "1008", "11"));
        GreenDaoUtil.insertOrUpdateExamPaperListData("138", "", new TableOfExampaperListBean(null, "138", "", "other city", "1008", "12"));

        // The second insert for phone 138, exam 1008 and city 11 replaced the first. City 12 keeps
        // its own row, and exam 1009 has none, so it reads as null.
        assertEquals("page1 again", GreenDaoUtil.getExampaperListdata("138", "1008", "11").getData());
        assertEquals("other city", GreenDaoUtil.getExampaperListdata("138", "1008", "12").getData());
        assertNull(GreenDaoUtil.getExampaperListdata("138", "1009", "11"));

        // the home tab's daily-card row, likewise
        GreenDaoUtil.insertOrUpdataCarouselBean(new TableOfCarouselBean(null, "t1", "", "10015", "11", "138", "0", "2"));
        GreenDaoUtil.insertOrUpdataCarouselBean(new TableOfCarouselBean(null, "t2", "", "10015", "11", "138", "1", "2"));
        // The second row with the same phone, exam and city replaced the first, so its position
        // "1" is read back.
        assertEquals("1", GreenDaoUtil.getCarouselData("138", "10015", "11").getCurrentPosition());
        assertNull(GreenDaoUtil.getCarouselData("138", "10015", "31"));
    }

    @Test
    public void offlineReportCountsRightWrongAndUnanswered() {
        GreenDaoUtil.insertExampaperData(PAPER);
        GreenDaoUtil.insertOrUpdataMyAnswerdata(answers("answerid1", "{\"p1_1_q1_1\":\"A\"}", "01:00"));
        // the submit saves again under the same placeholder id
        GreenDaoUtil.insertOrUpdataMyAnswerdata(answers("answerid1", PARAMETERS, "12:30"));

        ReportCardBean report = new Gson().fromJson(GreenDaoUtil.getReportResult("900", "answerid1"), ReportCardBean.class);
        InfoBean info = report.getData().getInfo();
        // Five questions in all and two right: q1, and q4, whose written answer with a comma and a
        // colon is expected to count as right. The 12:30 shows that the second save replaced the
        // first.
        assertEquals("5", info.getTotal());
        assertEquals("2", info.getRight());
        assertEquals("12:30", info.getTimes());
        List<BodysBean> bodys = report.getData().getBodys();
        assertEquals("1", bodys.get(0).getRight());
        assertEquals("3", bodys.get(0).getTotal());
        // Part p1 reads 0, 1, 2: q1 right, q2 wrong (AB against AC), q3 unanswered.
        assertEquals("012", types(bodys.get(0).getQ_list()));
        assertEquals("1", bodys.get(1).getRight());
        // Part p2 reads 0, 2: q4 right, and q5 unanswered because its answer is empty.
        assertEquals("02", types(bodys.get(1).getQ_list()));

        // An id with no saved answers gives an empty string rather than a report.
        assertEquals("", GreenDaoUtil.getReportResult("900", "answerid2"));
    }

    /**
     * Joins the q_type codes of one part in order, for example "012".
     */
    private static String types(List<QListBean> questions) {
        StringBuilder builder = new StringBuilder();
        for (QListBean question : questions) {
            builder.append(question.getQ_type());
        }
        return builder.toString();
    }

    @Test
    public void analysisListsWrongAndUnansweredQuestions() {
        GreenDaoUtil.insertExampaperData(PAPER);
        GreenDaoUtil.insertOrUpdataMyAnswerdata(answers("77", PARAMETERS, "03:00"));

        // Type 1 lists what was not right, with flag 1 for wrong and flag 2 for unanswered. q4 is
        // absent because its written answer counts as right.
        assertEquals("q2:1:AB q3:2: q5:2:", wrong("1"));
        // type 2 lists the right choices too
        assertEquals("q1:0:A q2:1:AB q3:2: q5:2:", wrong("2"));
    }

    /**
     * Decodes one analysis reply and renders it as space-separated id:flag:answer entries. Every
     * reply must carry the paper's collected list, which holds only q2.
     */
    private static String wrong(String parseType) {
        WrongTopicBean bean = new Gson().fromJson(GreenDaoUtil.getWrongParseResult(parseType, "900", "77"), WrongTopicBean.class);
        assertEquals("[q2]", bean.getData().getCollected().toString());
        StringBuilder builder = new StringBuilder();
        for (DataWrongBean question : bean.getData().getData()) {
            builder.append(builder.length() == 0 ? "" : " ").append(question.getWrongtopic_questionid()).append(':')
                    .append(question.getFlag()).append(':').append(question.getUser_correctanswer());
        }
        return builder.toString();
    }
}
