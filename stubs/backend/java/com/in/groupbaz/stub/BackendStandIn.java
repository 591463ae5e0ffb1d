/*
 * Stand-in for the shop's backend server (the shop's real server cannot be had here).
 * An HTTP server on 127.0.0.1 answering POST /api.php?page=X and POST /pricecut/priceCutApi.html?action=Y
 * (GET for action=getGroupList) with JSON shaped as the app's entity classes read it, and GET /img/... with
 * placeholder pictures. Its state lives in memory (Shop), loaded from backend-seed.json on the class path.
 */
package com.in.groupbaz.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BackendStandIn {
    /** The system property the app's base URL is read from. */
    public static final String BASE_URL_PROPERTY = "groupbaz.baseUrl";

    private final HttpServer server;
    private final String baseUrl;
    private volatile Shop shop;

    private BackendStandIn(HttpServer server) {
        this.server = server;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        this.shop = new Shop(baseUrl, Shop.seedStream());
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a fresh stand-in (seed state) on a free port and points the app at it. */
    public static BackendStandIn start() {
        return start(0);
    }

    public static BackendStandIn start(int port) {
        try {
            BackendStandIn standIn = new BackendStandIn(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
            System.setProperty(BASE_URL_PROPERTY, standIn.baseUrl);
            return standIn;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        if (baseUrl.equals(System.getProperty(BASE_URL_PROPERTY))) System.clearProperty(BASE_URL_PROPERTY);
    }

    /** Drops all changes: the same server goes back to the seed state (for apps that keep their first base URL). */
    public void reset() {
        shop = new Shop(baseUrl, Shop.seedStream());
    }

    /** The OTP last sent to this phone (what the SMS would carry), or null when none is outstanding. */
    public String lastOtp(String phone) {
        return shop.lastOtp(phone);
    }

    /** The customer id of a phone that has logged in (or is in the seed), or null. */
    public Integer customerId(String phone) {
        return shop.customerId(phone);
    }

    /** Id of the most recently placed order (0 when none). */
    public int lastOrderId() {
        return shop.lastOrderId();
    }

    public String orderStatus(int orderId) {
        return shop.orderStatus(orderId);
    }

    /** Moves an order on, as the shop's staff would: e.g. "Processing", "Packed", "Shipped", "Delivered". */
    public void setOrderStatus(int orderId, String status) {
        shop.setOrderStatus(orderId, status);
    }

    /** Request bodies received by page=customerClicks, in order. */
    public List<JsonObject> customerClicks() {
        return shop.events("customerClicks");
    }

    public List<JsonObject> customerQuery() {
        return shop.events("customerQuery");
    }

    /** Both the RECEIVED reports and the click reports (field typens tells them apart; notificationSendId says which). */
    public List<JsonObject> notificationClick() {
        return shop.events("notificationClick");
    }

    public List<JsonObject> createCampaignDetails() {
        return shop.events("createCampaignDetails");
    }

    public List<JsonObject> sharePriceCut() {
        return shop.events("sharePriceCut");
    }

    /**
     * Adds a notification to the list getNotificationList serves and returns the data map of its push message
     * (groupName, title, body, levelId, promotionUrl, notificationImage, notificationIcon, header_name,
     * customerPriceCutId, notificationSendId). groupName is the landing page: group, product, home, order, url,
     * pricecut, PRICECUT_HOME ...; levelId the group id, spu id or customer price cut id it opens.
     */
    public Map<String, String> addNotification(String groupName, String title, String body, String levelId) {
        JsonObject n = Shop.obj("notilandingPage", groupName, "header_name", title, "notification_title", title,
                "notification_message", body, "levelId", levelId, "notification_image", "img:orange-" + groupName,
                "notification_icon", "img:red-icon");
        if (groupName.equalsIgnoreCase("url") || groupName.equalsIgnoreCase("CCT")) {
            n.addProperty("notification_url", baseUrl + "img/blue-promotion.png");
        }
        return shop.addNotification(n);
    }

    /** Drops every notification sent so far, as for a shop that has sent none: getNotificationList answers empty. */
    public void clearNotifications() {
        shop.clearNotifications();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            boolean get = "GET".equals(exchange.getRequestMethod());
            if (get && path.startsWith("/img/")) {
                byte[] image = shop.image(path.substring(5));
                boolean jpeg = image.length > 1 && (image[0] & 0xFF) == 0xFF && (image[1] & 0xFF) == 0xD8;
                send(exchange, 200, jpeg ? "image/jpeg" : "image/png", image);
                return;
            }
            String name = null;
            if (path.equals("/api.php") && !get) name = query.get("page");
            if (path.equals("/pricecut/priceCutApi.html") && query.containsKey("action")
                    && get == query.get("action").equals("getGroupList")) name = "pc:" + query.get("action");
            if (name == null) {
                send(exchange, 404, "text/plain", ("No such resource: " + exchange.getRequestMethod() + " "
                        + exchange.getRequestURI()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement request = body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            JsonObject answer = shop.call(name, request != null && request.isJsonObject() ? request.getAsJsonObject() : new JsonObject());
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }

    /** Runs the stand-in on its own: java ... com.in.groupbaz.stub.BackendStandIn [port]. */
    public static void main(String[] args) throws InterruptedException {
        BackendStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + standIn.baseUrl());
        Thread.currentThread().join();
    }
}
