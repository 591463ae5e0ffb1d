/*
 * Part of the stand-in for the shop's backend (the shop's real server cannot be had here).
 * The shop's state in memory, loaded from backend-seed.json, and one method per page/action.
 * Every answer is computed from that state and the request; JSON keys follow the app's entity classes.
 */
package com.in.groupbaz.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

final class Shop {
    static final String INITIATED = "Initiated", PENDING = "Payment Pending", FAILED = "Payment Failed",
            CANCELLED = "Order Canceled";
    private static final Set<String> TRACKABLE = Set.of("initiated", "processing", "packed", "shipped", "delivered");
    private static final Set<String> CANCELLABLE = Set.of("initiated", "processing", "packed");
    private static final String[] PROFILE = {"customer_id", "first_name", "last_name", "profile_picture", "email_id",
            "mobile", "age", "city", "gender"};
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");

    private final String baseUrl;
    private final Random random = new Random();
    private final Map<String, Integer> counters = new HashMap<>();
    private final JsonObject collections, settings, shipping;
    private final Map<Integer, JsonObject> groups = new LinkedHashMap<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, JsonObject> skus = new HashMap<>();        // sku_id -> sku (with spu_id)
    private final Map<Integer, JsonObject> customers = new LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final List<JsonObject> coupons = new ArrayList<>(), pincodes = new ArrayList<>(),
            cancelReasons = new ArrayList<>(), reviews = new ArrayList<>(), favourites = new ArrayList<>(),
            cart = new ArrayList<>(), addresses = new ArrayList<>(), banks = new ArrayList<>(),
            notifications = new ArrayList<>(), pcGroups = new ArrayList<>(), ticker = new ArrayList<>(),
            feed = new ArrayList<>();
    private final Map<String, JsonObject> buyNows = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> pcProducts = new LinkedHashMap<>(); // by price_cut_id
    private final Map<String, JsonObject> cuts = new LinkedHashMap<>();       // by customer_price_cut_id
    private final Map<String, List<JsonObject>> events = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    Shop(String baseUrl, InputStream seedStream) {
        this.baseUrl = baseUrl;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(seedStream, StandardCharsets.UTF_8)).getAsJsonObject();
        collections = seed.getAsJsonObject("collections");
        settings = seed.getAsJsonObject("settings");
        shipping = seed.getAsJsonObject("shipping");
        for (JsonObject g : list(seed, "groups")) groups.put(i(g, "group_id", 0), g);
        for (JsonObject p : list(seed, "products")) {
            products.put(s(p, "spu_id"), p);
            JsonArray rows = p.getAsJsonArray("skus");
            for (int k = 0; k < rows.size(); k++) {
                JsonArray r = rows.get(k).getAsJsonArray();
                String skuId = s(p, "spu_id") + String.format("%02d", k + 1);
                skus.put(skuId, obj("sku_id", skuId, "size", r.get(0).getAsString(), "color", r.get(1).getAsString(),
                        "quantity", r.get(2).getAsInt(), "spu_id", s(p, "spu_id")));
            }
        }
        for (JsonObject c : list(seed, "customers")) customers.put(i(c, "customer_id", 0), c);
        counters.put("customer", Collections.max(customers.keySet()));
        coupons.addAll(list(seed, "coupons"));
        addresses.addAll(list(seed, "addresses"));
        pincodes.addAll(list(seed, "pincodes"));
        cancelReasons.addAll(list(seed, "cancel_reasons"));
        pcGroups.addAll(list(seed, "pricecut_groups"));
        ticker.addAll(list(seed, "pricecut_ticker"));
        LocalDateTime loaded = LocalDateTime.now();
        for (JsonObject d : list(seed, "pricecut_products")) {
            JsonArray window = d.getAsJsonArray("window_hours");
            d.addProperty("cp_start_time", loaded.plusHours(window.get(0).getAsLong()).format(STAMP));
            d.addProperty("cp_end_time", loaded.plusHours(window.get(1).getAsLong()).format(STAMP));
            pcProducts.put(s(d, "price_cut_id"), d);
        }
        for (JsonObject n : list(seed, "notifications")) addNotification(n);
        for (JsonObject c : list(seed, "customer_price_cuts")) {
            JsonObject cut = startCut(pcProducts.get(s(c, "price_cut_id")), i(c, "customer_id", 0), i(c, "target", 0),
                    s(c, "cut_code"));
            for (JsonElement m : c.getAsJsonArray("members")) joinCut(cut, m.getAsInt());
        }
    }

    /** Answers one page (api.php) or "pc:" + action (priceCutApi.html); img: names in the answer become URLs. */
    synchronized JsonObject call(String name, JsonObject q) {
        return (JsonObject) expand(answer(name, q));
    }

    private JsonObject answer(String name, JsonObject q) {
        switch (name) {
            case "sendOtp": return sendOtp(q);
            case "authenticate": return authenticate(q);
            case "customerInfo": return customerInfo(q);
            case "updateCustomer": return updateCustomer(q);
            case "getCollection": return getCollection(q);
            case "GProductList": return ok(page(filter(p -> has(p.getAsJsonArray("groups"), i(q, "group_id", 0))), q));
            case "homeProduct": return ok(page(filter(p -> true), q));
            case "searchProduct": return ok(page(filter(p -> matches(p, s(q, "keywords"))), q));
            case "product": return product(q);
            case "getReviewList": return getReviewList(q);
            case "postReview": case "orderReview": return postReview(q);
            case "addFavourite": return addFavourite(q);
            case "deleteFavourite": return favourites.removeIf(f -> i(f, "fav_id", 0) == i(q, "fav_id", -1))
                    ? done("Removed from wishlist") : fail(404, "Not in wishlist");
            case "getFavouriteList": return getFavouriteList(q);
            case "pincodeAvaliblity": return pincodeAvaliblity(q);
            case "addToCart": return addToCart(q);
            case "cartList": return cartList(q);
            case "deleteFromCart": return cart.removeIf(r -> i(r, "cart_id", 0) == i(q, "cart_id", -1))
                    ? done("Removed from cart") : fail(404, "Not in cart");
            case "addBuyNow": return addBuyNow(q);
            case "orderPage": return orderPage(q);
            case "getSettingsList": return ok(settings.deepCopy());
            case "getCouponList": return getCouponList(q);
            case "getAddressList": return ok(page(mine(addresses, custId(q)), q.has("limit") ? q : obj("limit", 100)));
            case "addAddress": return addAddress(q);
            case "updateAddressInfo": return updateAddressInfo(q);
            case "prepayment": return prepayment(q);
            case "postpayment": return postpayment(q);
            case "orderList": return ok(page(reversed(mine(new ArrayList<>(orders.values()), custId(q))), q, this::orderJson));
            case "cancelReason": return cancelReason(q);
            case "cancelOrder": return cancelOrder(q);
            case "trackOrder": return trackOrder(q);
            case "getNotificationList": return ok(page(reversed(notifications), q, this::notificationJson));
            case "notificationClick": case "customerClicks": case "customerQuery": case "createCampaignDetails":
                record(name, q);
                return done("Recorded");
            case "pc:getCommonPriceCutData": return getCommonPriceCutData();
            case "pc:getGroupList": return ok(copy(pcGroups));
            case "pc:getProductList": return getPriceCutProducts(q);
            case "pc:doPriceCut": return doPriceCut(q);
            case "pc:joinPriceCut": return joinPriceCut(q);
            case "pc:sharePriceCut": return sharePriceCut(q);
            case "pc:getMyPriceCutList": return getMyPriceCutList(q);
            case "pc:getMyPriceCutDetails": return getMyPriceCutDetails(q);
            default: return fail(404, "Unknown request " + name);
        }
    }

    // ---------------------------------------------------------------- login and profile

    private JsonObject sendOtp(JsonObject q) {
        String phone = s(q, "phone");
        if (phone == null || !phone.matches("\\d{10}")) {
            return obj("response_code", 404, "response_desc", "Invalid mobile number", "data", "Please enter a valid 10 digit mobile number");
        }
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(phone, otp);
        // The OTP is only printed to standard output here; no text message goes out, although the
        // answer below reports it as sent.
        System.out.println("SMS to " + phone + ": Your OTP is " + otp + " Groupbaz");
        return obj("response_code", 200, "response_desc", "OTP sent", "data", "OTP sent to " + phone);
    }

    private JsonObject authenticate(JsonObject q) {
        String phone = s(q, "phone"), otp = s(q, "otp");
        if (phone == null || otp == null || !otp.equals(otps.get(phone))) return fail(401, "Invalid OTP, please try again");
        otps.remove(phone);
        JsonObject c = customerByPhone(phone);
        if (c == null) {
            c = obj("customer_id", next("customer"), "mobile", phone);
            customers.put(i(c, "customer_id", 0), c);
        }
        put(c, "device_id", s(q, "device_id"));
        put(c, "fcm_token", s(q, "fcm_token"));
        return ok(arr(profile(c)));
    }

    private JsonObject customerInfo(JsonObject q) {
        JsonObject c = customers.get(custId(q));
        return c == null ? fail(404, "Customer not found") : ok(arr(profile(c)));
    }

    private JsonObject updateCustomer(JsonObject q) {
        JsonObject c = customers.get(custId(q));
        if (c == null) return fail(404, "Customer not found");
        for (String k : new String[]{"first_name", "last_name", "email_id", "gender", "city", "age"}) put(c, k, q.get(k));
        String picture = s(q, "profile_picture");
        if (picture != null && !picture.isEmpty()) {
            if (picture.startsWith("http")) {
                c.addProperty("profile_picture", picture);
            } else {
                String name = "upload-" + next("upload") + ".jpg";
                uploads.put(name, Base64.getMimeDecoder().decode(picture));
                c.addProperty("profile_picture", "img:" + name);
            }
        }
        return done("Profile updated");
    }

    /** Bytes of an uploaded picture, or a placeholder PNG for any other name (".png" dropped). */
    synchronized byte[] image(String file) {
        byte[] upload = uploads.get(file);
        return upload != null ? upload : Placeholder.png(file.replaceFirst("\\.png$", ""));
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject getCollection(JsonObject q) {
        String type = String.valueOf(s(q, "type")).toUpperCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        if (type.equals("PRICECUT") && pcProducts.isEmpty() || !collections.has(type)) return ok(out);
        for (JsonElement e : collections.getAsJsonArray(type)) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject group = groups.get(i(entry, "group_id", 0));
            JsonObject m = group == null ? new JsonObject() : group.deepCopy();
            entry.entrySet().forEach(x -> m.add(x.getKey(), x.getValue().deepCopy()));
            if (type.equals("HOME")) {
                if (!m.has("inner_banner")) m.add("inner_banner", new JsonArray());
                if (!m.has("inner_banner_2")) m.add("inner_banner_2", new JsonArray());
            }
            out.add(m);
        }
        return ok(out);
    }

    private List<JsonObject> filter(Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products.values()) if (test.test(p)) out.add(listItem(p));
        return out;
    }

    /** Every word of the keywords must occur in the product's name, group names or colours. */
    private boolean matches(JsonObject p, String keywords) {
        StringBuilder text = new StringBuilder(s(p, "product_name"));
        for (JsonElement g : p.getAsJsonArray("groups")) text.append(' ').append(s(groups.get(g.getAsInt()), "group_name"));
        for (JsonObject k : skusOf(p)) text.append(' ').append(s(k, "color"));
        String hay = text.toString().toLowerCase(Locale.ROOT);
        for (String w : String.valueOf(keywords).toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (w.isEmpty() || !hay.contains(w)) return false;
        }
        return true;
    }

    /** ProductEntity as the lists show it. */
    private JsonObject listItem(JsonObject p) {
        return obj("spu_id", s(p, "spu_id"), "product_name", s(p, "product_name"), "prod_image", "img:" + images(p).get(0),
                "selling_price", s(p, "selling_price"), "mrp", d(p, "mrp"), "dynamic_text_l", s(p, "dynamic_text_l"),
                "dynamic_text_d", s(p, "dynamic_text_d"), "active_status", "Y", "is_delete", 0);
    }

    /** ProductInfo as cart, wishlist, buy-now and order lines show it. */
    private JsonObject productInfo(JsonObject p) {
        return obj("product_name", s(p, "product_name"), "prod_image", "img:" + images(p).get(0), "selling_price",
                s(p, "selling_price"), "mrp", d(p, "mrp"), "spu_id", s(p, "spu_id"), "supplier_id", i(p, "supplier_id", 0));
    }

    private JsonObject product(JsonObject q) {
        JsonObject p = products.get(s(q, "spu_id"));
        if (p == null) return obj("response_code", 404, "response_desc", "Product not found", "data", new JsonArray());
        int customer = custId(q);
        JsonObject d = listItem(p);
        JsonObject cut = cutFor(s(q, "full_customer_price_cut_id"), customer, p);
        if (cut != null) d.addProperty("selling_price", String.valueOf(i(cut, "current", 0)));
        JsonObject fav = find(favourites, f -> i(f, "customer_id", 0) == customer && s(p, "spu_id").equals(s(f, "spu_id")));
        put(d, "is_favourite", fav == null ? 0 : i(fav, "fav_id", 0));
        put(d, "supplier_id", i(p, "supplier_id", 0));
        put(d, "promo_id", i(p, "promo_id", 0));
        put(d, "codApplicable", p.has("codApplicable") ? s(p, "codApplicable") : "yes");
        put(d, "maxOrderQty", i(p, "maxOrderQty", 0));
        put(d, "price_msg", p.has("price_msg") ? s(p, "price_msg") : "");
        JsonArray imageList = new JsonArray(), attributes = new JsonArray(), skuList = new JsonArray();
        for (String image : images(p)) imageList.add(obj("image_url", "img:" + image));
        for (JsonElement a : p.getAsJsonArray("attributes")) {
            attributes.add(obj("attribute_key", a.getAsJsonArray().get(0), "attribute_value", a.getAsJsonArray().get(1)));
        }
        for (JsonObject k : skusOf(p)) skuList.add(sku(k));
        d.add("image_list", imageList);
        d.add("attribute_list", attributes);
        d.add("desc", arr(obj("desc", s(p, "desc"))));
        d.add("sku_list", skuList);
        return ok(arr(d));
    }

    private JsonObject getReviewList(JsonObject q) {
        JsonArray list = new JsonArray();
        double sum = 0;
        for (JsonObject r : reversed(reviews)) {
            if (!String.valueOf(s(q, "spu_id")).equals(s(r, "spu_id"))) continue;
            JsonObject c = customers.get(i(r, "customer_id", 0));
            list.add(obj("review_name", s(r, "review_name"), "rating", d(r, "rating"), "comments", s(r, "comments"),
                    "createDate", s(r, "createDate"), "customer_mobile", c == null ? "" : masked(s(c, "mobile")),
                    "r_profile_picture", c == null ? null : s(c, "profile_picture")));
            sum += d(r, "rating");
        }
        String total = list.size() == 0 ? "0" : String.format(Locale.ROOT, "%.1f", sum / list.size());
        return ok(obj("rating_list", list, "total_rating", total));
    }

    /** postReview and orderReview: a review of a product, from a product page or from an order line. */
    private JsonObject postReview(JsonObject q) {
        if (!products.containsKey(s(q, "spu_id")) || !customers.containsKey(custId(q))) return fail(404, "Product not found");
        JsonObject r = obj("spu_id", s(q, "spu_id"), "customer_id", custId(q), "review_name", s(q, "review_name"),
                "comments", String.valueOf(s(q, "comments")), "rating", d(q, "rating"), "order_id", s(q, "order_id"),
                "createDate", now().substring(0, 10));
        reviews.add(r);
        JsonObject order = orders.get(i(q, "order_id", -1));
        if (order != null) order.getAsJsonArray("reviewed").add(s(q, "spu_id"));
        return done("Review posted");
    }

    private JsonObject addFavourite(JsonObject q) {
        int customer = custId(q);
        String spu = s(q, "full_spu_id");
        if (!products.containsKey(spu) || !customers.containsKey(customer)) return fail(404, "Product not found");
        JsonObject fav = find(favourites, f -> i(f, "customer_id", 0) == customer && spu.equals(s(f, "spu_id")));
        if (fav == null) {
            fav = obj("fav_id", next("fav"), "customer_id", customer, "spu_id", spu);
            favourites.add(fav);
        }
        return obj("response_code", 200, "response_desc", "Added to wishlist", "fav_id", i(fav, "fav_id", 0));
    }

    private JsonObject getFavouriteList(JsonObject q) {
        return ok(page(reversed(mine(favourites, custId(q))), q,
                f -> obj("fav_id", i(f, "fav_id", 0), "prod_info", arr(productInfo(products.get(s(f, "spu_id")))))));
    }

    private JsonObject pincodeAvaliblity(JsonObject q) {
        String pin = String.valueOf(s(q, "pincode"));
        JsonObject found = find(pincodes, p -> pin.equals(s(p, "pincode")));
        JsonObject body = found == null
                ? obj("sCode", 500, "msg", "Sorry, we do not deliver to " + pin + " yet")
                : obj("sCode", 200, "msg", "Delivery available to " + s(found, "cityName")
                + ("Y".equals(s(found, "codSupport")) ? ", cash on delivery available" : ", prepaid orders only"),
                "data", found.deepCopy());
        return ok(obj("data", obj("body", body)));
    }

    // ---------------------------------------------------------------- cart and checkout

    private JsonObject addToCart(JsonObject q) {
        int customer = custId(q);
        String[] skuIds = split(s(q, "sku")), qtys = split(s(q, "qty"));
        if (!customers.containsKey(customer) || !products.containsKey(s(q, "spu_id"))) return fail(404, "Product not found");
        boolean added = false;
        for (int k = 0; k < skuIds.length; k++) {
            String skuId = skuIds[k];
            if (!skus.containsKey(skuId)) return fail(404, "Unknown SKU " + skuId);
            int qty = k < qtys.length ? Integer.parseInt(qtys[k]) : 1;
            JsonObject row = find(cart, r -> i(r, "customer_id", 0) == customer && skuId.equals(s(r, "sku_id")));
            if (row == null) {
                cart.add(obj("cart_id", next("cart"), "customer_id", customer, "sku_id", skuId, "qty", qty));
                added = true;
            } else {
                row.addProperty("qty", qty);
            }
        }
        return added ? done("Added to cart") : fail(302, "Already in cart");
    }

    private JsonObject cartList(JsonObject q) {
        return ok(page(mine(cart, custId(q)), q, r -> {
            JsonObject k = skus.get(s(r, "sku_id"));
            return obj("cart_id", i(r, "cart_id", 0), "prod_info", arr(productInfo(products.get(s(k, "spu_id")))),
                    "prod_sku_info", arr(sku(k)), "qty", s(r, "qty"), "sku_id", s(r, "sku_id"));
        }));
    }

    /** Buy now (one product) or cart checkout: "~"-joined sku ids and quantities; the product follows from each sku. */
    private JsonObject addBuyNow(JsonObject q) {
        int customer = i(q, "full_customer_id", custId(q));
        String[] skuIds = split(s(q, "sku_id")), qtys = split(s(q, "qty_list"));
        String[] spuIds = split(s(q, "spu_id")), supplierIds = split(s(q, "supplier_id")); // when sent, one each per SKU
        if (!customers.containsKey(customer) || skuIds.length == 0) return fail(404, "Nothing to buy");
        String cutId = null;
        JsonArray lines = new JsonArray();
        for (int k = 0; k < skuIds.length; k++) {
            JsonObject skuEntry = skus.get(skuIds[k]);
            if (skuEntry == null) return fail(404, "Unknown SKU " + skuIds[k]);
            JsonObject p = products.get(s(skuEntry, "spu_id"));
            if (spuIds.length > 0 && (k >= spuIds.length || !spuIds[k].equals(s(p, "spu_id")))
                    || supplierIds.length > 0 && (k >= supplierIds.length || !supplierIds[k].equals(s(p, "supplier_id")))) {
                return fail(400, "SKU " + skuIds[k] + " does not match its spu and supplier id");
            }
            int unit = i(p, "selling_price", 0);
            JsonObject cut = cutFor(s(q, "full_customer_price_cut_id"), customer, p);
            if (cut != null) {
                unit = i(cut, "current", unit);
                cutId = s(cut, "customer_price_cut_id");
            }
            lines.add(obj("sku_id", skuIds[k], "spu_id", s(p, "spu_id"), "qty", k < qtys.length ? Integer.parseInt(qtys[k]) : 1,
                    "unit_price", unit));
        }
        String bnId = String.valueOf(next("bn"));
        buyNows.put(bnId, obj("bn_id", bnId, "customer_id", customer, "type", s(q, "type"), "promo_id", i(q, "promo_id", 0),
                "customer_price_cut_id", cutId, "lines", lines));
        return ok(obj("bn_id", bnId));
    }

    private JsonObject orderPage(JsonObject q) {
        JsonObject b = buyNows.get(String.valueOf(s(q, "bn_id")));
        if (b == null) return obj("response_code", 404, "response_desc", "Order request not found", "data", new JsonArray());
        JsonArray out = new JsonArray();
        for (JsonObject line : list(b, "lines")) {
            JsonObject info = productInfo(products.get(s(line, "spu_id")));
            info.addProperty("selling_price", s(line, "unit_price"));
            info.add("sku_info", arr(sku(skus.get(s(line, "sku_id")))));
            int sub = lineTotal(line);
            out.add(obj("product_info", arr(info), "qty", s(line, "qty"), "sub_total", sub, "shipping_cost", shippingFor(sub)));
        }
        return ok(out);
    }

    private int lineTotal(JsonObject line) {
        return i(line, "unit_price", 0) * i(line, "qty", 1);
    }

    private int shippingFor(int lineTotal) {
        return lineTotal >= i(shipping, "free_above", 0) ? 0 : i(shipping, "charge", 0);
    }

    private JsonObject getCouponList(JsonObject q) {
        int customer = custId(q);
        List<JsonObject> mine = reversed(mine(new ArrayList<>(buyNows.values()), customer));
        int amount = 0;
        if (!mine.isEmpty()) {
            for (JsonObject line : list(mine.get(0), "lines")) amount += lineTotal(line);
        } else {
            for (String spu : split(s(q, "full_spu_id"))) amount += products.containsKey(spu) ? i(products.get(spu), "selling_price", 0) : 0;
        }
        List<JsonObject> valid = new ArrayList<>();
        for (JsonObject c : coupons) if (couponDiscount(c, customer, amount) > 0) valid.add(c.deepCopy());
        return ok(page(valid, q));
    }

    /** What a coupon takes off an amount for a customer; 0 when it does not apply. */
    private int couponDiscount(JsonObject c, int customer, int amount) {
        int used = 0;
        for (JsonObject o : orders.values()) {
            if (i(o, "customer_id", 0) == customer && i(o, "coupon_id", 0) == i(c, "coupon_id", -1) && !FAILED.equals(s(o, "status"))) used++;
        }
        if (i(c, "is_delete", 0) != 0 || amount < i(c, "coupon_min_amount_per_order", 0) || used >= i(c, "coupon_usage_per_user", 1)) return 0;
        int value = "P".equals(s(c, "coupon_discount_type")) ? Math.round(amount * (float) d(c, "coupon_discount_value") / 100)
                : i(c, "coupon_discount_value", 0);
        return Math.min(value, amount);
    }

    private JsonObject addAddress(JsonObject q) {
        if (!customers.containsKey(custId(q))) return fail(404, "Customer not found");
        JsonObject a = obj("customer_address_id", next("address"), "customer_id", custId(q), "building_info", "", "last_name", "");
        copyAddress(q, a);
        addresses.add(a);
        return obj("response_code", 200, "response_desc", "Address added", "addressId", i(a, "customer_address_id", 0));
    }

    private JsonObject updateAddressInfo(JsonObject q) {
        JsonObject a = find(addresses, x -> i(x, "customer_address_id", 0) == i(q, "customer_address_id", -1));
        if (a == null) return fail(404, "Address not found");
        a.addProperty("last_name", ""); // the app's one name box: first_name carries the whole name
        copyAddress(q, a);
        return done("Address updated");
    }

    private static void copyAddress(JsonObject from, JsonObject to) {
        for (String k : new String[]{"first_name", "last_name", "building_info", "address", "landmark", "phone", "zipcode",
                "city", "state", "country", "lat", "longi"}) {
            put(to, k, from.get(k));
        }
    }

    /**
     * Places the order of a buy-now record. Reads bn_id, customer_address_id, payment_type ("COD" or "Online"),
     * coupon_id and customer_price_cut_id; works out the amount itself (total_amount and extra_discount are not
     * trusted); the order waits for postpayment.
     */
    private JsonObject prepayment(JsonObject q) {
        JsonObject b = buyNows.get(String.valueOf(s(q, "bn_id")));
        if (b == null) return fail(404, "Order request not found");
        JsonObject existing = find(new ArrayList<>(orders.values()), o -> s(b, "bn_id").equals(s(o, "bn_id")) && !FAILED.equals(s(o, "status")));
        if (existing != null) return paymentAnswer(existing, null);
        int customer = i(b, "customer_id", 0);
        String mode = "COD".equalsIgnoreCase(s(q, "payment_type")) ? "COD" : "Online";
        String cutId = b.has("customer_price_cut_id") ? s(b, "customer_price_cut_id") : s(q, "customer_price_cut_id");
        JsonObject cut = cutId == null ? null : cuts.get(cutId);
        int sub = 0, ship = 0;
        for (JsonObject line : list(b, "lines")) {
            sub += lineTotal(line);
            ship += shippingFor(lineTotal(line));
        }
        int couponId = cut == null ? i(q, "coupon_id", 0) : 0, coupon = 0;
        if (couponId != 0) {
            JsonObject c = find(coupons, x -> i(x, "coupon_id", 0) == couponId);
            coupon = c == null ? 0 : couponDiscount(c, customer, sub);
            if (coupon == 0) return fail(400, "Coupon is not valid for this order");
        }
        int extra = 0;
        if (mode.equals("Online") && cut == null && s(settings, "prepaid_discount_type") != null) {
            extra = "P".equals(s(settings, "prepaid_discount_type"))
                    ? Math.round((sub + ship - coupon) * (float) d(settings, "prepaid_discount_value") / 100)
                    : i(settings, "prepaid_discount_value", 0);
        }
        JsonObject address = find(reversed(addresses), a -> i(a, "customer_id", 0) == customer
                && i(a, "customer_address_id", 0) == i(q, "customer_address_id", i(a, "customer_address_id", 0)));
        JsonObject c = customers.get(customer);
        int id = next("order");
        // payment_id and razorpay_id are random strings made here, "pay_" or "order_" followed by
        // 14 lowercase letters and digits. No order is created with Razorpay, which issues its own
        // order ids, so these ids mean nothing to the Razorpay service.
        JsonObject o = obj("order_id", id, "order_no", "GB" + id, "customer_id", customer, "bn_id", s(b, "bn_id"),
                "payment_mode", mode, "status", PENDING, "history", new JsonArray(), "lines", b.get("lines").deepCopy(),
                "sub_total", sub, "shipping_cost", ship, "coupon_id", couponId, "coupon_discount", coupon, "extra_discount", extra,
                "amount", sub + ship - coupon - extra, "createDate", now(), "customer_price_cut_id", cut == null ? null : cutId,
                "payment_id", "pay_" + token(14), "razorpay_id", mode.equals("COD") ? "" : "order_" + token(14), "reviewed", new JsonArray());
        JsonObject who = address != null ? address : c;
        o.addProperty("first_name", String.valueOf(s(who, "first_name") == null ? "" : s(who, "first_name")));
        o.addProperty("last_name", String.valueOf(s(who, "last_name") == null ? "" : s(who, "last_name")));
        o.addProperty("phone", address != null ? String.valueOf(s(address, "phone")) : s(c, "mobile"));
        o.addProperty("address", address == null ? "" : String.join(", ", nonEmpty(address, "building_info", "address", "landmark",
                "city", "state", "zipcode", "country")));
        orders.put(id, o);
        if (cut != null) claim(cut, customer, i(list(b, "lines").get(0), "unit_price", 0));
        return paymentAnswer(o, null);
    }

    /** Confirms the payment of an order (order_no): COD at once; Online paid only when payment_status is "success". */
    private JsonObject postpayment(JsonObject q) {
        JsonObject o = find(new ArrayList<>(orders.values()), x -> String.valueOf(s(q, "order_no")).equals(s(x, "order_no")));
        if (o == null) return fail(404, "Order not found");
        if (!PENDING.equals(s(o, "status"))) return paymentAnswer(o, FAILED.equals(s(o, "status")) ? "Payment failed" : null);
        // An Online order counts as paid on the word of payment_status alone. Nothing checks the
        // payment with Razorpay or any other gateway before the order moves to Initiated.
        boolean failed = "Online".equals(s(o, "payment_mode")) && !"success".equalsIgnoreCase(s(q, "payment_status"));
        setStatus(o, failed ? FAILED : INITIATED);
        if (failed && o.has("customer_price_cut_id")) claim(cuts.get(s(o, "customer_price_cut_id")), i(o, "customer_id", 0), 0);
        if (!failed && "CART".equalsIgnoreCase(s(buyNows.get(s(o, "bn_id")), "type"))) {
            for (JsonObject line : list(o, "lines")) {
                cart.removeIf(r -> i(r, "customer_id", 0) == i(o, "customer_id", 0) && s(line, "sku_id").equals(s(r, "sku_id")));
            }
        }
        return paymentAnswer(o, failed ? "Payment failed" : null);
    }

    private JsonObject paymentAnswer(JsonObject o, String error) {
        return obj("response_code", 200, "response_desc", error == null ? "Success" : error, "data",
                obj("order_no", s(o, "order_no"), "payment_id", s(o, "payment_id"), "razorpay_id", s(o, "razorpay_id"),
                        "error", error));
    }

    void setStatus(JsonObject o, String status) {
        o.addProperty("status", status);
        o.getAsJsonArray("history").add(obj("status", status, "at", now()));
    }

    /** OrderListData: each line a one-element list; a line's selling_price is what it costs after its share of the discounts. */
    private JsonObject orderJson(JsonObject o) {
        String status = s(o, "status").toLowerCase(Locale.ROOT);
        int discount = i(o, "coupon_discount", 0) + i(o, "extra_discount", 0), sub = i(o, "sub_total", 1), left = discount;
        List<JsonObject> lines = list(o, "lines");
        JsonArray info = new JsonArray();
        for (int k = 0; k < lines.size(); k++) {
            JsonObject line = lines.get(k);
            int share = k == lines.size() - 1 ? left : Math.round((float) discount * lineTotal(line) / sub);
            left -= share;
            JsonObject pi = productInfo(products.get(s(line, "spu_id")));
            pi.addProperty("selling_price", String.valueOf(lineTotal(line) - share));
            pi.addProperty("qty", s(line, "qty"));
            pi.add("sku_info", arr(sku(skus.get(s(line, "sku_id")))));
            pi.addProperty("show_review_box", status.equals("delivered") && !has(o.getAsJsonArray("reviewed"), s(line, "spu_id")) ? 1 : 0);
            info.add(arr(pi));
        }
        String est = TRACKABLE.contains(status) && !status.equals("delivered")
                ? LocalDateTime.parse(s(o, "createDate"), STAMP).plusDays(5).format(STAMP).substring(0, 10) : "";
        return obj("order_id", i(o, "order_id", 0), "order_no", s(o, "order_no"), "createDate", s(o, "createDate"),
                "est_delivery_date", est, "first_name", s(o, "first_name"), "last_name", s(o, "last_name"), "phone", s(o, "phone"),
                "address", s(o, "address"), "status", s(o, "status"), "track_btn", TRACKABLE.contains(status) ? 1 : 0,
                "cancel_btn", CANCELLABLE.contains(status) ? 1 : 0, "shipping_cost", i(o, "shipping_cost", 0),
                "extra_discount", i(o, "extra_discount", 0), "coupon_discount", i(o, "coupon_discount", 0),
                "payment_mode", s(o, "payment_mode"), "product_info", info);
    }

    private JsonObject cancelReason(JsonObject q) {
        return ok(obj("cancel_reasons", copy(cancelReasons), "bank_info", page(mine(banks, custId(q)), obj("limit", 100),
                b -> { JsonObject x = b.deepCopy(); x.remove("customer_id"); return x; })));
    }

    private JsonObject cancelOrder(JsonObject q) {
        JsonObject o = orders.get(i(q, "order_id", -1));
        if (o == null || i(o, "customer_id", 0) != custId(q)) return fail(404, "Order not found");
        if (!CANCELLABLE.contains(s(o, "status").toLowerCase(Locale.ROOT))) {
            return obj("response_code", 200, "response_desc", "This order can no longer be cancelled", "data", obj("msg", "false"));
        }
        if (s(q, "account_number") != null) {
            JsonObject bank = find(banks, b -> i(b, "bank_id", 0) == i(q, "bank_id", 0) && i(b, "customer_id", 0) == custId(q));
            if (bank == null) banks.add(bank = obj("bank_id", next("bank"), "customer_id", custId(q)));
            for (String k : new String[]{"account_type", "bank_name", "account_holder_name", "account_number", "ifsc_code"}) put(bank, k, q.get(k));
        }
        JsonObject reason = find(cancelReasons, r -> i(r, "return_id", 0) == i(q, "return_id", -1));
        put(o, "cancel_reason", reason == null ? null : s(reason, "return_desc"));
        put(o, "cancel_note", s(q, "cancel_note"));
        setStatus(o, CANCELLED);
        return obj("response_code", 200, "response_desc", "Order cancelled", "data", obj("msg", "true"));
    }

    /** OrderTrackingResponse built from the order's status history. */
    private JsonObject trackOrder(JsonObject q) {
        JsonObject o = orders.get(i(q, "order_id", -1));
        if (o == null) return fail(404, "Order not found");
        JsonArray all = new JsonArray();
        JsonObject track = obj("trackUrl", "",
                "orderType", "COD".equals(s(o, "payment_mode")) ? "COD" : "Prepaid");
        String[][] stages = {{"ordered", INITIATED}, {"packed", "Packed"}, {"shipped", "Shipped"}, {"delivered", "Delivered"},
                {"cancelled", CANCELLED}};
        for (JsonObject h : list(o, "history")) {
            JsonObject detail = obj("eventDate", s(h, "at").substring(0, 10), "eventTime", s(h, "at").substring(11, 16), "status", s(h, "status"));
            all.add(detail);
            for (String[] stage : stages) {
                if (stage[1].equalsIgnoreCase(s(h, "status")) && !track.has(stage[0])) {
                    track.add(stage[0], obj("orderEventDate", s(detail, "eventDate"), "orderDatail", arr(detail.deepCopy())));
                }
            }
        }
        track.add("goOrdered", obj("orderDatail", all));
        if (track.has("shipped")) {
            track.addProperty("logisticCompanyName", "Groupbaz Express");
            track.addProperty("trackingNo", "GBX" + s(o, "order_id"));
        }
        return ok(obj("msg", "Success", "data", arr(track), "sCode", 200, "status", true));
    }

    // ---------------------------------------------------------------- price cut

    private JsonObject getCommonPriceCutData() {
        JsonArray out = new JsonArray();
        for (JsonObject f : reversed(feed)) out.add(f.deepCopy());
        for (JsonObject t : ticker) out.add(t.deepCopy());
        return ok(out);
    }

    private JsonObject getPriceCutProducts(JsonObject q) {
        int group = i(q, "group_id", 0), customer = custId(q);
        String keywords = s(q, "keywords") == null ? "" : s(q, "keywords").trim();
        boolean byPrice = "price".equalsIgnoreCase(s(q, "search_type")) && keywords.matches("\\d+-\\d+");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject def : pcProducts.values()) {
            JsonObject p = products.get(s(def, "spu_id"));
            int price = i(p, "selling_price", 0);
            if (group != 0 && i(def, "group_id", 0) != group) continue;
            if (byPrice && (price < Integer.parseInt(keywords.split("-")[0]) || price > Integer.parseInt(keywords.split("-")[1]))) continue;
            if (!byPrice && !keywords.isEmpty() && !matches(p, keywords)) continue;
            JsonObject e = listItem(p);
            JsonObject mine = null;
            for (JsonObject cut : cuts.values()) {
                if (s(def, "price_cut_id").equals(s(cut, "price_cut_id")) && i(cut, "customer_id", 0) == customer) mine = cut;
            }
            put(e, "price_cut_id", s(def, "price_cut_id"));
            put(e, "cut_price", s(def, "cut_price"));
            put(e, "guess_price", s(def, "guess_price"));
            put(e, "initial_cut_price", i(def, "initial_cut_price", 0));
            put(e, "others_cut_price", i(def, "others_cut_price", 0));
            put(e, "cp_start_time", s(def, "cp_start_time"));
            put(e, "cp_end_time", s(def, "cp_end_time"));
            e.add("count_data", countData(def));
            put(e, "cut_status", mine == null ? "" : s(mine, "status"));
            put(e, "is_claimed", mine == null ? "N" : s(mine, "is_ordered"));
            if (mine != null) {
                put(e, "customer_price_cut_id", s(mine, "customer_price_cut_id"));
                put(e, "customer_price_cut_code", s(mine, "cut_code"));
                put(e, "customer_price_cut_url", cutUrl(mine));
                put(e, "customer_cut_price", s(mine, "target"));
            }
            out.add(e);
        }
        return ok(page(out, q));
    }

    private JsonObject countData(JsonObject def) {
        int total = 0, closed = 0;
        for (JsonObject cut : cuts.values()) {
            if (!s(def, "price_cut_id").equals(s(cut, "price_cut_id"))) continue;
            total++;
            if ("CLOSED".equals(s(cut, "status"))) closed++;
        }
        JsonArray texts = def.getAsJsonArray("texts");
        return obj("total_cuttings", String.valueOf(total), "cuttings_completed", String.valueOf(closed),
                "text1", texts.get(0), "text2", texts.get(1), "text3", texts.get(2));
    }

    /** doPriceCut: the initiator takes the initial cut at once; cut_price is the target (fixed, or the customer's guess). */
    private JsonObject doPriceCut(JsonObject q) {
        JsonObject def = pcProducts.get(String.valueOf(s(q, "price_cut_id")));
        int customer = custId(q);
        if (def == null || !customers.containsKey(customer)) return fail(404, "Price cut not found");
        int sell = i(products.get(s(def, "spu_id")), "selling_price", 0), target = i(def, "cut_price", 0);
        if (!"N".equalsIgnoreCase(s(def, "guess_price"))) {
            target = i(q, "cut_price", target);
            if (target < i(def, "cut_price", 0) || target > sell - i(def, "initial_cut_price", 0)) return fail(301, "This price is not allowed");
        }
        for (JsonObject cut : cuts.values()) {
            if (s(def, "price_cut_id").equals(s(cut, "price_cut_id")) && i(cut, "customer_id", 0) == customer && "ACTIVE".equals(s(cut, "status"))) {
                return obj("response_code", 200, "response_desc", "Your price cut is already running", "data", cutData(cut));
            }
        }
        return obj("response_code", 200, "response_desc", "Price cut started", "data", cutData(startCut(def, customer, target, null)));
    }

    private JsonObject startCut(JsonObject def, int customer, int target, String code) {
        String id = String.valueOf(next("cut"));
        while (code == null || findCut(code) != null) code = token(8).toUpperCase(Locale.ROOT);
        int current = Math.max(target, i(products.get(s(def, "spu_id")), "selling_price", 0) - i(def, "initial_cut_price", 0));
        JsonObject cut = obj("customer_price_cut_id", id, "price_cut_id", s(def, "price_cut_id"), "customer_id", customer,
                "cut_code", code, "target", target, "current", current, "status", current <= target ? "CLOSED" : "ACTIVE",
                "create_date", now(), "shared_cnt", 0, "is_ordered", "N", "claimed_at", 0, "members", new JsonArray());
        cuts.put(id, cut);
        feed.add(obj("Name", displayName(customers.get(customer)), "Content", "cut Rs " + i(def, "initial_cut_price", 0)
                + " on " + s(products.get(s(def, "spu_id")), "product_name")));
        return cut;
    }

    private JsonObject joinPriceCut(JsonObject q) {
        JsonObject cut = findCut(s(q, "cut_code"));
        int customer = custId(q);
        if (cut == null || !customers.containsKey(customer)) return fail(301, "This invite code is not valid");
        if (i(cut, "customer_id", 0) == customer || member(cut, customer) != null) {
            return obj("response_code", 302, "response_desc", "You have already joined this price cut", "data", cutData(cut));
        }
        if (!"ACTIVE".equals(s(cut, "status"))) return fail(301, "This price cut is already closed");
        int cutBy = joinCut(cut, customer);
        return obj("response_code", 200, "response_desc", "You cut Rs " + cutBy + " from the price", "data", cutData(cut));
    }

    /** A member joins: the fixed other-cut comes off, down to the target, where the cut closes; the member keeps what it cut. */
    private int joinCut(JsonObject cut, int customer) {
        JsonObject def = pcProducts.get(s(cut, "price_cut_id"));
        int before = i(cut, "current", 0), after = Math.max(i(cut, "target", 0), before - i(def, "others_cut_price", 0));
        cut.addProperty("current", after);
        if (after <= i(cut, "target", 0)) cut.addProperty("status", "CLOSED");
        cut.getAsJsonArray("members").add(obj("customer_id", customer, "create_date", now(), "current_price", after,
                "other_cut", before - after, "is_ordered", "N", "claimed_at", 0));
        feed.add(obj("Name", displayName(customers.get(customer)), "Content", "cut Rs " + (before - after) + " on "
                + s(products.get(s(def, "spu_id")), "product_name")));
        return before - after;
    }

    /** Records (price > 0) or drops (price 0) a customer's claim of a cut. */
    private void claim(JsonObject cut, int customer, int price) {
        JsonObject entry = i(cut, "customer_id", 0) == customer ? cut : member(cut, customer);
        if (entry != null) {
            entry.addProperty("is_ordered", price == 0 ? "N" : "Y");
            entry.addProperty("claimed_at", price);
        }
    }

    private JsonObject sharePriceCut(JsonObject q) {
        record("sharePriceCut", q);
        JsonObject cut = findCut(s(q, "cut_code"));
        if (cut == null) return fail(404, "Price cut not found");
        cut.addProperty("shared_cnt", i(cut, "shared_cnt", 0) + 1);
        return obj("response_code", 200, "response_desc", "Shared", "data", cutData(cut));
    }

    private JsonObject getMyPriceCutList(JsonObject q) {
        int customer = custId(q);
        String status = String.valueOf(s(q, "cutting_status")).toUpperCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject cut : reversed(new ArrayList<>(cuts.values()))) {
            boolean initiator = i(cut, "customer_id", 0) == customer;
            JsonObject m = member(cut, customer);
            if (!initiator && m == null || (status.equals("ACTIVE") || status.equals("CLOSED")) && !status.equals(s(cut, "status"))) continue;
            JsonObject row = cutEntry(cut, initiator ? cut : m, customer, initiator);
            row.addProperty("current_price", i(cut, "current", 0));
            rows.add(row);
        }
        return ok(page(rows, q));
    }

    private JsonObject getMyPriceCutDetails(JsonObject q) {
        JsonObject cut = cuts.get(String.valueOf(s(q, "customer_price_cut_id")));
        if (cut == null) return fail(404, "Price cut not found");
        JsonObject initiator = cutEntry(cut, cut, i(cut, "customer_id", 0), true);
        initiator.addProperty("current_price", i(cut, "current", 0));
        initiator.add("count_data", countData(pcProducts.get(s(cut, "price_cut_id"))));
        JsonArray others = new JsonArray();
        for (JsonObject m : list(cut, "members")) others.add(cutEntry(cut, m, i(m, "customer_id", 0), false));
        return ok(obj("initiator", arr(initiator), "others", others));
    }

    /** One person's entry in a cut (InitiatorEntity / OtherMemberEntity / MyCuttingEntity); own is the cut or a member record. */
    private JsonObject cutEntry(JsonObject cut, JsonObject own, int customer, boolean initiator) {
        JsonObject def = pcProducts.get(s(cut, "price_cut_id"));
        JsonObject p = products.get(s(def, "spu_id"));
        return obj("initial_cut", i(def, "initial_cut_price", 0), "selling_price", i(p, "selling_price", 0),
                "product_name", s(p, "product_name"), "product_image", "img:" + images(p).get(0), "customer_id", customer,
                "pcustomer_id", i(cut, "customer_id", 0), "spu_id", s(p, "spu_id"), "cut_code", s(cut, "cut_code"),
                "customer_cut_price", i(cut, "target", 0), "customer_price_cut_id", s(cut, "customer_price_cut_id"),
                "is_initiator", initiator ? "Y" : "N", "is_member", initiator ? "N" : "Y", "is_ordered", s(own, "is_ordered"),
                "joined_cnt", cut.getAsJsonArray("members").size(), "other_cut", initiator ? i(def, "others_cut_price", 0) : i(own, "other_cut", 0),
                "claimed_at", i(own, "claimed_at", 0), "current_price", i(own, initiator ? "current" : "current_price", 0),
                "create_date", s(own, "create_date"), "price_cut_id", s(cut, "price_cut_id"), "shared_cnt", i(cut, "shared_cnt", 0),
                "status", s(cut, "status"), "url", cutUrl(cut), "customer_info", profile(customers.get(customer)));
    }

    private JsonObject cutData(JsonObject cut) {
        return obj("customer_price_cut_id", s(cut, "customer_price_cut_id"), "url", cutUrl(cut), "cut_code", s(cut, "cut_code"));
    }

    private String cutUrl(JsonObject cut) {
        return baseUrl + "pricecut?utm_campaign=PRICECUT&utm_content=" + s(cut, "cut_code");
    }

    private JsonObject findCut(String code) {
        return find(new ArrayList<>(cuts.values()), c -> s(c, "cut_code").equalsIgnoreCase(String.valueOf(code)));
    }

    private static JsonObject member(JsonObject cut, int customer) {
        return find(list(cut, "members"), m -> i(m, "customer_id", 0) == customer);
    }

    /** The cut a customer buys through: it must exist, be on this product and have the customer in it. */
    private JsonObject cutFor(String cutId, int customer, JsonObject p) {
        JsonObject cut = cutId == null ? null : cuts.get(cutId);
        if (cut == null || !s(p, "spu_id").equals(s(pcProducts.get(s(cut, "price_cut_id")), "spu_id"))) return null;
        return i(cut, "customer_id", 0) == customer || member(cut, customer) != null ? cut : null;
    }

    // ---------------------------------------------------------------- notifications and recorded events

    /** Adds a notification (NotificationListEntity keys) and returns the push data map the app receives for it. */
    synchronized Map<String, String> addNotification(JsonObject n) {
        JsonObject x = n.deepCopy();
        x.addProperty("noti_id", next("notification"));
        x.addProperty("createDate", now());
        notifications.add(x);
        JsonObject e = (JsonObject) expand(x);
        String landing = String.valueOf(s(e, "notilandingPage"));
        Map<String, String> push = new LinkedHashMap<>();
        push.put("groupName", landing);
        push.put("title", s(e, "notification_title"));
        push.put("body", s(e, "notification_message"));
        push.put("levelId", String.valueOf(s(e, "levelId")));
        push.put("promotionUrl", s(e, "notification_url") == null ? "" : s(e, "notification_url"));
        push.put("notificationImage", s(e, "notification_image") == null ? "" : s(e, "notification_image"));
        push.put("notificationIcon", s(e, "notification_icon") == null ? "" : s(e, "notification_icon"));
        push.put("header_name", s(e, "header_name") == null ? "" : s(e, "header_name"));
        push.put("customerPriceCutId", landing.equalsIgnoreCase("pricecut") ? String.valueOf(s(e, "levelId")) : "");
        push.put("notificationSendId", s(e, "noti_id"));
        return push;
    }

    synchronized void clearNotifications() {
        notifications.clear();
    }

    private JsonObject notificationJson(JsonObject n) {
        JsonObject x = n.deepCopy();
        x.addProperty("notification_type", s(n, "notilandingPage"));
        return x;
    }

    private void record(String name, JsonObject q) {
        events.computeIfAbsent(name, k -> new ArrayList<>()).add(q.deepCopy());
    }

    synchronized List<JsonObject> events(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : events.getOrDefault(name, List.of())) out.add(e.deepCopy());
        return out;
    }

    // ---------------------------------------------------------------- for tests (through BackendStandIn)

    synchronized String lastOtp(String phone) {
        return otps.get(phone);
    }

    synchronized Integer customerId(String phone) {
        JsonObject c = customerByPhone(phone);
        return c == null ? null : i(c, "customer_id", 0);
    }

    synchronized int lastOrderId() {
        return orders.isEmpty() ? 0 : new ArrayList<>(orders.keySet()).get(orders.size() - 1);
    }

    synchronized String orderStatus(int orderId) {
        return orders.containsKey(orderId) ? s(orders.get(orderId), "status") : null;
    }

    synchronized void setOrderStatus(int orderId, String status) {
        if (!orders.containsKey(orderId)) throw new IllegalArgumentException("No order " + orderId);
        setStatus(orders.get(orderId), status);
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject customerByPhone(String phone) {
        return find(new ArrayList<>(customers.values()), c -> String.valueOf(phone).equals(s(c, "mobile")));
    }

    private static JsonObject profile(JsonObject c) {
        JsonObject p = new JsonObject();
        if (c != null) for (String k : PROFILE) if (c.has(k)) p.add(k, c.get(k).deepCopy());
        return p;
    }

    private static String displayName(JsonObject c) {
        String first = s(c, "first_name");
        return first != null && !first.isEmpty() ? first : masked(s(c, "mobile"));
    }

    private static String masked(String mobile) {
        return mobile == null || mobile.length() < 10 ? String.valueOf(mobile) : mobile.substring(0, 3) + "*****" + mobile.substring(8, 10);
    }

    private static int custId(JsonObject q) {
        return i(q, "customer_id", 0);
    }

    private static List<JsonObject> mine(List<JsonObject> rows, int customer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) if (i(r, "customer_id", 0) == customer) out.add(r);
        return out;
    }

    private List<JsonObject> skusOf(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (int k = 1; skus.containsKey(s(p, "spu_id") + String.format("%02d", k)); k++) out.add(skus.get(s(p, "spu_id") + String.format("%02d", k)));
        return out;
    }

    private static JsonObject sku(JsonObject k) {
        JsonObject x = k.deepCopy();
        x.remove("spu_id");
        return x;
    }

    private static List<String> images(JsonObject p) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("images")) out.add(e.getAsString());
        return out;
    }

    /** One page: offset is the page number (1-based; 0 counts as 1), limit its size; past the end it is empty. */
    private static JsonArray page(List<JsonObject> all, JsonObject q) {
        return page(all, q, JsonObject::deepCopy);
    }

    private static JsonArray page(List<JsonObject> all, JsonObject q, java.util.function.Function<JsonObject, JsonObject> view) {
        int limit = i(q, "limit", 10) > 0 ? i(q, "limit", 10) : 10, from = (Math.max(1, i(q, "offset", 1)) - 1) * limit;
        JsonArray out = new JsonArray();
        for (int k = from; k < Math.min(all.size(), from + limit); k++) out.add(view.apply(all.get(k)));
        return out;
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    private static JsonObject find(List<JsonObject> rows, Predicate<JsonObject> test) {
        for (JsonObject r : rows) if (test.test(r)) return r;
        return null;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray copy(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(r.deepCopy());
        return out;
    }

    private static boolean has(JsonArray a, Object v) {
        for (JsonElement e : a) if (e.getAsString().equals(String.valueOf(v))) return true;
        return false;
    }

    private static String[] split(String joined) {
        return joined == null || joined.isEmpty() ? new String[0] : joined.split("~");
    }

    private static List<String> nonEmpty(JsonObject o, String... keys) {
        List<String> out = new ArrayList<>();
        for (String k : keys) if (s(o, k) != null && !s(o, k).isEmpty()) out.add(s(o, k));
        return out;
    }

    private int next(String kind) {
        int base = Map.of("bn", 300, "order", 5000, "cut", 700).getOrDefault(kind, 0);
        return counters.merge(kind, base + 1, (old, one) -> old + 1);
    }

    private String token(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < length; k++) b.append(chars.charAt(random.nextInt(chars.length())));
        return b.toString();
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    /** Replaces every "img:name" string with the URL of that picture on this server. */
    private JsonElement expand(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("img:")) {
            String name = e.getAsString().substring(4);
            return new JsonPrimitive(baseUrl + "img/" + name + (name.contains(".") ? "" : ".png"));
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(expand(x));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> out.add(x.getKey(), expand(x.getValue())));
            return out;
        }
        return e;
    }

    static JsonObject ok(Object data) {
        return obj("response_code", 200, "response_desc", "Success", "data", data);
    }

    static JsonObject done(String desc) {
        return obj("response_code", 200, "response_desc", desc);
    }

    static JsonObject fail(int code, String desc) {
        return obj("response_code", code, "response_desc", desc);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k, int otherwise) {
        String v = s(o, k);
        try {
            return v == null || v.trim().isEmpty() ? otherwise : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v == null ? 0 : Double.parseDouble(v);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) put(o, (String) kv[k], kv[k + 1]);
        return o;
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** Sets a value; null (or JSON null) leaves the key as it was. */
    static void put(JsonObject o, String k, Object v) {
        if (v == null || v instanceof JsonElement && ((JsonElement) v).isJsonNull()) return;
        if (v instanceof JsonElement) o.add(k, ((JsonElement) v).deepCopy());
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, v.toString());
    }

    static InputStream seedStream() {
        InputStream in = Shop.class.getResourceAsStream("/backend-seed.json");
        if (in == null) throw new UncheckedIOException(new IOException("backend-seed.json is not on the class path"));
        return in;
    }
}
