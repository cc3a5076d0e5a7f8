/*
 * Stand-in for the question-bank server the app talks to, which cannot be reached here. It runs in
 * the test JVM on a loopback port (the app is pointed at it by the system property tiku.server),
 * routes by path whatever the host, reads its content from quiz-data.json beside this file and
 * keeps its state in memory: sessions, accounts with SMS codes, attempts graded against the
 * correct answers, wrong-question books, collections, feedback and logs.
 */
package quizserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuizServer {

    static final int PAGE_SIZE = 3;

    static class Area {
        String id;
        String name;
    }

    static class ExamType {
        String id;
        String type_id;
        String name;
        List<Area> area_id;
    }

    static class Topic {
        String id;
        String pid_id;
        String ctype;
        String name;
        List<Topic> code = new ArrayList<>();
    }

    static class Question {
        String id;
        String model;
        String topic;
        String title;
        String titleimg = "";
        String material = "";
        List<List<String>> options;
        String answer;
        String parsing;
    }

    static class Part {
        String part_id;
        String part_name;
        List<String> questions;
    }

    static class Paper {
        String exampaper_id;
        String ctype;
        int paper_type;
        String name;
        String difficulty;
        String info;
        List<Part> parts;
    }

    static class Daily {
        int testpaperid;
        String ctype;
        String rname;
    }

    static class Data {
        Map<String, String> account;
        List<ExamType> examTypes;
        List<Topic> topics;
        List<Question> questions;
        List<Paper> papers;
        List<Daily> daily;
        List<Map<String, String>> banners;
        List<Map<String, String>> columns;
        List<Map<String, String>> articles;
        List<Map<String, String>> help;
    }

    static class User {
        String password;
        String userId;
        final Set<String> wrong = new LinkedHashSet<>();
        final Map<String, String> wrongAnswers = new HashMap<>();
        final Map<String, String> collected = new LinkedHashMap<>();
    }

    /** One try at a paper: saved (status "1") or submitted and graded (status "0"). */
    static class Attempt {
        int answerid;
        String phone;
        Paper paper;
        Map<String, String> answers = new LinkedHashMap<>();
        String times = "00:00";
        String status;
        String endtime;
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final Data data;
    private final Map<String, Question> questions = new HashMap<>();
    private final Map<String, Paper> papers = new LinkedHashMap<>();
    /** Every topic, subjects and knowledge nodes, by its own pid_id. */
    private final Map<String, Topic> topicsByPid = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Attempt> attempts = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 1;
    /** What the app reported: feedback, regions and error logs, as form maps. */
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final List<Map<String, String>> userLogs = new ArrayList<>();
    public final List<Map<String, String>> errorLogs = new ArrayList<>();
    /** The last form each path received. */
    public final Map<String, Map<String, String>> lastForms = new HashMap<>();

    public QuizServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        String base = getBaseUrl();
        try (InputStream in = QuizServer.class.getResourceAsStream("quiz-data.json")) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            data = gson.fromJson(json, Data.class);
        }
        for (Question question : data.questions) {
            questions.put(question.id, question);
        }
        for (Paper paper : data.papers) {
            papers.put(paper.exampaper_id, paper);
        }
        for (Topic subject : data.topics) {
            addTopic(subject, subject.ctype);
        }
        User demo = new User();
        demo.password = data.account.get("password");
        demo.userId = String.valueOf(nextId++);
        users.put(data.account.get("phone"), demo);
    }

    private void addTopic(Topic topic, String ctype) {
        topic.ctype = ctype;
        topicsByPid.put(topic.pid_id, topic);
        for (Topic child : topic.code) {
            addTopic(child, ctype);
        }
    }

    public QuizServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The last SMS code "sent" to a phone. */
    public synchronized String getSmsCode(String phone) {
        for (Map.Entry<String, String> entry : smsCodes.entrySet()) {
            if (entry.getKey().startsWith(phone + "/")) {
                return entry.getValue();
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
        form.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/img/")) {
            body = png(path.hashCode());
            type = "image/png";
        } else if (path.startsWith("/page/")) {
            body = ("<html><body><h1>" + path.substring(6) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            Object reply;
            synchronized (this) {
                lastForms.put(path, form);
                reply = route(path, form);
            }
            body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> form = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            form.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static Map<String, Object> reply(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static String value(Map<String, String> form, String name) {
        String value = form.get(name);
        return value == null ? "" : value;
    }

    private Object route(String path, Map<String, String> form) {
        String sid = value(form, "php_new_123sid");
        if (!sid.isEmpty() && !sessions.containsKey(sid) && (path.startsWith("/publicApp/") || path.startsWith("/police_examApp/"))) {
            return reply("flag", "-1", "msg", "登录已过期，请重新登录");
        }
        String phone = sessions.get(sid);
        String ctype = value(form, "ctype");
        switch (path) {
            case "/app_user/get_session_id/":
                String newSid = Long.toHexString(random.nextLong());
                sessions.put(newSid, null);
                return reply("flag", 1, "infos", "获取成功", "data", reply("sid", newSid));
            case "/app_user/send_sms_code/":
                return sendSms(value(form, "username"), value(form, "use"));
            case "/app_user/verification_sms_code/":
                return checkSms(value(form, "username"), value(form, "use"), value(form, "code"))
                        ? reply("flag", "1", "infos", "验证成功") : reply("flag", "0", "infos", "验证码错误");
            case "/app_user/register/":
                return register(form);
            case "/app_user/user_login/":
                return login(value(form, "username"), value(form, "password"), value(form, "php_new_123sid"));
            case "/app_user/reset_password/":
                return resetPassword(value(form, "phone"), value(form, "new_password"), value(form, "code"));
            case "/app_user/change_password/":
                return changePassword(value(form, "username"), value(form, "old_password"), value(form, "new_password"));
            case "/app_user/logout/":
                sessions.put(value(form, "php_new_123sid"), null);
                return reply("flag", "1", "infos", "退出成功", "data", null);
            case "/publicApp/User_log":
                userLogs.add(form);
                return reply("flag", "1");
            case "/phone_api/return_url4.php":
                errorLogs.add(form);
                return reply("flag", "1");
            case "/police_examApp/police_type":
                return reply("flag", "1", "data", data.examTypes);
            case "/police_examApp/Police_Index":
                return index(phone, ctype);
            case "/publicApp/PaperList":
                return paperList(phone, ctype, value(form, "name"), value(form, "p"));
            case "/publicApp/PaperInfo":
                return paperReply(phone, papers.get(value(form, "exampaper_id")), findAttempt(value(form, "answer_id"), "1"));
            case "/publicApp/reanswer":
                Attempt again = findAttempt(value(form, "answerid"), null);
                return again == null ? reply("flag", "2") : paperReply(phone, again.paper, "1".equals(again.status) ? again : null);
            case "/publicApp/dailyPractice":
                return daily(phone, ctype, value(form, "course_type"));
            case "/publicApp/CreateSprcialPaper":
                return special(phone, value(form, "id"), value(form, "pid_id"), value(form, "ty"), value(form, "num"));
            case "/publicApp/SubmitAnswer":
                return submit(phone, form);
            case "/publicApp/Report":
                return report(findAttempt(value(form, "answerid"), "0"));
            case "/publicApp/ShowAnalysis":
                return analysis(phone, findAttempt(value(form, "answerid"), "0"), value(form, "type"));
            case "/publicApp/Collect":
                return collect(phone, value(form, "question_id"), value(form, "answer"), value(form, "is_type"));
            case "/publicApp/FeedBack":
                feedback.add(form);
                return reply("flag", "1", "msg", "提交成功，感谢您的反馈");
            case "/publicApp/SpecialList":
                return specialList(phone, value(form, "pid"));
            case "/publicApp/showErrorkm":
                return subjects(phone, ctype, true);
            case "/publicApp/showcollectkm":
                return subjects(phone, ctype, false);
            case "/publicApp/showError":
                return knowledge(phone, value(form, "pid_id"), true);
            case "/publicApp/showCollect":
                return knowledge(phone, value(form, "pid_id"), false);
            case "/publicApp/BrowseError":
                return browse(phone, value(form, "pid_id"), true);
            case "/publicApp/BrowseCollect":
                return browse(phone, value(form, "pid_id"), false);
            case "/publicApp/DelError":
                return deleteWrong(phone, value(form, "pid_id"), value(form, "question_id"));
            case "/publicApp/practiceRecords":
                return records(phone, value(form, "p"));
            case "/publicApp/Dailyanswer":
                return dailyAnswers(phone);
            case "/api.php":
                return api(form);
            default:
                return reply("flag", "0", "infos", "unknown path " + path);
        }
    }

    // ---- accounts

    private Object sendSms(String phone, String use) {
        boolean registered = users.containsKey(phone);
        if ("1".equals(use) && registered) {
            return reply("flag", "0", "infos", "该手机号已注册");
        }
        if (!"1".equals(use) && !registered) {
            return reply("flag", "0", "infos", "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "/" + use, code);
        System.out.println("[quiz server] SMS code for " + phone + ": " + code);
        return reply("flag", "1", "infos", "验证码已发送");
    }

    private boolean checkSms(String phone, String use, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(phone + "/" + use));
    }

    private Object register(Map<String, String> form) {
        String phone = value(form, "username");
        if (users.containsKey(phone)) {
            return reply("flag", "0", "infos", "该手机号已注册", "data", null);
        }
        if (!checkSms(phone, "1", value(form, "code"))) {
            return reply("flag", "0", "infos", "验证码错误", "data", null);
        }
        User user = new User();
        user.password = value(form, "password");
        user.userId = String.valueOf(nextId++);
        users.put(phone, user);
        smsCodes.remove(phone + "/1");
        return reply("flag", "1", "infos", "注册成功", "data", reply("username", phone));
    }

    private Object login(String phone, String password, String sid) {
        User user = users.get(phone);
        if (user == null || !user.password.equals(password)) {
            return reply("flag", "0", "infos", "用户名或密码错误", "data", null);
        }
        sessions.put(sid, phone);
        return reply("flag", "1", "infos", "登录成功",
                "data", reply("phone", phone, "head_portrait", getBaseUrl() + "/img/avatar.png", "user_id", user.userId));
    }

    private Object resetPassword(String phone, String password, String code) {
        if (!users.containsKey(phone) || !checkSms(phone, "2", code)) {
            return reply("flag", "0", "infos", "验证码错误");
        }
        users.get(phone).password = password;
        smsCodes.remove(phone + "/2");
        return reply("flag", "1", "infos", "密码重置成功");
    }

    private Object changePassword(String phone, String oldPassword, String newPassword) {
        User user = users.get(phone);
        if (user == null || !user.password.equals(oldPassword)) {
            return reply("flag", "0", "infos", "原密码错误");
        }
        user.password = newPassword;
        return reply("flag", "1", "infos", "密码修改成功");
    }

    // ---- papers and attempts

    private Attempt findAttempt(String answerid, String status) {
        for (Attempt attempt : attempts) {
            if (String.valueOf(attempt.answerid).equals(answerid) && (status == null || status.equals(attempt.status))) {
                return attempt;
            }
        }
        return null;
    }

    private Attempt latestAttempt(String phone, Paper paper) {
        Attempt latest = null;
        for (Attempt attempt : attempts) {
            if (attempt.paper == paper && attempt.phone != null && attempt.phone.equals(phone)) {
                latest = attempt;
            }
        }
        return latest;
    }

    private List<Question> questionsOf(Paper paper) {
        List<Question> list = new ArrayList<>();
        for (Part part : paper.parts) {
            for (String id : part.questions) {
                list.add(questions.get(id));
            }
        }
        return list;
    }

    private Map<String, Object> questionBean(String site, Part part, Question question, int number) {
        List<Map<String, Object>> content = new ArrayList<>();
        for (List<String> option : question.options) {
            content.add(reply("exampaper_selectname", option.get(0), "exampaper_selecttitle", option.get(1), "exampaper_selecttitleimg", ""));
        }
        return reply("exampaper_paperid", part.part_id, "exampaper_papername", part.part_name, "exampaper_model", question.model,
                "exampaper_questionid", question.id, "exampaper_currentnum", String.valueOf(number),
                "exampaper_typename", typeName(question.model), "exampaper_typeid", question.model, "exampaper_title", question.title,
                "exampaper_titleimg", question.titleimg, "exampaper_material", question.material, "exampaper_content", content,
                "exampaper_correctanswer", question.answer, "exampaper_parsing", question.parsing, "exampaper_parsingimg", "",
                "exampaper_parsingvideo", "", "exampaper_parsingmusic", "", "exampaper_site", site);
    }

    private static String typeName(String model) {
        switch (model) {
            case "1":
                return "单选题";
            case "2":
                return "多选题";
            case "4":
                return "判断题";
            default:
                return "简答题";
        }
    }

    private Object paperReply(String phone, Paper paper, Attempt resume) {
        if (paper == null) {
            return reply("flag", "2", "data", null);
        }
        List<Map<String, Object>> beans = new ArrayList<>();
        List<Map<String, String>> parts = new ArrayList<>();
        int number = 0;
        for (Part part : paper.parts) {
            parts.add(Map.of("part_id", part.part_id, "part_name", part.part_name));
            for (String id : part.questions) {
                beans.add(questionBean(paper.name, part, questions.get(id), ++number));
            }
        }
        Map<String, Object> body = reply("paperinfo", reply("exampaper_id", paper.exampaper_id, "paper_type", paper.paper_type),
                "part", parts, "data", beans, "collected", new ArrayList<>(collectedOf(phone).keySet()),
                "exampaper_img", new ArrayList<>(), "ctype", paper.ctype);
        if (resume != null && resume.phone.equals(phone)) {
            body.put("answer", resume.answers);
            body.put("times", resume.times);
        }
        return reply("flag", "1", "data", body);
    }

    private Map<String, String> collectedOf(String phone) {
        User user = phone == null ? null : users.get(phone);
        return user == null ? new LinkedHashMap<String, String>() : user.collected;
    }

    private Object paperList(String phone, String ctype, String name, String p) {
        List<Paper> found = new ArrayList<>();
        for (Paper paper : papers.values()) {
            if (paper.paper_type == 0 && paper.ctype.equals(ctype) && paper.name.contains(name)) {
                found.add(paper);
            }
        }
        int page = p.isEmpty() ? 1 : Integer.parseInt(p);
        int from = (page - 1) * PAGE_SIZE;
        if (from >= found.size()) {
            return reply("flag", "2", "data", null);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Paper paper : found.subList(from, Math.min(found.size(), from + PAGE_SIZE))) {
            Attempt latest = latestAttempt(phone, paper);
            StringBuilder partNames = new StringBuilder();
            for (Part part : paper.parts) {
                partNames.append(partNames.length() == 0 ? "" : "、").append(part.part_name);
            }
            int tries = 0;
            for (Attempt attempt : attempts) {
                tries += attempt.paper == paper ? 1 : 0;
            }
            rows.add(reply("answer_id", latest == null ? "0" : String.valueOf(latest.answerid),
                    "status", latest == null ? "2" : latest.status, "exampaper_id", paper.exampaper_id,
                    "exampaper_num", String.valueOf(questionsOf(paper).size()), "exampaper_name", paper.name,
                    "difficulty", paper.difficulty, "answer_num", String.valueOf(tries), "paperinfo", paper.info,
                    "exampaper_protnum", paper.parts.size(), "exampaper_protname", partNames.toString(), "user_paper_totals", ""));
        }
        return reply("flag", "1", "data", reply("total", String.valueOf(pages(found.size())), "data", rows));
    }

    private static int pages(int count) {
        return Math.max(1, (count + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    private Paper generated(String ctype, String name, int paperType, Collection<String> ids) {
        Paper paper = new Paper();
        paper.exampaper_id = String.valueOf(9000 + nextId++);
        paper.ctype = ctype;
        paper.paper_type = paperType;
        paper.name = name;
        paper.difficulty = "2";
        paper.info = name;
        Part part = new Part();
        part.part_id = paper.exampaper_id + "1";
        part.part_name = name;
        part.questions = new ArrayList<>(ids);
        paper.parts = Collections.singletonList(part);
        papers.put(paper.exampaper_id, paper);
        return paper;
    }

    private Object daily(String phone, String ctype, String courseType) {
        if (!courseType.isEmpty() && findTopic(courseType) != null) {
            List<String> ids = questionIds(findTopic(courseType));
            return paperReply(phone, generated(ctype, "每日一练", 2, ids.subList(0, Math.min(5, ids.size()))), null);
        }
        for (Daily daily : data.daily) {
            if (daily.ctype.equals(ctype)) {
                return paperReply(phone, papers.get(String.valueOf(daily.testpaperid)), null);
            }
        }
        return reply("flag", "2", "data", null);
    }

    private Object special(String phone, String id, String pidId, String ty, String num) {
        Topic topic = findTopic(id);
        if (topic == null) {
            topic = topicsByPid.get(pidId);
        }
        if (topic == null) {
            return reply("flag", "2", "data", null);
        }
        List<String> ids = questionIds(topic);
        if ("error".equals(ty)) {
            User user = phone == null ? null : users.get(phone);
            ids.retainAll(user == null ? Collections.<String>emptySet() : user.wrong);
        }
        if (num.matches("\\d+")) {
            ids = ids.subList(0, Math.min(ids.size(), Integer.parseInt(num)));
        }
        if (ids.isEmpty()) {
            return reply("flag", "2", "data", null);
        }
        return paperReply(phone, generated(topic.ctype, topic.name, 1, ids), null);
    }

    private static final Pattern ANSWER = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"");

    private Object submit(String phone, Map<String, String> form) {
        Paper paper = papers.get(value(form, "exampaper_id"));
        if (paper == null || phone == null) {
            return reply("flag", "3", "data", null);
        }
        String answerid = value(form, "answerid");
        Attempt attempt = answerid.isEmpty() || answerid.equals("0") || answerid.startsWith("answerid") ? null : findAttempt(answerid, null);
        if (attempt == null || !phone.equals(attempt.phone)) {
            attempt = new Attempt();
            attempt.answerid = nextId++;
            attempt.phone = phone;
            attempt.paper = paper;
            attempts.add(attempt);
        }
        attempt.answers.clear();
        Matcher matcher = ANSWER.matcher(value(form, "parameters"));
        while (matcher.find()) {
            attempt.answers.put(matcher.group(1), matcher.group(2));
        }
        String times = value(form, "times");
        if (times.matches("\\d+")) {
            int seconds = Integer.parseInt(times);
            attempt.times = String.format("%02d:%02d", seconds / 60, seconds % 60);
        }
        attempt.endtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        attempt.status = "0".equals(value(form, "status")) ? "0" : "1";
        if ("0".equals(attempt.status)) {
            User user = users.get(phone);
            for (Question question : questionsOf(paper)) {
                String answer = answerOf(attempt, question);
                if (!question.model.equals("6") && !answer.isEmpty() && !answer.equals(question.answer)) {
                    user.wrong.add(question.id);
                    user.wrongAnswers.put(question.id, answer);
                }
            }
        }
        return reply("flag", "1", "data", reply("exampaper_id", Integer.parseInt(paper.exampaper_id), "answerid", attempt.answerid,
                "sid", value(form, "php_new_123sid")));
    }

    private String answerOf(Attempt attempt, Question question) {
        for (Map.Entry<String, String> entry : attempt.answers.entrySet()) {
            String[] parts = entry.getKey().split("_");
            if (parts.length == 4 && parts[2].equals(question.id)) {
                return entry.getValue();
            }
        }
        return "";
    }

    /** "0" right, "1" wrong, "2" not answered; a short answer is right when it is not empty. */
    private String grade(Attempt attempt, Question question) {
        String answer = answerOf(attempt, question);
        if (answer.isEmpty()) {
            return "2";
        }
        return question.model.equals("6") || answer.equals(question.answer) ? "0" : "1";
    }

    private Object report(Attempt attempt) {
        if (attempt == null) {
            return reply("flag", "2", "msg", "暂无报告", "data", null);
        }
        List<Map<String, Object>> bodys = new ArrayList<>();
        int right = 0;
        int number = 0;
        for (Part part : attempt.paper.parts) {
            List<Map<String, String>> list = new ArrayList<>();
            int partRight = 0;
            for (String id : part.questions) {
                String grade = grade(attempt, questions.get(id));
                partRight += grade.equals("0") ? 1 : 0;
                list.add(Map.of("q_id", String.valueOf(++number), "question_id", id, "q_type", grade));
            }
            right += partRight;
            bodys.add(reply("bodyid", part.part_id, "bodyname", part.part_name, "right", String.valueOf(partRight),
                    "total", String.valueOf(part.questions.size()), "q_list", list));
        }
        return reply("flag", "1", "msg", "获取成功", "data", reply("info", reply("total", String.valueOf(number),
                "right", String.valueOf(right), "commit_time", attempt.endtime, "times", attempt.times,
                "paper_type", String.valueOf(attempt.paper.paper_type)), "bodys", bodys));
    }

    private Map<String, Object> wrongBean(Part part, Question question, int number, String userAnswer, String flag) {
        Map<String, Object> bean = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : questionBean(part.part_name, part, question, number).entrySet()) {
            if (!entry.getKey().equals("exampaper_content")) {
                bean.put(entry.getKey().replace("exampaper_", "wrongtopic_").replace("wrongtopic_typeid", "wrongtopic_type")
                        .replace("parsingimg", "parsing_img").replace("parsingvideo", "parsing_video").replace("parsingmusic", "parsing_music"), entry.getValue());
            }
        }
        List<Map<String, String>> content = new ArrayList<>();
        for (List<String> option : question.options) {
            content.add(Map.of("wrongtopic_selectname", option.get(0), "wrongtopic_selecttitle", option.get(1), "wrongtopic_selecttitleimg", ""));
        }
        bean.put("wrongtopic_content", content);
        bean.put("user_correctanswer", userAnswer);
        bean.put("flag", flag);
        return bean;
    }

    private Object analysis(String phone, Attempt attempt, String type) {
        if (attempt == null) {
            return reply("flag", "2", "msg", "暂无解析", "data", null);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        int number = 0;
        for (Part part : attempt.paper.parts) {
            for (String id : part.questions) {
                Question question = questions.get(id);
                String grade = grade(attempt, question);
                number++;
                if ("2".equals(type) || !grade.equals("0")) {
                    list.add(wrongBean(part, question, number, answerOf(attempt, question), grade));
                }
            }
        }
        return topicReply(phone, list);
    }

    private Object topicReply(String phone, List<Map<String, Object>> list) {
        if (list.isEmpty()) {
            return reply("flag", "2", "msg", "暂无试题", "data", null);
        }
        return reply("flag", "1", "msg", "获取成功", "data", reply("collected", new ArrayList<>(collectedOf(phone).keySet()),
                "exampaper_img", new ArrayList<>(), "data", list));
    }

    private Object collect(String phone, String questionId, String answer, String isType) {
        if (phone == null || !questions.containsKey(questionId)) {
            return reply("flag", "3", "msg", "请先登录");
        }
        if ("1".equals(isType)) {
            users.get(phone).collected.put(questionId, answer);
            return reply("flag", "1", "msg", "收藏成功");
        }
        users.get(phone).collected.remove(questionId);
        return reply("flag", "1", "msg", "取消收藏成功");
    }

    // ---- topics, wrong-question book and collections

    private Topic findTopic(String id) {
        for (Topic subject : data.topics) {
            Topic found = findTopic(subject, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Topic findTopic(Topic topic, String id) {
        if (topic.id.equals(id)) {
            return topic;
        }
        for (Topic child : topic.code) {
            Topic found = findTopic(child, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private List<String> questionIds(Topic topic) {
        List<String> ids = new ArrayList<>();
        for (Question question : data.questions) {
            if (findTopic(topic, question.topic) != null) {
                ids.add(question.id);
            }
        }
        return ids;
    }

    private int count(Topic topic, Collection<String> ids) {
        int count = 0;
        for (String id : questionIds(topic)) {
            count += ids.contains(id) ? 1 : 0;
        }
        return count;
    }

    private Collection<String> bookOf(String phone, boolean wrong) {
        User user = phone == null ? null : users.get(phone);
        if (user == null) {
            return Collections.emptySet();
        }
        return wrong ? user.wrong : user.collected.keySet();
    }

    /** A topic tree; totals are the given questions under each node, or all its questions. */
    private Map<String, Object> tree(Topic topic, String fid, Collection<String> ids) {
        List<Map<String, Object>> children = new ArrayList<>();
        for (Topic child : topic.code) {
            children.add(tree(child, topic.id, ids));
        }
        return reply("id", topic.id, "pid_id", topic.pid_id, "fid", fid, "name", topic.name,
                "total", String.valueOf(ids == null ? questionIds(topic).size() : count(topic, ids)), "code", children);
    }

    private Object index(String phone, String ctype) {
        int answered = 0;
        int right = 0;
        Map<String, Double> accuracy = new HashMap<>();
        for (String other : users.keySet()) {
            int otherAnswered = 0;
            int otherRight = 0;
            for (Attempt attempt : attempts) {
                if (other.equals(attempt.phone) && "0".equals(attempt.status)) {
                    for (Question question : questionsOf(attempt.paper)) {
                        String grade = grade(attempt, question);
                        otherAnswered += grade.equals("2") ? 0 : 1;
                        otherRight += grade.equals("0") ? 1 : 0;
                    }
                }
            }
            accuracy.put(other, otherAnswered == 0 ? 0 : 100.0 * otherRight / otherAnswered);
            if (other.equals(phone)) {
                answered = otherAnswered;
                right = otherRight;
            }
        }
        int rank = 1;
        double mine = phone == null || !accuracy.containsKey(phone) ? 0 : accuracy.get(phone);
        for (double other : accuracy.values()) {
            rank += other > mine ? 1 : 0;
        }
        List<Map<String, Object>> dailies = new ArrayList<>();
        for (Daily daily : data.daily) {
            if (daily.ctype.equals(ctype)) {
                Set<String> answeredBy = new HashSet<>();
                for (Attempt attempt : attempts) {
                    if (attempt.paper.exampaper_id.equals(String.valueOf(daily.testpaperid))) {
                        answeredBy.add(attempt.phone);
                    }
                }
                dailies.add(reply("testpaperid", daily.testpaperid, "total", String.valueOf(answeredBy.size()), "rname", daily.rname));
            }
        }
        List<Map<String, Object>> specials = new ArrayList<>();
        for (Topic subject : data.topics) {
            if (subject.ctype.equals(ctype)) {
                specials.add(reply("id", subject.id, "pid_id", subject.pid_id, "name", subject.name,
                        "total", String.valueOf(questionIds(subject).size())));
            }
        }
        Map<String, Object> progress = reply("accuracy", String.format(Locale.US, "%.1f", answered == 0 ? 0.0 : 100.0 * right / answered),
                "rank", String.valueOf(rank), "total", String.valueOf(answered));
        return reply("flag", "1", "data", reply("data", progress, "dailypaper", dailies, "special", specials));
    }

    private Object specialList(String phone, String pid) {
        Topic subject = topicsByPid.get(pid);
        if (subject == null) {
            return reply("flag", "2", "data", null);
        }
        List<Map<String, Object>> children = new ArrayList<>();
        for (Topic child : subject.code) {
            children.add(tree(child, subject.id, null));
        }
        // the user's questions of this subject that have an answer, each once
        List<String> ids = questionIds(subject);
        Set<String> answered = new HashSet<>();
        for (Attempt attempt : attempts) {
            if (attempt.phone.equals(phone)) {
                for (String id : ids) {
                    if (!answerOf(attempt, questions.get(id)).isEmpty()) {
                        answered.add(id);
                    }
                }
            }
        }
        return reply("flag", "1", "data", reply("total", String.valueOf(ids.size()),
                "usernum", String.valueOf(answered.size()), "data", children));
    }

    private Object subjects(String phone, String ctype, boolean wrong) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Topic subject : data.topics) {
            if (subject.ctype.equals(ctype)) {
                list.add(reply("id", subject.id, "pid_id", subject.pid_id, "name", subject.name,
                        "total", String.valueOf(count(subject, bookOf(phone, wrong)))));
            }
        }
        return list.isEmpty() ? reply("flag", "2", "data", null) : reply("flag", "1", "data", list);
    }

    /** The sub-topics of the topic that pid_id names, with the user's questions under each. */
    private Object knowledge(String phone, String pidId, boolean wrong) {
        Topic topic = topicsByPid.get(pidId);
        if (topic == null) {
            return reply("flag", "2", "data", null);
        }
        List<Map<String, Object>> children = new ArrayList<>();
        for (Topic child : topic.code) {
            children.add(tree(child, topic.id, bookOf(phone, wrong)));
        }
        return reply("flag", "1", "data", reply("data", children));
    }

    private Object browse(String phone, String pidId, boolean wrong) {
        Topic topic = topicsByPid.get(pidId);
        List<Map<String, Object>> list = new ArrayList<>();
        if (topic != null && phone != null) {
            User user = users.get(phone);
            Part part = new Part();
            part.part_id = topic.id;
            part.part_name = topic.name;
            for (String id : questionIds(topic)) {
                if (bookOf(phone, wrong).contains(id)) {
                    String answer = wrong ? user.wrongAnswers.get(id) : user.collected.get(id);
                    list.add(wrongBean(part, questions.get(id), list.size() + 1, answer == null ? "" : answer, wrong ? "1" : "0"));
                }
            }
        }
        return topicReply(phone, list);
    }

    private Object deleteWrong(String phone, String pidId, String questionId) {
        Topic topic = topicsByPid.get(pidId);
        if (phone == null || topic == null) {
            return reply("flag", "3", "msg", "删除失败");
        }
        users.get(phone).wrong.remove(questionId);
        return reply("flag", "1", "msg", "删除成功", "pid_id", pidId, "num", String.valueOf(count(topic, bookOf(phone, true))));
    }

    private Object records(String phone, String p) {
        List<Attempt> mine = new ArrayList<>();
        for (Attempt attempt : attempts) {
            if (attempt.phone.equals(phone)) {
                mine.add(0, attempt);
            }
        }
        int page = p.isEmpty() ? 1 : Integer.parseInt(p);
        int from = (page - 1) * PAGE_SIZE;
        if (from >= mine.size()) {
            return reply("flag", "2", "data", null);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Attempt attempt : mine.subList(from, Math.min(mine.size(), from + PAGE_SIZE))) {
            rows.add(recordRow(attempt));
        }
        return reply("flag", "1", "data", reply("total", String.valueOf(pages(mine.size())), "data", rows));
    }

    private Map<String, Object> recordRow(Attempt attempt) {
        List<Question> list = questionsOf(attempt.paper);
        int right = 0;
        for (Question question : list) {
            right += grade(attempt, question).equals("0") ? 1 : 0;
        }
        return reply("name", attempt.paper.name, "endtime", attempt.endtime, "qtotal", String.valueOf(list.size()),
                "difficulty", attempt.paper.difficulty, "rate", String.valueOf(100 * right / list.size()), "status", attempt.status,
                "testpaperid", attempt.paper.exampaper_id, "testanswerid", String.valueOf(attempt.answerid),
                "paper_type", String.valueOf(attempt.paper.paper_type));
    }

    /** The user's daily-practice attempts, the latest first. */
    private Object dailyAnswers(String phone) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Attempt attempt : attempts) {
            if (attempt.phone.equals(phone) && attempt.paper.paper_type == 2) {
                rows.add(0, recordRow(attempt));
            }
        }
        return rows.isEmpty() ? reply("flag", "2", "data", null) : reply("flag", "1", "data", rows);
    }

    // ---- the content site: banners, columns, articles and help

    private Object api(Map<String, String> form) {
        String a = value(form, "a");
        if (a.equals("poster")) {
            return reply("status", 1, "data", "100".equals(form.get("typeid")) ? data.columns : data.banners);
        }
        if (a.equals("list")) {
            int page = Integer.parseInt(value(form, "page"));
            int from = (page - 1) * PAGE_SIZE;
            if (from >= data.articles.size()) {
                return reply("status", "2", "data", null);
            }
            return reply("status", "1", "data", data.articles.subList(from, Math.min(data.articles.size(), from + PAGE_SIZE)));
        }
        return reply("status", "1", "data", data.help);
    }

    /** A small solid square in a colour taken from the image's name. */
    private static byte[] png(int seed) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, 0x404040 | (seed & 0xbfbfbf));
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
