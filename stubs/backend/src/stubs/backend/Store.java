package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stands in for the FastFast backend's database: customers, bookings, uploaded images and device
 * tokens, kept in memory, and the data files it ships (master data, prices and promotions,
 * drivers, places), read from the classpath under stubs/backend/. "${base}" in a data file
 * becomes the server's base URL. BackendServer holds the handlers; this class holds the state.
 */
final class Store {

    static final String DATA = "/stubs/backend/";

    final String baseUrl;
    final JsonObject masterData;
    final JsonObject prices;
    final JsonArray drivers;
    final JsonArray places;

    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, Booking> bookings = new LinkedHashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    final Map<String, String> devices = new LinkedHashMap<>();
    final Map<String, Integer> placeIds = new HashMap<>();

    private final SecureRandom random = new SecureRandom();
    private long clockOffset;
    private int nextCustomer = 1;
    private int nextBooking = 1001;
    private int nextBookmark = 1;
    private int nextDestination = 1;
    private int nextImage = 1;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        masterData = load("master-data.json").getAsJsonObject();
        prices = load("prices.json").getAsJsonObject();
        drivers = load("drivers.json").getAsJsonArray();
        places = load("places.json").getAsJsonArray();
    }

    private JsonElement load(String name) {
        return new JsonParser().parse(new String(resource(name), StandardCharsets.UTF_8).replace("${base}", baseUrl));
    }

    static byte[] resource(String name) {
        try (InputStream in = Store.class.getResourceAsStream(DATA + name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    // ---- clock

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    void setClock(long millis) {
        clockOffset = millis - System.currentTimeMillis();
    }

    SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(prices.get("time_zone").getAsString()));
        return format;
    }

    String dateTime() {
        return format("yyyy-MM-dd HH:mm:ss").format(new Date(now()));
    }

    int hourOfDay() {
        return Integer.parseInt(format("H").format(new Date(now())));
    }

    // ---- ids and codes

    String digits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    String token() {
        return String.format(Locale.US, "%016x%016x", random.nextLong(), random.nextLong());
    }

    int bookmarkId() {
        return nextBookmark++;
    }

    int destinationId() {
        return nextDestination++;
    }

    int placeId(String key) {
        Integer id = placeIds.get(key);
        if (id == null) {
            id = placeIds.size() + 1;
            placeIds.put(key, id);
        }
        return id;
    }

    // ---- customers

    Customer newCustomer(String email) {
        Customer customer = new Customer();
        customer.token = token();
        customer.code = String.format(Locale.US, "C%04d", nextCustomer++);
        customer.email = email;
        customer.regDate = dateTime();
        customers.put(customer.token, customer);
        return customer;
    }

    Customer byToken(String token) {
        return customers.get(token);
    }

    Customer byEmail(String email) {
        for (Customer customer : customers.values()) {
            if (!email.isEmpty() && customer.email.equalsIgnoreCase(email.trim())) {
                return customer;
            }
        }
        return null;
    }

    Customer byFacebookId(String facebookId) {
        for (Customer customer : customers.values()) {
            if (facebookId.equals(customer.facebookId)) {
                return customer;
            }
        }
        return null;
    }

    // ---- bookings

    Booking newBooking(Customer customer) {
        Booking booking = new Booking();
        booking.id = String.valueOf(nextBooking++);
        booking.code = "FF" + booking.id;
        booking.customer = customer;
        bookings.put(booking.id, booking);
        return booking;
    }

    /** A booking by its id or by its code ("FF1001"). */
    Booking booking(String idOrCode) {
        Booking booking = bookings.get(idOrCode);
        if (booking != null) {
            return booking;
        }
        for (Booking each : bookings.values()) {
            if (each.code.equalsIgnoreCase(idOrCode)) {
                return each;
            }
        }
        return null;
    }

    List<Booking> bookingsOf(Customer customer) {
        List<Booking> list = new ArrayList<>();
        for (Booking booking : bookings.values()) {
            if (booking.customer == customer) {
                list.add(0, booking);
            }
        }
        return list;
    }

    // ---- master data, prices and drivers

    JsonObject parcelType(String parcelId) {
        return byKey(masterData.getAsJsonArray("master_data"), "parcel_id", parcelId);
    }

    /** A slot by its id, or the slot whose hours hold the hour the app's time wheel sends (9 to 18). */
    JsonObject timeslot(String list, String timeslotId) {
        JsonArray slots = masterData.getAsJsonObject("timeslot").getAsJsonArray(list);
        JsonObject slot = byKey(slots, "timeslot_id", timeslotId);
        for (int i = 0; slot == null && timeslotId.matches("\\d{1,2}") && i < slots.size(); i++) {
            String[] hours = slots.get(i).getAsJsonObject().get("timeslot").getAsString().split(" - ");
            int hour = Integer.parseInt(timeslotId);
            if (Integer.parseInt(hours[0].substring(0, 2)) <= hour && hour < Integer.parseInt(hours[1].substring(0, 2))) {
                slot = slots.get(i).getAsJsonObject();
            }
        }
        return slot;
    }

    JsonObject driver(String driverId) {
        return byKey(drivers, "driver_id", driverId);
    }

    JsonObject promotion(String code) {
        for (JsonElement each : prices.getAsJsonArray("promotions")) {
            if (each.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject byKey(JsonArray array, String key, String value) {
        if (array == null) {
            return null;
        }
        for (JsonElement each : array) {
            JsonObject object = each.getAsJsonObject();
            if (object.has(key) && object.get(key).getAsString().equals(value.trim())) {
                return object;
            }
        }
        return null;
    }

    // ---- images

    /** Stores a base64 image (line breaks allowed) and returns the URL it is served at, or null. */
    String saveImage(String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64.substring(base64.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            return null;
        }
        String type = imageType(bytes);
        if (type == null) {
            return null;
        }
        String name = "upload-" + nextImage++ + "." + type;
        images.put(name, bytes);
        return baseUrl + "/images/" + name;
    }

    static String imageType(byte[] bytes) {
        if (bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
            return "png";
        }
        if (bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8) {
            return "jpg";
        }
        if (bytes.length > 11 && bytes[0] == 'R' && bytes[1] == 'I' && bytes[8] == 'W' && bytes[9] == 'E') {
            return "webp";
        }
        if (bytes.length > 2 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F') {
            return "gif";
        }
        return null;
    }

    /** An account, with its codes, address bookmarks and favourite drivers. */
    static final class Customer {
        String token;
        String code;
        String email;
        String password = "";
        String name = "";
        String mobile = "";
        String officePhone = "";
        String company = "";
        String photo = "";
        String facebookId = "";
        String regDate;
        boolean activated;
        String activationCode;
        long activationExpires;
        String resetCode;
        long resetExpires;
        final List<JsonObject> bookmarks = new ArrayList<>();
        final List<JsonObject> favouriteDrivers = new ArrayList<>();
    }

    /** A booking: its booking_info as the app reads it, and what the server keeps beside it. */
    static final class Booking {
        String id;
        String code;
        Customer customer;
        JsonObject info;
        /** distance cost of each vehicle the customer chose, by vehicle_id */
        final Map<Integer, Double> vehicleCosts = new LinkedHashMap<>();
        JsonObject driver;
        boolean rated;
        double score;
        String ratingContent;
        boolean wearingPhoto;
        String feedback;
    }
}
