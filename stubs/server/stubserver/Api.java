/*
 * Stand-in for the app's server (which cannot be had): the calls and their in-memory state.
 * Published content comes from stubs/server/content.json; see ../shared/API.md.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Accounts, certification, collections, messages, uploads and reports, all in memory. */
class Api {

    /** One request: params (query, form or multipart fields), the uploaded file, and scheme://host. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        byte[] file;
        String fileName = "";
        String base;

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }
    }

    static class User {
        String phone, pwd;
        int status, certId, shares;
        Map<String, String> cert;
        final List<Msg> msgs = new ArrayList<>();
    }

    static class Rec {
        int id;
        User owner;
        final Map<String, String> f = new HashMap<>();
    }

    static class Msg {
        int id, type;
        String title, body, time;
        boolean read;
    }

    private static final String[] CERT = {"name", "sex", "phone", "start_time", "province_id", "city_id",
            "district_id", "address2", "header_photo", "id_positive", "id_otherside"};
    private static final String[] REC = {"real_name", "nick_name", "sex", "birthday", "relation", "hk_book",
            "relation_img", "take_photos", "my_photos", "img_id"};
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final PrintStream out;
    private final Random rnd = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final List<String> captchas = new ArrayList<>();
    private final Map<Integer, String> captchaImgs = new HashMap<>();
    private final Map<Integer, byte[]> uploads = new HashMap<>();
    private final Map<Integer, String> uploadTypes = new HashMap<>();
    private final TreeMap<Integer, Rec> recs = new TreeMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final List<Map<String, String>> opinions = new ArrayList<>();
    private int seq;

    Api(PrintStream out) {
        this.out = out;
    }

    JsonObject call(String name, Req r) {
        JsonObject c = content();
        switch (name) {
            case "Login/is_open":
                return res(1, "开启", null);
            case "Login/very_code": {
                StringBuilder t = new StringBuilder();
                for (int i = 0; i < 4; i++) {
                    t.append(CHARS.charAt(rnd.nextInt(CHARS.length())));
                }
                captchas.add(t.toString());
                captchaImgs.put(++seq, t.toString());
                // The captcha text is also printed to the output stream, so it can be read without
                // the image.
                out.println("CAPTCHA " + t);
                return ok(obj("code_url", r.base + "/captcha/" + seq + ".png"));
            }
            case "Login/get_code": {
                String ph = r.p("phone");
                if (!ph.matches("\\d{11}")) {
                    return fail("请输入正确的手机号");
                }
                String code = String.format("%06d", rnd.nextInt(1000000));
                sms.put(ph, code);
                // No text message is sent: the code only goes to the output stream, and it must be
                // read there to finish registration or a password reset.
                out.println("SMS " + ph + " " + code);
                return res(1, "验证码已发送", null);
            }
            case "Login/register": {
                String ph = r.p("phone");
                String cap = null;
                for (String t : captchas) {
                    cap = t.equalsIgnoreCase(r.p("very_code")) ? t : cap;
                }
                String err = cap == null ? "图形验证码错误"
                        : !r.p("very_code1").equals(sms.get(ph)) ? "短信验证码错误"
                        : passwords(r) != null ? passwords(r)
                        : users.containsKey(ph) ? "该手机号已注册" : null;
                if (err != null) {
                    return fail(err);
                }
                captchas.remove(cap);
                sms.remove(ph);
                User u = new User();
                u.phone = ph;
                u.pwd = r.p("password");
                users.put(ph, u);
                return res(1, "注册成功", null);
            }
            case "Login/login": {
                User u = users.get(r.p("username"));
                if (u == null || !u.pwd.equals(r.p("password"))) {
                    return fail("手机号或密码错误");
                }
                String key = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
                tokens.put(key, u);
                return ok(obj("key", key, "status", u.status, "count_num", mine(u).size()));
            }
            case "Login/forget_pass": {
                User u = users.get(r.p("phone"));
                String err = u == null ? "该手机号未注册"
                        : !r.p("very_code").equals(sms.get(u.phone)) ? "短信验证码错误" : passwords(r);
                if (err != null) {
                    return fail(err);
                }
                sms.remove(u.phone);
                u.pwd = r.p("password");
                return res(1, "密码已重置", null);
            }
            case "Helpcenter/appguide": {
                JsonArray a = new JsonArray();
                for (JsonElement e : c.getAsJsonArray("guide")) {
                    a.add(obj("iamge", abs(r, e.getAsString())));
                }
                return ok(a);
            }
            case "Helpcenter/bannerList":
            case "Helpcenter/help_list": {
                JsonArray a = new JsonArray();
                boolean banner = name.endsWith("bannerList");
                for (JsonElement e : c.getAsJsonArray(banner ? "banners" : "help")) {
                    JsonObject o = e.getAsJsonObject();
                    JsonObject row = obj("title", str(o, "title"), "url", abs(r, str(o, "url")));
                    if (banner) {
                        row.addProperty("image", abs(r, str(o, "image")));
                    }
                    a.add(row);
                }
                return ok(a);
            }
            case "Upload/uploadFile": {
                if (r.file == null) {
                    return fail("请选择要上传的文件");
                }
                String ext = r.fileName.toLowerCase().replaceAll("^.*\\.", "");
                ext = r.fileName.contains(".") && ext.matches("[a-z0-9]{1,4}") ? ext : "jpg";
                uploads.put(++seq, r.file);
                uploadTypes.put(seq, ext);
                return obj("code", 1, "message", "上传成功", "data", r.base + "/uploads/" + seq + "." + ext,
                        "id", "" + seq);
            }
            default:
                if (!name.startsWith("User/") && !name.startsWith("Report/") && !name.startsWith("Helpcenter/share")) {
                    return fail("没有这个接口: " + name);
                }
        }
        User u = tokens.get(r.p("key"));
        if (u == null) {
            return res(1001, "登录已过期，请重新登录", null);
        }
        List<Rec> mine = mine(u);
        switch (name) {
            case "Helpcenter/share": {
                JsonObject s = c.getAsJsonObject("share");
                return ok(obj("title", str(s, "title"), "content", str(s, "content"),
                        "image", abs(r, str(s, "image")), "url", abs(r, str(s, "url"))));
            }
            case "Helpcenter/share_frequency":
                u.shares++;
                return res(1, "分享成功", null);
            case "User/index": {
                String head = u.cert == null ? "" : u.cert.get("header_photo").replaceFirst("^https?://[^/]*", "");
                head = (head.isEmpty() ? str(c, "avatar") : head).replaceFirst("^/", "");
                return ok(obj("user_headimg", head, "user_tel", u.phone, "server_num", str(c, "service_phone")));
            }
            case "User/get_status":
                return ok(obj("status", u.status));
            case "User/certification":
            case "User/upd_certification": {
                boolean upd = name.startsWith("User/upd");
                String err = upd && (u.cert == null || num(r.p("id")) != u.certId) ? "认证信息不存在"
                        : !upd && (u.status == 1 || u.status == 2) ? "已提交过实名认证"
                        : r.p("name").isEmpty() ? "请输入真实姓名" : null;
                if (err != null) {
                    return fail(err);
                }
                u.cert = new HashMap<>();
                for (String f : CERT) {
                    u.cert.put(f, r.p(f));
                }
                u.certId = upd ? u.certId : ++seq;
                u.status = 1;
                return res(1, "提交成功，请等待审核", obj("status", 1));
            }
            case "User/cert_message": {
                if (u.cert == null) {
                    return fail("尚未提交实名认证");
                }
                Map<String, String> m = u.cert;
                return ok(obj("id", u.certId, "name", m.get("name"), "sex", num(m.get("sex")), "phone", m.get("phone"),
                        "start_time", m.get("start_time"), "address1", address(m), "address2", m.get("address2"),
                        "header_photo", m.get("header_photo"), "id_positive", m.get("id_positive"),
                        "id_otherside", m.get("id_otherside"), "province_id", num(m.get("province_id")),
                        "city_id", num(m.get("city_id")), "district_id", num(m.get("district_id"))));
            }
            case "User/fill_information": {
                if (r.p("real_name").isEmpty() || r.p("take_photos").isEmpty()) {
                    return fail(r.p("real_name").isEmpty() ? "请输入真实姓名" : "请上传采集照片");
                }
                Rec rec = new Rec();
                rec.id = ++seq;
                rec.owner = u;
                for (String f : REC) {
                    rec.f.put(f, r.p(f));
                }
                recs.put(rec.id, rec);
                return res(1, "采集信息已提交", null);
            }
            case "User/getNum":
                return ok(obj("count_num", mine.size()));
            case "User/examine_list":
            case "Report/getRapidly": {
                List<JsonObject> l = new ArrayList<>();
                for (int i = mine.size() - 1; i >= 0; i--) {
                    Map<String, String> f = mine.get(i).f;
                    l.add(name.startsWith("Report") ? obj("real_name", f.get("real_name"), "id", mine.get(i).id)
                            : obj("id", mine.get(i).id, "real_name", f.get("real_name"), "nick_name", f.get("nick_name"),
                            "sex", num(f.get("sex")) == 2 ? "女" : "男", "take_photos", f.get("take_photos")));
                }
                return ok(name.startsWith("Report") ? page(l, "0", l.size()) : page(l, r.p("page"), 20));
            }
            case "User/examine_del":
            case "Report/rapidly": {
                Rec rec = recs.get(num(r.p("id")));
                if (rec == null || rec.owner != u) {
                    return fail("采集信息不存在");
                }
                if (name.startsWith("User")) {
                    recs.remove(rec.id);
                    return res(1, "删除成功", null);
                }
                reports.add(report(u, "rapidly", "id", "" + rec.id));
                return res(1, "报案成功", null);
            }
            case "Report/ordinary":
                if (r.p("bz_pohoe").replace(",", "").isEmpty()) {
                    return fail("请至少上传一张证据图片");
                }
                reports.add(report(u, "ordinary", "bz_pohoe", r.p("bz_pohoe"), "qt_pohoe", r.p("qt_pohoe")));
                return res(1, "报案成功", null);
            case "Report/contrast_face": {
                byte[] img = uploads.get(num(r.p("img_id")));
                for (Rec rec : recs.values()) {
                    for (int id : new int[]{num(rec.f.get("img_id")), uploadId(rec.f.get("take_photos"))}) {
                        if (img != null && num(rec.f.get("sex")) == num(r.p("sex")) && Arrays.equals(img, uploads.get(id))) {
                            msg(rec.owner, 2, "您采集的亲人有了新线索", "您采集的" + rec.f.get("real_name")
                                    + "（编号" + rec.id + "）已被其他用户识别比对到，请保持电话畅通。");
                            return res(1, "比对成功，已找到采集人，请尽快联系", obj("phone", rec.owner.phone, "id", "" + rec.id));
                        }
                    }
                }
                String tel = str(c, "service_phone");
                return res(0, "暂未比对到相关信息，如有疑问请拨打客服电话" + tel + "咨询", obj("phone", tel, "id", ""));
            }
            case "User/message": {
                List<JsonObject> l = new ArrayList<>();
                for (int i = u.msgs.size() - 1; i >= 0; i--) {
                    Msg m = u.msgs.get(i);
                    if (m.read == (num(r.p("type")) == 1)) {
                        l.add(obj("id", m.id, "type", m.type, "title", m.title, "url", r.base + "/msg/" + m.id,
                                "create_time", m.time));
                    }
                }
                return ok(page(l, r.p("page"), 20));
            }
            case "User/getCount": {
                int n = 0;
                for (Msg m : u.msgs) {
                    n += m.read ? 0 : 1;
                }
                return ok(obj("num", n));
            }
            case "User/read_msg":
            case "User/del_message":
                for (Msg m : u.msgs) {
                    if (m.id == num(r.p("id"))) {
                        m.read = true;
                        if (name.endsWith("del_message")) {
                            u.msgs.remove(m);
                        }
                        return res(1, "操作成功", null);
                    }
                }
                return fail("消息不存在");
            case "User/upd_password": {
                String err = !u.pwd.equals(r.p("originpwd")) ? "原密码错误" : passwords(r);
                if (err != null) {
                    return fail(err);
                }
                u.pwd = r.p("password");
                return res(1, "密码修改成功", null);
            }
            case "User/opinion":
                if (r.p("content").isEmpty()) {
                    return fail("请输入反馈内容");
                }
                opinions.add(report(u, "opinion", "title", r.p("title"), "content", r.p("content"), "image", r.p("image")));
                return res(1, "感谢您的反馈", null);
            default:
                return fail("没有这个接口: " + name);
        }
    }

    /** The admin's review of a certification: phone, status 2 (passed) or 3 (refused). */
    JsonObject review(Req r) {
        User u = users.get(r.p("phone"));
        int st = num(r.p("status"));
        if (u == null || u.cert == null) {
            return fail("该用户没有提交实名认证");
        }
        if (st != 2 && st != 3) {
            return fail("status 只能是 2 或 3");
        }
        u.status = st;
        msg(u, 1, st == 2 ? "实名认证审核通过" : "实名认证未通过",
                st == 2 ? "您的实名认证已审核通过。" : "您的实名认证未通过审核，请修改后重新提交。");
        return res(1, "审核完成", obj("status", st));
    }

