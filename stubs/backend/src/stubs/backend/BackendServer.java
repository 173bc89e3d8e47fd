package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the FastFast backend (https://api.courier.example, the paths under /v2/Customer)
 * and for the Google Places nearby search that the app calls by full URL. It serves HTTP on a
 * loopback port, keeps its state in memory (Store) and computes every reply from what it holds.
 * Like the real one it answers HTTP 200 with {errorCode, message, ...} for every API call.
 *
 * Tests call start() and point the app at the URL it returns; what a driver does on the other
 * side, and what reaches the customer out of band (activation and reset codes), are the public
 * static methods below, which the app cannot reach. main() starts it for a run by hand.
 */
public final class BackendServer {

    static final String API = "/v2/Customer/";
    static final String NEARBY = "/maps/api/place/nearbysearch/json";
    static final String AUTHORIZATION = "Basic " + Base64.getEncoder().encodeToString(
            "YOUR_API_USER:YOUR_API_PASSWORD".getBytes(StandardCharsets.UTF_8));
    static final int ACTIVATION_SECONDS = 300;
    static final int RESET_SECONDS = 1800;

    private static BackendServer current;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stub");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a new server with empty state on a free loopback port (stopping the one before). */
    public static String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        stop();
        try {
            current = new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stub", e);
        }
        return current.store.baseUrl;
    }

    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current.executor.shutdownNow();
            current = null;
        }
    }

    // ---- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith("/images/")) {
                sendImage(exchange, path.substring("/images/".length()));
                return;
            }
            JsonObject params = query(exchange.getRequestURI().getRawQuery());
            JsonObject reply;
            if (path.equals(NEARBY)) {
                synchronized (store) {
                    reply = nearby(params);
                }
            } else if (!path.startsWith(API)) {
                reply = reply(404, "Unknown request");
            } else if (!AUTHORIZATION.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                reply = reply(401, "Unauthorized");
            } else {
                JsonElement body = parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                if (body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject().entrySet()) {
                        params.add(entry.getKey(), entry.getValue());
                    }
                }
                synchronized (store) {
                    reply = call(path.substring(API.length()), params);
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 200, "application/json; charset=utf-8",
                    gson.toJson(reply(500, "Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject call(String name, JsonObject p) {
        switch (name) {
            case "registerEmail": return registerEmail(p);
            case "Login": return login(p);
            case "registerFaceBook": return registerFacebook(p);
            case "CheckActivateCode": return checkActivateCode(p);
            case "activateAccount": return activateAccount(p);
            case "sendActivateCode": return sendActivateCode(p);
            case "forgotPassword": return forgotPassword(p);
            case "resetPassword": return resetPassword(p);
            case "updatePassword": return updatePassword(p);
            case "getUserInfo": return getUserInfo(p);
            case "updateProfile": return updateProfile(p);
            case "updateProfilePicture": return updateProfilePicture(p);
            case "registerDevice": return registerDevice(p);
            case "updateDeviceID": return updateDevice(p);
            case "getMasterData": return getMasterData();
            case "CalculationCost": return calculationCost(p);
            case "ValidatePromotion": return validatePromotion(p);
            case "createBooking": return createBooking(p, "express");
            case "createBookingStandard": return createBooking(p, "standard");
            case "getActiveBooking": return getActiveBooking(p);
            case "getBookingDetail":
            case "getBookingStatus": return getBookingDetail(p);
            case "getBookingTimeline": return getBookingTimeline(p);
            case "getFavoriteDriver": return getFavoriteDriver(p);
            case "addFavoriteDriver": return addFavoriteDriver(p);
            case "removeFavoriteDriver": return removeFavoriteDriver(p);
            case "getBookmarkList": return getBookmarkList(p);
            case "searchBookmark": return searchBookmark(p);
            case "addBookmark": return saveBookmark(p, false);
            case "updateBookmark": return saveBookmark(p, true);
            case "removeBookmark": return removeBookmark(p);
            case "getRecentPlaces": return getRecentPlaces(p);
            case "refreshBooking": return refreshBooking(p);
            case "addBonus": return addBonus(p);
            case "cancelBooking": return cancelBooking(p);
            case "submitFeedback": return submitFeedback(p);
            case "ratingBooking": return ratingBooking(p);
            case "getBookingHistory": return getBookingHistory(p);
            default: return reply(404, "Unknown request");
        }
    }

    private void sendImage(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        synchronized (store) {
            bytes = store.images.get(name);
        }
        if (bytes == null && name.matches("[A-Za-z0-9_-]+\\.png")) {
            bytes = Store.resource("images/" + name);
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String type = name.substring(name.lastIndexOf('.') + 1);
        send(exchange, 200, "image/" + (type.equals("jpg") ? "jpeg" : type), bytes);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonElement parse(String json) {
        try {
            JsonElement element = new JsonParser().parse(json);
            return element == null ? new JsonObject() : element;
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static JsonObject query(String rawQuery) {
        JsonObject params = new JsonObject();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.addProperty(decode(key), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    // ---- small JSON helpers

    static JsonObject reply(int errorCode, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", errorCode);
        reply.addProperty("message", message);
        return reply;
    }

    /** A value as a string ("" when missing or null): the app sends numbers and booleans as strings. */
    static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    static double dbl(JsonObject object, String key) {
        try {
            return Double.parseDouble(str(object, key).trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** A list that the app sends as JSON text inside a string ("" = empty); null if it is no list. */
    static JsonArray list(JsonObject object, String key) {
        JsonElement element = object.get(key);
        if (element != null && element.isJsonArray()) {
            return element.getAsJsonArray();
        }
        String text = str(object, key).trim();
        if (text.isEmpty()) {
            return new JsonArray();
        }
        JsonElement parsed = parse(text);
        return parsed.isJsonArray() ? parsed.getAsJsonArray() : null;
    }

    static double round(double value, int decimals) {
        double scale = Math.pow(10, decimals);
        return Math.round(value * scale) / scale;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String kmText(double km) {
        return String.format(Locale.US, "%.1f km", km);
    }

    // ---- customers

    private JsonObject customerInfo(Store.Customer customer) {
        JsonObject info = new JsonObject();
        info.addProperty("customer_token", customer.token);
        info.addProperty("customer_code", customer.code);
        info.addProperty("customer_email", customer.email);
        info.addProperty("customer_mobile", customer.mobile);
        info.addProperty("customer_name", customer.name);
        info.addProperty("customer_office_phone", customer.officePhone);
        info.addProperty("company_name", customer.company);
        info.addProperty("customer_photo", customer.photo);
        info.addProperty("member_type", "");
        info.addProperty("payment_type", "");
        info.addProperty("reg_date", customer.regDate);
        return info;
    }

    private JsonObject withCustomer(JsonObject reply, Store.Customer customer) {
        reply.add("customer_info", customerInfo(customer));
        return reply;
    }

    private int secondsLeft(long expires) {
        return (int) Math.max(0, (expires - store.now()) / 1000);
    }

    private JsonObject withExpiry(JsonObject reply, Store.Customer customer) {
        reply.addProperty("activation_code_expire_on", customer.activated ? 0 : secondsLeft(customer.activationExpires));
        return reply;
    }

    private void newActivationCode(Store.Customer customer) {
        customer.activationCode = store.digits(4);
        customer.activationExpires = store.now() + ACTIVATION_SECONDS * 1000L;
    }

    private void linkDevice(String deviceId, Store.Customer customer) {
        if (!deviceId.isEmpty()) {
            store.devices.put(deviceId, customer == null ? "" : customer.token);
        }
    }

    private JsonObject registerEmail(JsonObject p) {
        String email = str(p, "email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return reply(1, "Please enter a valid email address");
        }
        if (str(p, "password").isEmpty()) {
            return reply(1, "Please enter a password");
        }
        Store.Customer customer = store.byEmail(email);
        if (customer != null && customer.activated) {
            return reply(1, "This email is already registered");
        }
        if (customer == null) {
            customer = store.newCustomer(email);
        }
        customer.name = str(p, "name");
        customer.password = str(p, "password");
        customer.mobile = str(p, "mobile");
        customer.company = str(p, "company_name");
        linkDevice(str(p, "device_id"), customer);
        newActivationCode(customer);
        return withExpiry(withCustomer(reply(0, "An activation code has been sent to your mobile"), customer), customer);
    }

    private JsonObject login(JsonObject p) {
        Store.Customer customer = store.byEmail(str(p, "email"));
        if (customer == null || customer.password.isEmpty() || !customer.password.equals(str(p, "password"))) {
            return reply(1, "Invalid email or password");
        }
        if (!customer.activated) {
            return reply(2, "Please activate your account first");
        }
        linkDevice(str(p, "device_id"), customer);
        return withExpiry(withCustomer(reply(0, "Welcome back"), customer), customer);
    }

    private JsonObject registerFacebook(JsonObject p) {
        String facebookId = str(p, "facebook_id").trim();
        if (facebookId.isEmpty()) {
            return reply(1, "Facebook login failed");
        }
        Store.Customer customer = store.byFacebookId(facebookId);
        String email = str(p, "email").trim();
        if (customer == null && !email.isEmpty()) {
            customer = store.byEmail(email);
        }
        if (customer == null) {
            customer = store.newCustomer(email);
            customer.name = str(p, "name");
        }
        customer.facebookId = facebookId;
        customer.activated = true;
        linkDevice(str(p, "device_id"), customer);
        return withExpiry(withCustomer(reply(0, "Welcome"), customer), customer);
    }

    private JsonObject checkActivateCode(JsonObject p) {
        Store.Customer customer = store.byToken(str(p, "customer_token"));
        if (customer == null) {
            return reply(1, "Account not found");
        }
        return withExpiry(reply(0, ""), customer);
    }

    private JsonObject activateAccount(JsonObject p) {
        Store.Customer customer = store.byEmail(str(p, "email"));
        if (customer == null) {
            return reply(1, "Account not found");
        }
        if (customer.activated) {
            return reply(1, "This account is already activated");
        }
        if (store.now() > customer.activationExpires) {
            return reply(400, "The activation code has expired");
        }
        if (!customer.activationCode.equals(str(p, "code").trim())) {
            return reply(1, "The activation code is not correct");
        }
        customer.activated = true;
        customer.activationCode = null;
        return withExpiry(withCustomer(reply(0, "Your account is activated"), customer), customer);
    }

    private JsonObject sendActivateCode(JsonObject p) {
        Store.Customer customer = store.byEmail(str(p, "email"));
        if (customer == null) {
            return reply(1, "Account not found");
        }
        if (customer.activated) {
            return reply(1, "This account is already activated");
        }
        newActivationCode(customer);
        return withExpiry(reply(0, "A new activation code has been sent to your mobile"), customer);
    }

    private JsonObject forgotPassword(JsonObject p) {
        Store.Customer customer = store.byEmail(str(p, "email"));
        if (customer == null) {
            return reply(1, "No account is registered with this email");
        }
        customer.resetCode = store.digits(6);
        customer.resetExpires = store.now() + RESET_SECONDS * 1000L;
        return reply(0, "A verification code has been sent to your email");
    }

    private JsonObject resetPassword(JsonObject p) {
        Store.Customer customer = store.byEmail(str(p, "email"));
        String code = str(p, "code");
        String password = str(p, "new_password");
        if (customer == null) {
            return reply(1, "No account is registered with this email");
        }
        if (customer.resetCode == null || !customer.resetCode.equals(code.trim())) {
            return reply(1, "The verification code is not correct");
        }
        if (store.now() > customer.resetExpires) {
            return reply(1, "The verification code has expired");
        }
        if (password.isEmpty()) {
            return reply(1, "Please enter a new password");
        }
        customer.password = password;
        customer.resetCode = null;
        return reply(0, "Your password has been reset");
    }

    private JsonObject updatePassword(JsonObject p) {
        Store.Customer customer = store.byToken(str(p, "customer_token"));
        if (customer == null) {
            return reply(1, "Please log in again");
        }
        if (!customer.password.equals(str(p, "current_password"))) {
            return reply(1, "The current password is not correct");
        }
        if (str(p, "new_password").isEmpty()) {
            return reply(1, "Please enter a new password");
        }
        customer.password = str(p, "new_password");
        return reply(0, "Your password has been changed");
    }

    private JsonObject getUserInfo(JsonObject p) {
        Store.Customer customer = store.byToken(str(p, "customer_token"));
        return customer == null ? reply(1, "Please log in again") : withCustomer(reply(0, ""), customer);
    }

    private JsonObject updateProfile(JsonObject p) {
        Store.Customer customer = store.byToken(str(p, "customer_token"));
        if (customer == null) {
            return reply(1, "Please log in again");
        }
        if (p.has("customer_name")) {
            customer.name = str(p, "customer_name");
        }
        if (p.has("customer_mobile")) {
            customer.mobile = str(p, "customer_mobile");
        }
        if (p.has("customer_phone")) {
            customer.officePhone = str(p, "customer_phone");
        }
        if (p.has("company_name")) {
            customer.company = str(p, "company_name");
        }
        return withCustomer(reply(0, "Your profile has been updated"), customer);
    }

    private JsonObject updateProfilePicture(JsonObject p) {
        Store.Customer customer = store.byToken(str(p, "customer_token"));
        if (customer == null) {
            return reply(1, "Please log in again");
        }
        String url = store.saveImage(str(p, "customer_photo"));
        if (url == null) {
            return reply(1, "The photo could not be read");
        }
        customer.photo = url;
        return withCustomer(reply(0, "Your photo has been updated"), customer);
    }

    /** Read with org.json under the key "error_code". */
    private JsonObject registerDevice(JsonObject p) {
        String deviceId = str(p, "device_id");
        JsonObject reply = reply(deviceId.isEmpty() ? 1 : 0, deviceId.isEmpty() ? "No device id" : "Device registered");
        reply.addProperty("error_code", deviceId.isEmpty() ? 1 : 0);
        if (!deviceId.isEmpty() && !store.devices.containsKey(deviceId)) {
            linkDevice(deviceId, null);
        }
        return reply;
    }

    private JsonObject updateDevice(JsonObject p) {
        Store.Customer customer = store.byToken(str(p, "customer_token"));
        if (customer == null || str(p, "device_id").isEmpty()) {
            return reply(1, customer == null ? "Please log in again" : "No device id");
        }
        linkDevice(str(p, "device_id"), customer);
        return reply(0, "Device updated");
    }

    // ---- master data, prices and promotions

    private JsonObject getMasterData() {
        JsonObject reply = reply(0, "");
        for (Map.Entry<String, JsonElement> entry : store.masterData.entrySet()) {
            reply.add(entry.getKey(), entry.getValue().deepCopy());
        }
        return reply;
    }

    /** The price of a route: what CalculationCost answers and what a new booking costs. */
    private static final class Quote {
        String error;
        double srcLat;
        double srcLng;
        JsonObject parcel;
        JsonObject weight;
        final JsonArray vehicles = new JsonArray();
        JsonArray destinations;
        double distance;
        final Map<Integer, Double> vehicleCosts = new LinkedHashMap<>();
        double minCost;
        double maxCost;
        final JsonArray fees = new JsonArray();
        double feeTotal;
        JsonObject promotion;

        Quote fail(String message) {
            error = message;
            return this;
        }
    }

    private Quote quote(JsonObject p, String deliveryType) {
        Quote q = new Quote();
        q.srcLat = dbl(p, "src_address_latitude");
        q.srcLng = dbl(p, "src_address_longitude");
        if (Double.isNaN(q.srcLat) || Double.isNaN(q.srcLng)) {
            return q.fail("Please choose the pick-up address");
        }
        q.destinations = list(p, "destination_list");
        if (q.destinations == null || q.destinations.size() == 0) {
            return q.fail("Please add a destination");
        }
        q.parcel = store.parcelType(str(p, "parcel_id"));
        if (q.parcel == null) {
            return q.fail("Please choose what you are sending");
        }
        String parcelName = q.parcel.get("parcel_name").getAsString();
        int maxTrips = q.parcel.get("parcel_maximum_of_trip").getAsInt();
        if (q.destinations.size() > maxTrips) {
            return q.fail(parcelName + " can go to at most " + maxTrips + " destinations");
        }
        JsonArray weights = q.parcel.getAsJsonArray("parcel_weight");
        q.weight = Store.byKey(weights, "weight_id", str(p, "weight_id"));
        if (q.weight == null && weights.size() > 0) {
            return q.fail("Please choose the weight");
        }
        JsonArray chosen = list(p, "vehicle_list");
        if (chosen == null) {
            return q.fail("Please choose a vehicle");
        }
        for (JsonElement each : chosen) {
            String vehicleId = each.isJsonObject() ? str(each.getAsJsonObject(), "vehicle_id") : "";
            JsonObject vehicle = Store.byKey(q.parcel.getAsJsonArray("vehicle"), "vehicle_id", vehicleId);
            if (vehicle == null) {
                return q.fail("This vehicle cannot carry " + parcelName);
            }
            if (!q.vehicleCosts.containsKey(vehicle.get("vehicle_id").getAsInt())) {
                q.vehicles.add(vehicle.deepCopy());
                q.vehicleCosts.put(vehicle.get("vehicle_id").getAsInt(), 0.0);
            }
        }
        if (q.vehicles.size() == 0 && q.parcel.getAsJsonArray("vehicle").size() > 0) {
            return q.fail("Please choose a vehicle");
        }
        JsonElement factor = store.prices.getAsJsonObject("delivery_types").get(deliveryType);
        if (factor == null) {
            return q.fail("Please choose express or standard delivery");
        }
        double lat = q.srcLat;
        double lng = q.srcLng;
        double distance = 0;
        for (JsonElement each : q.destinations) {
            JsonObject destination = each.isJsonObject() ? each.getAsJsonObject() : new JsonObject();
            double destLat = dbl(destination, "dest_address_latitude");
            double destLng = dbl(destination, "dest_address_longitude");
            if (Double.isNaN(destLat) || Double.isNaN(destLng) || (destLat == 0 && destLng == 0)) {
                return q.fail("Please choose the address of every destination");
            }
            distance += km(lat, lng, destLat, destLng);
            lat = destLat;
            lng = destLng;
        }
        if (isReturnTrip(str(p, "type"))) {
            distance += km(lat, lng, q.srcLat, q.srcLng);
        }
        q.distance = round(distance, 1);
        q.minCost = Double.MAX_VALUE;
        for (Map.Entry<Integer, Double> entry : q.vehicleCosts.entrySet()) {
            JsonObject rate = store.prices.getAsJsonObject("vehicles").getAsJsonObject(String.valueOf(entry.getKey()));
            double cost = round((rate.get("base_fare").getAsDouble() + rate.get("per_km").getAsDouble() * q.distance)
                    * factor.getAsDouble(), 2);
            entry.setValue(cost);
            q.minCost = Math.min(q.minCost, cost);
            q.maxCost = Math.max(q.maxCost, cost);
        }
        if (q.vehicleCosts.isEmpty()) {
            q.minCost = 0;
        }
        double parcelFee = fee("parcel_fees", q.parcel.get("parcel_id").getAsString())
                + (q.weight == null ? 0 : fee("weight_fees", q.weight.get("weight_id").getAsString()));
        if (parcelFee > 0) {
            addFee(q, "parcel_type", parcelName + (q.weight == null ? "" : " (" + q.weight.get("weight_name").getAsString() + ")"),
                    parcelFee);
        }
        int hour = store.hourOfDay();
        for (JsonElement each : store.prices.getAsJsonArray("peak_hours")) {
            JsonObject peak = each.getAsJsonObject();
            if (hour >= peak.get("from").getAsInt() && hour < peak.get("to").getAsInt()) {
                addFee(q, "peak_fee", "Peak hour surcharge", store.prices.get("peak_fee").getAsDouble());
            }
        }
        String promotionCode = str(p, "promotion_code").trim();
        if (!promotionCode.isEmpty()) {
            q.promotion = store.promotion(promotionCode);
            if (q.promotion == null) {
                return q.fail("This promotion code is not valid");
            }
        }
        return q;
    }

    private double fee(String table, String id) {
        JsonElement fee = store.prices.getAsJsonObject(table).get(id);
        return fee == null ? 0 : fee.getAsDouble();
    }

    private static void addFee(Quote q, String code, String description, double amount) {
        JsonObject fee = new JsonObject();
        fee.addProperty("code", code);
        fee.addProperty("description", description);
        fee.addProperty("min_amount", amount);
        fee.addProperty("max_amount", amount);
        q.fees.add(fee);
        q.feeTotal += amount;
    }

    private boolean isReturnTrip(String type) {
        return type.equalsIgnoreCase(store.prices.get("return_trip_type").getAsString());
    }

    /** An amount less the promotion's discount (flat "SGD" or "percent"), never below 0. */
    static double discounted(double amount, JsonObject promotion) {
        if (promotion == null) {
            return round(amount, 2);
        }
        double discount = promotion.get("discount").getAsDouble();
        double result = "percent".equals(promotion.get("discount_type").getAsString())
                ? amount * (100 - discount) / 100 : amount - discount;
        return round(Math.max(0, result), 2);
    }

    private JsonObject calculationCost(JsonObject p) {
        Quote q = quote(p, str(p, "delivery_type").isEmpty() ? "express" : str(p, "delivery_type"));
        if (q.error != null) {
            return reply(1, q.error);
        }
        JsonObject info = new JsonObject();
        info.addProperty("src_postal_code", str(p, "src_postal_code"));
        info.addProperty("src_address_latitude", q.srcLat);
        info.addProperty("src_address_longitude", q.srcLng);
        info.addProperty("distance", kmText(q.distance));
        info.addProperty("distance_cost", q.minCost);
        info.addProperty("min_total_amount", round(q.minCost + q.feeTotal, 2));
        info.addProperty("max_total_amount", round(q.maxCost + q.feeTotal, 2));
        if (q.promotion != null) {
            info.add("promotion_info", q.promotion.deepCopy());
        }
        info.addProperty("min_total_amount_after_discount", discounted(q.minCost + q.feeTotal, q.promotion));
        info.addProperty("max_total_amount_after_discount", discounted(q.maxCost + q.feeTotal, q.promotion));
        info.add("additional_fee", q.fees);
        JsonObject reply = reply(0, "");
        reply.add("booking_info", info);
        return reply;
    }

    private JsonObject validatePromotion(JsonObject p) {
        JsonObject promotion = store.promotion(str(p, "promotion_code"));
        if (promotion == null) {
            return reply(1, "This promotion code is not valid");
        }
        JsonObject reply = reply(0, promotion.get("title").getAsString());
        reply.add("promotion_info", promotion.deepCopy());
        return reply;
    }

    // ---- bookings

    private JsonObject createBooking(JsonObject p, String deliveryType) {
        Store.Customer customer = store.byToken(str(p, "customer_token"));
        if (customer == null) {
            return reply(1, "Please log in to place an order");
        }
        JsonObject pickUpSlot = null;
        JsonObject dropOffSlot = null;
        if (deliveryType.equals("standard")) {
            pickUpSlot = store.timeslot("pick_up", str(p, "pick_up_time_id"));
            dropOffSlot = store.timeslot("drop_off", str(p, "delivery_time_id"));
            if (str(p, "pick_up_date").isEmpty() || str(p, "delivery_date").isEmpty() || pickUpSlot == null || dropOffSlot == null) {
                return reply(1, "Please choose the pick-up and delivery times");
            }
        }
        Quote q = quote(p, deliveryType);
        if (q.error != null) {
            return reply(1, q.error);
        }
        JsonObject moreInfo = q.parcel.getAsJsonObject("more_info");
        if (!moreInfo.get("description_optional").getAsBoolean() && str(p, "description").trim().isEmpty()) {
            return reply(1, "Please describe what you are sending");
        }
        JsonArray requestImages = list(p, "parcel_image_list");
        JsonArray images = new JsonArray();
        for (JsonElement each : requestImages == null ? new JsonArray() : requestImages) {
            String image = each.isJsonObject() ? str(each.getAsJsonObject(), "parcel_image") : "";
            if (image.isEmpty()) {
                continue;
            }
            String url = image.startsWith("http") ? image : store.saveImage(image);
            if (url == null) {
                return reply(1, "The parcel photo could not be read");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("parcel_image", url);
            images.add(entry);
        }
        if (moreInfo.get("require_image_mobile").getAsBoolean() && images.size() == 0) {
            return reply(1, "Please add a photo of the parcel");
        }

        Store.Booking booking = store.newBooking(customer);
        JsonObject info = new JsonObject();
        info.addProperty("booking_id", booking.id);
        info.addProperty("code", booking.code);
        info.addProperty("type", str(p, "type"));
        info.addProperty("status", "pending");
        info.addProperty("sub_status", "");
        info.addProperty("date", store.dateTime());
        info.addProperty("delivery_type", deliveryType);
        info.addProperty("pick_up_date", str(p, "pick_up_date"));
        info.addProperty("pick_up_time", pickUpSlot == null ? "" : pickUpSlot.get("timeslot").getAsString());
        info.addProperty("pick_up_time_id", str(p, "pick_up_time_id"));
        info.addProperty("delivery_date", str(p, "delivery_date"));
        info.addProperty("delivery_time", dropOffSlot == null ? "" : dropOffSlot.get("timeslot").getAsString());
        info.addProperty("delivery_time_id", str(p, "delivery_time_id"));
        info.addProperty("src_address_display_name", str(p, "src_display_name"));
        info.addProperty("src_address", str(p, "src_address"));
        info.addProperty("src_address_latitude", q.srcLat);
        info.addProperty("src_address_longitude", q.srcLng);
        info.addProperty("src_unit_number", str(p, "src_unit_number"));
        info.addProperty("src_postal_code", str(p, "src_postal_code"));
        info.addProperty("src_bookmark_id", bookmarkAt(customer, q.srcLat, q.srcLng));
        info.addProperty("src_mobile", str(p, "mobile"));
        info.addProperty("src_venue", "");
        info.addProperty("src_venue_latitude", 0.0);
        info.addProperty("src_venue_longitude", 0.0);
        info.addProperty("src_venue_note", "");
        info.addProperty("pick_up_from", str(p, "pick_up_from"));
        info.addProperty("pick_up_instructions", str(p, "pick_up_instructions"));
        info.addProperty("payment_type", "cash");
        info.addProperty("parcel_id", q.parcel.get("parcel_id").getAsInt());
        info.addProperty("parcel_name", q.parcel.get("parcel_name").getAsString());
        info.addProperty("parcel_photo", q.parcel.get("parcel_photo").getAsString());
        info.addProperty("parcel_photo_2x", q.parcel.get("parcel_photo_2x").getAsString());
        info.addProperty("weight_id", q.weight == null ? 0 : q.weight.get("weight_id").getAsInt());
        info.addProperty("weight_name", q.weight == null ? "" : q.weight.get("weight_name").getAsString());
        info.addProperty("show_fragile", "true".equalsIgnoreCase(str(p, "show_fragile")));
        info.addProperty("is_good_condition", false);
        info.addProperty("condition_comment", "");
        info.addProperty("description", str(p, "description"));
        info.addProperty("img_signature_customer", "");
        info.addProperty("img_barcode", "");
        info.addProperty("cancel_code", "");
        info.addProperty("cancellation_fee", 0.0);
        info.addProperty("push_type", str(p, "push_type"));
        info.addProperty("favorite_drivers", false);
        info.addProperty("distance", kmText(q.distance));
        info.addProperty("distance_cost", q.minCost);
        info.addProperty("min_total_cost", round(q.minCost + q.feeTotal, 2));
        info.addProperty("max_total_cost", round(q.maxCost + q.feeTotal, 2));
        if (q.promotion != null) {
            info.add("promotion_info", q.promotion.deepCopy());
        }
        info.addProperty("min_total_cost_after_discount", discounted(q.minCost + q.feeTotal, q.promotion));
        info.addProperty("max_total_cost_after_discount", discounted(q.maxCost + q.feeTotal, q.promotion));
        info.addProperty("total_amount_after_discount", discounted(q.minCost + q.feeTotal, q.promotion));
        info.addProperty("cash_payment_from_point", str(p, "cash_payment_from_point"));
        info.add("additional_fee", q.fees);
        info.add("parcel_image_list", images);
        JsonArray destinations = new JsonArray();
        for (int i = 0; i < q.destinations.size(); i++) {
            destinations.add(destination(customer, q.destinations.get(i).getAsJsonObject(), i + 1));
        }
        info.add("destination_list", destinations);
        info.add("timeline", new JsonArray());
        info.add("vehicle", q.vehicles);
        booking.info = info;
        booking.vehicleCosts.putAll(q.vehicleCosts);
        log(booking, "Booking placed, looking for a driver");

        JsonObject reply = reply(0, "Your booking has been placed");
        reply.addProperty("hovering_price_bar_msg_account_type", "");
        reply.addProperty("hovering_price_bar_msg_delivery_type", "");
        reply.add("booking_info", view(booking));
        return reply;
    }

    private JsonObject destination(Store.Customer customer, JsonObject request, int ordering) {
        JsonObject destination = new JsonObject();
        destination.addProperty("dest_id", store.destinationId());
        destination.addProperty("ordering_id", str(request, "ordering_id").matches("\\d+")
                ? Integer.parseInt(str(request, "ordering_id")) : ordering);
        destination.addProperty("dest_address", str(request, "dest_address"));
        destination.addProperty("dest_address_display_name", str(request, "dest_address_display_name"));
        destination.addProperty("dest_unit_number", str(request, "dest_unit_number"));
        destination.addProperty("dest_postal_code", str(request, "dest_postal_code"));
        double lat = dbl(request, "dest_address_latitude");
        double lng = dbl(request, "dest_address_longitude");
        destination.addProperty("dest_address_latitude", lat);
        destination.addProperty("dest_address_longitude", lng);
        destination.addProperty("attention_to", str(request, "attention_to"));
        destination.addProperty("receiver_mobile", str(request, "receiver_mobile"));
        destination.addProperty("note", str(request, "note"));
        destination.addProperty("instruction_for_driver", str(request, "note"));
        destination.addProperty("dest_status", "pending");
        destination.addProperty("dest_bookmark_id", bookmarkAt(customer, lat, lng));
        destination.addProperty("receiver_by", "");
        destination.addProperty("received_phone", "");
        destination.addProperty("img_signature_recipient", "");
        destination.addProperty("img_dest_address", "");
        destination.addProperty("dest_venue", "");
        destination.addProperty("dest_venue_latitude", 0.0);
        destination.addProperty("dest_venue_longitude", 0.0);
        return destination;
    }

    /** Appends a timeline entry with the booking's present status. */
    private void log(Store.Booking booking, String description) {
        JsonObject entry = new JsonObject();
        entry.addProperty("status", str(booking.info, "status"));
        entry.addProperty("sub_status", str(booking.info, "sub_status"));
        entry.addProperty("description", description);
        entry.addProperty("log_date", store.dateTime());
        booking.info.getAsJsonArray("timeline").add(entry);
    }

    /** booking_info as the app reads it, with the driver's favourite-bookmark id of this customer. */
    private JsonObject view(Store.Booking booking) {
        JsonObject info = booking.info.deepCopy();
        if (booking.driver != null) {
            info.getAsJsonObject("driver_info").addProperty("bookmark_id",
                    favouriteOf(booking.customer, booking.driver.get("driver_id").getAsString()));
        }
        return info;
    }

    private JsonObject bookingReply(String message, Store.Booking booking) {
        JsonObject reply = reply(0, message);
        reply.add("booking_info", view(booking));
        return reply;
    }

    private static String status(Store.Booking booking) {
        return str(booking.info, "status");
    }

    private static void setStatus(Store.Booking booking, String status, String subStatus) {
        booking.info.addProperty("status", status);
        booking.info.addProperty("sub_status", subStatus);
    }

    /** Still followed by the customer: not finished, or finished but not yet rated. */
    private static boolean isActive(Store.Booking booking) {
        switch (status(booking)) {
            case "canceled": return str(booking.info, "sub_status").equals("cancel requested");
            case "completed": return !booking.rated;
            default: return true;
        }
    }

    /** The customer's own booking by booking_id (or code), else null. */
    private Store.Booking ownBooking(JsonObject p, Store.Customer customer) {
        Store.Booking booking = store.booking(str(p, "booking_id"));
        return customer == null || booking == null || booking.customer != customer ? null : booking;
    }

    private JsonObject getActiveBooking(JsonObject p) {
        Store.Customer customer = store.byToken(str(p, "customer_token"));
        if (customer == null) {
            return reply(1, "Please log in again");
        }
        JsonArray list = new JsonArray();
        for (Store.Booking booking : store.bookingsOf(customer)) {
            if (isActive(booking)) {
                list.add(view(booking));
            }
        }
        JsonObject reply = reply(0, "");
        reply.add("booking_list", list);
        return reply;
    }

    private JsonObject getBookingDetail(JsonObject p) {
        Store.Booking booking = ownBooking(p, store.byToken(str(p, "customer_token")));
        return booking == null ? reply(1, "Booking not found") : bookingReply("", booking);
    }

    private JsonObject getBookingTimeline(JsonObject p) {
        Store.Booking booking = store.booking(str(p, "booking_no"));
        if (booking == null) {
            return reply(1, "Booking not found");
        }
        JsonObject timeline = new JsonObject();
        timeline.add("timeline", booking.info.getAsJsonArray("timeline").deepCopy());
        JsonObject reply = reply(0, "");
        reply.add("booking_timeline", timeline);
        return reply;
    }

    private JsonObject refreshBooking(JsonObject p) {
        Store.Booking booking = ownBooking(p, store.byToken(str(p, "customer_token")));
        if (booking == null) {
            return reply(1, "Booking not found");
        }
        if (!status(booking).equals("nobid") && !status(booking).equals("pending")) {
            return reply(1, "This booking can no longer be sent to drivers");
        }
        setStatus(booking, "pending", "");
        log(booking, "Looking for a driver again");
        return bookingReply("Looking for a driver again", booking);
    }

    private JsonObject addBonus(JsonObject p) {
        Store.Booking booking = ownBooking(p, store.byToken(str(p, "customer_token")));
        if (booking == null) {
            return reply(1, "Booking not found");
        }
        if (!status(booking).equals("pending")) {
            return reply(1, "A bonus can only be added while we look for a driver");
        }
        double amount = dbl(p, "bonus_amount");
        if (Double.isNaN(amount) || amount <= 0) {
            return reply(1, "Please choose a bonus amount");
        }
        JsonArray fees = booking.info.getAsJsonArray("additional_fee");
        double before = 0;
        for (Iterator<JsonElement> it = fees.iterator(); it.hasNext(); ) {
            JsonObject fee = it.next().getAsJsonObject();
            if (str(fee, "code").equals("bonus")) {
                before = fee.get("max_amount").getAsDouble();
                it.remove();
            }
        }
        JsonObject fee = new JsonObject();
        fee.addProperty("code", "bonus");
        fee.addProperty("description", "Bonus for the driver");
        fee.addProperty("min_amount", amount);
        fee.addProperty("max_amount", amount);
        fees.add(fee);
        for (String key : new String[]{"min_total_cost", "max_total_cost", "min_total_cost_after_discount",
                "max_total_cost_after_discount", "total_amount_after_discount"}) {
            booking.info.addProperty(key, round(booking.info.get(key).getAsDouble() + amount - before, 2));
        }
        log(booking, String.format(Locale.US, "Bonus of $%.2f added", amount));
        return bookingReply("Bonus added", booking);
    }

    private JsonObject cancelBooking(JsonObject p) {
        Store.Booking booking = ownBooking(p, store.byToken(str(p, "customer_token")));
        if (booking == null) {
            return reply(1, "Booking not found");
        }
        switch (status(booking)) {
            case "pending":
            case "assigned":
            case "nobid":
            case "expired":
                setStatus(booking, "canceled", "");
                log(booking, "Booking canceled");
                return bookingReply("Your booking has been canceled", booking);
            case "confirmed":
                setStatus(booking, "canceled", "cancel requested");
                booking.info.addProperty("cancel_code", store.digits(4));
                log(booking, "Cancellation requested: give the cancel code to the driver");
                return bookingReply("Please give the cancel code to the driver", booking);
            default:
                return reply(1, "This booking can no longer be canceled");
        }
    }

    private JsonObject submitFeedback(JsonObject p) {
        Store.Booking booking = ownBooking(p, store.byToken(str(p, "customer_token")));
        if (booking == null) {
            return reply(1, "Booking not found");
        }
        if (!status(booking).equals("canceled")) {
            return reply(1, "Feedback is for canceled bookings");
        }
        if (str(p, "content").trim().isEmpty()) {
            return reply(1, "Please enter your feedback");
        }
        booking.feedback = str(p, "content");
        return reply(0, "Thank you for your feedback");
    }

    /** The app sends the booking's code as booking_id here; store.booking() takes either. */
    private JsonObject ratingBooking(JsonObject p) {
        Store.Booking booking = ownBooking(p, store.byToken(str(p, "customer_token")));
        if (booking == null) {
            return reply(1, "Booking not found");
        }
        if (!status(booking).equals("completed")) {
            return reply(1, "Only a completed booking can be rated");
        }
        double score = dbl(p, "score");
        if (Double.isNaN(score) || score < 1 || score > 5) {
            return reply(1, "Please rate the driver");
        }
        booking.rated = true;
        booking.score = score;
        booking.ratingContent = str(p, "content");
        booking.wearingPhoto = "true".equalsIgnoreCase(str(p, "wearing_photo"));
        return reply(0, "Thank you for your rating");
    }

    private JsonObject getBookingHistory(JsonObject p) {
        Store.Customer customer = store.byToken(str(p, "customer_token"));
        if (customer == null) {
            return reply(1, "Please log in again");
        }
        List<JsonElement> finished = new ArrayList<>();
        for (Store.Booking booking : store.bookingsOf(customer)) {
            if (status(booking).equals("completed") || status(booking).equals("canceled")) {
                finished.add(view(booking));
            }
        }
        int size = pageSize(p);
        JsonObject reply = reply(0, "");
        reply.addProperty("total_page", (finished.size() + size - 1) / size);
        reply.add("booking_list", page(finished, size, p));
        return reply;
    }

    private static int pageSize(JsonObject p) {
        double size = dbl(p, "page_size");
        return Double.isNaN(size) || size < 1 ? 10 : (int) size;
    }

    /** page_index counts from 1; 0 is taken as the first page too. */
    private static JsonArray page(List<JsonElement> all, int size, JsonObject p) {
        double index = dbl(p, "page_index");
        int from = (Double.isNaN(index) || index < 1 ? 0 : (int) index - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    // ---- favourite drivers

    private int favouriteOf(Store.Customer customer, String driverId) {
        for (JsonObject favourite : customer.favouriteDrivers) {
            if (str(favourite, "driver_id").equals(driverId)) {
                return favourite.get("bookmark_id").getAsInt();
            }
        }
        return 0;
    }

    /** The app reads bookmark_list here, and the profile screen reads customer_info from the same call. */
    private JsonObject getFavoriteDriver(JsonObject p) {
        Store.Customer customer = store.byToken(str(p, "customer_token"));
        if (customer == null) {
            return reply(1, "Please log in again");
        }
        JsonArray list = new JsonArray();
        for (JsonObject favourite : customer.favouriteDrivers) {
            JsonObject driver = store.driver(str(favourite, "driver_id"));
            JsonObject entry = new JsonObject();
            entry.addProperty("bookmark_id", favourite.get("bookmark_id").getAsInt());
            entry.addProperty("driver_id", str(driver, "driver_id"));
            entry.addProperty("driver_moblle", str(driver, "driver_mobile"));
            entry.addProperty("driver_name", str(driver, "driver_name"));
            entry.addProperty("driver_photo", str(driver, "driver_photo"));
            entry.addProperty("driver_vehicle_number", str(driver, "driver_vehicle_number"));
            list.add(entry);
        }
        JsonObject reply = withCustomer(reply(0, ""), customer);
        reply.add("bookmark_list", list);
        return reply;
    }

    private JsonObject addFavoriteDriver(JsonObject p) {
        Store.Customer customer = store.byToken(str(p, "customer_token"));
        if (customer == null) {
            return reply(1, "Please log in again");
        }
        String driverId = str(p, "driver_id");
        if (store.driver(driverId) == null) {
            return reply(1, "Driver not found");
        }
        if (favouriteOf(customer, driverId) == 0) {
            JsonObject favourite = new JsonObject();
            favourite.addProperty("bookmark_id", store.bookmarkId());
            favourite.addProperty("driver_id", driverId);
            customer.favouriteDrivers.add(favourite);
        }
        return reply(0, "Driver added to your favourites");
    }

    private JsonObject removeFavoriteDriver(JsonObject p) {
        Store.Customer customer = store.byToken(str(p, "customer_token"));
        if (customer == null) {
            return reply(1, "Please log in again");
        }
        for (Iterator<JsonObject> it = customer.favouriteDrivers.iterator(); it.hasNext(); ) {
            if (str(it.next(), "bookmark_id").equals(str(p, "bookmark_id").trim())) {
                it.remove();
                return reply(0, "Driver removed from your favourites");
            }
        }
        return reply(1, "Favourite driver not found");
    }

    // ---- address bookmarks and recent places

    private static int bookmarkAt(Store.Customer customer, double lat, double lng) {
        for (JsonObject bookmark : customer.bookmarks) {
            if (Math.abs(bookmark.get("address_latitude").getAsDouble() - lat) < 1e-5
                    && Math.abs(bookmark.get("address_longitude").getAsDouble() - lng) < 1e-5) {
                return bookmark.get("bookmark_id").getAsInt();
            }
        }
        return 0;
    }

    private static JsonObject bookmarkList(String message, List<JsonObject> bookmarks) {
        JsonArray list = new JsonArray();
        for (JsonObject bookmark : bookmarks) {
            list.add(bookmark.deepCopy());
        }
        JsonObject reply = reply(0, message);
        reply.add("bookmark_list", list);
        return reply;
    }

    private JsonObject getBookmarkList(JsonObject p) {
        Store.Customer customer = store.byToken(str(p, "customer_token"));
        return customer == null ? reply(1, "Please log in again") : bookmarkList("", customer.bookmarks);
    }

    /** The app encodes the keyword before Retrofit encodes it again: it is decoded twice. */
    private JsonObject searchBookmark(JsonObject p) {
        Store.Customer customer = store.byToken(str(p, "customer_token"));
        if (customer == null) {
            return reply(1, "Please log in again");
        }
        String keyword = decode(str(p, "keyword")).trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject bookmark : customer.bookmarks) {
            for (String key : new String[]{"address_display_name", "address", "unit_number", "postal_code",
                    "recipient_name", "contact_number"}) {
                if (str(bookmark, key).toLowerCase(Locale.ROOT).contains(keyword)) {
                    found.add(bookmark);
                    break;
                }
            }
        }
        return bookmarkList(found.isEmpty() ? "No matching address" : "", found);
    }

    private JsonObject saveBookmark(JsonObject p, boolean update) {
        Store.Customer customer = store.byToken(str(p, "customer_token"));
        if (customer == null) {
            return reply(1, "Please log in again");
        }
        double lat = dbl(p, "address_latitude");
        double lng = dbl(p, "address_longitude");
        if (str(p, "address").trim().isEmpty() || Double.isNaN(lat) || Double.isNaN(lng)) {
            return reply(1, "Please choose an address");
        }
        JsonObject bookmark = null;
        if (update) {
            for (JsonObject each : customer.bookmarks) {
                if (str(each, "bookmark_id").equals(str(p, "bookmark_id").trim())) {
                    bookmark = each;
                }
            }
            if (bookmark == null) {
                return reply(1, "Address not found");
            }
        } else {
            bookmark = new JsonObject();
            bookmark.addProperty("bookmark_id", store.bookmarkId());
            customer.bookmarks.add(bookmark);
        }
        for (String key : new String[]{"address_display_name", "address", "unit_number", "postal_code",
                "recipient_name", "contact_number"}) {
            if (!update || p.has(key)) {
                bookmark.addProperty(key, str(p, key));
            }
        }
        bookmark.addProperty("address_latitude", lat);
        bookmark.addProperty("address_longitude", lng);
        JsonObject reply = reply(0, update ? "Address updated" : "Address saved");
        reply.add("bookmark", bookmark.deepCopy());
        return reply;
    }

    private JsonObject removeBookmark(JsonObject p) {
        Store.Customer customer = store.byToken(str(p, "customer_token"));
        if (customer == null) {
            return reply(1, "Please log in again");
        }
        for (Iterator<JsonObject> it = customer.bookmarks.iterator(); it.hasNext(); ) {
            if (str(it.next(), "bookmark_id").equals(str(p, "bookmark_id").trim())) {
                it.remove();
                return reply(0, "Address removed");
            }
        }
        return reply(1, "Address not found");
    }

    /** The pick-up points and destinations of the customer's bookings, newest first, each once. */
    private JsonObject getRecentPlaces(JsonObject p) {
        Store.Customer customer = store.byToken(str(p, "customer_token"));
        if (customer == null) {
            return reply(1, "Please log in again");
        }
        Map<String, JsonElement> places = new LinkedHashMap<>();
        for (Store.Booking booking : store.bookingsOf(customer)) {
            JsonObject info = booking.info;
            addPlace(places, customer, str(info, "src_address_display_name"), str(info, "src_address"),
                    str(info, "src_postal_code"), str(info, "src_unit_number"), dbl(info, "src_address_latitude"),
                    dbl(info, "src_address_longitude"), str(info, "pick_up_from"), str(info, "src_mobile"));
            for (JsonElement each : info.getAsJsonArray("destination_list")) {
                JsonObject d = each.getAsJsonObject();
                addPlace(places, customer, str(d, "dest_address_display_name"), str(d, "dest_address"),
                        str(d, "dest_postal_code"), str(d, "dest_unit_number"), dbl(d, "dest_address_latitude"),
                        dbl(d, "dest_address_longitude"), str(d, "attention_to"), str(d, "receiver_mobile"));
            }
        }
        JsonObject reply = reply(0, "");
        reply.add("place_list", page(new ArrayList<>(places.values()), pageSize(p), p));
        return reply;
    }

    private void addPlace(Map<String, JsonElement> places, Store.Customer customer, String name, String address,
                          String postalCode, String unitNumber, double lat, double lng, String recipient, String contact) {
        String key = String.format(Locale.US, "%s|%.5f|%.5f", address, lat, lng);
        if (places.containsKey(key)) {
            return;
        }
        int bookmarkId = bookmarkAt(customer, lat, lng);
        JsonObject place = new JsonObject();
        place.addProperty("recent_place_id", store.placeId(customer.token + "|" + key));
        place.addProperty("is_bookmark", bookmarkId != 0);
        place.addProperty("bookmark_id", bookmarkId);
        place.addProperty("address_display_name", name);
        place.addProperty("address", address);
        place.addProperty("postal_code", postalCode);
        place.addProperty("address_latitude", lat);
        place.addProperty("address_longitude", lng);
        place.addProperty("recipient_name", recipient);
        place.addProperty("contact_number", contact);
        place.addProperty("unit_number", unitNumber);
        places.put(key, place);
    }

    // ---- Google Places nearby search (the app calls it by full URL)

    private JsonObject nearby(JsonObject p) {
        JsonObject reply = new JsonObject();
        reply.add("html_attributions", new JsonArray());
        JsonArray results = new JsonArray();
        reply.add("results", results);
        // Unlike the Google Places nearby search, no API key is read here, so a missing key never
        // gives REQUEST_DENIED. A radius is also always required, even where the real service
        // accepts rankby=distance without one.
        String[] location = str(p, "location").split(",");
        double radius = dbl(p, "radius");
        if (location.length != 2 || Double.isNaN(radius) || radius <= 0) {
            reply.addProperty("status", "INVALID_REQUEST");
            return reply;
        }
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(location[0].trim());
            lng = Double.parseDouble(location[1].trim());
        } catch (NumberFormatException e) {
            reply.addProperty("status", "INVALID_REQUEST");
            return reply;
        }
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement each : store.places) {
            JsonObject place = each.getAsJsonObject();
            if (km(lat, lng, place.get("lat").getAsDouble(), place.get("lng").getAsDouble()) * 1000 <= radius) {
                near.add(place);
            }
        }
        // The real service ranks results by prominence unless rankby=distance is asked for, and
        // returns at most 20 a page with a next_page_token. This stub always sorts by distance and
        // returns every place within the radius in one page.
        Collections.sort(near, (a, b) -> Double.compare(
                km(lat, lng, a.get("lat").getAsDouble(), a.get("lng").getAsDouble()),
                km(lat, lng, b.get("lat").getAsDouble(), b.get("lng").getAsDouble())));
        for (JsonObject place : near) {
            JsonObject point = new JsonObject();
            point.add("lat", place.get("lat"));
            point.add("lng", place.get("lng"));
            JsonObject geometry = new JsonObject();
            geometry.add("location", point);
            JsonObject result = new JsonObject();
            result.add("id", place.get("id"));
            result.add("place_id", place.get("id"));
            result.add("name", place.get("name"));
            result.add("vicinity", place.get("vicinity"));
            result.add("geometry", geometry);
            results.add(result);
        }
        reply.addProperty("status", near.isEmpty() ? "ZERO_RESULTS" : "OK");
        return reply;
    }

    // ---- the other side: drivers, and what reaches the customer out of band

    private static BackendServer running() {
        if (current == null) {
            throw new IllegalStateException("the backend stub is not running");
        }
        return current;
    }

    private Store.Booking need(String booking, String... statuses) {
        Store.Booking found = store.booking(booking);
        if (found == null) {
            throw new IllegalStateException("no booking " + booking);
        }
        for (String status : statuses) {
            if (status(found).equals(status)) {
                return found;
            }
        }
        throw new IllegalStateException("booking " + booking + " is " + status(found));
    }

    /** Sets driver_info's position and its distances and minutes to the pick-up and the next stop. */
    private void moveDriver(Store.Booking booking, double lat, double lng) {
        JsonObject info = booking.info;
        JsonObject driverInfo = info.getAsJsonObject("driver_info");
        driverInfo.addProperty("current_lat", lat);
        driverInfo.addProperty("current_long", lng);
        double srcLat = info.get("src_address_latitude").getAsDouble();
        double srcLng = info.get("src_address_longitude").getAsDouble();
        String status = status(booking);
        boolean pickedUp = status.equals("delivering") || status.equals("returning") || status.equals("completed");
        double toSrc = pickedUp ? 0 : km(lat, lng, srcLat, srcLng);
        double toDest = toSrc;
        double fromLat = pickedUp ? lat : srcLat;
        double fromLng = pickedUp ? lng : srcLng;
        if (status.equals("returning")) {
            toDest = km(lat, lng, srcLat, srcLng);
        } else if (!status.equals("completed")) {
            for (JsonElement each : info.getAsJsonArray("destination_list")) {
                JsonObject destination = each.getAsJsonObject();
                if (str(destination, "dest_status").equals("pending")) {
                    toDest += km(fromLat, fromLng, destination.get("dest_address_latitude").getAsDouble(),
                            destination.get("dest_address_longitude").getAsDouble());
                    break;
                }
            }
        }
        double speed = store.prices.getAsJsonObject("vehicles")
                .getAsJsonObject(str(booking.driver, "vehicle_id")).get("speed_kmh").getAsDouble();
        driverInfo.addProperty("estimate_distance_to_src_location", kmText(toSrc));
        driverInfo.addProperty("estimate_time_to_src_location", String.valueOf((int) Math.ceil(toSrc / speed * 60)));
        driverInfo.addProperty("estimate_distance_to_dest_location", kmText(toDest));
        driverInfo.addProperty("estimate_time_to_dest_location", String.valueOf((int) Math.ceil(toDest / speed * 60)));
    }

    private void deliverAll(Store.Booking booking) {
        double lat = 0;
        double lng = 0;
        for (JsonElement each : booking.info.getAsJsonArray("destination_list")) {
            JsonObject destination = each.getAsJsonObject();
            destination.addProperty("dest_status", "delivered");
            destination.addProperty("receiver_by", str(destination, "attention_to"));
            destination.addProperty("received_phone", str(destination, "receiver_mobile"));
            lat = destination.get("dest_address_latitude").getAsDouble();
            lng = destination.get("dest_address_longitude").getAsDouble();
        }
        moveDriver(booking, lat, lng);
    }

    /** The driver takes a pending booking: it becomes "assigned" and is priced for the driver's vehicle. */
    public static void driverTakes(String booking, String driverId) {
        BackendServer server = running();
        synchronized (server.store) {
            Store.Booking found = server.need(booking, "pending");
            JsonObject driver = server.store.driver(driverId);
            if (driver == null) {
                throw new IllegalStateException("no driver " + driverId);
            }
            Double cost = found.vehicleCosts.get(driver.get("vehicle_id").getAsInt());
            if (cost == null) {
                throw new IllegalStateException(driverId + "'s vehicle is not one the booking asks for");
            }
            for (Store.Booking other : server.store.bookings.values()) {
                if (other.driver == driver && (status(other).equals("assigned") || status(other).equals("confirmed")
                        || status(other).equals("delivering") || status(other).equals("returning"))) {
                    throw new IllegalStateException(driverId + " is busy with " + other.code);
                }
            }
            found.driver = driver;
            JsonObject driverInfo = new JsonObject();
            for (String key : new String[]{"driver_id", "driver_name", "driver_mobile", "driver_vehicle_number",
                    "driver_tier", "driver_score", "driver_photo", "driver_since"}) {
                driverInfo.add(key, driver.get(key));
            }
            driverInfo.addProperty("bookmark_id", 0);
            found.info.add("driver_info", driverInfo);
            double fees = 0;
            for (JsonElement each : found.info.getAsJsonArray("additional_fee")) {
                fees += each.getAsJsonObject().get("max_amount").getAsDouble();
            }
            found.info.addProperty("total_amount_after_discount",
                    discounted(cost + fees, found.info.getAsJsonObject("promotion_info")));
            setStatus(found, "assigned", "");
            server.moveDriver(found, driver.get("lat").getAsDouble(), driver.get("lng").getAsDouble());
            server.log(found, str(driver, "driver_name") + " has taken your booking");
        }
    }

    /** The driver confirms and sets off to the pick-up point; from now on a cancel costs a fee. */
    public static void driverConfirms(String booking) {
        BackendServer server = running();
        synchronized (server.store) {
            Store.Booking found = server.need(booking, "assigned");
            found.info.addProperty("cancellation_fee", server.store.prices.get("cancellation_fee").getAsDouble());
            setStatus(found, "confirmed", "");
            JsonObject driverInfo = found.info.getAsJsonObject("driver_info");
            server.moveDriver(found, driverInfo.get("current_lat").getAsDouble(), driverInfo.get("current_long").getAsDouble());
            server.log(found, str(driverInfo, "driver_name") + " is on the way to the pick-up point");
        }
    }

    /** The driver picks the parcel up at the pick-up point and sets off to the destinations. */
    public static void driverDelivers(String booking) {
        BackendServer server = running();
        synchronized (server.store) {
            Store.Booking found = server.need(booking, "confirmed");
            found.info.addProperty("is_good_condition", true);
            setStatus(found, "delivering", "");
            server.moveDriver(found, found.info.get("src_address_latitude").getAsDouble(),
                    found.info.get("src_address_longitude").getAsDouble());
            server.log(found, "Parcel picked up, on the way to the destination");
        }
    }

    /** On a return trip the driver has been at every destination and heads back to the pick-up point. */
    public static void driverReturns(String booking) {
        BackendServer server = running();
        synchronized (server.store) {
            Store.Booking found = server.need(booking, "delivering");
            if (!server.isReturnTrip(str(found.info, "type"))) {
                throw new IllegalStateException("booking " + booking + " is not a return trip");
            }
            setStatus(found, "returning", "");
            server.deliverAll(found);
            server.log(found, "Delivered, returning to the pick-up point");
        }
    }

    public static void driverCompletes(String booking) {
        BackendServer server = running();
        synchronized (server.store) {
            Store.Booking found = server.need(booking, "delivering", "returning");
            boolean returning = status(found).equals("returning");
            setStatus(found, "completed", "");
            server.deliverAll(found);
            if (returning) {
                server.moveDriver(found, found.info.get("src_address_latitude").getAsDouble(),
                        found.info.get("src_address_longitude").getAsDouble());
            }
            server.log(found, "Delivery completed");
        }
    }

    /** No driver took the booking. */
    public static void noBid(String booking) {
        BackendServer server = running();
        synchronized (server.store) {
            Store.Booking found = server.need(booking, "pending");
            setStatus(found, "nobid", "");
            server.log(found, "No driver took the booking");
        }
    }

    public static void expire(String booking) {
        BackendServer server = running();
        synchronized (server.store) {
            Store.Booking found = server.need(booking, "pending", "nobid");
            setStatus(found, "expired", "");
            server.log(found, "The booking has expired");
        }
    }

    /** The driver cannot reach the customer: canceled "uncontactable before/after confirm". */
    public static void driverCannotContact(String booking) {
        BackendServer server = running();
        synchronized (server.store) {
            Store.Booking found = server.need(booking, "assigned", "confirmed");
            boolean confirmed = status(found).equals("confirmed");
            setStatus(found, "canceled", confirmed ? "uncontactable after confirm" : "uncontactable before confirm");
            server.log(found, "The driver could not contact you");
        }
    }

    /** The customer hands the cancel code over; the requested cancellation is done. */
    public static void driverReceivesCancelCode(String booking, String cancelCode) {
        BackendServer server = running();
        synchronized (server.store) {
            Store.Booking found = server.need(booking, "canceled");
            if (!str(found.info, "sub_status").equals("cancel requested")
                    || !str(found.info, "cancel_code").equals(cancelCode)) {
                throw new IllegalStateException("wrong cancel code for booking " + booking);
            }
            setStatus(found, "canceled", "");
            server.log(found, "Booking canceled");
        }
    }

    /** The activation code last sent to this customer's mobile (null if none is open). */
    public static String activationCode(String email) {
        BackendServer server = running();
        synchronized (server.store) {
            Store.Customer customer = server.store.byEmail(email);
            return customer == null ? null : customer.activationCode;
        }
    }

    /** The password-reset code last sent to this email (null if none is open). */
    public static String resetCode(String email) {
        BackendServer server = running();
        synchronized (server.store) {
            Store.Customer customer = server.store.byEmail(email);
            return customer == null ? null : customer.resetCode;
        }
    }

    /** Switches the emergency mode that the master data tells the app of. */
    public static void setEmergency(boolean on) {
        BackendServer server = running();
        synchronized (server.store) {
            server.store.masterData.getAsJsonObject("emergency").addProperty("emergency_mode", on);
        }
    }

    /** Sets the server's clock ("yyyy-MM-dd HH:mm", local time of prices.json's time zone); it runs on from there. */
    public static void setClock(String dateTime) {
        BackendServer server = running();
        synchronized (server.store) {
            try {
                server.store.setClock(server.store.format("yyyy-MM-dd HH:mm").parse(dateTime).getTime());
            } catch (ParseException e) {
                throw new IllegalArgumentException(dateTime, e);
            }
        }
    }

    /**
     * Starts the server for a run by hand (port: the first argument, else 8080) and reads commands
     * from standard input: take BOOKING DRIVER, confirm, deliver, return, complete, nobid, expire,
     * uncontactable, cancelcode BOOKING CODE, codes EMAIL, clock "yyyy-MM-dd HH:mm", emergency on|off.
     */
    public static void main(String[] args) throws IOException {
        System.out.println("FastFast backend stub at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            String arg = words.length > 1 ? words[1] : "";
            String arg2 = words.length > 2 ? words[2] : "";
            try {
                switch (words[0]) {
                    case "take": driverTakes(arg, arg2); break;
                    case "confirm": driverConfirms(arg); break;
                    case "deliver": driverDelivers(arg); break;
                    case "return": driverReturns(arg); break;
                    case "complete": driverCompletes(arg); break;
                    case "nobid": noBid(arg); break;
                    case "expire": expire(arg); break;
                    case "uncontactable": driverCannotContact(arg); break;
                    case "cancelcode": driverReceivesCancelCode(arg, arg2); break;
                    case "codes":
                        System.out.println("activation " + activationCode(arg) + ", reset " + resetCode(arg));
                        continue;
                    case "clock": setClock((arg + " " + arg2).trim()); break;
                    case "emergency": setEmergency(arg.equals("on")); break;
                    case "": continue;
                    default: System.out.println("unknown command: " + words[0]); continue;
                }
                System.out.println("ok");
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
