/*
 * StandInServer: a stand-in for the QPretest app's back end, which can't be had. It serves every
 * endpoint of the app's GetDataService (com.velrotia.qpretest.api.retrofit) from its own small data
 * file, stubs/server/data.json, plus the category and question pictures, on 127.0.0.1 only.
 *
 * State is kept in memory: accounts, registrations and their mailed codes, activation-code joins,
 * feedback and a deletion log. Every row of data.json counts as changed at server start; rows
 * added later (notifications, joins) are stamped when added, and "changed since lastUpdate" is
 * judged against those stamps. LastUpdate strings are "MM-dd-yyyy HH:mm:ss.SSS" in UTC.
 *
 * Only the JDK and Gson are used; JSON keys are the exact Java field names the app's Gson expects.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Pattern;

/**
 * Loads the data file into in-memory tables of stamped rows and registers one handler per POST
 * path. It then answers each HTTP request on a four-thread daemon pool, routing it under the
 * server's own lock, so no two requests run at the same time as each other or as the synchronized
 * test methods such as delete, addNotification and setActive. Sign-up runs as registerEmail, then
 * checkCode, then setPassword, and the UserId and token it returns must come back as S1 and S2.
 * Routes that check them answer 401 on a mismatch, except checkCodeCategory and insertFeedback,
 * which return a failing ResponseId instead. A category's questions, answers, files and golden
 * points reach a user only when a book of it or of a parent is free, or when the user joined it
 * with an activation code. Each list holds the rows stamped after the parsed lastUpdate, with
 * joined content counted as changed no earlier than its join time. Failures become a JSON body
 * with Success false and a 400, 401, 403, 404, 405 or 500 status.
 */
