// Stand-in for the game's server (the real one cannot be had): a plain HTTP server on loopback that
// answers every path of the app's VogoApiService from memory. The question bank, the levels and the
// versions come from the data file gameserver/bank.json; players, tokens, games, lucky points,
// devices and profiles live only as long as the server runs.
package gameserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Paths are matched by their ending, so "/v1/entertainment/game/NAME" and ".../api/v1/entertainment/
 * game/NAME" under any base URL path reach the same handler. The api paths need the token that login
 * gave, sent as the whole Authorization header; without it they answer HTTP 401 with no body.
 * Every other answer is HTTP 200 with {"error": {"code", "message"}, "data": {...}}.
 */
public class GameServer {

    private static final String GAME_PATH = "/v1/entertainment/game/";
    private static final String CONFIGURE_PATH = "/v1/millionaire/mobile-app/configure";
    private static final String AVATAR_PATH = "/avatars/";
    private static final Set<String> TOKEN_PATHS =
            Set.of("lucky", "lucky_update", "re_lucky", "game", "game_get", "profile");
    private static final String[] DEVICE_LEVELS = {
            "mUserMillionaireLevelOne", "mUserMillionaireLevelTwo", "mUserMillionaireLevelThree",
            "mUserMillionaireLevelFour", "mUserMillionaireLevelFive", "mUserMillionaireLevelSix",
            "mUserMillionaireLevelSeven", "mUserMillionaireLevelEight", "mUserMillionaireLevelNine",
            "mUserMillionaireLevelTen", "mUserMillionaireLevelEleven", "mUserMillionaireLevelTwelve",
            "mUserMillionaireLevelThirteen", "mUserMillionaireLevelFourteen", "mUserMillionaireLevelFifthteen"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final JsonObject bank;

    /** Users with the User JSON keys (id, email, password, full_name, ...). */
    private final List<JsonObject> players = new ArrayList<>();
    /** Token to player id. */
    private final Map<String, Integer> tokens = new HashMap<>();
    /** Stored games: id, playerID, score, time, question. */
    private final List<JsonObject> games = new ArrayList<>();
    /** Player id to that player's Lucky row (luckyID, luckyPoint, playerID). */
    private final Map<Integer, JsonObject> luckies = new HashMap<>();
    /** Device id to its Device row. */
    private final Map<String, JsonObject> devices = new HashMap<>();
    /** Uploaded avatar files by file name, and their content types. */
    private final Map<String, byte[]> avatars = new HashMap<>();
    private final Map<String, String> avatarTypes = new HashMap<>();

    private int nextPlayerId = 1;
    private int nextGameId = 1;
    private int nextLuckyId = 1;
    private int nextDeviceRowId = 1;
    private int nextAvatarId = 1;

    private GameServer(HttpServer server) throws IOException {
        this.server = server;
        try (InputStream in = GameServer.class.getResourceAsStream("/gameserver/bank.json")) {
            bank = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /**
     * Starts the server on 127.0.0.1; port 0 takes a free port (see port()).
     */
    public static GameServer start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        GameServer gameServer = new GameServer(httpServer);
        httpServer.createContext("/", gameServer::handle);
        httpServer.start();
        return gameServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The base URL to give the app, e.g. "http://127.0.0.1:8080/".
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Usage: GameServer [port], 8080 when none is given.
     */
    public static void main(String[] args) throws IOException {
        GameServer gameServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Game server stand-in listening at " + gameServer.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.startsWith(AVATAR_PATH)) {
                serveAvatar(exchange, path.substring(AVATAR_PATH.length()));
                return;
            }
            String name;
            if (path.endsWith(CONFIGURE_PATH)) {
                name = "configure";
            } else if (path.contains(GAME_PATH)) {
                name = path.substring(path.indexOf(GAME_PATH) + GAME_PATH.length());
            } else {
                send(exchange, 404, null);
                return;
            }

            JsonObject player = null;
            if (TOKEN_PATHS.contains(name)) {
                Integer playerId = tokens.get(exchange.getRequestHeaders().getFirst("Authorization"));
                if (playerId == null) {
                    send(exchange, 401, null);
                    return;
                }
                player = playerById(playerId);
            }
            if (name.equals("profile")) {
                profile(exchange, player, body);
                return;
            }
            JsonObject request = body.length == 0 ? new JsonObject()
                    : gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            route(exchange, name, request, player);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, null);
        }
    }

