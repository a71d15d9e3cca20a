/*
 * Stand-in for the app's learning backend (learning.example, api.example), which can't be had
 * here. It listens on a loopback port, keeps its state in memory, starts from the seed data in
 * stubs/learning-data.json and points the app at itself through the "learning.server" property.
 * Every answer is {"code", "msg", "date"} with HTTP 200; lists are date {"list"}.
 */
package learning;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class LearningServer {
    static class User {
        String phone, password, name, head;
        List<Integer> paid, unpaid;
    }

    static class Item {
        Integer id, course, type, lib;
        String name, title, price, teacher, phone, content, img, answer, mine, analysis;
        List<String> options;
    }

    static class Data {
        String version;
        List<User> users;
        List<Item> banners, classes, courses, libs, topics, questions;
    }

    private final Data data;
    private final Map<String, User> tokens = new HashMap<>();
    /** "phone/topic id" to the answer given. */
    private final Map<String, String> answers = new HashMap<>();
    /** "phone/chapter id" to the record saved on handing in. */
    private final Map<String, Map<String, Object>> records = new LinkedHashMap<>();
    private final Set<String> collects = new HashSet<>();
    private final List<byte[]> files = new ArrayList<>();
    private final HttpServer http;

    private LearningServer() throws IOException {
        data = new Gson().fromJson(new InputStreamReader(new FileInputStream("stubs/learning-data.json"), UTF_8), Data.class);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with fresh seed data and sends the app's requests to it. */
    public static LearningServer start() throws IOException {
        LearningServer server = new LearningServer();
        System.setProperty("learning.server", "http://127.0.0.1:" + server.http.getAddress().getPort());
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), p);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(new String(body, ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), p);
        } else {
            parse(new String(body, UTF_8), p);
        }
        String[] path = exchange.getRequestURI().getPath().split("/");
        User user = tokens.get(exchange.getRequestHeaders().getFirst("Authorization"));
        byte[] out = new Gson().toJson(route(path[path.length - 2] + "/" + path[path.length - 1], p, user)).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private static void parse(String form, Map<String, String> p) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            p.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    /** Each part's name to its bytes, kept as ISO-8859-1 text. */
    private static void multipart(String body, String boundary, Map<String, String> p) {
        for (String part : body.split("--" + boundary)) {
            int name = part.indexOf("name=\"");
            int start = part.indexOf("\r\n\r\n");
            if (name >= 0 && start >= 0) {
                p.put(part.substring(name + 6, part.indexOf('"', name + 6)), part.substring(start + 4, part.length() - 2));
            }
        }
    }

    private Map<String, Object> route(String path, Map<String, String> p, User user) {
        switch (path) {
            case "login/login": {
                User found = user(p.get("phone"));
                if (found == null || !found.password.equals(p.get("password"))) {
                    return reply(400, "手机号或密码错误", null);
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, found);
                return reply(200, "登录成功", Map.of("token", token));
            }
            case "login/forget": {
                User found = user(p.get("phone"));
                if (found == null) {
                    return reply(400, "该手机号未注册", null);
                }
                found.password = p.get("password");
                return reply(200, "密码修改成功", null);
            }
            case "login/a_get":
                return reply(200, "ok", Map.of("version", data.version));
            case "blem/r_list":
                return list(data.banners);
            case "upload/file":
                files.add(p.get("file").getBytes(ISO_8859_1));
                return reply(200, "上传成功", "https://learning.example/upload/" + files.size());
        }
        if (user == null) {
            return reply(401, "请先登录", null);
        }
        switch (path) {
            case "class/c_list":
                return list(classes(user.paid));
            case "order/o_list":
                return page(classes(user.paid), p);
            case "order/order_list":
                return page(classes(user.unpaid), p);
            case "class/cp_ject":
                return list(filter(data.classes, item -> !user.paid.contains(item.id)));
            case "blem/t_list":
                return list(classes(user.paid).stream().map(item -> item.teacher).distinct()
                        .map(name -> Map.of("name", name)).collect(Collectors.toList()));
            case "blem/b_add": {
                if (p.getOrDefault("content", "").trim().isEmpty()) {
                    return reply(400, "问题内容不能为空", null);
                }
                Item question = new Item();
                question.phone = user.phone;
                question.content = p.get("content");
                question.img = p.get("img");
                data.questions.add(question);
                return reply(200, "提交成功", null);
            }
            case "blem/b_mlistall":
                return page(data.questions, p);
            case "blem/b_mlist":
                return page(filter(data.questions, item -> item.phone.equals(user.phone)), p);
            case "blem/u_list":
                return reply(200, "ok", Map.of("name", user.name, "phone", user.phone, "head", user.head));
            case "blem/u_set":
                user.name = p.getOrDefault("name", user.name);
                user.head = p.getOrDefault("head", user.head);
                return reply(200, "修改成功", null);
            case "course/s_list":
                return list(data.courses);
            case "course/lib_type":
                return list(filter(data.libs, item -> item.course == id(p) && item.type == Integer.parseInt(p.get("type"))));
            case "topic/to_list":
                return list(topics(user, id(p)));
            case "topic/t_add": {
                List<Item> found = filter(data.topics, item -> item.id == id(p));
                if (found.isEmpty()) {
                    return reply(400, "题目不存在", null);
                }
                answers.put(user.phone + "/" + id(p), p.get("answer"));
                String answer = found.get(0).answer;
                return reply(200, answer.equals(p.get("answer")) ? "回答正确" : "回答错误，正确答案是" + answer, null);
            }
            case "topic/exam_add": {
                List<Item> topics = topics(user, id(p));
                List<Item> answered = filter(topics, item -> item.mine != null);
                if (answered.isEmpty()) {
                    return reply(400, "还没有作答，不能交卷", null);
                }
                long right = answered.stream().filter(item -> item.mine.equals(item.answer)).count();
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("id", id(p));
                record.put("name", filter(data.libs, item -> item.id == id(p)).get(0).name);
                record.put("total", topics.size());
                record.put("right", right);
                records.put(user.phone + "/" + id(p), record);
                return reply(200, "共" + topics.size() + "题，答对" + right + "题", null);
            }
            case "topic/exam_list":
                return list(records.entrySet().stream().filter(entry -> entry.getKey().startsWith(user.phone + "/"))
                        .map(Map.Entry::getValue).collect(Collectors.toList()));
            case "topic/exam_wrong":
                return list(filter(topics(user, id(p)), item -> item.mine != null && !item.mine.equals(item.answer)));
            case "topic/c_add":
                return collects.add(user.phone + "/" + id(p)) ? reply(200, "收藏成功", null) : reply(400, "已经收藏过了", null);
        }
        return reply(404, "没有这个接口", null);
    }

    private static int id(Map<String, String> p) {
        return Integer.parseInt(p.get("id"));
    }

    private User user(String phone) {
        return data.users.stream().filter(user -> user.phone.equals(phone)).findFirst().orElse(null);
    }

    private List<Item> classes(List<Integer> ids) {
        return ids.stream().map(id -> filter(data.classes, item -> item.id.equals(id)).get(0)).collect(Collectors.toList());
    }

    /** The questions of a chapter or paper, each with the user's recorded answer as "mine". */
    private List<Item> topics(User user, int lib) {
        List<Item> topics = new ArrayList<>();
        for (Item topic : filter(data.topics, item -> item.lib == lib)) {
            Item copy = new Gson().fromJson(new Gson().toJson(topic), Item.class);
            copy.mine = answers.get(user.phone + "/" + topic.id);
            topics.add(copy);
        }
        return topics;
    }

    private static <T> List<T> filter(List<T> items, Predicate<T> keep) {
        return items.stream().filter(keep).collect(Collectors.toList());
    }

    private static Map<String, Object> list(List<?> items) {
        return reply(200, "ok", Map.of("list", items));
    }

    private static Map<String, Object> page(List<?> items, Map<String, String> p) {
        int count = Integer.parseInt(p.get("count"));
        int from = Math.min(Integer.parseInt(p.get("page")) * count, items.size());
        return reply(200, "ok", Map.of("list", items.subList(from, Math.min(from + count, items.size()))));
    }

    private static Map<String, Object> reply(int code, String msg, Object date) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("date", date);
        return reply;
    }
}
