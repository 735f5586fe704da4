/*
 * Serves JSON from an in-process HTTP server on a loopback port that the system picks; start()
 * binds it once, and later calls return the same base URL. Each request is logged in requests,
 * then routed by answer() under the class lock to builders that expand the ids stored in the
 * data.json tree into full news, gallery, article and city objects. Unknown paths or ids and
 * unparsable numbers give a 404 error body, and other runtime errors give a 500. Posted comments
 * are added to the loaded tree in memory, and reset() drops them by reloading data.json.
 */
package com.melroto.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the app's news API server (the host behind App.BASE_URL and the absolute
 * "/sondakika/..." lists), which cannot be had here. Tests and runs start it in-process on a free
 * loopback port and point the "api.url" setting at it. Every answer is computed from data.json
 * beside this class; posted comments are kept in memory until reset().
 */
public final class NewsApiServer {
    /** Every request as "METHOD /path?query", in arrival order. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final int COMMENT_PAGE = 10;
    private static final Locale TR = new Locale("tr");
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer server;
    private static String url;
    private static JsonObject data;

    private NewsApiServer() {
    }

    /** Starts the server once and returns its base URL, "http://127.0.0.1:<port>/api/". */
    public static synchronized String start() {
        if (server != null) return url;
        reset();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", NewsApiServer::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        return url;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    /** Reloads data.json, dropping posted comments, and clears the request log. */
    public static synchronized void reset() {
        InputStream in = NewsApiServer.class.getResourceAsStream("data.json");
        data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        requests.clear();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        requests.add(method + " " + path + (query != null ? "?" + query : ""));

        byte[] body = exchange.getRequestBody().readAllBytes();
        int status = 200;
        JsonElement answer;
        try {
            synchronized (NewsApiServer.class) {
                answer = answer(method, path, params(exchange.getRequestURI().getRawQuery()),
                        new String(body, StandardCharsets.UTF_8));
            }
        } catch (NumberFormatException e) {
            answer = null;
        } catch (RuntimeException e) {
            status = 500;
            answer = error(500, String.valueOf(e));
        }
        if (answer == null) {
            status = 404;
            answer = error(404, "Bulunamadı");
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The answer for one request, or null for an unknown path or id (sent as 404). */
    private static JsonElement answer(String method, String path, Map<String, String> params, String body) {
        // The three lists the app asks for by absolute URL keep their own path
        if (method.equals("GET") && path.equals("/sondakika/last-news.json")) {
            JsonObject stories = new JsonObject();
            stories.add("news", latest(Integer.MAX_VALUE));
            return stories;
        }
        if (method.equals("GET") && path.equals("/sondakika/last-notifications.json")) return latest(10);
        if (method.equals("GET") && path.equals("/sondakika/last-category-news.json")) return lastCategoryNews();
        if (!path.startsWith("/api/")) return null;
        String[] p = path.substring("/api/".length()).split("/");

        // Comments: {news,video,article}/comments/{id}
        if (p.length == 3 && p[1].equals("comments") && commentTarget(p[0], Integer.parseInt(p[2])) != null) {
            String key = p[0] + "/" + Integer.parseInt(p[2]);
            if (method.equals("POST")) return addComment(key, body);
            if (method.equals("GET")) return commentPage(key, params.containsKey("page") ? Integer.parseInt(params.get("page")) : 1);
            return null;
        }
        if (!method.equals("GET")) return null;
        String route = p[0] + (p.length > 1 ? "/" + p[1] : "");
        int id = p.length == 3 ? Integer.parseInt(p[2]) : 0;
        switch (p.length + ":" + route) {
            case "1:settings":
                return data.get("settings");
            case "1:home":
                return home();
            case "3:widget/weather": {
                JsonObject city = city(id);
                if (city == null) return null;
                JsonObject weather = new JsonObject();
                JsonArray rows = new JsonArray();
                rows.add(city.get("weather"));
                weather.add("weather", rows);
                return weather;
            }
            case "3:widget/city": {
                JsonObject city = city(id);
                if (city == null) return null;
                JsonObject cityData = new JsonObject();
                cityData.add("prayerTimes", city.get("prayerTimes"));
                return cityData;
            }
            case "3:widget/praytimes":
                return city(id) == null ? null : city(id).get("prayerTimes");
            case "2:widget/newspapers":
                return data.get("newspapers");
            case "3:news/category":
                return category(id) == null ? null : newsOfCategory(id, Integer.MAX_VALUE);
            case "2:news/search":
                return search(params.getOrDefault("q", ""));
            case "3:news/detail":
                return find("news", id) == null ? null : news(find("news", id));
            case "1:gallery":
                return galleries();
            case "3:gallery/detail":
                return find("galleries", id) == null ? null : gallery(find("galleries", id), true);
            case "1:column":
                return columns();
            case "3:column/detail":
                return find("articles", id) == null ? null : article(find("articles", id));
            case "3:column/author":
                return find("authors", id) == null ? null : authorArticles(id);
            default:
                return null;
        }
    }

    /** The home feed, assembled from the stored news, galleries, articles and city data. */
    private static JsonObject home() {
        JsonObject home = data.getAsJsonObject("home");
        JsonObject feed = new JsonObject();
        feed.add("headlines", newsByIds(home.getAsJsonArray("headlines")));
        feed.add("eleven_headlines", newsByIds(home.getAsJsonArray("eleven_headlines")));
        feed.add("last_headlines", latest(home.get("last_headlines").getAsInt()));
        feed.add("galleries", galleries());
        JsonArray blocks = new JsonArray();
        for (JsonElement categoryId : home.getAsJsonArray("blocks")) {
            JsonObject block = new JsonObject();
            block.add("category", category(categoryId.getAsInt()));
            block.add("news", newsOfCategory(categoryId.getAsInt(), home.get("block_size").getAsInt()));
            blocks.add(block);
        }
        feed.add("categories", blocks);
        // One article per columnist: the newest of each
        JsonArray writers = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        for (JsonObject stored : sortedByDate("articles")) {
            if (seen.contains(stored.get("author").getAsInt())) continue;
            seen.add(stored.get("author").getAsInt());
            writers.add(article(stored));
        }
        feed.add("writers", writers);
        feed.add("breaking_news", news(find("news", home.get("breaking_news").getAsInt())));
        JsonObject city = city(home.get("plate").getAsInt());
        JsonArray weather = new JsonArray();
        weather.add(city.get("weather"));
        feed.add("weather", weather);
        feed.add("prayerTimes", city.get("prayerTimes"));
        // The model's key is spelled "curreny"
        feed.add("curreny", data.get("currency"));
        return feed;
    }

    /** Each menu category with its newest five news. */
    private static JsonArray lastCategoryNews() {
        JsonArray list = new JsonArray();
        for (JsonElement id : data.getAsJsonArray("menu")) {
            JsonObject categoryNews = new JsonObject();
            categoryNews.add("category", category(id.getAsInt()));
            categoryNews.add("news", newsOfCategory(id.getAsInt(), 5));
            list.add(categoryNews);
        }
        return list;
    }

    /** Newest first. */
    private static JsonArray latest(int limit) {
        JsonArray list = new JsonArray();
        for (JsonObject stored : sortedByDate("news")) {
            if (list.size() < limit) list.add(news(stored));
        }
        return list;
    }

    private static JsonArray newsOfCategory(int categoryId, int limit) {
        JsonArray list = new JsonArray();
        for (JsonObject stored : sortedByDate("news")) {
            if (list.size() < limit && stored.getAsJsonArray("categories").contains(new JsonPrimitive(categoryId))) {
                list.add(news(stored));
            }
        }
        return list;
    }

    /** Case-insensitive match in title and spot. */
    private static JsonArray search(String q) {
        String needle = q.toLowerCase(TR);
        JsonArray list = new JsonArray();
        for (JsonObject stored : sortedByDate("news")) {
            if (stored.get("title").getAsString().toLowerCase(TR).contains(needle)
                    || stored.get("spot").getAsString().toLowerCase(TR).contains(needle)) {
                list.add(news(stored));
            }
        }
        return list;
    }

    private static JsonArray newsByIds(JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) list.add(news(find("news", id.getAsInt())));
        return list;
    }

    /** A stored news item with its category, gallery and video ids expanded and its comments counted. */
    private static JsonObject news(JsonObject stored) {
        JsonObject news = stored.deepCopy();
        JsonArray categories = new JsonArray();
        for (JsonElement id : stored.getAsJsonArray("categories")) categories.add(category(id.getAsInt()));
        news.add("categories", categories);
        for (String key : new String[]{"galleries", "videos"}) {
            JsonArray galleries = new JsonArray();
            for (JsonElement id : stored.getAsJsonArray(key)) galleries.add(gallery(find("galleries", id.getAsInt()), false));
            news.add(key, galleries);
        }
        news.add("counters", counters("news/" + stored.get("id").getAsInt()));
        return news;
    }

    private static JsonArray galleries() {
        JsonArray list = new JsonArray();
        for (JsonObject stored : sortedByDate("galleries")) list.add(gallery(stored, false));
        return list;
    }

    /** Images are sent only with the detail; video galleries count their comments. */
    private static JsonObject gallery(JsonObject stored, boolean withImages) {
        JsonObject gallery = stored.deepCopy();
        gallery.addProperty("total_images", stored.getAsJsonArray("images").size());
        gallery.add("counters", counters("video/" + stored.get("id").getAsInt()));
        if (!withImages) gallery.remove("images");
        return gallery;
    }

    /** The two groups under the model's keys: the main columns, then the "quote" ones. */
    private static JsonObject columns() {
        JsonArray main = new JsonArray();
        JsonArray quote = new JsonArray();
        for (JsonObject stored : sortedByDate("articles")) {
            (stored.get("quote").getAsBoolean() ? quote : main).add(article(stored));
        }
        JsonObject columns = new JsonObject();
        columns.add("haber7", main);
        columns.add("quote", quote);
        return columns;
    }

    private static JsonArray authorArticles(int authorId) {
        JsonArray list = new JsonArray();
        for (JsonObject stored : sortedByDate("articles")) {
            if (stored.get("author").getAsInt() == authorId) list.add(article(stored));
        }
        return list;
    }

    /** A stored article with its author expanded into "columnists". */
    private static JsonObject article(JsonObject stored) {
        JsonObject article = stored.deepCopy();
        JsonArray columnists = new JsonArray();
        columnists.add(find("authors", stored.get("author").getAsInt()));
        article.add("columnists", columnists);
        article.remove("author");
        article.remove("quote");
        return article;
    }

    /** The news item, video gallery or article that comments of this type belong to. */
    private static JsonObject commentTarget(String type, int id) {
        switch (type) {
            case "news":
                return find("news", id);
            case "article":
                return find("articles", id);
            case "video": {
                JsonObject gallery = find("galleries", id);
                return gallery != null && gallery.get("content_type").getAsString().equals("videos") ? gallery : null;
            }
            default:
                return null;
        }
    }

    /** Pages of ten, page 1 first and newest first; a page past the end is empty. */
    private static JsonArray commentPage(String key, int page) {
        JsonArray all = comments(key);
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * COMMENT_PAGE); i < Math.min(all.size(), page * COMMENT_PAGE); i++) {
            list.add(all.get(i));
        }
        return list;
    }