    /** The files: /uploads/ID.EXT, /captcha/ID.png, /img/NAME.png, /page/NAME, /msg/ID; null if none. */
    Object[] file(String path) {
        String[] s = path.split("/");
        if (s.length != 3) {
            return null;
        }
        String id = s[2].replaceFirst("\\..*$", "");
        int n = num(id);
        switch (s[1]) {
            case "uploads":
                String t = URLConnection.guessContentTypeFromName("f." + uploadTypes.get(n));
                return uploads.containsKey(n) ? new Object[]{t == null ? "application/octet-stream" : t, uploads.get(n)} : null;
            case "captcha":
                return captchaImgs.containsKey(n) ? new Object[]{"image/png", png(100, 40, Color.WHITE, captchaImgs.get(n))} : null;
            case "img":
                JsonElement c = content().getAsJsonObject("images").get(id);
                return c == null ? null : new Object[]{"image/png", png(480, 240, Color.decode(c.getAsString()), null)};
            case "page":
                return content().getAsJsonObject("pages").has(id) ? new Object[]{"text/html; charset=utf-8", page(id)} : null;
            case "msg":
                for (User u : users.values()) {
                    for (Msg m : u.msgs) {
                        if (m.id == n) {
                            return new Object[]{"text/html; charset=utf-8", html(m.title, m.body + "\n" + m.time)};
                        }
                    }
                }
                return null;
            default:
                return null;
        }
    }

