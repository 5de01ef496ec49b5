// Stand-in for the app's server, which cannot be had: a small NanoHTTPD server answering the
// webservices/ endpoints the app calls and serving pdf/real_pdf/ files and ad images. Users, codes,
// notes and notifications live in memory; the catalogue is read from stubs/server-data
// (system property stub.data overrides). verifycode, a licence check, always refuses.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import fi.iki.elonen.NanoHTTPD;

public class StubServer extends NanoHTTPD {
    private static final String JSON = "application/json; charset=utf-8";
    private static final String USED = "Cette adresse e-mail est déjà utilisée.";
    private static final String UNKNOWN = "Aucun compte n'existe avec cette adresse e-mail.";
    private static final String NO_USER = "Utilisateur introuvable.";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final File dataDir;
    private final JsonObject catalogue;
    private final List<User> users = new ArrayList<>();
    private final List<Note> notes = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private int nextId = 1;

    public static class User {
        public int id;
        public String email, first_name, last_name;
        public transient String password;
        public List<Code> codes;
    }

    public static class Code {
        public String code_for, code_no, code_verify_from, created_date, code_expiry_date;
        public boolean code_status = true;
    }

    public static class Note {
        public int note_id, pdf_id;
        public String note;
        public transient String owner;
    }

    public static class Notice {
        public int id;
        public transient int userId;
        public String title, description, date, pdf_link;
        public boolean is_read;
    }

