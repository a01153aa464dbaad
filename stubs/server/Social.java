// Stands in for the app's backend (which cannot be had): community posts, comments and likes, education
// articles and videos, recruitment (jobs, companies, resumes, experiences, deliveries), certifications,
// the enterprise's job posts and the agent's stores, salesmen and store orders. State lives in memory.
import java.util.*;

/**
 * Extends Server only to use its static helpers and shared state without a prefix. This register()
 * hides Server.register rather than overriding it, and main calls both by class name.
 */
public class Social extends Server {
    /**
     * One record per resume sent to a job. It is not read from the seed, so it starts empty on
     * each run.
     */
    static List<M> deliveries = new ArrayList<>();

    static M author(M x) {
        // Returns the live user record for x.uid. If the account was removed, a placeholder with
        // the default avatar is returned instead.
        M u = find(users, n(x, "uid"));
        return u == null ? m("avatar", "/static/avatar0.png", "nickname", "已注销用户") : u;
    }
    /**
     * 1 if u's id is in likers. A null u, meaning no login, gives 0.
     */
    static int liked(M x, M u) { return u != null && arr(x, "likers").contains(n(u, "id")) ? 1 : 0; }
    static M toggleLike(M x, M u) {
        List<Object> l = arr(x, "likers");
        // The long is boxed to Long and removed by value. Ids in seeded likers are Long through
        // conv, so equals matches them.
        boolean had = l.remove((Object) n(u, "id"));
        if (!had) l.add(n(u, "id"));
        // For example, likers [10001] and user 10001 gives likers [], likecount 0 and islike 0.
        // The next call adds the id back.
        return ok(had ? "已取消点赞" : "点赞成功", m("likecount", l.size(), "islike", had ? 0 : 1));
    }
    /**
     * Counted from the comments list on each call.
     */
    static long comments(M p) { return where(list("comments"), c -> n(c, "postid") == n(p, "id")).size(); }
    static M post(M p, M u) {
        M a = author(p);
        return m("id", p.get("id"), "checkstatus", "已发布", "avatar", s(a, "avatar"), "nickname", s(a, "nickname"), "createtime", fmt(n(p, "createtime")),
                "content", s(p, "content"), "commentcount", comments(p), "title", s(p, "title"), "islike", liked(p, u), "likecount", arr(p, "likers").size(),
                "images", p.get("images"));
    }
    static M posts(Req r, M u, long memid) {
        List<M> all = new ArrayList<>();
        for (M p : Server.<M>list("posts"))
            if ((r.n("type") <= 0 || n(p, "type") == r.n("type")) && (memid <= 0 || n(p, "uid") == memid)) all.add(0, post(p, u));
        return ok("", page(all, r));
    }

    static M edu(Req r) {
        // type 1 reads videos; any other value reads articles.
        M x = find(list(r.n("type") == 1 ? "videos" : "articles"), r.n("id"));
        if (x == null) throw err("内容不存在");
        return x;
    }

    static M company(long id) { return find(list("companies"), id, "公司"); }
    static M job(M j) {
        M c = find(list("companies"), n(j, "company_id"));
        // If the company is missing, s(null, ...) makes company_name "".
        return m("id", j.get("id"), "company_id", n(j, "company_id"), "job_name", s(j, "job_name"), "salary", s(j, "salary"), "company_name", s(c, "company_name"),
                "province", s(j, "province"), "city", s(j, "city"), "area", s(j, "area"), "workyear", s(j, "workyear"), "education", s(j, "education"),
                "requirements", s(j, "requirements"), "workcontent", s(j, "workcontent"), "welfare", s(j, "welfare"));
    }
    /** Filter values from the recruit tab: "" matches everything. */
    static boolean matches(M x, Req r, String nameKey) {
        // Each request key is compared with a record key. job_name is compared with nameKey, which
        // is job_name for jobs and wantjob for resumes. The others use the same name, and an empty
        // request value is skipped. With province "A" and city "", only the province has to be
        // equal.
        String[][] f = {{"job_name", nameKey}, {"workyear", "workyear"}, {"education", "education"}, {"province", "province"}, {"city", "city"}, {"area", "area"}};
        for (String[] k : f) if (!r.p(k[0]).isEmpty() && !r.p(k[0]).equals(s(x, k[1]))) return false;
        return true;
    }