public final class StandInServer {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final String JSON = "application/json; charset=utf-8";
    private static final String NO_PIC = "00000000-0000-0000-0000-000000000000";
    /** The app's "send me everything" markers (first sync / join lists). */
    private static final List<String> MARKERS = Arrays.asList("01-25-2021", "01-01-1900");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("MM-dd-yyyy HH:mm:ss[.SSS]", Locale.ROOT);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM-dd-yyyy", Locale.ROOT);
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s/]+@[^@\\s/]+\\.[^@\\s/]+$");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RNG = new SecureRandom();
    /** Tables of data.json, named like their list endpoints. */
    private static final List<String> TABLES = Arrays.asList("mainCategory", "subCategory", "joinMainSubCategory",
            "joinMainCategory", "category", "joinCategory", "books", "questions", "answers", "goldenPoints",
            "files", "notifications");
    /** Content delivered per category, in the order of the app's download chain. */
    private static final List<String> CHAIN = Arrays.asList("questions", "answers", "files", "goldenPoints");
    /** Deletion type ids of the app (QPretestRepository.DeleteItems): table and key field. */
    private static final Map<Integer, String[]> DELETE_TYPES = new HashMap<>();

    static {
        DELETE_TYPES.put(1, new String[]{"category", "CategoryId"});
        DELETE_TYPES.put(2, new String[]{"mainCategory", "MainCategoryId"});
        DELETE_TYPES.put(3, new String[]{"subCategory", "SubCategoryId"});
        DELETE_TYPES.put(4, new String[]{"joinMainCategory", "ClusterId"});
        DELETE_TYPES.put(5, new String[]{"joinMainSubCategory", "ClusterId"});
        DELETE_TYPES.put(6, new String[]{"answers", "AnswerId"});
        DELETE_TYPES.put(7, new String[]{"questions", "QuestionId"});
        DELETE_TYPES.put(8, new String[]{"goldenPoints", "PointId"});
        DELETE_TYPES.put(9, new String[]{"notifications", "NotificationId"});
        DELETE_TYPES.put(11, new String[]{"books", "BookId"});
    }

    /** A table row as sent to the app, with the time it last changed. */
    private static final class Row {
        final JsonObject json;
        final long stamp;
        Row(JsonObject json, long stamp) { this.json = json; this.stamp = stamp; }
    }

    private static final class Account {
        int clusterId;
        String userId, email, firstName, lastName, salt, passwordHash, token, device;
        boolean active = true;
        long stamp;
    }

    private static final class Registration {
        String registerId, email, code;
        boolean checked, used;
        int wrongTries;
    }

    private static final class Code {
        String code, categoryId, usedBy;
    }

    /** Ends a request with an HTTP error status and a SuccessResponse body. */
    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        HttpError(int status, String message) { super(message); this.status = status; }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }

        static Reply json(int status, JsonElement e) {
            return new Reply(status, JSON, GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, List<Row>> tables = new LinkedHashMap<>();
    private final Map<String, String> fileCategory = new HashMap<>();
    private final List<Code> codes = new ArrayList<>();
    private final List<Row> deletions = new ArrayList<>(); // {TypeId, Id} as sent by "deleted"
    private final List<Row> joins = new ArrayList<>();
    private final Map<String, Account> accountsByEmail = new HashMap<>();
    private final Map<String, Account> accountsById = new HashMap<>();
    private final Map<String, Registration> registrations = new LinkedHashMap<>();
    private final Map<String, String> mailed = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private final Map<String, Function<JsonObject, JsonElement>> posts = new HashMap<>();
    private int version;
    private int joinSeq;
    private long lastTick;

    // ------------------------------------------------------------------ public API

    public static StandInServer start(int port) throws IOException {
        Path data = Paths.get("stubs", "server", "data.json");
        if (!Files.exists(data) && Files.exists(Paths.get("data.json"))) data = Paths.get("data.json");
        return start(port, data);
    }

    public static StandInServer start(int port, Path dataFile) throws IOException {
        StandInServer s = new StandInServer(port, dataFile);
        s.http.start();
        log("serving " + dataFile.toAbsolutePath() + " at " + s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        log("stopped");
    }

    public synchronized String mailedCode(String email) {
        return email == null ? null : mailed.get(email.trim().toLowerCase(Locale.ROOT));
    }

    public synchronized List<String> feedback() {
        return Collections.unmodifiableList(new ArrayList<>(feedback));
    }

    public synchronized void setVersion(int version) {
        this.version = version;
        log("version set to " + version);
    }

    public synchronized void setActive(String email, boolean active) {
        Account a = email == null ? null : accountsByEmail.get(email.trim().toLowerCase(Locale.ROOT));
        if (a == null) throw new IllegalArgumentException("no account for " + email);
        a.active = active;
        a.stamp = tick();
        log("account " + a.email + (active ? " activated" : " deactivated"));
    }

    /** Adds a notification for every user, stamped now; returns its NotificationId. */
    public synchronized String addNotification(String titleAr, String categoryId, String mainCategoryId, String link) {
        long now = tick();
        JsonObject n = new JsonObject();
        n.addProperty("ClusterId", nextClusterId("notifications"));
        n.addProperty("NotificationId", UUID.randomUUID().toString());
        n.addProperty("NotificationTitleAr", titleAr);
        n.addProperty("CategoryId", categoryId);
        n.addProperty("MainCategoryId", mainCategoryId);
        n.addProperty("InsertDate", format(now));
        n.addProperty("Link", link);
        Row main = find("mainCategory", "MainCategoryId", mainCategoryId);
        Row cat = find("category", "CategoryId", categoryId);
        n.addProperty("MainPicId", main == null ? NO_PIC : str(main.json, "PicFileId"));
        n.addProperty("CategoryPicId", cat == null ? NO_PIC : str(cat.json, "PicFile2"));
        n.addProperty("Seen", false);
        tables.get("notifications").add(new Row(n, now));
        log("notification added: " + str(n, "NotificationId"));
        return str(n, "NotificationId");
    }

    /**
     * Deletes a catalog row by the app's deletion type (1 category, 2 main category, 3 sub-category,
     * 4/5 join rows by ClusterId, 6 answer, 7 question, 8 golden point, 9 notification, 11 book)
     * and logs it for the "deleted" endpoint. Returns whether a row was removed.
     */
    public synchronized boolean delete(int typeId, String id) {
        String[] t = DELETE_TYPES.get(typeId);
        if (t == null || id == null) return false;
        boolean removed = tables.get(t[0]).removeIf(r -> id.equals(str(r.json, t[1])));
        if (removed) {
            deletions.add(new Row(deletion(typeId, id), tick()));
            log("deleted type " + typeId + " id " + id);
        }
        return removed;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer s = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("[stand-in] listening on " + s.url());
    }

    // ------------------------------------------------------------------ set-up

    private StandInServer(int port, Path dataFile) throws IOException {
        load(dataFile);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);

        for (String t : Arrays.asList("books", "mainCategory", "subCategory", "category", "files",
                "joinMainCategory", "joinMainSubCategory")) {
            post(t, b -> changedList(t, b));
        }
        post("notifications", this::notifications);
        post("joins/GetJoinCategoryAsPost", b -> {
            auth(b, false);
            return array(tables.get("joinCategory"));
        });
        post("joinUserCategory", b -> array(userJoins(auth(b, false))));
        for (String kind : Arrays.asList("questions", "answers", "goldenPoints")) {
            post(kind, b -> paid(kind, b));
            post(kind + "/free", b -> free(kind, b));
        }
        post("questions/GetQuestionsByCategoryAsPost", b -> byCategory("questions", b));
        post("answers/GetAnswersByCategoryAsPost", b -> byCategory("answers", b));
        post("filesByCategory", b -> byCategory("files", b));
        post("goldenPointsByCategoryId", b -> byCategory("goldenPoints", b));
        post("checkSynchronize", this::checkSynchronize);
        post("deleted", this::deleted);
        post("user/me", this::userMe);
        post("LogIn", this::logIn);
        post("setPassword", this::setPassword);
        post("checkCodeCategory", this::checkCodeCategory);
        post("insertFeedback", this::insertFeedback);
    }

    /** POST routes match case-insensitively, like the ASP.NET back end the paths suggest. */
    private void post(String path, Function<JsonObject, JsonElement> handler) {
        posts.put(path.toLowerCase(Locale.ROOT), handler);
    }

    private void load(Path dataFile) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8))
                .getAsJsonObject();
        long now = tick();
        for (String t : TABLES) {
            List<Row> rows = new ArrayList<>();
            if (root.has(t)) {
                for (JsonElement e : root.getAsJsonArray(t)) {
                    JsonObject o = e.getAsJsonObject();
                    if (t.equals("files") && o.has("CategoryId")) {
                        fileCategory.put(str(o, "FileId"), str(o, "CategoryId")); // server-side only
                        o.remove("CategoryId");
                    }
                    rows.add(new Row(o, now));
                }
            }
            tables.put(t, rows);
        }
        version = root.has("version") ? root.get("version").getAsInt() : 21;
        if (root.has("codes")) {
            for (JsonElement e : root.getAsJsonArray("codes")) {
                Code c = new Code();
                c.code = str(e.getAsJsonObject(), "Code");
                c.categoryId = str(e.getAsJsonObject(), "CategoryId");
                codes.add(c);
            }
        }
        if (root.has("deleted")) {
            for (JsonElement e : root.getAsJsonArray("deleted")) {
                JsonObject o = e.getAsJsonObject();
                deletions.add(new Row(deletion(o.get("TypeId").getAsInt(), str(o, "Id")), now));
            }
        }
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        Reply reply;
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                reply = route(method, path, body);
            }
        } catch (HttpError e) {
            reply = Reply.json(e.status, failure(e.getMessage()));
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | ClassCastException
                | NumberFormatException e) { // malformed JSON or wrong JSON types
            reply = Reply.json(400, failure("Bad request: " + e));
        } catch (RuntimeException e) {
            System.err.println("[stand-in] internal error on " + method + " /" + path + ": " + e);
            e.printStackTrace();
            reply = Reply.json(500, failure("Internal error: " + e));
        }
        log(method + " /" + path + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
        ex.close();
    }

    private Reply route(String method, String path, byte[] body) {
        List<String> seg = new ArrayList<>();
        for (String s : path.split("/", -1)) seg.add(decode(s));
        String first = seg.get(0).toLowerCase(Locale.ROOT);
        Function<JsonObject, JsonElement> post = posts.get(path.toLowerCase(Locale.ROOT));
        boolean isGetRoute = Arrays.asList("getversion", "registeremail", "checkcode", "content").contains(first);
        if (method.equals("POST") && post != null) {
            JsonElement in = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (!in.isJsonObject()) throw new HttpError(400, "Bad request: a JSON object is expected");
            return Reply.json(200, post.apply(in.getAsJsonObject()));
        }
        if (method.equals("GET") && isGetRoute) {
            switch (first) {
                case "getversion":
                    if (seg.size() == 1) return Reply.json(200, new JsonPrimitive(version));
                    break;
                case "registeremail":
                    if (seg.size() == 3 || seg.size() == 4)
                        return Reply.json(200, registerEmail(seg.get(1), seg.get(2), seg.size() == 4 ? seg.get(3) : null));
                    break;
                case "checkcode":
                    if (seg.size() == 2 || seg.size() == 3)
                        return Reply.json(200, checkCode(seg.get(1), seg.size() == 3 ? seg.get(2) : ""));
                    break;
                default:
                    if (seg.size() == 4 && seg.get(2).equalsIgnoreCase("Pic")
                            && (seg.get(1).equalsIgnoreCase("Category") || seg.get(1).equalsIgnoreCase("Question")))
                        return picture(seg.get(3));
            }
            throw new HttpError(404, "Not found: /" + path);
        }
        if (post != null || isGetRoute) throw new HttpError(405, "Method " + method + " not allowed on /" + path);
        throw new HttpError(404, "Not found: /" + path);
    }

    private Reply picture(String name) {
        int dot = name.lastIndexOf('.');
        String id = dot < 0 ? name : name.substring(0, dot), ext = dot < 0 ? "" : name.substring(dot + 1);
        for (Row r : tables.get("files")) {
            if (id.equalsIgnoreCase(str(r.json, "FileId")) && ext.equalsIgnoreCase(str(r.json, "Extension")))
                return new Reply(200, "image/png", png(id));
        }
        throw new HttpError(404, "No such file: " + name);
    }

    /** A plain 64x64 PNG whose colour follows the file id. */
    private static byte[] png(String id) {
        int h = id.toLowerCase(Locale.ROOT).hashCode() * 0x9E3779B1;
        int rgb = Color.HSBtoRGB((h >>> 16) / 65536f, 0.55f, 0.85f);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ accounts

    private JsonObject registerEmail(String email, String isNewText, String device) {
        String e = email.trim().toLowerCase(Locale.ROOT);
        if (!EMAIL.matcher(e).matches()) return responseCode(3, "Please enter a valid e-mail address", null);
        boolean isNew = Boolean.parseBoolean(isNewText);
        Account a = accountsByEmail.get(e);
        if (isNew && a != null) return responseCode(1, "This e-mail already has an account; sign in instead", null);
        if (!isNew && a == null) return responseCode(2, "No account uses this e-mail; create one first", null);
        Registration r = new Registration();
        r.registerId = UUID.randomUUID().toString();
        r.email = e;
        r.code = String.valueOf(10000 + RNG.nextInt(90000));
        registrations.put(r.registerId, r);
        mailed.put(e, r.code);
        log("mail to " + e + ": code " + r.code);
        return responseCode(0, r.registerId, "A code was sent to " + e);
    }

    private JsonObject checkCode(String registerId, String code) {
        Registration r = registrations.get(registerId);
        if (r == null || r.used) return responseCode(2, "Unknown or expired registration; ask for a new code", null);
        if (r.wrongTries >= 5) return responseCode(3, "Too many wrong codes; ask for a new code", null);
        if (!r.code.equals(code.trim())) {
            r.wrongTries++;
            return responseCode(1, "Invalid code", null);
        }
        r.checked = true;
        return responseCode(0, "Code accepted", null);
    }

    private JsonObject setPassword(JsonObject b) {
        String email = lower(str(b, "Email")), password = str(b, "Password");
        boolean isNew = bool(b, "isNew");
        Registration reg = null;
        for (Registration r : registrations.values())
            if (r.checked && !r.used && r.email.equals(email)) reg = r; // the latest one
        if (reg == null) return responseCode(1, "Confirm your e-mail with its code first", null);
        if (password == null || password.isEmpty()) return responseCode(2, "Please choose a password", null);
        Account a = accountsByEmail.get(email);
        if (isNew && a != null) return responseCode(3, "This e-mail already has an account", null);
        if (!isNew && a == null) return responseCode(4, "No account uses this e-mail", null);
        reg.used = true;
        if (a == null) {
            a = new Account();
            a.clusterId = accountsById.size() + 1;
            a.userId = UUID.randomUUID().toString();
            a.email = email;
            accountsByEmail.put(email, a);
            accountsById.put(a.userId, a);
        }
        if (str(b, "FirstName") != null) a.firstName = str(b, "FirstName");
        if (str(b, "LastName") != null) a.lastName = str(b, "LastName");
        a.salt = UUID.randomUUID().toString();
        a.passwordHash = hash(a.salt, password);
        a.device = str(b, "DeviceCode");
        a.token = UUID.randomUUID().toString();
        a.stamp = tick();
        log((isNew ? "account created: " : "password reset: ") + email + " -> " + a.userId);
        return responseCode(0, a.userId, a.token);
    }

    private JsonObject logIn(JsonObject b) {
        Account a = accountsByEmail.get(lower(str(b, "UserName")));
        String password = str(b, "Password");
        if (a == null || password == null || !a.passwordHash.equals(hash(a.salt, password)))
            return responseCode(1, "Wrong e-mail or password", null);
        if (!a.active) return responseCode(2, "This account has been deactivated", null);
        a.token = UUID.randomUUID().toString();
        if (str(b, "DeviceCode") != null) a.device = str(b, "DeviceCode");
        return responseCode(0, a.userId, a.token);
    }

    /** S1 = UserId and S2 = TokenId must match; else HTTP 401. */
    private Account auth(JsonObject req, boolean allowInactive) {
        String s1 = str(req, "S1"), s2 = str(req, "S2");
        Account a = s1 == null ? null : accountsById.get(s1);
        if (a == null || s2 == null || !s2.equals(a.token))
            throw new HttpError(401, "Not signed in: unknown user or expired token");
        if (!a.active && !allowInactive) throw new HttpError(401, "This account has been deactivated");
        return a;
    }

    private JsonArray userMe(JsonObject b) {
        Account a = auth(b, false);
        JsonObject u = new JsonObject();
        u.addProperty("ClusterId", a.clusterId);
        u.addProperty("UserId", a.userId);
        u.addProperty("UserName", a.email);
        u.addProperty("Admin", false);
        u.addProperty("Client", true);
        JsonArray out = new JsonArray();
        out.add(u);
        return out;
    }

    // ------------------------------------------------------------------ categories and content

    private Set<String> descendants(String categoryId) {
        Set<String> out = new LinkedHashSet<>();
        out.add(categoryId);
        for (Row r : tables.get("joinCategory"))
            if (categoryId.equals(str(r.json, "ParentId"))) out.add(str(r.json, "ChildId"));
        return out;
    }

    private Set<String> ancestors(String categoryId) {
        Set<String> out = new LinkedHashSet<>();
        out.add(categoryId);
        for (Row r : tables.get("joinCategory"))
            if (categoryId.equals(str(r.json, "ChildId"))) out.add(str(r.json, "ParentId"));
        return out;
    }

    /** Free when the category or one of its ancestors has a free book. */
    private boolean isFree(String categoryId) {
        Set<String> up = ancestors(categoryId);
        for (Row r : tables.get("books"))
            if (up.contains(str(r.json, "CategoryId")) && bool(r.json, "Free")) return true;
        return false;
    }

    /** Joined when the user activated the category or one of its ancestors with a code. */
    private boolean joined(Account a, String categoryId) {
        Set<String> up = ancestors(categoryId);
        for (Row r : userJoins(a)) if (up.contains(str(r.json, "CategoryId"))) return true;
        return false;
    }

    private List<Row> userJoins(Account a) {
        List<Row> out = new ArrayList<>();
        for (Row r : joins) if (a.userId.equals(str(r.json, "UserId"))) out.add(r);
        return out;
    }

    /**
     * Rows of one content kind whose category is a key of floors, changed after since. A row counts
     * as changed at the later of its own stamp and its category's floor (e.g. the join time).
     */
    private List<Row> content(String kind, Map<String, Long> floors, long since) {
        Map<String, String> questionCategory = new HashMap<>();
        if (kind.equals("answers"))
            for (Row q : tables.get("questions")) questionCategory.put(str(q.json, "QuestionId"), str(q.json, "CategoryId"));
        List<Row> out = new ArrayList<>();
        for (Row r : tables.get(kind)) {
            String cat = kind.equals("answers") ? questionCategory.get(str(r.json, "QuestionId"))
                    : kind.equals("files") ? fileCategory.get(str(r.json, "FileId")) : str(r.json, "CategoryId");
            Long floor = cat == null ? null : floors.get(cat);
            if (floor != null && Math.max(r.stamp, floor) > since) out.add(r);
        }
        return out;
    }

    private static Map<String, Long> floors(Collection<String> categories, long floor, Map<String, Long> into) {
        for (String c : categories) into.merge(c, floor, Math::min);
        return into;
    }

    /** Categories (with descendants) the user activated with a code, each with its join time. */
    private Map<String, Long> paidScope(Account a) {
        Map<String, Long> scope = new HashMap<>();
        for (Row j : userJoins(a)) floors(descendants(str(j.json, "CategoryId")), j.stamp, scope);
        return scope;
    }

    /** The ids of categoryList that really are free, with their descendants. */
    private Map<String, Long> freeScope(JsonObject body) {
        Map<String, Long> scope = new HashMap<>();
        JsonElement list = get(body, "categoryList");
        if (list != null && list.isJsonArray())
            for (JsonElement e : list.getAsJsonArray()) {
                String id = e.isJsonNull() ? null : e.getAsString();
                if (id != null && categoryExists(id) && isFree(id)) floors(descendants(id), Long.MIN_VALUE, scope);
            }
        return scope;
    }

    private boolean categoryExists(String categoryId) {
        return categoryId != null && find("category", "CategoryId", categoryId) != null;
    }

    /** Number of rows the per-category download chain delivers for this category. */
    private int chainCount(String categoryId) {
        Map<String, Long> scope = floors(descendants(categoryId), Long.MIN_VALUE, new HashMap<>());
        int n = 0;
        for (String kind : CHAIN) n += content(kind, scope, Long.MIN_VALUE).size();
        return n;
    }

    private JsonArray paid(String kind, JsonObject b) {
        Account a = auth(b, false);
        return array(content(kind, paidScope(a), since(str(b, "lastUpdate"))));
    }

    private JsonArray free(String kind, JsonObject b) {
        JsonObject ar = authPart(b);
        auth(ar, false);
        return array(content(kind, freeScope(b), since(str(ar, "lastUpdate"))));
    }

    private JsonArray byCategory(String kind, JsonObject b) {
        Account a = auth(b, false);
        String cat = str(b, "CategoryId");
        if (!categoryExists(cat)) throw new HttpError(403, "Unknown category: " + cat);
        if (!isFree(cat) && !joined(a, cat))
            throw new HttpError(403, "This category is not activated for this account");
        return array(content(kind, floors(descendants(cat), Long.MIN_VALUE, new HashMap<>()), Long.MIN_VALUE));
    }

    private JsonObject checkCodeCategory(JsonObject b) {
        Account a;
        try {
            a = auth(b, false);
        } catch (HttpError e) {
            return responseCode(-1, "false", e.getMessage());
        }
        String cat = str(b, "CategoryId"), typed = str(b, "Code") == null ? "" : str(b, "Code").trim();
        if (!categoryExists(cat)) return responseCode(-1, "false", "Unknown category");
        int total = chainCount(cat);
        if (isFree(cat)) return responseCode(total, "true", "free");
        if (joined(a, cat)) return responseCode(total, "true", "already activated");
        if (typed.isEmpty()) return responseCode(0, "false", "This category needs an activation code");
        Code code = null;
        for (Code c : codes) if (c.code.equalsIgnoreCase(typed) && cat.equals(c.categoryId)) code = c;
        if (code == null) return responseCode(0, "false", "Wrong code");
        if (code.usedBy != null) return responseCode(0, "false", "This code has already been used");
        code.usedBy = a.userId;
        long now = tick();
        JsonObject j = new JsonObject();
        // Far above the app's local AUTOINCREMENT ids, so REPLACE by ClusterId does not hit its rows.
        j.addProperty("ClusterId", 1_000_000 + 1_000 * ++joinSeq);
        j.addProperty("RecordNumber", total);
        j.addProperty("CategoryId", cat);
        j.addProperty("UserId", a.userId);
        j.addProperty("CodeId", code.code);
        j.addProperty("RegisterDate", format(now));
        j.addProperty("Done", false);
        joins.add(new Row(j, now));
        log("code " + code.code + " activated " + cat + " for " + a.email);
        return responseCode(total, "true", "activated");
    }

    // ------------------------------------------------------------------ sync

    private JsonArray changedList(String table, JsonObject b) {
        auth(b, false);
        return array(changed(tables.get(table), since(str(b, "lastUpdate"))));
    }

    private JsonArray notifications(JsonObject b) {
        Account a = auth(b, false);
        return array(changed(visibleNotifications(a), since(str(b, "lastUpdate"))));
    }

    private List<Row> visibleNotifications(Account a) {
        List<Row> out = new ArrayList<>();
        for (Row r : tables.get("notifications")) {
            String user = str(r.json, "UserId");
            if (user == null || user.equals(a.userId)) out.add(r);
        }
        return out;
    }

    private JsonObject checkSynchronize(JsonObject b) {
        JsonObject ar = authPart(b);
        Account a = auth(ar, true);
        String lastUpdate = str(ar, "lastUpdate");
        long since = since(lastUpdate), now = tick();
        boolean contentSkipped = "01-25-2021".equals(lastUpdate); // the app skips content on this marker
        Map<String, Long> paid = paidScope(a), free = freeScope(b);
        JsonObject d = new JsonObject();
        int records = 0, n;
        n = changed(deletions, since).size();
        records += flag(d, "IsDeleted", n, n);
        records += flag(d, "IsJoinCategoryUser", changed(userJoins(a), since).size(), userJoins(a).size());
        for (String[] t : new String[][]{{"IsMainCategory", "mainCategory"}, {"IsBook", "books"},
                {"IsSubCategory", "subCategory"}, {"IsJoinMain_SubCategory", "joinMainSubCategory"},
                {"IsJoinMain_Category", "joinMainCategory"}, {"IsCategory", "category"}, {"IsFile", "files"}}) {
            n = changed(tables.get(t[1]), since).size();
            records += flag(d, t[0], n, n);
        }
        n = changed(visibleNotifications(a), since).size();
        records += flag(d, "IsNotification", n, n);
        for (String[] t : new String[][]{{"IsQuestion", "IsFreeQuestion", "questions"},
                {"IsAnswer", "IsFreeAnswer", "answers"}, {"IsGoldenPoint", "IsFreeGoldenPoints", "goldenPoints"}}) {
            int p = content(t[2], paid, since).size(), f = content(t[2], free, since).size();
            records += flag(d, t[0], p, contentSkipped ? 0 : p) + flag(d, t[1], f, contentSkipped ? 0 : f);
        }
        records += flag(d, "IsJoinCategory", changed(tables.get("joinCategory"), since).size(),
                tables.get("joinCategory").size());
        d.addProperty("IsUser", a.stamp > since);
        d.addProperty("IsActive", a.active);
        d.addProperty("LastVersion", String.valueOf(version));
        d.addProperty("RecordsNumber", records);
        d.addProperty("LastUpdate", format(now));
        return d;
    }

    private static int flag(JsonObject d, String name, int changedRows, int fetchedRows) {
        d.addProperty(name, changedRows > 0);
        return changedRows > 0 ? fetchedRows : 0;
    }

    /** Body {"LastUpdate": ...} ("lastUpdate" accepted too); no auth, as the app sends none. */
    private JsonArray deleted(JsonObject b) {
        return array(changed(deletions, since(str(b, "LastUpdate"))));
    }

    private static JsonObject deletion(int typeId, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("TypeId", typeId);
        o.addProperty("Id", id);
        return o;
    }

    private JsonObject insertFeedback(JsonObject b) {
        Account a;
        try {
            a = auth(b, false);
        } catch (HttpError e) {
            return responseCode(1, "Feedback refused: " + e.getMessage(), null);
        }
        String details = str(b, "Details");
        feedback.add(details);
        log("feedback from " + a.email + " on question " + str(b, "QuestionId") + ": " + details);
        return responseCode(0, "Feedback received", null);
    }

    // ------------------------------------------------------------------ helpers

    private static List<Row> changed(List<Row> rows, long since) {
        List<Row> out = new ArrayList<>();
        for (Row r : rows) if (r.stamp > since) out.add(r);
        return out;
    }

    private static JsonArray array(List<Row> rows) {
        JsonArray out = new JsonArray();
        for (Row r : rows) out.add(r.json);
        return out;
    }

    private Row find(String table, String key, String value) {
        if (value == null) return null;
        for (Row r : tables.get(table)) if (value.equals(str(r.json, key))) return r;
        return null;
    }

    private int nextClusterId(String table) {
        int max = 0;
        for (Row r : tables.get(table)) max = Math.max(max, r.json.get("ClusterId").getAsInt());
        return max + 1;
    }

    /** The AuthRequest of a FreeRequest ("authRequest"), or the body itself when sent flat. */
    private static JsonObject authPart(JsonObject b) {
        JsonElement e = get(b, "authRequest");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : b;
    }

    private static JsonObject responseCode(int id, String msg, String details) {
        JsonObject o = new JsonObject();
        o.addProperty("ResponseId", id);
        o.addProperty("ResponseMsg", msg);
        if (details != null) o.addProperty("ResponseDetails", details);
        return o;
    }

    private static JsonObject failure(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", false);
        o.addProperty("Message", message);
        return o;
    }

    /** A key looked up exactly, then ignoring case ("lastUpdate" / "LastUpdate"). */
    private static JsonElement get(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e != null) return e;
        for (Map.Entry<String, JsonElement> m : o.entrySet()) if (m.getKey().equalsIgnoreCase(key)) return m.getValue();
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean()
                : Boolean.parseBoolean(e.getAsString()));
    }

    private static String lower(String s) {
        return s == null ? null : s.trim().toLowerCase(Locale.ROOT);
    }

    /** Strictly increasing milliseconds: a row stamped after a sync is always newer than its LastUpdate. */
    private long tick() {
        lastTick = Math.max(System.currentTimeMillis(), lastTick + 1);
        return lastTick;
    }

    private static String format(long millis) {
        return STAMP.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC));
    }

    /** The moment a client's lastUpdate stands for; markers, null and junk mean "everything". */
    private static long since(String lastUpdate) {
        if (lastUpdate == null || MARKERS.contains(lastUpdate.trim())) return Long.MIN_VALUE;
        try {
            return LocalDateTime.parse(lastUpdate.trim(), STAMP).toInstant(ZoneOffset.UTC).toEpochMilli();
        } catch (DateTimeParseException e) {
            try {
                return LocalDate.parse(lastUpdate.trim(), DAY).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (DateTimeParseException e2) {
                return Long.MIN_VALUE;
            }
        }
    }

    private static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Percent-decoding of one path segment ('+' stays '+'). */
    private static String decode(String s) {
        byte[] in = s.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i++) {
            if (in[i] == '%' && i + 2 < in.length) {
                try {
                    out.write(Integer.parseInt(new String(in, i + 1, 2, StandardCharsets.US_ASCII), 16));
                    i += 2;
                    continue;
                } catch (NumberFormatException ignored) {
                    // not an escape: keep the '%'
                }
            }
            out.write(in[i]);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void log(String message) {
        System.out.println("[stand-in] " + message);
    }
}