    /** Port 0 takes a free port. */
    public StubServer(int port) throws Exception {
        super("127.0.0.1", port);
        dataDir = new File(System.getProperty("stub.data", "stubs/server-data"));
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(new File(dataDir, "catalogue.json")), StandardCharsets.UTF_8)) {
            catalogue = gson.fromJson(in, JsonObject.class);
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getListeningPort() + "/";
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("Stub server at " + server.getBaseUrl());
        Thread.currentThread().join();
    }

    public synchronized int addUser(String email, String password, String firstName, String lastName) {
        User u = new User();
        u.id = nextId++;
        u.email = email;
        u.password = password;
        u.first_name = firstName;
        u.last_name = lastName;
        users.add(u);
        return u.id;
    }

    public synchronized User user(String email) {
        for (User u : users) if (u.email.equalsIgnoreCase(String.valueOf(email).trim())) return u;
        return null;
    }

    public synchronized int addNotification(int userId, String title, String pdfFile, boolean read) {
        Notice n = new Notice();
        n.id = nextId++;
        n.userId = userId;
        n.title = title;
        n.description = "Un nouveau document est disponible : " + title + ".";
        n.date = day(0);
        n.pdf_link = pdfFile;
        n.is_read = read;
        notices.add(n);
        return n.id;
    }

    public synchronized List<Note> notes() {
        return new ArrayList<>(notes);
    }

    @Override
    public synchronized Response serve(IHTTPSession s) {
        String path = s.getUri().replaceAll("^/+", "");
        String host = s.getHeaders().get("host");
        String base = host == null ? getBaseUrl() : "http://" + host + "/";
        try {
            if (path.startsWith("pdf/real_pdf/")) return file("pdf", path, "application/pdf");
            if (path.startsWith("images/")) return file("images", path, "image/png");
            Map<String, String> files = new HashMap<>();
            if (s.getMethod() == Method.POST) s.parseBody(files);
            Map<String, String> p = new HashMap<>(s.getParms());
            String body = files.remove("postData");
            if (body != null) {
                for (Map.Entry<String, JsonElement> e : gson.fromJson(body, JsonObject.class).entrySet())
                    p.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
            // NanoHTTPD keeps multipart parts that carry a Content-Type (as OkHttp's do) in temp files.
            for (Map.Entry<String, String> e : files.entrySet())
                p.put(e.getKey(), e.getValue().isEmpty() ? "" : new String(Files.readAllBytes(Paths.get(e.getValue())), StandardCharsets.UTF_8));
            JsonObject a = path.startsWith("webservices/") ? answer(path.substring(12), p, base) : null;
            if (a == null) return newFixedLengthResponse(Response.Status.NOT_FOUND, JSON, gson.toJson(reply(false, "Introuvable.")));
            return newFixedLengthResponse(Response.Status.OK, JSON, gson.toJson(a));
        } catch (Exception e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e));
        }
    }

    private JsonObject answer(String endpoint, Map<String, String> p, String base) {
        User u = byId(p.get("user_id"));
        switch (endpoint) {
            case "regchkMail": {
                boolean free = user(p.get("email")) == null;
                JsonObject r = reply(free, free ? "Adresse e-mail disponible." : USED);
                r.addProperty("success", free);
                return r;
            }
            case "register":
                if (user(p.get("email")) != null) return reply(false, USED);
                u = byId(String.valueOf(addUser(p.get("email").trim(), p.get("password"), null, null)));
                return saveUser(u, p, "Votre compte a été créé.");
            case "login":
                u = user(p.get("email"));
                if (u == null) return reply(false, UNKNOWN);
                if (!u.password.equals(p.get("password"))) return reply(false, "Mot de passe incorrect.");
                return saveUser(u, new HashMap<>(), "Connexion réussie.");
            case "forgotpassword":
                u = user(p.get("email"));
                if (u == null) return reply(false, UNKNOWN);
                return reply(true, "Un e-mail de réinitialisation a été envoyé à " + u.email + ".");
            case "verifycode":
                return reply(false, "Ce code n'est pas valide.");
            case "deleteaccount":
                if (u == null) return reply(false, NO_USER);
                users.remove(u);
                final String owner = String.valueOf(u.id);
                final int id = u.id;
                notes.removeIf(n -> n.owner.equals(owner));
                notices.removeIf(n -> n.userId == id);
                return reply(true, "Votre compte a été supprimé.");
            case "editSetting": {
                if (u == null) return reply(false, NO_USER);
                User other = user(p.get("email"));
                if (other != null && other != u) return reply(false, USED);
                u.email = p.get("email").trim();
                return saveUser(u, p, "Votre profil a été mis à jour.");
            }
            case "changePassword":
                if (u == null) return reply(false, NO_USER);
                if (!u.password.equals(p.get("old_password"))) return reply(false, "L'ancien mot de passe est incorrect.");
                String pass = p.get("new_password");
                if (pass == null || pass.length() < 8 || !pass.equals(p.get("confirm_password")))
                    return reply(false, "Les nouveaux mots de passe ne correspondent pas.");
                u.password = pass;
                return reply(true, "Votre mot de passe a été modifié.");
            case "settingPartnerData": {
                JsonObject partner = catalogue.getAsJsonObject("partner"), r = reply(true, "");
                r.addProperty("partner_text", partner.get("partner_text").getAsString());
                r.addProperty("partner_image", base + "images/" + partner.get("image").getAsString());
                return r;
            }
            case "realpdfList": {
                JsonObject vols = catalogue.getAsJsonObject("volumes").deepCopy(), r = reply(true, "");
                for (Map.Entry<String, JsonElement> v : vols.entrySet())
                    for (JsonElement ch : v.getValue().getAsJsonArray())
                        for (JsonElement it : ch.getAsJsonObject().getAsJsonArray("sub_item")) {
                            if (!it.getAsJsonObject().has("old_filename")) it.getAsJsonObject().addProperty("old_filename", "");
                            Note n = note(owner(p), it.getAsJsonObject().get("id").getAsInt(), 0);
                            if (n == null) continue;
                            it.getAsJsonObject().addProperty("note_id", n.note_id);
                            it.getAsJsonObject().addProperty("note", n.note);
                        }
                r.add("data", vols);
                return r;
            }
            case "pdfList": {
                JsonArray tools = new JsonArray();
                for (JsonElement t : catalogue.getAsJsonArray("tools")) {
                    JsonObject o = new JsonObject();
                    o.add("id", t.getAsJsonObject().get("id"));
                    o.add("title", t.getAsJsonObject().get("title"));
                    o.addProperty("filename", base + "pdf/real_pdf/" + t.getAsJsonObject().get("file").getAsString());
                    tools.add(o);
                }
                JsonObject r = reply(true, "");
                r.add("data", tools);
                return r;
            }
            case "adslist": {
                JsonArray ads = new JsonArray();
                for (JsonElement ad : catalogue.getAsJsonArray("ads")) {
                    JsonObject o = ad.getAsJsonObject().deepCopy();
                    String image = base + "images/" + o.remove("image").getAsString();
                    o.addProperty("android_fullwidth_image", image);
                    o.addProperty("banner", image);
                    ads.add(o);
                }
                JsonObject data = new JsonObject(), r = reply(true, "");
                data.add("Ads", ads);
                data.add("Settings", catalogue.get("settings"));
                r.add("data", data);
                return r;
            }
            case "notification": {
                List<Notice> list = new ArrayList<>();
                for (Notice n : notices) if (u != null && n.userId == u.id) list.add(0, n);
                JsonObject r = reply(true, "");
                r.add("data", gson.toJsonTree(list));
                for (Notice n : list) n.is_read = true;
                return r;
            }
            case "unreadnotification": {
                int count = 0;
                for (Notice n : notices) if (u != null && n.userId == u.id && !n.is_read) count++;
                JsonObject r = reply(true, "");
                r.addProperty("count", count);
                return r;
            }
            case "savepdfnote": {
                int pdfId = num(p.get("pdf_id"));
                Note n = note(owner(p), pdfId, num(p.get("note_id")));
                if (n == null) {
                    n = new Note();
                    n.note_id = nextId++;
                    n.pdf_id = pdfId;
                    n.owner = owner(p);
                    notes.add(n);
                }
                n.note = p.get("note");
                JsonObject r = reply(true, "Note enregistrée.");
                r.add("data", gson.toJsonTree(n));
                return r;
            }
            case "getPremiumText": {
                JsonObject r = reply(true, "");
                r.add("data", catalogue.get("subscriptions"));
                r.add("premium_text", catalogue.get("premium_text"));
                return r;
            }
            default:
                return null;
        }
    }

    private JsonObject reply(boolean status, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("message", message);
        return r;
    }

    /** Stores names and a sent code (code_for, code_no, code_verify_from), answers with user_info. */
    private JsonObject saveUser(User u, Map<String, String> p, String message) {
        if (p.get("first_name") != null) u.first_name = p.get("first_name");
        if (p.get("last_name") != null) u.last_name = p.get("last_name");
        if (p.get("code_for") != null && !p.get("code_for").isEmpty()) {
            Code c = new Code();
            c.code_for = p.get("code_for");
            c.code_no = p.get("code_no");
            c.code_verify_from = p.get("code_verify_from");
            c.created_date = stamp(0);
            c.code_expiry_date = stamp(365);
            if (u.codes == null) u.codes = new ArrayList<>();
            u.codes.add(c);
        }
        JsonObject r = reply(true, message);
        r.add("user_info", gson.toJsonTree(u));
        return r;
    }

    private User byId(String id) {
        for (User u : users) if (String.valueOf(u.id).equals(id)) return u;
        return null;
    }

    private String owner(Map<String, String> p) {
        return byId(p.get("user_id")) != null ? p.get("user_id") : "device:" + p.get("device_id");
    }

    private Note note(String owner, int pdfId, int noteId) {
        for (Note n : notes) if (n.owner.equals(owner) && n.note_id == noteId) return n;
        for (Note n : notes) if (n.owner.equals(owner) && n.pdf_id == pdfId) return n;
        return null;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static String day(int plusDays) {
        return format("yyyy-MM-dd", plusDays);
    }

    private static String stamp(int plusDays) {
        return format("yyyy-MM-dd'T'HH:mm:ssZ", plusDays);
    }

    private static String format(String pattern, int plusDays) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    private Response file(String dir, String path, String mime) throws Exception {
        File f = new File(new File(dataDir, dir), path.substring(path.lastIndexOf('/') + 1));
        if (!f.isFile()) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
        return newFixedLengthResponse(Response.Status.OK, mime, new FileInputStream(f), f.length());
    }
}