    private void route(HttpExchange exchange, String name, JsonObject request, JsonObject player) throws IOException {
        JsonObject data = new JsonObject();
        switch (name) {
            case "configure":
                data.add("configure", bank.get("configure"));
                answer(exchange, 0, "OK", data);
                break;
            case "level":
                data.add("levels", bank.get("levels"));
                answer(exchange, 0, "OK", data);
                break;
            case "millionaire":
                data.add("millionaires", bank.get("millionaires"));
                answer(exchange, 0, "OK", data);
                break;
            case "guest":
                deviceOf(text(request, "device_id"));
                answer(exchange, 0, "Device registered", null);
                break;
            case "data": {
                JsonObject device = devices.get(text(request, "device_id"));
                if (device == null) {
                    answer(exchange, 1, "This device is not registered", null);
                } else {
                    data.add("device", device);
                    answer(exchange, 0, "OK", data);
                }
                break;
            }
            case "data_update": {
                JsonObject device = deviceOf(text(request, "mUserDeviceID"));
                for (String level : DEVICE_LEVELS) {
                    if (request.has(level)) {
                        device.addProperty(level, text(request, level));
                    }
                }
                if (request.has("mUserID")) {
                    device.addProperty("mUserID", request.get("mUserID").getAsInt());
                }
                answer(exchange, 0, "Device updated", null);
                break;
            }
            case "register":
                register(exchange, text(request, "email"), text(request, "password"));
                break;
            case "login":
                login(exchange, text(request, "email"), text(request, "password"));
                break;
            case "lucky":
                data.add("lucky", luckyOf(player, text(request, "luckyPoint")));
                answer(exchange, 0, "OK", data);
                break;
            case "lucky_update": {
                JsonObject lucky = luckyOf(player, text(request, "luckyPoint"));
                lucky.addProperty("luckyPoint", text(request, "luckyPoint"));
                data.add("lucky", lucky);
                answer(exchange, 0, "Lucky point updated", data);
                break;
            }
            case "re_lucky":
                data.add("lucky", luckyOf(player, ""));
                answer(exchange, 0, "OK", data);
                break;
            case "game": {
                JsonObject game = new JsonObject();
                game.addProperty("id", nextGameId++);
                game.addProperty("playerID", player.get("id").getAsInt());
                game.addProperty("score", String.valueOf(request.get("gameScore").getAsLong()));
                game.addProperty("time", text(request, "gameTime"));
                game.addProperty("question", text(request, "gameQuestion"));
                games.add(game);
                answer(exchange, 0, "Game saved", null);
                break;
            }
            case "game_get":
                data.add("results", resultsOf(player));
                answer(exchange, 0, "OK", data);
                break;
            default:
                send(exchange, 404, null);
        }
    }

    private void register(HttpExchange exchange, String email, String password) throws IOException {
        if (playerByEmail(email) != null) {
            answer(exchange, 1, "This email is already registered", null);
            return;
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", nextPlayerId++);
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("full_name", "");
        user.addProperty("address", "");
        user.addProperty("avatar", "");
        user.addProperty("birthday", "");
        user.addProperty("gender", "");
        user.addProperty("deviceID", "");
        players.add(user);
        answer(exchange, 0, "Registered successfully", null);
    }

    private void login(HttpExchange exchange, String email, String password) throws IOException {
        JsonObject user = playerByEmail(email);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            answer(exchange, 1, "Wrong email or password", null);
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("id").getAsInt());
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("user", user);
        answer(exchange, 0, "Logged in", data);
    }