    static M resumeOf(M u, boolean create) {
        // Returns the caller's first resume. With create set, it makes one with saved 0, filled
        // from the account, when there is none.
        for (M x : Server.<M>list("resumes")) if (n(x, "uid") == n(u, "id")) return x;
        if (!create) return null;
        M x = m("id", newId(), "uid", u.get("id"), "saved", 0, "avatar", s(u, "avatar"), "realname", s(u, "realname"), "mobile", s(u, "mobile"), "puttime", now());
        list("resumes").add(x);
        return x;
    }
    static M myResume(M u, long id) {
        M x = resumeOf(u, false);
        // The id must be the caller's own resume id; anything else gives the same error.
        if (x == null || n(x, "id") != id) throw err("简历不存在");
        return x;
    }
    /**
     * Only a saved resume counts. saved is set by SaveWorkCondInfo or SaveMyBaseInfo, and a null
     * user gives 0.
     */
    static int hasResume(M u) { M x = u == null ? null : resumeOf(u, false); return x != null && n(x, "saved") == 1 ? 1 : 0; }

    static String ym(long sec) { return sec <= 0 ? "" : new java.text.SimpleDateFormat("yyyy.MM").format(new Date(sec * 1000)); }
    /**
     * Gives "yyyy.MM-yyyy.MM". An unset time leaves its side empty, for example "2019.07-".
     */
    static String span(M x) { return ym(n(x, "starttime")) + "-" + ym(n(x, "endtime")); }
    static String age(String birthday) {
        // The current year minus the first four characters of birthday, so a value starting "1995"
        // gives this year minus 1995. Any parse failure gives "".
        try { return (Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4))) + "岁"; } catch (Exception e) { return ""; }
    }

    // experiences: kind -> [list key, id param, fields..., period key]
    static final Map<String, String[]> EXP = Map.of(
            "Work", new String[]{"works", "workid", "worktime", "companyname", "jobname", "workcontent"},
            "Edu", new String[]{"edus", "schoolid", "schooltime", "schoolname", "subject", "education", "studycontent"},
            "Train", new String[]{"trains", "trainid", "traintime", "organization", "trainname", "proof", "traincontent"});

    /**
     * Returns the records in the named list that belong to one resume.
     */
    static List<M> exps(String list, long resumeid) { return where(list(list), x -> n(x, "resumeid") == resumeid); }
    static List<M> expTitles(String list, long resumeid, String... keys) {
        List<M> out = new ArrayList<>();
        for (M x : exps(list, resumeid)) {
            StringBuilder t = new StringBuilder();
            // Joins the values with two spaces, putting no separator before the first; companyname
            // "A" and jobname "B" give "A  B".
            for (String k : keys) t.append(t.length() > 0 ? "  " : "").append(s(x, k));
            out.add(m("title", t.toString(), "time", span(x)));
        }
        return out;
    }
    static M resumeInfo(M x) {
        long id = n(x, "id");
        // The full view used for talent detail and the caller's own resume. work, school and train
        // are built from the three experience lists.
        return m("id", id, "memid", x.get("uid"), "wantjob", s(x, "wantjob"), "salary", s(x, "salary"), "province", s(x, "province"), "city", s(x, "city"),
                "area", s(x, "area"), "age", age(s(x, "birthday")), "education", s(x, "education"), "avatar", s(x, "avatar"), "realname", s(x, "realname"),
                "working_state", s(x, "working_state"), "selfintroduction", s(x, "selfintroduction"), "workyear", s(x, "workyear"),
                "work", expTitles("works", id, "companyname", "jobname"), "school", expTitles("edus", id, "schoolname", "subject", "education"),
                "train", expTitles("trains", id, "organization", "trainname"));
    }

    static M cert(Req r, M u, String kind, String obj, String... keys) {
        // Status 1 (pending) and 3 (approved) block a new submission; any other value allows one.
        long st = n(u, kind + "_status");
        if (st == 1) throw err("资料审核中，请耐心等待");
        if (st == 3) throw err("您已通过认证");
        M x = m();
        // Only the listed keys are stored, and keys that were not sent become "".
        for (String k : keys) x.put(k, r.p(k));
        // Setting status 1 and _time starts the review that backOffice completes. The stored
        // object is returned so that shopCert can add to it.
        u.put(obj, x); u.put(kind + "_status", 1); u.put(kind + "_time", now());
        return x;
    }

    static M myCompany(M u) {
        // Needs recruit_status 3, which backOffice sets along with company_id.
        if (n(u, "recruit_status") != 3) throw err("请先完成招聘认证");
        return company(n(u, "company_id"));
    }
    static M myJob(M u, long id) {
        M j = find(list("jobs"), id);
        // A missing job and another company's job give the same error.
        if (j == null || n(j, "company_id") != n(myCompany(u), "id")) throw err("职位不存在");
        return j;
    }
    static void saveJob(M j, Req r) {
        String[][] f = {{"job_name", "请输入招聘职位"}, {"education", "请选择学历"}, {"workyear", "请选择工作年限"}, {"salary", "请选择期望薪资"},
                {"province", "请选择工作地址"}, {"requirements", "请输入任职要求"}, {"workcontent", "请输入岗位职责"}, {"welfare", "请选择福利"}};
        // All eight fields are required, checked in order.
        for (String[] k : f) j.put(k[0], need(r, k[0], k[1]));
        // The welfare check runs after the fields are written. A failing edit therefore keeps the
        // new values, and a failing add stores nothing because the job is added after saveJob.
        if (r.p("welfare").split(",").length > 3) throw err("福利最多选择3项");
        j.put("city", r.p("city")); j.put("area", r.p("area"));
    }

    /** The agent (or salesman) behind the caller; stores and orders are those the agent serves. */
    static List<M> myStores(M u, long salesid) {
        // An agent sees stores with its agentid. Anyone else sees stores with their salesid, and
        // only if is_sale is 1. A salesid above 0 narrows this to one salesman.
        List<M> out = new ArrayList<>();
        for (M st : Server.<M>list("stores")) {
            boolean mine = n(u, "is_agent") == 1 ? n(st, "agentid") == n(u, "agentid") : n(u, "is_sale") == 1 && n(st, "salesid") == n(u, "salesid");
            if (mine && (salesid <= 0 || n(st, "salesid") == salesid)) out.add(st);
        }
        // A user who is neither agent nor salesman matches no store above and is rejected here.
        if (n(u, "is_agent") != 1 && n(u, "is_sale") != 1) throw err("您还不是代理商或业务员");
        return out;
    }
    static List<M> agentOrders(M u) {
        List<M> out = new ArrayList<>();
        Set<Long> storeUsers = new HashSet<>();
        // myStores is called first, so anyone without either role is rejected before any order is
        // read.
        for (M st : myStores(u, 0)) storeUsers.add(n(st, "uid"));
        // An agent sees orders whose dailiid is its agentid. A salesman sees orders placed by the
        // users of his stores.
        for (M o : Shop.orders) if ((n(u, "is_agent") == 1 && n(o, "dailiid") == n(u, "agentid")) || (n(u, "is_sale") == 1 && storeUsers.contains(n(o, "uid")))) out.add(o);
        return out;
    }
    /**
     * Only orders with a paid time count, and their price is summed.
     */
    static double sum(List<M> orders) { double t = 0; for (M o : orders) if (n(o, "paid") > 0) t += d(o, "price"); return t; }
    /**
     * True when sec falls on the same calendar day as now, in the JVM's time zone.
     */
    static boolean today(long sec) { return Server.day(sec).equals(Server.day(now())); }

    static void register() {
        // community
        SVC.put("Community.GetTypeList", r -> {
            // Lists post categories as id and title only.
            List<M> out = new ArrayList<>();
            for (M t : Server.<M>list("postTypes")) out.add(m("id", t.get("id"), "title", s(t, "title")));
            return ok("", out);
        });
        SVC.put("Community.GetPostList", r -> posts(r, optUser(r), 0));
        // A memid above 0 shows one author. Otherwise -1 is passed, which posts() treats as every
        // author.
        SVC.put("Recruit.GetPostList", r -> posts(r, optUser(r), r.n("memid") > 0 ? r.n("memid") : -1));
        SVC.put("Person.GetMyPostList", r -> { M u = auth(r); return posts(r, u, n(u, "id")); });
        SVC.put("Person.DeleteMyPost", r -> {
            M u = auth(r), p = find(list("posts"), r.n("id"));
            // A missing post and another user's post give the same error.
            if (p == null || n(p, "uid") != n(u, "id")) throw err("帖子不存在");
            list("posts").remove(p);
            // The post's comments are removed along with it.
            list("comments").removeIf(c -> n((M) c, "postid") == n(p, "id"));
            return ok("删除成功");
        });
        SVC.put("Community.GetPostDetail", r -> ok("", post(find(list("posts"), r.n("id"), "帖子"), optUser(r))));
        SVC.put("Community.GetCommentlist", r -> {
            M u = optUser(r);
            // The post must exist before its comments are listed. add(0) puts the newest comment
            // first.
            find(list("posts"), r.n("id"), "帖子");
            List<M> all = new ArrayList<>();
            for (M c : Server.<M>list("comments")) if (n(c, "postid") == r.n("id")) {
                M a = author(c);
                all.add(0, m("id", c.get("id"), "avatar", s(a, "avatar"), "nickname", s(a, "nickname"), "content", s(c, "content"),
                        "createtime", fmt(n(c, "createtime")), "likecount", arr(c, "likers").size(), "islike", liked(c, u)));
            }
            return ok("", page(all, r));
        });
        SVC.put("Community.LikePost", r -> {
            // One id can name a post or a comment, and posts are tried first. This works because
            // ids made by newId never repeat across lists.
            M u = auth(r), x = find(list("posts"), r.n("id"));
            if (x == null) x = find(list("comments"), r.n("id"), "帖子");
            return toggleLike(x, u);
        });
        SVC.put("Community.CommentPost", r -> {
            M u = auth(r), p = find(list("posts"), r.n("id"), "帖子");
            // need() runs while the record is being built, so empty content adds nothing.
            // commentcount in the reply includes the new comment.
            list("comments").add(m("id", newId(), "postid", p.get("id"), "uid", u.get("id"), "content", need(r, "content", "请输入评论内容"), "createtime", now(), "likers", new ArrayList<>()));
            return ok("评论成功", m("commentcount", comments(p)));
        });
        SVC.put("Community.SubmitPostComma", r -> {
            M u = auth(r);
            // type must be the id of an existing post category.
            find(list("postTypes"), r.n("type"), "帖子分类");
            // Content is checked before title, so its message comes first when both are empty.
            String content = need(r, "content", "请输入发布内容"), title = need(r, "title", "请输入发布标题");
            List<String> images = new ArrayList<>();
            // images is a comma list with blanks dropped, so "a.png, ,b.png" gives [a.png, b.png].
            for (String p : r.p("images").split(",")) if (!p.trim().isEmpty()) images.add(p.trim());
            list("posts").add(m("id", newId(), "uid", u.get("id"), "type", r.n("type"), "title", title, "content", content, "images", images, "createtime", now(), "likers", new ArrayList<>()));
            return ok("发布成功");
        });

        // education
        SVC.put("Education.GetList", r -> {
            // Videos and articles come back in different shapes. Only articles carry like data.
            M u = optUser(r);
            List<M> all = new ArrayList<>();
            for (M x : Server.<M>list(r.n("type") == 1 ? "videos" : "articles"))
                all.add(r.n("type") == 1
                        ? m("id", x.get("id"), "image", s(x, "image"), "title", s(x, "title"), "video_time", s(x, "video_time"), "viewcount", n(x, "viewcount"), "isvip", n(x, "isvip"))
                        : m("id", x.get("id"), "image", s(x, "image"), "title", s(x, "title"), "desc", s(x, "desc"), "viewcount", n(x, "viewcount"),
                        "likecount", arr(x, "likers").size(), "islike", liked(x, u), "isvip", n(x, "isvip")));
            return ok("", page(all, r));
        });
        SVC.put("Education.GetDetailInfo", r -> {
            M u = optUser(r), x = edu(r);
            // VIP content needs study VIP, type 0 in vip(). A caller without a login is refused.
            if (n(x, "isvip") == 1 && (u == null || !vip(u, 0))) throw err("该内容仅限学习VIP会员观看");
            // The count goes up on every successful read, including repeat reads by the same user,
            // and the reply shows the new count.
            x.put("viewcount", n(x, "viewcount") + 1);
            return ok("", m("title", s(x, "title"), "likecount", arr(x, "likers").size(), "viewcount", n(x, "viewcount"), "islike", liked(x, u),
                    "content", s(x, "content"), "video", s(x, "video")));
        });
        SVC.put("Education.UpdateLikeStatus", r -> { M u = auth(r); return toggleLike(edu(r), u); });

        // recruitment: filters, jobs, companies, talents
        for (String[] k : new String[][]{{"GetJobPostList", "jobpost"}, {"GetYearsList", "years"}, {"GetEducationList", "education"}, {"GetSalaryList", "salary"}})
            SVC.put("Recruit." + k[0], r -> ok("", m(k[1], ((M) seed.get("recruit")).get(k[1]))));
        // The workcond value is returned as it is, not wrapped in a map.
        SVC.put("Recruit.GetWorkCondList", r -> ok("", ((M) seed.get("recruit")).get("workcond")));
        // The welfare list needs a login.
        SVC.put("Person.GetWelfareList", r -> { auth(r); return ok("", m("welfare", ((M) seed.get("recruit")).get("welfare"))); });
        SVC.put("Recruit.GetSeekJobList", r -> {
            List<M> all = new ArrayList<>();
            // All filters come from matches(), and newest jobs come first.
            for (M j : Server.<M>list("jobs")) if (matches(j, r, "job_name")) all.add(0, job(j));
            M pg = page(all, r);
            // has_resume is added for the caller, and is 0 without a login.
            pg.put("has_resume", hasResume(optUser(r)));
            return ok("", pg);
        });
        SVC.put("Recruit.GetRecruitTalentList", r -> {
            List<M> all = new ArrayList<>();
            // Only saved resumes are listed.
            for (M x : Server.<M>list("resumes")) if (n(x, "saved") == 1 && matches(x, r, "wantjob")) {
                M info = resumeInfo(x);
                // The experience lists are removed from the list rows; GetTalentDetail has them.
                info.remove("work"); info.remove("school"); info.remove("train");
                all.add(info);
            }
            // newest refresh first; "ord" orders refreshes within one second
            all.sort(Comparator.comparingLong((M x) -> -n(find(list("resumes"), n(x, "id")), "puttime"))
                    .thenComparingLong(x -> -n(find(list("resumes"), n(x, "id")), "ord")));
            // Rows are sorted by the resume's puttime, newest first, then by ord, higher first.
            // ord comes from newId on each refresh or save. With equal puttime, ord 10031 comes
            // before 10020, and a missing ord counts as 0.
            return ok("", page(all, r));
        });
        SVC.put("Recruit.GetJobDetail", r -> {
            // The job must exist; its company may be missing, in which case avatar and realname
            // are "".
            M u = optUser(r), j = find(list("jobs"), r.n("jobid"), "职位"), c = find(list("companies"), n(j, "company_id")), x = job(j);
            M res = u == null ? null : resumeOf(u, false);
            // company_id replaces job()'s number with its string form here.
            x.put("company_id", s(j, "company_id"));
            x.put("avatar", s(c, "avatar")); x.put("realname", s(c, "company_owner"));
            // has_send is 1 once the caller's resume has been sent to this job.
            x.put("has_send", res != null && !where(deliveries, dl -> n(dl, "jobid") == n(j, "id") && n(dl, "resumeid") == n(res, "id")).isEmpty() ? 1 : 0);
            return ok("", x);
        });
        SVC.put("Recruit.SendResume", r -> {
            // Checks run in order: job exists, resume saved, not already sent. res may be null,
            // but then hasResume is 0 and the code throws before using it.
            M u = auth(r), j = find(list("jobs"), r.n("jobid"), "职位"), res = resumeOf(u, false);
            if (hasResume(u) == 0) throw err("请先完善您的简历");
            if (!where(deliveries, dl -> n(dl, "jobid") == n(j, "id") && n(dl, "resumeid") == n(res, "id")).isEmpty()) throw err("已投递");
            // The job's company_id is copied in, so the company's received list keeps this
            // delivery even after the job is deleted.
            deliveries.add(m("id", newId(), "jobid", j.get("id"), "company_id", j.get("company_id"), "resumeid", res.get("id"), "createtime", now()));
            return ok("投递成功");
        });
        SVC.put("Recruit.GetCompanyInfo", r -> {
            M c = company(r.n("company_id"));
            return ok("", m("avatar", s(c, "avatar"), "company_name", s(c, "company_name"), "company_owner", s(c, "company_owner"), "province", s(c, "province"),
                    "city", s(c, "city"), "area", s(c, "area"), "address", s(c, "address"), "desc", s(c, "desc")));
        });
        SVC.put("Recruit.GetCoAllRecruitPost", r -> {
            // The company must exist before its jobs are listed.
            company(r.n("company_id"));
            List<M> all = new ArrayList<>();
            for (M j : Server.<M>list("jobs")) if (n(j, "company_id") == r.n("company_id")) all.add(0, job(j));
            return ok("", page(all, r));
        });
        // Finds any resume by id, saved or not, and needs no login.
        SVC.put("Recruit.GetTalentDetail", r -> ok("", resumeInfo(find(list("resumes"), r.n("resumeid"), "简历"))));

        // recruitment: my resume
        SVC.put("Recruit.GetMyResumeInfo", r -> {
            M x = resumeOf(auth(r), false);
            // A missing or unsaved resume gives an empty view with id 0.
            return ok("", resumeInfo(x != null && n(x, "saved") == 1 ? x : m("id", 0)));
        });
        SVC.put("Recruit.RefreshResume", r -> {
            M x = myResume(auth(r), r.n("resumeid"));
            // A new puttime and ord move the resume to the top of the talent list.
            x.put("puttime", now()); x.put("ord", newId());
            return ok("简历已刷新");
        });
        SVC.put("Recruit.GetWorkCondInfo", r -> {
            // This call creates the resume when the user has none. The returned resumeid is what
            // the client passes to the other resume calls.
            M x = resumeOf(auth(r), true);
            return ok("", m("resumeid", n(x, "id"), "working_state", s(x, "working_state"), "selfintroduction", s(x, "selfintroduction")));
        });
        SVC.put("Recruit.SaveWorkCondInfo", r -> {
            M x = myResume(auth(r), r.n("resumeid"));
            x.put("working_state", need(r, "working_state", "请选择您工作的状态"));
            x.put("selfintroduction", r.p("selfintroduction"));
            // saved makes the resume visible to talent search and hasResume, but puttime is left
            // unchanged.
            x.put("saved", 1);
            return ok("保存成功");
        });
        // These keys are read by GetMyBaseInfo and written by SaveMyBaseInfo. Any key not sent on
        // save becomes "".
        String[] base = {"avatar", "realname", "gender", "birthday", "education", "workyear", "wantjob", "salary", "province", "city", "area", "mobile", "email"};
        SVC.put("Recruit.GetMyBaseInfo", r -> {
            M x = myResume(auth(r), r.n("resumeid")), out = m();
            for (String k : base) out.put(k, s(x, k));
            return ok("", out);
        });
        SVC.put("Recruit.SaveMyBaseInfo", r -> {
            M x = myResume(auth(r), r.n("resumeid"));
            need(r, "realname", "请输入姓名");
            need(r, "mobile", "请输入联系方式");
            for (String k : base) x.put(k, r.p(k));
            // Saving also moves the resume to the top of the talent list, as RefreshResume does.
            x.put("saved", 1); x.put("puttime", now()); x.put("ord", newId());
            return ok("保存成功");
        });
        // Makes three services for each of Work, Edu and Train, for example
        // Recruit.GetMyWorkExperience. In each array, index 0 is the list, 1 the parameter naming
        // a record to edit, 2 the key for the period text in replies, and 3 onward the required
        // fields.
        for (Map.Entry<String, String[]> e : EXP.entrySet()) {
            String[] k = e.getValue();
            // Indexes 3 to the end are the fields that saveExp requires.
            String[] fields = Arrays.copyOfRange(k, 3, k.length);
            SVC.put("Recruit.GetMy" + e.getKey() + "Experience", r -> {
                M res = myResume(auth(r), r.n("resumeid"));
                List<M> all = new ArrayList<>();
                for (M x : exps(k[0], n(res, "id"))) {
                    // starttime and endtime are returned as numbers, and the period text under
                    // k[2], for example worktime as "2019.07-2021.03".
                    M out = m("id", x.get("id"), "starttime", n(x, "starttime"), "endtime", n(x, "endtime"), k[2], span(x));
                    for (String f : fields) out.put(f, s(x, f));
                    all.add(out);
                }
                return ok("", page(all, r));
            });
            SVC.put("Recruit.AddSaveMy" + e.getKey() + "Experience", r -> {
                M res = myResume(auth(r), r.n("resumeid")), x = m("id", newId(), "resumeid", res.get("id"));
                // saveExp runs before the add, so a failed check adds nothing.
                saveExp(x, r, fields);
                list(k[0]).add(x);
                return ok("添加成功");
            });
            SVC.put("Recruit.EditSaveMy" + e.getKey() + "Experience", r -> {
                // The record id comes from k[1]: workid, schoolid or trainid.
                M u = auth(r), x = find(list(k[0]), r.n(k[1]));
                M res = resumeOf(u, false);
                // The record must belong to the caller's resume.
                if (x == null || res == null || n(x, "resumeid") != n(res, "id")) throw err("记录不存在");
                // is_delete=1 removes the record instead of saving it.
                if (r.n("is_delete") == 1) { list(k[0]).remove(x); return ok("删除成功"); }
                saveExp(x, r, fields);
                return ok("保存成功");
            });
        }

        // certifications
        SVC.put("Person.SubmitAgentAutInfo", r -> {
            // agent_name and license_img are checked before cert's status checks. A pending user
            // who leaves them out therefore sees the missing-field message first.
            M u = auth(r);
            need(r, "agent_name", "请输入代理名称");
            need(r, "license_img", "请上传营业执照");
            cert(r, u, "agent", "agent", "name", "mobile", "idcard", "agent_name", "license_num", "license_img", "xk_img", "sfz_zimg", "sfz_fimg", "symade_img");
            return ok("提交成功，请等待审核");
        });
        SVC.put("Person.ApplyWhiteStrip", r -> {
            M u = auth(r);
            need(r, "idcard", "请输入身份证号");
            cert(r, u, "white", "white", "name", "mobile", "idcard", "sfz_zimg", "sfz_fimg");
            // The quota is set when the application is sent, before approval.
            u.put("white_quota", d(cfg, "whiteQuota"));
            return ok("申请已提交，请等待审核");
        });
        // Pet shops use company_type 0 and hospitals 1. Both go through the buyer status.
        SVC.put("Person.SubmitPetShopAutInfo", r -> shopCert(r, 0));
        SVC.put("Person.SubmitPetHospitalAutInfo", r -> shopCert(r, 1));
        SVC.put("Person.SubmitRecruitAuthInfo", r -> {
            M u = auth(r);
            need(r, "company_name", "请输入公司全称");
            need(r, "license_img", "请上传营业执照");
            // The object stored under "recruit" becomes the company record when backOffice
            // approves it.
            cert(r, u, "recruit", "recruit", "company_name", "company_owner", "license_num", "province", "city", "area", "address", "desc", "license_img", "company_img");
            return ok("提交成功，请等待审核");
        });
        SVC.put("Person.GetShopInfo", r -> {
            M u = auth(r), sh = (M) u.get("shop");
            // Available only once the buyer application is approved.
            if (n(u, "buyer_status") != 3 || sh == null) throw err("暂无门店信息");
            List<String> imgs = new ArrayList<>();
            imgs.add(s(sh, "shop_img"));
            // company_img is a one-item list holding shop_img.
            return ok("", m("manager_mobile", s(u, "mobile"), "shop_name", s(sh, "shop_name"), "shop_owner", s(sh, "shop_owner"), "license_num", s(sh, "license_num"),
                    "license_img", s(sh, "license_img"), "company_img", imgs, "sfz_zimg", s(sh, "sfz_zimg"), "sfz_fimg", s(sh, "sfz_fimg"),
                    "company_type", n(sh, "company_type"), "permit_img", s(sh, "permit_img"), "professional_img", s(sh, "professional_img"), "is_show", 0));
        });
        SVC.put("Person.SubmitFeedback", r -> {
            M u = auth(r);
            // images is kept as the raw string that was sent.
            feedback.add(m("uid", u.get("id"), "content", need(r, "content", "请输入您反馈的内容"), "images", r.p("images"), "createtime", now()));
            return ok("感谢您的反馈");
        });

        // enterprise
        SVC.put("Person.GetMyCompanyInfo", r -> {
            // Only after recruit approval; see myCompany.
            M c = myCompany(auth(r));
            return ok("", m("avatar", s(c, "avatar"), "company_name", s(c, "company_name"), "company_owner", s(c, "company_owner"), "desc", s(c, "desc"),
                    "province", s(c, "province"), "city", s(c, "city"), "area", s(c, "area"), "address", s(c, "address")));
        });
        SVC.put("Person.GetMyCoRecruitPostList", r -> {
            M c = myCompany(auth(r));
            List<M> all = new ArrayList<>();
            // Newest jobs come first.
            for (M j : Server.<M>list("jobs")) if (n(j, "company_id") == n(c, "id")) all.add(0, job(j));
            return ok("", page(all, r));
        });
        SVC.put("Person.AddMyCoRecruitPost", r -> {
            // The new job always belongs to the caller's company; saveJob runs before the add.
            M c = myCompany(auth(r)), j = m("id", newId(), "company_id", c.get("id"));
            saveJob(j, r);
            list("jobs").add(j);
            return ok("职位发布成功");
        });
        SVC.put("Person.EditSaveMyCoRecruitPost", r -> {
            saveJob(myJob(auth(r), r.n("id")), r);
            return ok("职位保存成功");
        });
        SVC.put("Person.DeleteMyCoRecruitPost", r -> {
            // Deliveries already made for this job stay in deliveries.
            list("jobs").remove(myJob(auth(r), r.n("id")));
            return ok("删除成功");
        });
        SVC.put("Person.GetMyCoReceiveResumeList", r -> {
            M c = myCompany(auth(r));
            List<M> all = new ArrayList<>();
            // Lists deliveries to the caller's company, newest first. A delivery whose resume was
            // removed is skipped.
            for (M dl : deliveries) if (n(dl, "company_id") == n(c, "id")) {
                M x = find(list("resumes"), n(dl, "resumeid"));
                // puttime here is the delivery time, not the resume's refresh time.
                if (x != null) all.add(0, m("id", x.get("id"), "wantjob", s(x, "wantjob"), "workyear", s(x, "workyear"), "education", s(x, "education"),
                        "realname", s(x, "realname"), "salary", s(x, "salary"), "puttime", fmt(n(dl, "createtime"))));
            }
            return ok("", page(all, r));
        });

        // agent and salesman
        SVC.put("Person.GetMyStoreList", r -> {
            M u = auth(r);
            // salesid narrows the list to one salesman's stores.
            List<M> stores = myStores(u, r.n("salesid")), all = new ArrayList<>();
            List<M> orders = agentOrders(u);
            int today = 0;
            for (M st : stores) {
                // A store's orders are those placed by its user. A store with uid 0 gets none.
                List<M> os = where(orders, o -> n(o, "uid") == n(st, "uid") && n(st, "uid") > 0);
                M sm = find(list("salesmen"), n(st, "salesid"));
                // today counts stores that joined today, over the whole list and not just the
                // page, as sum does.
                if (today(n(st, "jointime"))) today++;
                all.add(m("avatar", s(st, "avatar"), "name", s(st, "name"), "shop_name", s(st, "shop_name"), "mobile", s(st, "mobile"), "jointime", n(st, "jointime"),
                        "address", s(st, "address"), "ordernum", os.size(), "salesname", s(sm, "name"), "orderprice", os.isEmpty() ? "" : money(sum(os))));
            }
            M pg = page(all, r);
            pg.put("sum", stores.size()); pg.put("today", today);
            return ok("", pg);
        });
        SVC.put("Person.GetMySalesmanList", r -> {
            M u = auth(r);
            // Only agents may list salesmen.
            if (n(u, "is_agent") != 1) throw err("您还不是代理商");
            List<M> all = new ArrayList<>(), orders = agentOrders(u);
            int today = 0;
            for (M sm : Server.<M>list("salesmen")) if (n(sm, "agentid") == n(u, "agentid")) {
                Set<Long> su = new HashSet<>();
                // Each salesman's stores come from myStores filtered by his id. Orders are then
                // matched by those stores' users.
                for (M st : myStores(u, n(sm, "id"))) su.add(n(st, "uid"));
                List<M> os = where(orders, o -> su.contains(n(o, "uid")));
                if (today(n(sm, "jointime"))) today++;
                all.add(m("id", sm.get("id"), "avatar", s(sm, "avatar"), "name", s(sm, "name"), "mobile", s(sm, "mobile"), "ordernum", os.size(), "orderprice", money(sum(os))));
            }
            M pg = page(all, r);
            // sum is the number of salesmen listed, not of orders.
            pg.put("sum", all.size()); pg.put("today", today);
            return ok("", pg);
        });
        SVC.put("Person.GetMyStoreOrderList", r -> {
            M u = auth(r);
            long t = r.n("type");
            List<M> all = new ArrayList<>();
            // type 9 means every status; any other value must equal the order's status.
            for (M o : agentOrders(u)) if (t == 9 || n(o, "status") == t) {
                M a = (M) o.get("address_info"), buyer = find(users, n(o, "uid"));
                M st = null;
                // The store is the last one whose user placed the order. Without one, shopname
                // falls back to the buyer's nickname.
                for (M x : Server.<M>list("stores")) if (n(x, "uid") == n(o, "uid") && n(x, "uid") > 0) st = x;
                M sm = st == null ? null : find(list("salesmen"), n(st, "salesid"));
                List<M> gl = new ArrayList<>();
                for (M l : Server.<M>arr(o, "goods_list")) gl.add(m("image", s(l, "image"), "title", s(l, "title"), "count", n(l, "count"), "price", s(l, "price")));
                all.add(m("shopname", st != null ? s(st, "shop_name") : s(buyer, "nickname"), "status_des", Shop.statusDes(o), "realname", s(a, "user_name"),
                        "mobile", s(a, "mobile"), "addresss", s(a, "address"), "sales_name", s(sm, "name"), "createtime", n(o, "createtime"),
                        "sumprice", money(d(o, "goodsprice")), "grprice", money(d(o, "price")), "goodslist", gl));
            }
            M pg = page(all, r);
            pg.put("sum", all.size());
            return ok("", pg);
        });
    }

    static M shopCert(Req r, int type) {
        M u = auth(r);
        // The shop name and licence image are checked before cert's status checks.
        need(r, "shop_name", "请输入店铺名称");
        need(r, "license_img", "请上传营业执照");
        M x = cert(r, u, "buyer", "shop", "shop_name", "shop_owner", "license_num", "province", "city", "area", "address", "license_img", "shop_img",
                "sfz_zimg", "sfz_fimg", "permit_img", "professional_img");
        // company_type is added to the stored shop object, so GetShopInfo can tell a shop from a
        // hospital.
        x.put("company_type", type);
        return ok("提交成功，请等待审核");
    }

    static void saveExp(M x, Req r, String[] fields) {
        // Every field is required, and all share one message.
        for (String f : fields) x.put(f, need(r, f, "请填写完整信息"));
        // Both times must be positive seconds. The fields above are written first, so a failing
        // edit keeps the new text while the times stay as before.
        if (r.n("starttime") <= 0 || r.n("endtime") <= 0) throw err("请选择开始和结束时间");
        x.put("starttime", r.n("starttime")); x.put("endtime", r.n("endtime"));
    }
}
