// Stands in for the app's backend (which cannot be had): one HTTPS handler at /api/public answers
// the app's service calls from in-memory state seeded from seed.json. Accounts, login and settings live here;
// Shop.java holds the mall and money services, Social.java community, education, recruitment and certifications.
import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the state and helpers that Shop and Social also use. main reads the seed JSON into memory,
 * then registers every service into SVC. Only after that does it start serving HTTPS. Handlers
 * change the in-memory records in place, so nothing lasts past a restart except uploaded files on
 * disk.
 */
public class Server {
    /**
     * Every record and reply is an M. Because it is a LinkedHashMap, keys keep the order m() was
     * given them, and the JSON reply lists them in that order.
     */
    static class M extends LinkedHashMap<String, Object> {}
    /**
     * Handlers throw Err to stop early. handle turns it into data {status, message} while ret
     * stays 200. err() uses status 0 for a plain failure, and auth uses -1 to mean the login is no
     * longer valid.
     */
    static class Err extends RuntimeException {
        final int status;
        Err(int status, String message) { super(message); this.status = status; }
    }
    /**
     * One service handler. It must return an M, because handle casts the result to M to read its
     * "message".
     */
    interface H { Object run(Req r) throws Exception; }

    /**
     * The merged parameters of one request. The query string is parsed first, then form or
     * multipart fields are written into the same map. So a body field replaces a query key with
     * the same name.
     */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        /**
         * Only one uploaded file is kept per request; a later file part replaces an earlier one.
         */
        byte[] file; String fileName = "";
        /**
         * Taken from the Host header. It is used to turn relative /static/ and /uploads/ paths
         * into absolute https URLs.
         */
        String host;
        /**
         * A missing key gives "" and values are trimmed, so a field sent as spaces counts as empty
         * for need().
         */
        String p(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        /**
         * The value is parsed as a double and then truncated toward zero, so "3.9" gives 3 and
         * "-1.5" gives -1. Missing or unparsable text, including "", gives 0.
         */
        long n(String k) { try { return (long) Double.parseDouble(p(k)); } catch (Exception e) { return 0; } }
        double d(String k) { try { return Double.parseDouble(p(k)); } catch (Exception e) { return 0; } }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Maps a service name, without any leading "App.", to its handler. The three register() calls
     * fill it in main before the server starts.
     */
    static final Map<String, H> SVC = new HashMap<>();
    static final Random RND = new Random();
    /**
     * cfg is the seed's "config" object. seed holds every other top-level list, which list() hands
     * out by key.
     */
    static M cfg, seed;
    /**
     * newId pre-increments this counter, so the first new id is 10001. Every record created at run
     * time takes its id from here, so ids made here never repeat across kinds.
     */
    static long seq = 10000;
    static Path uploads;
    /**
     * Holds the latest SMS code per mobile. A new send replaces the old code, and checkCode
     * removes it on success, so each code works once.
     */
    static final Map<String, String> codes = new HashMap<>();
    /**
     * users is the seed's own list, so list("users") and this field see the same changes. feedback
     * is a separate list that is only kept in memory.
     */
    static List<M> users, feedback = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        // The port comes from args[0] and defaults to 443. The bind address comes from args[1] and
        // defaults to 127.0.0.1.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        // conv turns the JSON tree into M, List, Long, Double, String and Boolean values, which is
        // what s, n and d expect to read.
        seed = (M) conv(JsonParser.parseString(Files.readString(Paths.get(System.getProperty("seed", "stubs/server/seed.json")))));
        cfg = (M) seed.get("config");
        users = list("users");
        uploads = Files.createDirectories(Paths.get(System.getProperty("uploads", "target/server/uploads")));
        // Registration order is Server, Shop, Social. A later put with the same service name would
        // replace an earlier one.
        Server.register();
        Shop.register();
        Social.register();
        // The key store (start.sh makes it with keytool) holds a self-signed certificate for the app's host name.
        char[] pass = System.getProperty("keystorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        // The PKCS12 store is opened with the same password that kmf.init uses for the private
        // key.
        try (FileInputStream in = new FileInputStream(System.getProperty("keystore", "target/server/server.p12"))) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Passing null trust managers and a null random source selects the JDK defaults. No client
        // certificate is configured.
        ssl.init(kmf.getKeyManagers(), null, null);
        // 50 is the backlog of pending connections.
        HttpsServer s = HttpsServer.create(new InetSocketAddress(args.length > 1 ? args[1] : "127.0.0.1", port), 50);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // One context at "/" takes every path, and handle does the routing. Any exception that
        // escapes handle gives a bodiless 500, and the exchange is closed in both cases.
        s.createContext("/", x -> {
            try { handle(x); } catch (Exception e) { e.printStackTrace(); x.sendResponseHeaders(500, -1); }
            x.close();
        });
        s.start();
        System.out.println("backend stand-in listening on " + s.getAddress() + " with " + SVC.size() + " services");
    }

    // ---- HTTP ----
    static void handle(HttpExchange x) throws Exception {
        String path = x.getRequestURI().getPath();
        // File paths are served before the service check, so /uploads/ and /static/ never need a
        // service parameter.
        if (path.startsWith("/uploads/") || path.startsWith("/static/")) { serveFile(x, path); return; }
        if (!path.equals("/api/public") && !path.equals("/api/public/")) { x.sendResponseHeaders(404, -1); return; }
        Req r = new Req();
        r.host = Optional.ofNullable(x.getRequestHeaders().getFirst("Host")).orElse("127.0.0.1");
        // The query string is parsed before the body, so body fields win on duplicate keys.
        form(x.getRequestURI().getRawQuery(), r);
        byte[] body = x.getRequestBody().readAllBytes();
        String ct = Optional.ofNullable(x.getRequestHeaders().getFirst("Content-Type")).orElse("");
        // The pattern takes the boundary with or without quotes and stops at a quote or ';'. For
        // example, multipart/form-data; boundary="xyz" gives xyz.
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (ct.contains("multipart/") && b.find()) multipart(body, b.group(1), r);
        else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), r);
        String service = r.p("service");
        M reply;
        // replaceFirst with ^ strips only a leading "App.", so "App.User.Register" and
        // "User.Register" reach the same handler.
        H h = SVC.get(service.replaceFirst("^App\\.", ""));
        // An unknown service still answers HTTP 200; the 400 is only inside the JSON.
        if (h == null) reply = m("ret", 400, "msg", "unknown service " + service, "data", m());
        else {
            Object data;
            // Only Err is caught here; any other exception goes up to main's 500. On both success
            // and Err, ret is 200, and the client reads data.status (1 ok, 0 failure, -1 log in
            // again). msg copies data.message.
            try { data = h.run(r); } catch (Err e) { data = m("status", e.status, "message", e.getMessage()); }
            reply = m("ret", 200, "msg", ((M) data).get("message"), "data", data);
        }
        String json = GSON.toJson(reply).replace("\"/static/", "\"https://" + r.host + "/static/")
                .replace("\"/uploads/", "\"https://" + r.host + "/uploads/");
        // Logs the service, its parameters in sorted order, and the reply cut to its first 300
        // characters.
        System.out.println(service + " " + new TreeMap<>(r.p) + " -> " + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
        send(x, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange x, int code, String type, byte[] b) throws Exception {
        x.getResponseHeaders().set("Content-Type", type);
        // The body length is declared up front, so exactly b must follow. Closing the exchange is
        // left to main's lambda.
        x.sendResponseHeaders(code, b.length);
        x.getResponseBody().write(b);
    }

    static void form(String q, Req r) {
        // null means the request had no query string.
        if (q == null) return;
        for (String kv : q.split("&")) {
            // Empty pairs, such as the one from a trailing '&', are skipped.
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            // URLDecoder also turns '+' into a space. A pair without '=' keeps its key with value
            // "", and a later duplicate key replaces an earlier one. For example, "a=1&b&a=2"
            // gives a=2 and b="".
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            r.p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static void multipart(byte[] b, String boundary, Req r) {
        // ISO_8859_1 maps each character to exactly one byte, so the separator and the blank line
        // can be matched against raw bytes.
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(b, sep, 0);
        while (i >= 0) {
            // The +2 skips the CRLF after the separator. The loop ends at the last separator, the
            // closing "--boundary--", because no separator follows it.
            int start = i + sep.length + 2, next = indexOf(b, sep, start);
            if (next < 0) break;
            int hEnd = indexOf(b, crlf2, start);
            // A part with no blank line before the next separator ends all parsing; later parts
            // are dropped.
            if (hEnd < 0 || hEnd > next) break;
            String head = new String(b, start, hEnd - start, StandardCharsets.UTF_8);
            // Requiring ';' right before name= keeps "filename=" from matching as the field name.
            Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(head), fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            // The content runs from after the blank line to 2 bytes before the next separator,
            // which drops the CRLF. Math.max keeps the range from going negative on an empty part.
            byte[] content = Arrays.copyOfRange(b, hEnd + 4, Math.max(hEnd + 4, next - 2));
            if (name.find()) {
                // A part with a filename becomes the request's file; any other part becomes a text
                // field.
                if (fn.find()) { r.file = content; r.fileName = fn.group(1); }
                else r.p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            i = next;
        }
    }

    static int indexOf(byte[] a, byte[] t, int from) {
        // A plain scan for the first match at or after from. It returns -1 when there is none or
        // when t is longer than a.
        outer:
        for (int i = Math.max(0, from); i <= a.length - t.length; i++) {
            for (int j = 0; j < t.length; j++) if (a[i + j] != t[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void serveFile(HttpExchange x, String path) throws Exception {
        // Only the last path segment is used, so /uploads/a/b.png looks for b.png directly in the
        // uploads directory.
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/uploads/")) {
            Path f = uploads.resolve(name);
            if (name.isEmpty() || !Files.isRegularFile(f)) { x.sendResponseHeaders(404, -1); return; }
            // probeContentType may give null, which falls back to application/octet-stream.
            String type = Files.probeContentType(f);
            send(x, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
            return;
        }
        // Seed pictures: a small plain PNG whose colour follows the name.
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        // /static/ never reads a file; each name gets a 120×120 PNG. Its colour is the low 24 bits
        // of the name's String.hashCode, so the same name always gets the same colour.
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 120, 120);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(x, 200, "image/png", out.toByteArray());
    }

    // ---- helpers ----
    static M m(Object... kv) {
        // Takes alternating key and value arguments. Keys must be Strings, and an odd count throws
        // ArrayIndexOutOfBoundsException.
        M x = new M();
        for (int i = 0; i < kv.length; i += 2) x.put((String) kv[i], kv[i + 1]);
        return x;
    }

    static Object conv(JsonElement e) {
        if (e.isJsonObject()) { M x = new M(); e.getAsJsonObject().entrySet().forEach(en -> x.put(en.getKey(), conv(en.getValue()))); return x; }
        if (e.isJsonArray()) { List<Object> l = new ArrayList<>(); e.getAsJsonArray().forEach(v -> l.add(conv(v))); return l; }
        if (e.isJsonNull()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        // A number written without '.' becomes a Long, so 5 gives 5L. 5.0 and 5.5 stay Double.
        // That Long is what liked() and toggleLike() compare ids against.
        if (p.isNumber()) { double d = p.getAsDouble(); return d == Math.rint(d) && !p.getAsString().contains(".") ? (Object) (long) d : d; }
        return p.isBoolean() ? p.getAsBoolean() : p.getAsString();
    }

    /**
     * Returns the live list stored in seed, creating and storing an empty one on first use, so
     * anything added shows up in later calls. The element type is not checked.
     */
    @SuppressWarnings("unchecked")
    static <T> List<T> list(String key) { return (List<T>) seed.computeIfAbsent(key, k -> new ArrayList<>()); }
    /**
     * The same as list(), but for a list field inside one record, such as "likers".
     */
    @SuppressWarnings("unchecked")
    static <T> List<T> arr(M x, String key) { return (List<T>) x.computeIfAbsent(key, k -> new ArrayList<>()); }

    /**
     * A null record or a missing key gives "". Doubles go through num, so 5.0 prints "5" and
     * 3.14159 prints "3.14".
     */
    static String s(M x, String k) { Object v = x == null ? null : x.get(k); return v == null ? "" : v instanceof Double ? num((Double) v) : String.valueOf(v); }
    /**
     * Numbers are truncated to long. Text must parse as a whole long, so "1.5" gives 0, and a
     * missing key ("null") also gives 0.
     */
    static long n(M x, String k) { Object v = x == null ? null : x.get(k); try { return v instanceof Number ? ((Number) v).longValue() : Long.parseLong(String.valueOf(v)); } catch (Exception e) { return 0; } }
    static double d(M x, String k) { Object v = x == null ? null : x.get(k); try { return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(String.valueOf(v)); } catch (Exception e) { return 0; } }
    /**
     * A plain int cast of n, so values beyond int range wrap.
     */
    static int i(M x, String k) { return (int) n(x, k); }

    /**
     * status 1 marks success. The payload, whether M or List, goes under "list" only when it is
     * not null.
     */
    static M ok(String message, Object list) { M x = m("status", 1, "message", message); if (list != null) x.put("list", list); return x; }
    static M ok(String message) { return ok(message, null); }
    static Err err(String message) { return new Err(0, message); }

    /**
     * Ids are pre-incremented, so each call returns a fresh value.
     */
    static long newId() { return ++seq; }
    static long now() { return System.currentTimeMillis() / 1000; }
    /**
     * Times are seconds since the epoch, formatted in the JVM's time zone. A value of 0 or less
     * means unset and gives "".
     */
    static String fmt(long sec) { return sec <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sec * 1000)); }
    static String day(long sec) { return sec <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(sec * 1000)); }
    /**
     * Rounds to cents with Math.round, so 2.5 stays 2.5 and 1.006 gives 1.01.
     */
    static double round2(double v) { return Math.round(v * 100) / 100.0; }
    /**
     * Always two decimals with a dot separator, whatever the default locale; for example, 3 gives
     * "3.00".
     */
    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }
    static String num(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(round2(v)); }

    /**
     * A linear search by numeric id. It returns the first match, or null when there is none.
     */
    static M find(List<M> l, long id) { for (M x : l) if (n(x, "id") == id) return x; return null; }
    /**
     * The throwing form; the error message puts `what` in front of the phrase meaning "does not
     * exist".
     */
    static M find(List<M> l, long id, String what) { M x = find(l, id); if (x == null) throw err(what + "不存在"); return x; }
    static List<M> where(List<M> l, Predicate<M> p) { List<M> out = new ArrayList<>(); for (M x : l) if (p.test(x)) out.add(x); return out; }
    /**
     * Splits on ',' or '|'. Non-numeric tokens and repeats are dropped, and the first order is
     * kept, so "3,x|5,3" gives [3, 5].
     */
    static Set<Long> ids(String joined) {
        Set<Long> out = new LinkedHashSet<>();
        for (String t : joined.split("[,|]")) try { out.add(Long.parseLong(t.trim())); } catch (Exception ignored) { }
        return out;
    }
    /**
     * Returns the trimmed value, or throws err(message) when it is missing or blank.
     */
    static String need(Req r, String k, String message) { String v = r.p(k); if (v.isEmpty()) throw err(message); return v; }

    /** One page from offset/limit with the next offset, as {offset, info}. */
    static M page(List<?> all, Req r) {
        // A negative offset becomes 0. A limit of 0 or less, or a missing one, becomes 20.
        int off = (int) Math.max(0, r.n("offset")), lim = r.n("limit") > 0 ? (int) r.n("limit") : 20;
        // The list is copied rather than kept as a subList view. An offset past the end gives an
        // empty page.
        List<?> sub = off >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(off, Math.min(all.size(), off + lim)));
        // offset in the reply is where the next page starts. With 45 items, offset 40 and limit
        // 20, the page has 5 items and offset 45. Asking with 45 gives an empty page and offset 45
        // again.
        return m("offset", off + sub.size(), "info", sub);
    }

    /** The logged-in user for openid+token, or status -1. Runs the back office's delayed steps first. */
    static M auth(Req r) {
        // Both openid and token must be non-empty and match the same user. login replaces the
        // token, so only the latest login stays valid.
        String o = r.p("openid"), t = r.p("token");
        // backOffice runs for the matched user on every authenticated call. Pending applications
        // and shipping for a user move forward only when that user makes calls.
        if (!o.isEmpty() && !t.isEmpty()) for (M u : users) if (o.equals(u.get("openid")) && t.equals(u.get("token"))) { backOffice(u); return u; }
        throw new Err(-1, "登录已失效，请重新登录");
    }
    /**
     * Used by services that work with or without a login; a failed login just gives null.
     */
    static M optUser(Req r) { try { return auth(r); } catch (Err e) { return null; } }

    /** What a back office does some seconds later: approve applications, ship paid orders. */
    static void backOffice(M u) {
        // An application with status 1 (pending) becomes 3 (approved) once reviewSeconds have
        // passed since its _time. With reviewSeconds 30 and an application at t=100, a call at
        // t=129 gives due 99 and skips it. A call at t=130 gives due 100 and approves it.
        long due = now() - n(cfg, "reviewSeconds");
        for (String k : new String[]{"agent", "white", "buyer", "recruit"}) {
            if (n(u, k + "_status") != 1 || n(u, k + "_time") > due) continue;
            u.put(k + "_status", 3);
            if (k.equals("agent")) {
                // An approved agent gets a record in "agents", and the user is tied to it through
                // agentid and is_agent.
                long aid = newId();
                list("agents").add(m("id", aid, "merchname", s((M) u.get("agent"), "agent_name"), "uid", u.get("id")));
                u.put("agentid", aid); u.put("is_agent", 1);
            } else if (k.equals("buyer")) {
                // An approved buyer's submitted shop data becomes a store. Its address is
                // province, city, area and street joined with no separator.
                M sh = (M) u.get("shop");
                list("stores").add(m("id", newId(), "uid", u.get("id"), "agentid", 0, "salesid", 0, "name", s(sh, "shop_owner"), "shop_name", s(sh, "shop_name"),
                        "mobile", s(u, "mobile"), "address", s(sh, "province") + s(sh, "city") + s(sh, "area") + s(sh, "address"), "avatar", s(sh, "shop_img"), "jointime", now()));
            } else if (k.equals("recruit")) {
                // The submitted recruit object itself becomes the company record, gaining an id
                // and uid. company_id on the user is what myCompany later reads.
                M c = (M) u.get("recruit");
                c.put("id", newId()); c.put("uid", u.get("id")); c.put("avatar", s(c, "company_img"));
                list("companies").add(c);
                u.put("company_id", c.get("id"));
            }
        }
        // The caller's own orders with status 1, no refund, and paid at or before due move to
        // status 2. expresssn comes from the order id, so id 10050 gives SF1000010050.
        for (M o : Shop.orders) if (n(o, "uid") == n(u, "id") && n(o, "status") == 1 && n(o, "refundid") == 0 && n(o, "paid") <= due) {
            o.put("status", 2); o.put("sendtime", now()); o.put("expresssn", "SF" + (1000000000L + n(o, "id")));
        }
    }

    /**
     * The first user whose mobile matches, or null.
     */
    static M byMobile(String mobile) { for (M u : users) if (mobile.equals(u.get("mobile"))) return u; return null; }

    static void checkCode(String mobile, String code) {
        // An empty code always fails, even when no code is stored. On success the code is removed,
        // so it cannot be used twice.
        if (code.isEmpty() || !code.equals(codes.get(mobile))) throw err("验证码错误");
        codes.remove(mobile);
    }

    static String memberLevel(M u) {
        String name = "";
        // Returns the name of the last level, in config order, whose credit the user's
        // total_credit reaches, or "" if none. With levels [{0,"A"},{100,"B"}] and total 150, it
        // gives "B".
        for (Object o : (List<?>) cfg.get("memberLevels")) if (d(u, "total_credit") >= d((M) o, "credit")) name = s((M) o, "name");
        return name;
    }

    /**
     * Type 0 checks the study VIP expiry and any other type the offer VIP expiry. Both are seconds
     * since the epoch compared with now.
     */
    static boolean vip(M u, int type) { return n(u, type == 0 ? "studyvip_until" : "offervip_until") > now(); }

    // ---- accounts, login, settings, upload ----
    static void register() {
        // Each handler reads its Req and returns ok(...), or throws Err to fail.
        SVC.put("User.GetLoginIndexInfo", r -> ok("", m("logo", s(cfg, "logo"), "slogan", s(cfg, "slogan"))));
        SVC.put("User.GetIsShowRecruitInfo", r -> ok("", m("is_show", i(cfg, "is_show_recruit"))));
        SVC.put("User.SendTelVerCode", r -> {
            // type 1 means a new registration, so the mobile must not exist yet. Any other type
            // needs an existing account.
            String mobile = r.p("mobile"); long type = r.n("type");
            if (!mobile.matches("1\\d{10}")) throw err("请输入正确的手机号");
            if (type == 1 && byMobile(mobile) != null) throw err("该手机号已注册");
            if (type != 1 && byMobile(mobile) == null) throw err("该手机号未注册");
            // Six digits with leading zeros, so 42 gives "000042".
            String code = String.format("%06d", RND.nextInt(1000000));
            codes.put(mobile, code);
            System.out.println("SMS code " + mobile + " " + code);
            return ok("验证码已发送");
        });
        SVC.put("User.Register", r -> {
            String mobile = r.p("mobile"), pwd = r.p("pwd");
            // Checks run in order: mobile format, duplicate, password length, then code. The code
            // is used up only once the earlier checks pass.
            if (!mobile.matches("1\\d{10}")) throw err("请输入正确的手机号");
            if (byMobile(mobile) != null) throw err("该手机号已注册");
            if (pwd.length() < 6) throw err("请输入8-20位英文数字密码");
            checkCode(mobile, r.p("code"));
            M ref = null;
            // The recommend code is matched against each user's reccode ignoring case. If several
            // match, the last one wins; none leaves referrer 0.
            for (M u : users) if (!r.p("recommend_code").isEmpty() && r.p("recommend_code").equalsIgnoreCase(s(u, "reccode"))) ref = u;
            long id = newId();
            // The nickname ends with the last four digits of the 11-digit mobile. reccode is
            // id*7919+100000 written in base 36 in upper case, which gives a different code for
            // each id.
            M u = m("id", id, "mobile", mobile, "pwd", pwd, "paypwd", "", "nickname", "用户" + mobile.substring(7), "avatar", "/static/avatar0.png",
                    "gender", 0, "birthyear", "", "birthmonth", "", "birthday", "", "balance", d(cfg, "newUserBalance"), "credit", 0, "total_credit", 0,
                    "reccode", Long.toString(id * 7919 + 100000, 36).toUpperCase(), "referrer", ref == null ? 0 : ref.get("id"), "createtime", now());
            users.add(u);
            // A starting balance from config is also written as a bill through Shop.bill.
            if (d(u, "balance") > 0) Shop.bill(u, "注册赠送余额", d(u, "balance"));
            return ok("注册成功");
        });
        SVC.put("User.PasswordLogin", r -> {
            M u = byMobile(r.p("mobile"));
            // An unknown mobile and a wrong password give the same message.
            if (u == null || !s(u, "pwd").equals(r.p("pwd"))) throw err("手机号或密码错误");
            return login(u);
        });
        SVC.put("User.CodeLogin", r -> {
            M u = byMobile(r.p("mobile"));
            if (u == null) throw err("该手机号未注册");
            checkCode(r.p("mobile"), r.p("code"));
            return login(u);
        });
        SVC.put("Setup.GetAgreement", r -> {
            // type is a key into config.agreements. Its value is the title, and the content is
            // built from that title.
            String title = s((M) cfg.get("agreements"), r.p("type"));
            if (title.isEmpty()) throw err("协议不存在");
            return ok("", m("title", title, "content", "<h3>" + title + "</h3><p>" + title + "内容：使用本应用即表示您同意本" + title + "。</p>"));
        });
        SVC.put("Setup.AboutUs", r -> ok("", m("title", "关于我们", "content", "<p>" + s(cfg, "aboutUs") + "</p>")));

        SVC.put("Person.GetPersonInfo", r -> {
            M u = auth(r);
            // The counts are worked out from the lists on each call rather than stored.
            long uid = n(u, "id");
            return ok("", m("salesid", i(u, "salesid"), "avatar", s(u, "avatar"), "reccode", s(u, "reccode"),
                    "studyvip", vip(u, 0) ? "1" : "0", "offervip", vip(u, 1) ? "1" : "0",
                    "collectcount", where(Shop.favs, f -> n(f, "uid") == uid).size(), "historycount", where(Shop.history, f -> n(f, "uid") == uid).size(),
                    "postcount", where(list("posts"), p -> n(p, "uid") == uid).size(), "couponcount", Shop.myCoupons(u, true).size(),
                    "balance", money(d(u, "balance")), "credit", s(u, "credit"), "is_agent", i(u, "is_agent"), "is_sale", i(u, "is_sale"),
                    "white_status", i(u, "white_status"), "white_quota", d(u, "white_quota"), "buyer_status", i(u, "buyer_status"),
                    "white_word", i(u, "white_status") == 3 ? "白条额度" : "", "recruit_status", i(u, "recruit_status"), "nickname", s(u, "nickname"),
                    "member_level", memberLevel(u), "agent_status", i(u, "agent_status"), "contact_tel", s(cfg, "contact"),
                    "is_show_recruit", i(cfg, "is_show_recruit"), "total_credit", d(u, "total_credit"), "is_auth", i(u, "is_auth"),
                    "is_setpay", s(u, "paypwd").isEmpty() ? 0 : 1));
        });
        SVC.put("Setup.GetMyBaseInfo", r -> {
            M u = auth(r);
            return ok("", m("avatar", s(u, "avatar"), "nickname", s(u, "nickname"), "birthyear", s(u, "birthyear"), "birthmonth", s(u, "birthmonth"),
                    "birthday", s(u, "birthday"), "gender", i(u, "gender"), "shopname", n(u, "buyer_status") == 3 ? s((M) u.get("shop"), "shop_name") : ""));
        });
        SVC.put("Setup.EditSaveMyBaseInfo", r -> {
            M u = auth(r);
            need(r, "nickname", "请输入昵称");
            // All five keys are overwritten, so any of them left out of the request becomes "". A
            // gender other than 1 becomes 0.
            for (String k : new String[]{"avatar", "nickname", "birthyear", "birthmonth", "birthday"}) u.put(k, r.p(k));
            u.put("gender", r.n("gender") == 1 ? 1 : 0);
            return ok("保存成功");
        });
        SVC.put("Setup.EditSaveLoginPassword", r -> {
            M u = auth(r);
            // The old password must match before newPassword checks the new one.
            if (!s(u, "pwd").equals(r.p("oldpwd"))) throw err("旧密码错误");
            newPassword(u, "pwd", r.p("newpwd"), r.p("renewpwd"));
            return ok("密码修改成功");
        });
        SVC.put("Setup.ForgetLoginPassword", r -> {
            M u = byMobile(r.p("mobile"));
            if (u == null) throw err("该手机号未注册");
            checkCode(r.p("mobile"), r.p("code"));
            newPassword(u, "pwd", r.p("pwd"), r.p("repwd"));
            return ok("密码重置成功");
        });
        SVC.put("Setup.SetPayPassword", r -> {
            M u = auth(r);
            newPassword(u, "paypwd", r.p("pwd"), r.p("repwd"));
            return ok("支付密码设置成功");
        });
        SVC.put("Setup.EditSavePayPassword", r -> {
            M u = auth(r);
            if (s(u, "paypwd").isEmpty() || !s(u, "paypwd").equals(r.p("oldpwd"))) throw err("旧支付密码错误");
            newPassword(u, "paypwd", r.p("newpwd"), r.p("renewpwd"));
            return ok("支付密码修改成功");
        });
        SVC.put("Setup.ForgetPayPassword", r -> {
            M u = byMobile(r.p("mobile"));
            if (u == null) throw err("该手机号未注册");
            // A logged-in caller may only reset the pay password of the account they are logged in
            // to. Without a login, any registered mobile with a valid code works.
            M me = optUser(r);
            if (me != null && me != u) throw err("请输入本账号绑定的手机号");
            checkCode(r.p("mobile"), r.p("code"));
            newPassword(u, "paypwd", r.p("pwd"), r.p("repwd"));
            return ok("支付密码重置成功");
        });
        SVC.put("Setup.VerifyID", r -> {
            M u = auth(r);
            String name = need(r, "realName", "请输入您的姓名"), id = r.p("idCard");
            // 17 digits followed by a digit or X/x.
            if (!id.matches("\\d{17}[\\dXx]")) throw err("身份证号格式不正确");
            u.put("realname", name); u.put("idcard", id); u.put("is_auth", 1);
            return ok("实名认证成功");
        });
        SVC.put("Setup.LogOff", r -> {
            // Removes the account only. Its posts and comments stay, and author() shows them as a
            // deleted user.
            users.remove(auth(r));
            return ok("账号已注销");
        });
        SVC.put("Setup.GetMyAddressList", r -> {
            M u = auth(r);
            List<M> out = new ArrayList<>();
            for (M a : addresses(u)) out.add(m("id", a.get("id"), "user_name", s(a, "user_name"), "mobile", s(a, "mobile"), "province", s(a, "province"),
                    "city", s(a, "city"), "area", s(a, "area"), "address", s(a, "address"), "isdefault", i(a, "isdefault")));
            return ok("", out);
        });
        SVC.put("Setup.AddMyAddress", r -> {
            M u = auth(r);
            M a = m("id", newId(), "uid", u.get("id"));
            // saveAddress runs before the add, so a failed check adds nothing.
            saveAddress(u, a, r);
            list("addresses").add(a);
            // The user's first address becomes the default whatever isdefault said.
            if (addresses(u).size() == 1) a.put("isdefault", 1);
            return ok("地址添加成功");
        });
        SVC.put("Setup.EditSaveMyAddress", r -> {
            M u = auth(r);
            // address() looks only among the caller's addresses, so another user's id gives the
            // "not found" error.
            M a = address(u, r.n("id"));
            saveAddress(u, a, r);
            return ok("地址保存成功");
        });
        SVC.put("Setup.DeleteMyAddress", r -> {
            M u = auth(r);
            M a = address(u, r.n("id"));
            // The address is removed from the stored list, because addresses() returns a filtered
            // copy.
            list("addresses").remove(a);
            List<M> rest = addresses(u);
            // When the default address is deleted, the first remaining one becomes the default.
            if (n(a, "isdefault") == 1 && !rest.isEmpty()) rest.get(0).put("isdefault", 1);
            return ok("地址已删除");
        });
        SVC.put("HomePage.getShareimg", r -> {
            M u = auth(r);
            String code = s(u, "reccode");
            return ok("", m("reccode", code, "ulr", "/static/qrcode-" + code + ".png",
                    "wxinfo", m("url", "https://" + r.host + "/api/public?service=User.GetLoginIndexInfo&recommend_code=" + code,
                            "title", s(u, "nickname") + "邀请您加入", "img", s(cfg, "logo"), "subtitle", s(cfg, "slogan"))));
        });
        SVC.put("Upload.UploadImage", r -> {
            if (r.file == null || r.file.length == 0) throw err("请选择上传的文件");
            // The extension is kept, lower-cased, when the name ends in '.' plus 1 to 5 letters or
            // digits; otherwise ".jpg" is used. For example, "a.PNG" gives ".png".
            String ext = r.fileName.matches(".*\\.[A-Za-z0-9]{1,5}") ? r.fileName.substring(r.fileName.lastIndexOf('.')).toLowerCase() : ".jpg";
            // The stored name comes from newId, so the client's file name never chooses the path.
            String name = newId() + ext;
            Files.write(uploads.resolve(name), r.file);
            return ok("上传成功", m("ulr", "https://" + r.host + "/uploads/" + name));
        });
    }

    static M login(M u) {
        // openid is made once per account and kept. The token is replaced on every login, so an
        // older token fails auth with -1.
        if (s(u, "openid").isEmpty()) u.put("openid", "oid" + u.get("id") + Long.toHexString(RND.nextLong()));
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        return ok("登录成功", m("openid", s(u, "openid"), "token", s(u, "token")));
    }

    static void newPassword(M u, String key, String pwd, String repwd) {
        // Checks run in order: empty, mismatch, then format. A pay password must be exactly six
        // digits; a login password needs at least 6 characters.
        if (pwd.isEmpty()) throw err("请输入新密码");
        if (!pwd.equals(repwd)) throw err("两次密码不同");
        if (key.equals("paypwd") ? !pwd.matches("\\d{6}") : pwd.length() < 6) throw err(key.equals("paypwd") ? "请输入6位数字支付密码" : "请输入8-20位英文数字密码");
        u.put(key, pwd);
    }

    /**
     * Returns a fresh filtered list. Removing from it does not change the stored "addresses" list.
     */
    static List<M> addresses(M u) { return where(list("addresses"), a -> n(a, "uid") == n(u, "id")); }
    static M address(M u, long id) {
        M a = find(addresses(u), id);
        if (a == null) throw err("地址不存在");
        return a;
    }
    static void saveAddress(M u, M a, Req r) {
        // Required fields are checked in this order, so the first missing one decides the message.
        // city and area may be empty.
        a.put("user_name", need(r, "user_name", "请输入收件人"));
        a.put("mobile", need(r, "mobile", "请输入联系电话"));
        a.put("province", need(r, "province", "请选择省市区"));
        a.put("city", r.p("city")); a.put("area", r.p("area"));
        a.put("address", need(r, "address", "请输入详细地址"));
        // Setting a default first clears the flag on all of the user's addresses, including this
        // one when editing, and then sets it here. Otherwise the address keeps its earlier flag,
        // which is 0 for a new one.
        if (r.n("isdefault") == 1) for (M o : addresses(u)) o.put("isdefault", 0);
        a.put("isdefault", r.n("isdefault") == 1 ? 1 : n(a, "isdefault"));
    }
}