    /**
     * Stores the multipart fields the app sends (mUserMail, mUserFullname, mUserAddress,
     * mUserBirthday, mUserGender, mDeviceID and the file mUserAvatar) on the token's player.
     */
    private void profile(HttpExchange exchange, JsonObject player, byte[] body) throws IOException {
        Map<String, Part> parts = parseForm(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        copyPart(parts, "mUserMail", player, "email");
        copyPart(parts, "mUserFullname", player, "full_name");
        copyPart(parts, "mUserAddress", player, "address");
        copyPart(parts, "mUserBirthday", player, "birthday");
        copyPart(parts, "mUserGender", player, "gender");
        copyPart(parts, "mDeviceID", player, "deviceID");
        Part avatar = parts.get("mUserAvatar");
        if (avatar != null) {
            String fileName = "avatar" + nextAvatarId++ + extension(avatar.fileName);
            avatars.put(fileName, avatar.content);
            avatarTypes.put(fileName, avatar.contentType == null ? "application/octet-stream" : avatar.contentType);
            player.addProperty("avatar", baseUrl() + AVATAR_PATH.substring(1) + fileName);
        }
        JsonObject data = new JsonObject();
        data.add("user", player);
        answer(exchange, 0, "Profile updated", data);
    }

    private void serveAvatar(HttpExchange exchange, String fileName) throws IOException {
        byte[] content = avatars.get(fileName);
        if (content == null) {
            send(exchange, 404, null);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", avatarTypes.get(fileName));
        send(exchange, 200, content);
    }

    private JsonArray resultsOf(JsonObject player) {
        int playerId = player.get("id").getAsInt();
        String fullName = player.get("full_name").getAsString();
        JsonArray results = new JsonArray();
        for (JsonObject game : games) {
            if (game.get("playerID").getAsInt() != playerId) continue;
            JsonObject result = new JsonObject();
            result.addProperty("id", game.get("id").getAsInt());
            result.addProperty("player_name", fullName.isEmpty() ? player.get("email").getAsString() : fullName);
            result.addProperty("player_avatar", player.get("avatar").getAsString());
            result.addProperty("player_score", game.get("score").getAsString());
            result.add("game_time", game.get("time"));
            result.add("game_question", game.get("question"));
            results.add(result);
        }
        return results;
    }

    /**
     * The player's Lucky row, made with the given points when the player has none yet.
     */
    private JsonObject luckyOf(JsonObject player, String luckyPoint) {
        int playerId = player.get("id").getAsInt();
        JsonObject lucky = luckies.get(playerId);
        if (lucky == null) {
            lucky = new JsonObject();
            lucky.addProperty("luckyID", nextLuckyId++);
            lucky.addProperty("luckyPoint", luckyPoint);
            lucky.addProperty("playerID", playerId);
            luckies.put(playerId, lucky);
        }
        return lucky;
    }

    /**
     * The device's row, made with empty levels when the id is new.
     */
    private JsonObject deviceOf(String deviceId) {
        JsonObject device = devices.get(deviceId);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("mUserMillionaireID", nextDeviceRowId++);
            for (String level : DEVICE_LEVELS) {
                device.addProperty(level, "");
            }
            device.addProperty("mUserID", 0);
            device.addProperty("mUserDeviceID", deviceId);
            devices.put(deviceId, device);
        }
        return device;
    }

    private JsonObject playerById(int id) {
        for (JsonObject player : players) {
            if (player.get("id").getAsInt() == id) return player;
        }
        return null;
    }

    private JsonObject playerByEmail(String email) {
        for (JsonObject player : players) {
            if (player.get("email").getAsString().equals(email)) return player;
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private void answer(HttpExchange exchange, int code, String message, JsonObject data) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject out = new JsonObject();
        out.add("error", error);
        if (data != null) out.add("data", data);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] content) throws IOException {
        exchange.sendResponseHeaders(status, content == null ? -1 : content.length);
        if (content != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
        }
        exchange.close();
    }

    // ---- multipart/form-data ----

    private static class Part {
        String fileName;
        String contentType;
        byte[] content;
    }

    private static void copyPart(Map<String, Part> parts, String partName, JsonObject user, String key) {
        Part part = parts.get(partName);
        if (part != null) {
            user.addProperty(key, new String(part.content, StandardCharsets.UTF_8));
        }
    }

    private static String extension(String fileName) {
        if (fileName == null || fileName.lastIndexOf('.') < 0) return "";
        String extension = fileName.substring(fileName.lastIndexOf('.'));
        return extension.matches("\\.[A-Za-z0-9]+") ? extension : "";
    }

    /**
     * Splits a multipart/form-data body into its parts by name. The body is read as ISO-8859-1 so
     * that every byte maps to one char and file contents come back unchanged.
     */
    private static Map<String, Part> parseForm(String contentType, byte[] body) {
        Map<String, Part> parts = new HashMap<>();
        String delimiter = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(delimiter);
        while (start >= 0 && !text.startsWith("--", start + delimiter.length())) {
            int headersStart = start + delimiter.length() + 2;
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            int next = text.indexOf("\r\n" + delimiter, headersEnd);
            Part part = new Part();
            String name = null;
            for (String line : text.substring(headersStart, headersEnd).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = headerParam(line, "name");
                    part.fileName = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring("content-type:".length()).trim();
                }
            }
            part.content = text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            parts.put(name, part);
            start = next + 2;
        }
        return parts;
    }

    private static String headerParam(String line, String key) {
        int at = line.indexOf(" " + key + "=\"");
        if (at < 0) return null;
        int valueStart = at + key.length() + 3;
        return line.substring(valueStart, line.indexOf('"', valueStart));
    }
}