    /** A page of the data file (title, body) as HTML. */
    byte[] page(String name) {
        JsonObject p = content().getAsJsonObject("pages").getAsJsonObject(name);
        return html(str(p, "title"), str(p, "body"));
    }

    private static byte[] html(String title, String body) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>");
        for (String line : body.split("\n")) {
            b.append("<p>").append(esc(line)).append("</p>");
        }
        return b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A PNG of one colour, with text drawn on it when given (the captcha). */
    private static byte[] png(int w, int h, Color bg, String text) {
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        if (text != null) {
            Random r = new Random(text.hashCode());
            for (int i = 0; i < 6; i++) {
                g.setColor(new Color(150 + r.nextInt(100), 150 + r.nextInt(100), 150 + r.nextInt(100)));
                g.drawLine(r.nextInt(w), r.nextInt(h), r.nextInt(w), r.nextInt(h));
            }
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
            for (int i = 0; i < text.length(); i++) {
                g.setColor(new Color(r.nextInt(120), r.nextInt(120), r.nextInt(120)));
                g.drawString(text.substring(i, i + 1), 8 + i * 23, 30);
            }
        }
        g.dispose();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try {
            ImageIO.write(im, "png", b);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return b.toByteArray();
    }

    /** Province, city and district names for the ids, from the app's province.json. */
    private static String address(Map<String, String> m) {
        StringBuilder b = new StringBuilder();
        try {
            for (JsonElement pe : read("src/main/assets/province.json").getAsJsonArray("data")) {
                JsonObject p = pe.getAsJsonObject();
                if (p.get("province_id").getAsInt() == num(m.get("province_id"))) {
                    b.append(str(p, "province_name"));
                    for (JsonElement ce : p.getAsJsonArray("city_list")) {
                        JsonObject ci = ce.getAsJsonObject();
                        if (ci.get("city_id").getAsInt() == num(m.get("city_id"))) {
                            b.append(str(ci, "city_name"));
                            for (JsonElement de : ci.getAsJsonArray("district")) {
                                JsonObject d = de.getAsJsonObject();
                                b.append(d.get("district_id").getAsInt() == num(m.get("district_id")) ? str(d, "district_name") : "");
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            // no (or partial) province data: the names found so far
        }
        return b.toString();
    }

    private void msg(User u, int type, String title, String body) {
        Msg m = new Msg();
        m.id = ++seq;
        m.type = type;
        m.title = title;
        m.body = body;
        m.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        u.msgs.add(m);
    }

    private List<Rec> mine(User u) {
        List<Rec> l = new ArrayList<>();
        for (Rec rec : recs.values()) {
            if (rec.owner == u) {
                l.add(rec);
            }
        }
        return l;
    }

    private static Map<String, String> report(User u, String... kv) {
        Map<String, String> m = new HashMap<>();
        m.put("phone", u.phone);
        for (int i = 1; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        m.put("kind", kv[0]);
        return m;
    }

    private static String passwords(Req r) {
        return r.p("password").isEmpty() ? "请输入密码" : !r.p("password").equals(r.p("password1")) ? "两次输入的密码不一致" : null;
    }

    private static JsonArray page(List<JsonObject> l, String page, int size) {
        JsonArray a = new JsonArray();
        int from = (Math.max(1, num(page)) - 1) * size;
        for (int i = from; i < Math.min(l.size(), from + size); i++) {
            a.add(l.get(i));
        }
        return a;
    }

    private static int uploadId(String url) {
        Matcher m = Pattern.compile("/uploads/(\\d+)\\.").matcher(url);
        return m.find() ? num(m.group(1)) : 0;
    }

    private static String abs(Req r, String path) {
        return path.startsWith("http") ? path : r.base + (path.startsWith("/") ? "" : "/") + path;
    }

    private static JsonObject content() {
        return read("stubs/server/content.json");
    }

    private static JsonObject read(String file) {
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonObject ok(JsonElement data) {
        return res(1, "成功", data);
    }

    private static JsonObject fail(String msg) {
        return res(0, msg, null);
    }

    private static JsonObject res(int code, String msg, JsonElement data) {
        return obj("code", code, "message", msg, "data", data == null ? JsonNull.INSTANCE : data);
    }

    /** A JSON object from name, value pairs: numbers stay numbers, JSON stays JSON, the rest are strings. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else {
                o.addProperty((String) kv[i], v == null ? "" : v.toString());
            }
        }
        return o;
    }
}