    /** Stores an AddCommentRequest {id, name, comment} in front of the others. */
    private static JsonObject addComment(String key, String body) {
        JsonObject request = new JsonParser().parse(body).getAsJsonObject();
        int maxId = 0;
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("comments").entrySet()) {
            for (JsonElement comment : entry.getValue().getAsJsonArray()) {
                maxId = Math.max(maxId, comment.getAsJsonObject().get("id").getAsInt());
                for (JsonElement answer : comment.getAsJsonObject().getAsJsonArray("answers")) {
                    maxId = Math.max(maxId, answer.getAsJsonObject().get("id").getAsInt());
                }
            }
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", maxId + 1);
        comment.add("name", request.get("name"));
        comment.add("body", request.get("comment"));
        comment.addProperty("likes", 0);
        comment.addProperty("created_at", new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date()));
        comment.addProperty("subcomment", false);
        comment.add("answers", new JsonArray());
        JsonArray stored = new JsonArray();
        stored.add(comment);
        stored.addAll(comments(key));
        data.getAsJsonObject("comments").add(key, stored);

        JsonObject response = new JsonObject();
        response.addProperty("error", false);
        response.addProperty("status", 200);
        response.addProperty("msg", "Yorumunuz alındı.");
        return response;
    }

    private static JsonArray comments(String key) {
        JsonElement comments = data.getAsJsonObject("comments").get(key);
        return comments != null ? comments.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject counters(String commentKey) {
        JsonObject counters = new JsonObject();
        counters.addProperty("comments", comments(commentKey).size());
        return counters;
    }

    private static JsonObject category(int id) {
        for (JsonElement category : data.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("term_taxonomy_id").getAsInt() == id) return category.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject city(int plate) {
        for (JsonElement city : data.getAsJsonArray("cities")) {
            if (city.getAsJsonObject().get("plate").getAsInt() == plate) return city.getAsJsonObject();
        }
        return null;
    }

    /** The stored item of a list ("news", "galleries", "articles") by "id", or an author by "term_taxonomy_id". */
    private static JsonObject find(String list, int id) {
        String idKey = list.equals("authors") ? "term_taxonomy_id" : "id";
        for (JsonElement item : data.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get(idKey).getAsInt() == id) return item.getAsJsonObject();
        }
        return null;
    }

    /** The stored items of a list, newest "updated_at" first (the format sorts as text). */
    private static List<JsonObject> sortedByDate(String list) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray(list)) items.add(item.getAsJsonObject());
        items.sort((a, b) -> b.get("updated_at").getAsString().compareTo(a.get("updated_at").getAsString()));
        return items;
    }

    private static JsonObject error(int status, String msg) {
        JsonObject error = new JsonObject();
        error.addProperty("error", true);
        error.addProperty("status", status);
        error.addProperty("msg", msg);
        return error;
    }

    private static Map<String, String> params(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) return params;
        for (String pair : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
        return params;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

}
