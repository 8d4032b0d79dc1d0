// Stand-in for the app's HTTP back end (the endpoints of com.prinevia.dept.http.BaseAPIService):
// a small working server on 127.0.0.1 that keeps what the app sends in memory and takes the
// back-office content from stubs/server/data.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Every answer is {"code": c, "data": d}: 200 ok, 8001 missing or unknown token on a guarded
 * endpoint, 500 with a message in data on bad input. Start it with {@link #start()} (tests) or
 * main (README); the port is the system property "stub.port", default 8089.
 */
public final class StubServer {

    /** Answers one request; the value returned becomes "data". */
    private interface Route {
        Object answer(Req q) throws Exception;
    }

    /** A refused request: its code and message. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its query parameters, token, user (guarded routes) and body. */
    private static final class Req {
        Map<String, String> query;
        String token;
        User user;
        byte[] body;
        String contentType;

        String param(String key) {
            String v = query.get(key);
            return v == null ? "" : v.trim();
        }
    }

    /** One user and what the app saved for it. */
    private static final class User {
        final JsonObject info = new JsonObject();
        final List<JsonObject> debts = new ArrayList<>();
        final List<JsonObject> applies = new ArrayList<>();
        final List<JsonObject> adjusts = new ArrayList<>();
        final List<JsonObject> addresses = new ArrayList<>();
    }

    private static final Gson GSON = new Gson();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static final Set<String> GUARDED = new HashSet<>();
    private static final List<String> BOOLEAN_KEYS =
            Arrays.asList("overdue", "sue", "collection", "lawyerLetter", "repaidThisMonth", "isDefault");

    private static HttpServer server;
    private static String base;
    private static JsonObject office;
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, User> users = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final Map<String, JsonObject> orders = new HashMap<>();
    private static final Set<String> paid = new HashSet<>();
    private static final List<String> requests = new ArrayList<>();
    private static final Map<String, Map<String, String>> lastQueries = new HashMap<>();
    private static final Random random = new Random();
    private static int nextId = 100;

    private StubServer() {
    }

    // ---------------------------------------------------------------- start and test hooks

    /**
     * Starts the server once per JVM. A server left by another class loader (another Robolectric
     * sandbox) is taken over: its port then answers from this class's state. If the port is taken
     * by another process, a free port is used and "dept.baseUrl" set to it.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        Object running = System.getProperties().get("stubserver.http");
        if (running instanceof HttpServer) {
            server = (HttpServer) running;
            server.removeContext("/");
        } else {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stub.port", 8089)), 0);
            } catch (BindException e) {
                // The port is taken (another JVM's stub): take a free one and point the app at it.
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                System.setProperty("dept.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            }
            server.start();
            System.getProperties().put("stubserver.http", server);
        }
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        reset();
        server.createContext("/", StubServer::handle);
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Stub server on " + base);
        Thread.currentThread().join();
    }

    /** Forgets users, codes, uploads, orders and the request log, and reloads data.json. */
    public static synchronized void reset() throws IOException {
        office = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        requests.clear();
        for (Map<?, ?> m : Arrays.asList(codes, tokens, users, files, orders, lastQueries)) {
            m.clear();
        }
        paid.clear();
        for (Map.Entry<String, JsonElement> e : office.getAsJsonObject("images").entrySet()) {
            JsonArray a = e.getValue().getAsJsonArray();
            files.put(e.getKey(), png(a.get(0).getAsInt(), a.get(1).getAsInt(), Integer.parseInt(a.get(2).getAsString(), 16)));
        }
        for (Map.Entry<String, JsonElement> e : office.getAsJsonObject("blobs").entrySet()) {
            files.put(e.getKey(), new byte[e.getValue().getAsInt()]);
        }
    }

    /** The last SMS code made for this phone, or null. */
    public static synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Marks a pay order (its id) or a payment order (its orderNo) paid. */
    public static synchronized void markPaid(String orderIdOrNo) {
        paid.add(orderIdOrNo);
        JsonObject order = orders.get(orderIdOrNo);
        if (order != null && order.has("id")) {
            paid.add(order.get("id").getAsString());
        }
    }

    /** Every request so far as "METHOD /path?decoded query", oldest first. */
    public static synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The query parameters of the last request to this path (e.g. "/userDebt"), or null. */
    public static synchronized Map<String, String> lastQuery(String path) {
        return lastQueries.get(path);
    }

    /** Replaces one back-office entry of data.json (e.g. "version", "payment", "iscs") with JSON. */
    public static synchronized void setData(String key, String json) {
        office.add(key, JsonParser.parseString(json.replace("{base}", base)));
    }

    // ---------------------------------------------------------------- the endpoints

    static {
        // --- users (no token)
        // data: "验证码已发送"; the code is printed on the console.
        on("POST /users/sendCode", q -> {
            String phone = q.param("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Fail(500, "手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("[stub server] SMS code for " + phone + ": " + code);
            return "验证码已发送";
        });
        // data: the token (string); the phone becomes a user on first login.
        on("POST /users/loginOrReg", q -> {
            String code = codes.get(q.param("phone"));
            if (code == null || !code.equals(q.param("code"))) {
                throw new Fail(500, "验证码错误");
            }
            return login(q.param("phone"));
        });

        // --- users (token)
        // data: "退出成功"; the token stops working.
        user("POST /users/logout", q -> {
            tokens.remove(q.token);
            return "退出成功";
        });
        // data: "提交成功"; inadmissible "1" stores true, "0" false (getUserInfo leaves it out until then).
        user("POST /users/inadmissible", q -> {
            String v = q.param("inadmissible");
            if (!v.equals("0") && !v.equals("1")) {
                throw new Fail(500, "参数错误");
            }
            q.user.info.addProperty("inadmissible", v.equals("1"));
            return "提交成功";
        });
        // data: "认证成功"; sets realNameStatus true.
        user("POST /users/realname", q -> {
            if (q.param("realname").isEmpty() || q.param("idcard").isEmpty()) {
                throw new Fail(500, "请填写姓名和身份证号");
            }
            q.user.info.addProperty("realname", q.param("realname"));
            q.user.info.addProperty("idcard", q.param("idcard"));
            q.user.info.addProperty("realNameStatus", true);
            return "认证成功";
        });
        // data: {phone, inadmissible (absent until answered, then boolean), realname, idcard, realNameStatus (boolean)}
        user("GET /users/getUserInfo", q -> q.user.info);
        // data: the URL(s) of the stored file(s), comma-joined, served back under /files/.
        user("POST /upload", q -> {
            List<String> urls = new ArrayList<>();
            for (Map.Entry<String, byte[]> part : multipart(q.body, q.contentType)) {
                String name = part.getKey();
                String stored = "upload-" + (++nextId) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                files.put(stored, part.getValue());
                urls.add(base + "files/" + stored);
            }
            if (urls.isEmpty()) {
                throw new Fail(500, "请选择图片");
            }
            return String.join(",", urls);
        });

        // --- home and other back-office content (no token)
        // data: [{title, content, imgUrl, linkUrl, articleId}] (HomeDataBean) for type 0 banner, 2 products, 3 others.
        on("GET /homepage/banners", q -> byKey("banners", q.param("type"), new JsonArray()));
        // data: [HomeDataBean] cases, the home page shows up to 4.
        on("GET /homepage/cases", q -> office.get("cases"));
        // data: [HomeDataBean] all cases (CaseShowActivity).
        on("GET /homepage/caseList", q -> office.get("cases"));
        // data: [HomeDataBean] partners, the home page shows up to 5.
        on("GET /homepage/cooperations", q -> office.get("partners"));
        // data: [HomeDataBean] partners of the type (items carry "type" "0" banks, "1" committees); no type: all.
        on("GET /homepage/cooperationsByType", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : office.getAsJsonArray("partners")) {
                if (q.param("type").isEmpty() || q.param("type").equals(e.getAsJsonObject().get("type").getAsString())) {
                    out.add(e);
                }
            }
            return out;
        });
        // data: {articleId, title, content (HTML)} (parses as HomeDataBean).
        on("GET /homepage/getByArticleId", q -> {
            for (JsonElement e : office.getAsJsonArray("articles")) {
                if (e.getAsJsonObject().get("articleId").getAsString().equals(q.param("id"))) {
                    return e;
                }
            }
            throw new Fail(500, "内容不存在");
        });
        // data: the service phone number (string).
        on("GET /homepage/handler", q -> office.get("servicePhone"));
        // data: "true" or "false" (show llFour).
        on("GET /iscs", q -> office.get("iscs").getAsString());
        // data: {updateStatus (0 none, 1 optional, 2 forced), version, reason, path (download URL)} (UpdateBean).
        on("GET /appVersionInfo", q -> office.get("version"));
        // data: {aboutUs (HTML)} (AboutMeBean).
        on("GET /platformInfo", q -> {
            JsonObject o = new JsonObject();
            o.add("aboutUs", office.get("aboutUs"));
            return o;
        });
        // data: {title, content (HTML)} for type 0 privacy policy, 1 user agreement, 2 entrust agreement.
        on("GET /protocol", q -> byKey("protocols", q.param("type"), null));
        // data: [{id, name}] (BankBean) for type 0 banks, 1 loan platforms, 2 business platforms.
        on("POST /userDebt/platformList", q -> byKey("platforms", q.param("type"), new JsonArray()));

        // --- debts and applications (token)
        // data: the new debt id (string). type 0 card, 1 online loan, 2 business (applied at once).
        user("POST /userDebt", q -> {
            JsonObject debt = debt(q);
            debt.addProperty("id", String.valueOf(++nextId));
            q.user.debts.add(debt);
            if ("2".equals(debt.get("type").getAsString())) {
                apply(q.user, debt);
            }
            return debt.get("id").getAsString();
        });
        // data: "修改成功"; the debt "id" gets the fields sent (fields not sent are dropped).
        user("POST /userDebt/update", q -> {
            JsonObject old = find(q.user.debts, q.param("id"), "债务不存在");
            JsonObject debt = debt(q);
            if (old.has("applied")) {
                debt.addProperty("applied", true);
            }
            q.user.debts.set(q.user.debts.indexOf(old), debt);
            return "修改成功";
        });
        // data: "删除成功".
        user("POST /userDebt/delete", q -> {
            q.user.debts.remove(find(q.user.debts, q.param("id"), "债务不存在"));
            return "删除成功";
        });
        // data: [ListDTO] the card/online-loan debts saved and not yet applied (BulkAddActivity).
        user("GET /userDebt/debtList", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : q.user.debts) {
                if (!d.has("applied") && !"2".equals(d.get("type").getAsString())) {
                    out.add(d);
                }
            }
            return out;
        });
        // data: "提交成功"; ids "3,7,9": each debt becomes one application.
        user("POST /userDebt/addUserDebtApply", q -> {
            List<JsonObject> chosen = new ArrayList<>();
            for (String id : q.param("ids").split(",")) {
                JsonObject d = find(q.user.debts, id.trim(), "请先添加债务");
                if (d.has("applied")) {
                    throw new Fail(500, "债务已提交");
                }
                chosen.add(d);
            }
            for (JsonObject d : chosen) {
                apply(q.user, d);
            }
            return "提交成功";
        });
        // data: {list: [ListDTO]} applications, newest first: the debt's fields, own id, debtId, status "0", addTime.
        user("GET /userDebt/applyList", q -> list(q.user.applies));
        // data: ListDTO, one application (see applyList).
        user("GET /userDebt/applyDetail", q -> find(q.user.applies, q.param("id"), "申请不存在"));
        // data: the URL (string) of the plan's signing page, to show in a WebView.
        user("GET /userDebt/signData", q -> {
            plan(q.param("id"));
            return base + "pages/sign?id=" + q.param("id");
        });

        // --- folk (adjust) records (token)
        // data: "提交成功"; the record keeps the fields sent plus id, type "3", status "0", addTime.
        user("POST /userAdjust", q -> {
            for (String k : Arrays.asList("weType", "weBelongType", "weName", "otherType", "otherBelongType", "otherName", "overdue")) {
                if (q.param(k).isEmpty()) {
                    throw new Fail(500, "请将必填项信息填写完整");
                }
            }
            JsonObject r = fields(q.query);
            r.addProperty("id", String.valueOf(++nextId));
            r.addProperty("type", "3");
            r.addProperty("status", "0");
            r.addProperty("addTime", System.currentTimeMillis());
            q.user.adjusts.add(0, r);
            return "提交成功";
        });
        // data: {list: [ListDTO]} folk records, newest first.
        user("GET /userAdjust/list", q -> list(q.user.adjusts));

        // --- plans and payments (token; plans from data.json, status 1 once paid)
        // data: {list: [ListDTO plan groups {id, programName, serviceAmount, depositAmount, signStatus, status, payOrders: [PayOrders]}]}
        user("POST /userProgram/programList", q -> {
            JsonObject o = new JsonObject();
            o.add("list", plans());
            return o;
        });
        // data: ListDTO, one plan group (with payOrders) by id.
        user("GET /userProgram/detail", q -> plan(q.param("id")));
        // data: PayOrders, one pay order by id.
        user("POST /userProgram/payOrderById", q -> payOrder(q.param("id")));
        // data: {id} the payment channel (PaymentBean).
        user("POST /userProgram/payment", q -> office.get("payment"));
        // data: payment "1": {orderNo, data: Alipay order string}; else {orderNo, data: {rc_Result (pay page URL), WeChat fields, appPayRequest}}.
        user("POST /userProgram/payOrder", q -> order(q, payOrder(q.param("id")).get("amount").getAsString(), q.param("id")));
        // data: as payOrder, for a free amount.
        user("POST /userProgram/payEntrust", q -> {
            try {
                if (Double.parseDouble(q.param("amount")) <= 0) {
                    throw new NumberFormatException();
                }
            } catch (NumberFormatException e) {
                throw new Fail(500, "请输入正确的金额");
            }
            return order(q, q.param("amount"), null);
        });
        // data: "1" paid, "0" not (only markPaid pays).
        user("POST /userProgram/result", q -> paid.contains(q.param("id")) ? "1" : "0");
        // data: "1" paid, "0" not.
        user("POST /userProgram/payEntrustResult", q -> paid.contains(q.param("orderNo")) ? "1" : "0");

        // --- addresses (token). Keys sent: name, phone, address (required), province, city, area, isDefault ("1"/"0").
        // data: [{id, name, phone, province, city, area, address, isDefault (boolean)}], default first.
        user("GET /userAddresses", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : q.user.addresses) {
                if (a.get("isDefault").getAsBoolean()) {
                    out.add(a);
                }
            }
            for (JsonObject a : q.user.addresses) {
                if (!a.get("isDefault").getAsBoolean()) {
                    out.add(a);
                }
            }
            return out;
        });
        // data: the new address id (string); the first address becomes the default.
        user("POST /userAddresses", q -> {
            JsonObject a = address(q);
            a.addProperty("id", String.valueOf(++nextId));
            q.user.addresses.add(a);
            if (q.user.addresses.size() == 1 || a.get("isDefault").getAsBoolean()) {
                makeDefault(q.user, a);
            }
            return a.get("id").getAsString();
        });
        // data: "修改成功"; the address "id" gets the fields sent.
        user("POST /userAddresses/edit", q -> {
            JsonObject old = find(q.user.addresses, q.param("id"), "地址不存在");
            JsonObject a = address(q);
            boolean wasDefault = old.get("isDefault").getAsBoolean();
            q.user.addresses.set(q.user.addresses.indexOf(old), a);
            if (wasDefault || a.get("isDefault").getAsBoolean()) {
                makeDefault(q.user, a);
            }
            return "修改成功";
        });
        // data: "删除成功".
        user("POST /userAddresses/delete", q -> {
            q.user.addresses.remove(find(q.user.addresses, q.param("id"), "地址不存在"));
            return "删除成功";
        });
        // data: "设置成功".
        user("POST /userAddresses/setDefault", q -> {
            makeDefault(q.user, find(q.user.addresses, q.param("id"), "地址不存在"));
            return "设置成功";
        });
    }

    private static void on(String route, Route r) {
        ROUTES.put(route, r);
    }

    private static void user(String route, Route r) {
        ROUTES.put(route, r);
        GUARDED.add(route);
    }

    // ---------------------------------------------------------------- helpers of the endpoints

    private static String login(String phone) {
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.info.addProperty("phone", phone);
            u.info.addProperty("realNameStatus", false);
            users.put(phone, u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        return token;
    }

    private static JsonElement byKey(String section, String key, JsonElement missing) {
        JsonElement e = office.getAsJsonObject(section).get(key);
        if (e == null && missing == null) {
            throw new Fail(500, "参数错误");
        }
        return e == null ? missing : e;
    }

    /** The query as a record: "1"/"true" and "0"/"false" of the yes/no keys become booleans. */
    private static JsonObject fields(Map<String, String> query) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (BOOLEAN_KEYS.contains(e.getKey())) {
                o.addProperty(e.getKey(), e.getValue().equals("1") || e.getValue().equalsIgnoreCase("true"));
            } else {
                o.addProperty(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    private static JsonObject debt(Req q) {
        if (!Arrays.asList("0", "1", "2").contains(q.param("type"))
                || q.param("realname").isEmpty() || q.param("platform").isEmpty() || q.param("amount").isEmpty()) {
            throw new Fail(500, "请将必填项信息填写完整");
        }
        return fields(q.query);
    }

    private static void apply(User u, JsonObject debt) {
        debt.addProperty("applied", true);
        JsonObject a = debt.deepCopy();
        a.remove("applied");
        a.addProperty("debtId", debt.get("id").getAsString());
        a.addProperty("id", String.valueOf(++nextId));
        a.addProperty("status", "0");
        a.addProperty("addTime", System.currentTimeMillis());
        u.applies.add(0, a);
    }

    private static JsonObject address(Req q) {
        if (q.param("name").isEmpty() || q.param("phone").isEmpty() || q.param("address").isEmpty()) {
            throw new Fail(500, "请填写收货人、电话和详细地址");
        }
        JsonObject a = fields(q.query);
        if (!a.has("isDefault")) {
            a.addProperty("isDefault", false);
        }
        return a;
    }

    private static void makeDefault(User u, JsonObject chosen) {
        for (JsonObject a : u.addresses) {
            a.addProperty("isDefault", a == chosen);
        }
    }

    private static JsonObject find(List<JsonObject> list, String id, String message) {
        for (JsonObject o : list) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        throw new Fail(500, message);
    }

    private static JsonObject list(List<JsonObject> items) {
        JsonObject o = new JsonObject();
        o.add("list", GSON.toJsonTree(items));
        return o;
    }

    /** data.json's plans, with status 1 on the pay orders marked paid. */
    private static JsonArray plans() {
        JsonArray plans = office.getAsJsonArray("plans").deepCopy();
        for (JsonElement p : plans) {
            for (JsonElement o : p.getAsJsonObject().getAsJsonArray("payOrders")) {
                if (paid.contains(o.getAsJsonObject().get("id").getAsString())) {
                    o.getAsJsonObject().addProperty("status", 1);
                }
            }
        }
        return plans;
    }

    private static JsonObject plan(String id) {
        for (JsonElement p : plans()) {
            if (p.getAsJsonObject().get("id").getAsString().equals(id)) {
                return p.getAsJsonObject();
            }
        }
        throw new Fail(500, "方案不存在");
    }

    private static JsonObject payOrder(String id) {
        for (JsonElement p : plans()) {
            for (JsonElement o : p.getAsJsonObject().getAsJsonArray("payOrders")) {
                if (o.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return o.getAsJsonObject();
                }
            }
        }
        throw new Fail(500, "订单不存在");
    }

    /** A payment order for the amount, in the shape PayHelper parses for the request's payment mode. */
    private static JsonObject order(Req q, String amount, String payOrderId) {
        String no = "SO" + System.currentTimeMillis() + (++nextId);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", no);
        order.addProperty("amount", amount);
        order.addProperty("payChannel", q.param("payChannel"));
        order.addProperty("payWay", q.param("payWay"));
        if (payOrderId != null) {
            order.addProperty("id", payOrderId);
        }
        orders.put(no, order);
        JsonObject out = new JsonObject();
        out.addProperty("orderNo", no);
        if ("1".equals(q.param("payment"))) {
            out.addProperty("data", "app_id=stub&out_trade_no=" + no + "&total_amount=" + amount);
            return out;
        }
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", no);
        d.addProperty("r2_OrderNo", no);
        d.addProperty("r3_Amount", amount);
        d.addProperty("rc_Result", base + "pages/pay?orderNo=" + no);
        d.addProperty("appId", "wx_stub_app");
        d.addProperty("partnerId", "stub_partner");
        d.addProperty("prepayId", "prepay_" + no);
        d.addProperty("package", "Sign=WXPay");
        d.addProperty("nonceStr", Long.toHexString(random.nextLong()));
        d.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        d.addProperty("sign", "stub_sign");
        JsonObject appPay = new JsonObject();
        appPay.addProperty("merOrderId", no);
        appPay.addProperty("totalAmount", amount);
        d.add("appPayRequest", appPay);
        out.add("data", d);
        return out;
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/") || path.startsWith("/pages/")) {
                serveFile(ex, path);
                return;
            }
            JsonObject answer = new JsonObject();
            synchronized (StubServer.class) {
                Req q = new Req();
                q.query = query(rawQuery);
                q.token = ex.getRequestHeaders().getFirst("token");
                q.body = body;
                q.contentType = ex.getRequestHeaders().getFirst("Content-Type");
                String key = ex.getRequestMethod() + " " + path;
                requests.add(key + (q.query.isEmpty() ? "" : "?" + URLDecoder.decode(rawQuery, StandardCharsets.UTF_8)));
                lastQueries.put(path, q.query);
                Route route = ROUTES.get(key);
                try {
                    if (route == null) {
                        throw new Fail(404, "接口不存在: " + key);
                    }
                    if (GUARDED.contains(key)) {
                        String phone = q.token == null ? null : tokens.get(q.token);
                        if (phone == null) {
                            throw new Fail(8001, "登录已失效，请重新登录");
                        }
                        q.user = users.get(phone);
                    }
                    Object data = route.answer(q);
                    answer.addProperty("code", 200);
                    answer.add("data", data == null ? JsonNull.INSTANCE
                            : data instanceof JsonElement ? ((JsonElement) data).deepCopy() : GSON.toJsonTree(data));
                } catch (Fail f) {
                    answer.addProperty("code", f.code);
                    answer.add("data", new JsonPrimitive(f.getMessage()));
                }
            }
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception | Error e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** /files/NAME: images, blobs and uploads; /pages/NAME: a small HTML page (pay, sign, partner). */
    private static void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(7);
        if (path.startsWith("/pages/")) {
            String html = "<html><head><meta charset=\"utf-8\"></head><body><h3>" + name + "</h3><p>"
                    + ex.getRequestURI().getQuery() + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] data;
        synchronized (StubServer.class) {
            data = files.get(name);
        }
        if (data == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg")
                    ? "image/jpeg" : "application/octet-stream", data);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // No keep-alive: a pooled connection the JDK server has dropped would fail the next call.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                q.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    /** The file parts of a multipart/form-data body: file name and content. */
    private static List<Map.Entry<String, byte[]>> multipart(byte[] body, String contentType) {
        List<Map.Entry<String, byte[]>> parts = new ArrayList<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String boundary = "--" + contentType.substring(b + 9).split(";")[0].replace("\"", "");
        // ISO-8859-1 maps each byte to one char and back, so the file bytes survive the split.
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (m.find() && part.endsWith("\r\n")) {
                String name = new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                parts.add(Map.entry(name, part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1)));
            }
        }
        return parts;
    }

    /** A solid-colour RGB PNG. */
    private static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            raw.writeTo(d);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
