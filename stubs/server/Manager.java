/*
 * Server stand-in, bookings part: MANAGER_HOST (seat availability, blocks that hold seats until they
 * expire, orders priced from the session's seats, offers and promo codes, payments, saved cards and
 * VPAs, pay-later links, wallet, food and drinks, Amazon Pay sign/verify, pre-orders), Amazon Pay's
 * pay page (it declines every payment, with a signed response that verify accepts) and LOGGING_HOST
 * (order history, account statement, assisted orders and their prediction, coupons, notify). No
 * payment is ever taken: a payment's gateway page sends the payer back unpaid, an order stays unpaid
 * and a reset releases its seats. The bookings in stubs/server/data/users.json are the seats already
 * sold. See StandInServer.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import server.Catalogue.Session;
import server.StandInServer.Answer;
import server.StandInServer.Request;

final class Manager {

    static final int BLOCK_SECONDS = 600;
    private static final String CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** Seats held for a while, then an order for them. */
    static final class Block {
        final String code;
        final Session session;
        List<String> seats = new ArrayList<>();
        ZonedDateTime expires;
        boolean released;
        String userId;
        // the order, once created
        String bookingCode;
        ZonedDateTime ordered;
        String name;
        String email;
        String mobile;
        String channel;
        String offerId;
        boolean dontNotify;
        boolean notified;
        boolean paid;
        boolean unpaidBooking;
        final List<JsonObject> payments = new ArrayList<>();
        JsonObject food;

        Block(String code, Session session) {
            this.code = code;
            this.session = session;
        }

        boolean live() {
            return !paid && !released && ZonedDateTime.now(Catalogue.ZONE).isBefore(expires);
        }

        long remaining() {
            return live() ? Math.max(0, ChronoUnit.SECONDS.between(ZonedDateTime.now(Catalogue.ZONE), expires)) : 0;
        }
    }

    private final Catalogue catalogue;
    private final Accounts accounts;
    private final SecureRandom random = new SecureRandom();
    private final String secret = Long.toHexString(random.nextLong());
    private final Map<String, Block> blocks = new LinkedHashMap<>();
    private final Map<String, JsonObject> payments = new LinkedHashMap<>();
    private final Map<String, JsonObject> foodBills = new LinkedHashMap<>();
    private final Map<String, JsonObject> preorders = new LinkedHashMap<>();
    private final List<JsonObject> statementCredits = new ArrayList<>();
    private final Set<String> usedCoupons = new LinkedHashSet<>();

    Manager(Catalogue catalogue, Accounts accounts) {
        this.catalogue = catalogue;
        this.accounts = accounts;
        catalogue.available = s -> available(s).size();
        catalogue.isAvailable = (s, seat) -> available(s).contains(seat);
        for (JsonElement b : accounts.data.getAsJsonArray("bookings")) {
            JsonObject booking = b.getAsJsonObject();
            // the day counts from today on this machine's clock and zone, the app's
            LocalDate date = LocalDate.now().plusDays(booking.get("day").getAsInt());
            String screen = booking.get("screen").getAsString();
            String time = booking.get("time").getAsString();
            Block block = new Block(code("BL"), time.equals("next") ? nextShow(screen, date)
                    : catalogue.session(Catalogue.sessionId(screen, date, time)));
            booking.getAsJsonArray("seats").forEach(seat -> block.seats.add(seat.getAsString()));
            block.userId = booking.get("user").isJsonNull() ? null : booking.get("user").getAsString();
            JsonObject user = accounts.byIdOrToken(block.userId);
            block.bookingCode = booking.get("code").getAsString();
            block.ordered = ZonedDateTime.now(Catalogue.ZONE);
            block.expires = block.ordered.plusSeconds(BLOCK_SECONDS);
            block.paid = true;
            block.channel = "CYVOZO";
            if (user != null) {
                block.name = user.get("name").getAsString();
                block.email = user.get("email").getAsString();
                block.mobile = user.get("mobile").getAsString();
            }
            JsonObject payment = StandInServer.object("ID", code("PAY"), "Finalized", true, "Successful", true,
                    "mode", booking.get("mode").getAsString(), "amount", bill(block).get("total"));
            block.payments.add(payment);
            blocks.put(block.code, block);
        }
    }

    /**
     * The show of a seeded booking whose time is "next": the screen's first show from the given day on that starts an
     * hour or more from now, so that it is still ahead and open for food while a run orders it.
     */
    private Session nextShow(String screen, LocalDate from) {
        ZonedDateTime soonest = ZonedDateTime.now(Catalogue.ZONE).plusHours(1);
        return catalogue.sessions.values().stream().filter(s -> s.screen.get("id").getAsString().equals(screen)
                        && !s.start.toLocalDate().isBefore(from) && s.start.isAfter(soonest))
                .min((a, b) -> a.start.compareTo(b.start)).get();
    }

    private String code(String prefix) {
        StringBuilder s = new StringBuilder(prefix);
        for (int i = 0; i < 8; i++) {
            s.append(CODE_LETTERS.charAt(random.nextInt(CODE_LETTERS.length())));
        }
        return s.toString();
    }

    // ---- seats

    /** Seats of a session sold (paid) or held by a live block, but for the given block. */
    private Set<String> taken(Session s, Block except) {
        Set<String> taken = new LinkedHashSet<>();
        for (Block b : blocks.values()) {
            if (b.session == s && b != except && (b.paid || b.live())) {
                taken.addAll(b.seats);
            }
        }
        return taken;
    }

    private Set<String> available(Session s) {
        Set<String> seats = new LinkedHashSet<>(catalogue.seats(s).keySet());
        seats.removeAll(taken(s, null));
        return seats;
    }

    private JsonObject blockDocument(Block b, String status) {
        return StandInServer.object("blockCode", b == null ? "" : b.code, "sessionId", b == null ? null : b.session.id,
                "seatIds", b == null ? List.of() : b.seats, "blockStatus", status, "remainingTime", b == null ? 0 : b.remaining());
    }

    private static List<String> strings(JsonObject body, String... names) {
        List<String> list = new ArrayList<>();
        for (String name : names) {
            if (body != null && body.has(name) && body.get(name).isJsonArray()) {
                body.getAsJsonArray(name).forEach(e -> list.add(e.getAsString()));
                return list;
            }
        }
        return list;
    }

    private static String string(JsonObject body, String... names) {
        for (String name : names) {
            if (body != null && body.has(name) && !body.get(name).isJsonNull() && !body.get(name).getAsString().isEmpty()) {
                return body.get(name).getAsString();
            }
        }
        return null;
    }

    /** POST availability: holds the seats asked for (all or none), or with none releases the block. */
    private JsonObject hold(Request r) {
        Session s = catalogue.session(r.param("session_id"));
        JsonObject body = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : null;
        List<String> seats = strings(body, "seatIds", "seat_ids", "seats");
        String code = string(body, "blockCode", "block_code");
        Block block = code == null ? null : blocks.get(code);
        if (block != null && (block.session != s || !block.live())) {
            block = null;
        }
        if (seats.isEmpty()) {
            if (block != null) {
                block.released = true;
                block.seats = new ArrayList<>();
            }
            return blockDocument(block, "");
        }
        Set<String> free = new LinkedHashSet<>(catalogue.seats(s).keySet());
        free.removeAll(taken(s, block));
        if (!free.containsAll(seats) || new LinkedHashSet<>(seats).size() != seats.size()
                || seats.size() > 10 || !s.start.isAfter(ZonedDateTime.now(Catalogue.ZONE))) {
            return blockDocument(block, "INVALID");
        }
        if (block == null) {
            block = new Block(code("BL"), s);
            block.expires = ZonedDateTime.now(Catalogue.ZONE).plusSeconds(BLOCK_SECONDS);
            blocks.put(block.code, block);
        }
        JsonObject user = accounts.byToken(r.param("token"));
        if (user != null) {
            block.userId = Accounts.id(user);
        }
        block.seats = new ArrayList<>(seats);
        return blockDocument(block, "AVAILABLE");
    }

    private JsonObject status(Block b) {
        return blockDocument(b, b.paid ? "CONFIRMED" : b.live() ? "AVAILABLE" : "EXPIRED");
    }

    // ---- orders and bills

    /** The bill: per seat its price, the booking fee and the discount of the order's offer. */
    private JsonObject bill(Block b) {
        JsonObject offer = b.offerId == null ? null : offer(b.offerId);
        Map<String, Double> discounts = offer == null ? Collections.emptyMap() : discounts(b, offer);
        JsonArray breakups = new JsonArray();
        double total = 0;
        for (String seat : b.seats) {
            double price = catalogue.price(b.session, seat);
            double fee = catalogue.bookingFee();
            double discount = discounts.getOrDefault(seat, 0.0);
            JsonObject breakup = new JsonObject();
            breakup.addProperty("seatId", seat);
            breakup.addProperty("seatClass", catalogue.seats(b.session).get(seat).seatClass);
            breakup.addProperty("priceCardId", "PC-" + b.session.screen.get("id").getAsString());
            // no offerLineItems without an offer: the app reads the first offer line of any list it finds
            breakup.add("priceCardLineItems", lines(line("TICKET", "Ticket price", price, "SURCHARGE")));
            breakup.addProperty("bookingChargeId", "BC-1");
            breakup.add("bookingChargeLineItems", lines(line("BOOKING_FEE", "Booking fee", fee, "FEE")));
            if (discount > 0) {
                breakup.addProperty("offerID", b.offerId);
                breakup.add("offerLineItems", lines(line(offer.get("code").getAsString(), offer.get("name").getAsString(), discount, "DISCOUNT")));
            }
            breakup.addProperty("total", price + fee - discount);
            total += price + fee - discount;
            breakups.add(breakup);
        }
        return StandInServer.object("blockCode", b.code, "total", total, "breakups", breakups);
    }

    private static JsonObject line(String code, String name, double price, String type) {
        return StandInServer.object("code", code, "name", name, "description", name, "price", price, "priceType", type);
    }

    private static JsonArray lines(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject item : items) {
            a.add(item);
        }
        return a;
    }

    private JsonObject orderDocument(Block b) {
        JsonObject doc = new JsonObject();
        doc.addProperty("blockCode", b.code);
        doc.addProperty("block_code", b.code);
        doc.addProperty("bookingCode", b.bookingCode);
        doc.addProperty("sessionId", b.session.id);
        doc.add("seats", StandInServer.GSON.toJsonTree(b.seats));
        doc.addProperty("confirmed", b.paid);
        doc.addProperty("paid", b.paid);
        doc.addProperty("cancelled", false);
        doc.addProperty("refunded", false);
        doc.addProperty("unpaidBooking", b.unpaidBooking);
        doc.addProperty("name", b.name);
        doc.addProperty("email", b.email);
        doc.addProperty("mobile", b.mobile);
        doc.addProperty("userId", b.userId);
        doc.addProperty("channel", b.channel);
        doc.addProperty("identifier", b.mobile);
        doc.addProperty("dont_notify", b.dontNotify);
        doc.addProperty("notified", b.notified);
        doc.add("bill", bill(b));
        JsonArray paymentList = new JsonArray();
        b.payments.forEach(paymentList::add);
        doc.add("payments", paymentList);
        doc.addProperty("redirectURL", b.payments.isEmpty() ? null : string(b.payments.get(b.payments.size() - 1), "RedirectURL"));
        doc.add("fbBill", b.food);
        doc.add("assistedOrderID", StandInServer.object("String", "", "Valid", false));
        return doc;
    }

    private Block order(String blockCode) {
        Block b = blockCode == null ? null : blocks.get(blockCode);
        if (b == null || b.bookingCode == null) {
            throw Answer.error(404, "no order for block " + blockCode);
        }
        return b;
    }

    /** POST orders: an order for the seats a live block holds. */
    private JsonObject createOrder(Request r) {
        Block b = blocks.get(String.valueOf(r.param("block_code")));
        if (b == null || !b.live() || (r.param("session") != null && !r.param("session").equals(b.session.id))) {
            throw Answer.error(410, "the block has expired or is unknown");
        }
        if (!r.list("seats").isEmpty() && !new LinkedHashSet<>(r.list("seats")).equals(new LinkedHashSet<>(b.seats))) {
            throw Answer.error(409, "the seats differ from the block's");
        }
        JsonObject user = accounts.byToken(r.param("token"));
        if (user == null) {
            user = accounts.byIdOrToken(r.param("user_id"));
        }
        if (user != null) {
            b.userId = Accounts.id(user);
            b.name = user.get("name").getAsString();
            b.email = user.get("email").getAsString();
            b.mobile = user.get("mobile").getAsString();
        }
        if (b.bookingCode == null) {
            b.bookingCode = code("CVZ").substring(0, 11);
            b.ordered = ZonedDateTime.now(Catalogue.ZONE);
        }
        b.channel = r.param("channel");
        return orderDocument(b);
    }

    /** POST payments: starts a payment that the gateway never takes. */
    private JsonObject pay(Request r) {
        Block b = order(r.param("block_code"));
        if (!b.live()) {
            throw Answer.error(410, "the block has expired");
        }
        JsonObject user = accounts.byToken(r.param("token"));
        b.name = first(r.param("name"), b.name);
        b.email = first(r.param("email"), b.email);
        b.mobile = first(r.param("mobile"), b.mobile);
        b.dontNotify = Boolean.parseBoolean(r.param("dont_notify"));
        if (r.param("promo_code") != null) {
            JsonObject offer = null;
            for (JsonObject o : catalogue.ticketOffers()) {
                if (r.param("promo_code").equalsIgnoreCase(string(o, "promoCode"))) {
                    offer = o;
                }
            }
            check(b, offer == null ? null : offer.get("id").getAsString(), r.param("payment_mode"), r.param("bank_code"), null,
                    r.param("promo_code"), user);
            b.offerId = offer.get("id").getAsString();
        }
        if (user != null && Boolean.parseBoolean(r.param("save_vpa")) && r.param("vpa") != null
                && !accounts.vpas(user).contains(new com.google.gson.JsonPrimitive(r.param("vpa")))) {
            accounts.vpas(user).add(r.param("vpa"));
        }
        JsonObject payment = payment(r, r.param("payment_mode"), bill(b).get("total").getAsDouble(), "orders?block_code=" + b.code);
        b.payments.add(payment);
        return orderDocument(b);
    }

    /** A payment record and its gateway page, which sends the payer back to the given return path unpaid. */
    private JsonObject payment(Request r, String mode, double amount, String back) {
        String id = code("PAY");
        String gateway = r.base + "/gateway/" + id;
        JsonObject payment = StandInServer.object("ID", id, "Finalized", false, "Successful", false,
                "RedirectURL", gateway, "PostURL", gateway, "mode", mode, "amount", amount, "back", r.base + "/" + back);
        if ("true".equals(r.param("no_redirect"))) {
            String body = Base64.getEncoder().encodeToString(StandInServer.GSON.toJson(StandInServer.object(
                    "merchantTransactionId", id, "amount", Math.round(amount * 100))).getBytes(StandardCharsets.UTF_8));
            payment.addProperty("base64Body", body);
            payment.addProperty("checksum", sha256(body) + "###1");
        }
        payments.put(id, payment);
        return payment;
    }

    private static String sha256(String s) {
        return hexDigest("SHA-256", s);
    }

    /** The digest of a text's UTF-8 bytes by the given algorithm, in lower-case hex. */
    static String hexDigest(String algorithm, String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String first(String a, String b) {
        return a != null ? a : b;
    }

    // ---- offers

    JsonObject offer(String id) {
        for (JsonObject offer : catalogue.offers()) {
            if (offer.get("id").getAsString().equals(id)) {
                return offer;
            }
        }
        throw Answer.error(404, "no such offer: " + id);
    }

    private static double number(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsDouble() : 0;
    }

    private static List<String> list(JsonObject o, String name) {
        List<String> list = new ArrayList<>();
        if (o.has(name)) {
            o.getAsJsonArray(name).forEach(e -> list.add(e.getAsString()));
        }
        return list;
    }

    private static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    /** The reason an offer can't apply to a block's order, or null. Null values of the payment aren't checked. */
    private String reason(Block b, JsonObject offer, String method, String bank, String bin, String promo, JsonObject user) {
        if (!catalogue.ticketOffers().stream().anyMatch(o -> o.get("id").equals(offer.get("id")))) {
            return "the offer is not open";
        }
        if (Catalogue.flag(offer, "isLoginRequired") && user == null) {
            return "sign in to use this offer";
        }
        if (b.seats.size() < number(offer, "minimumSeats")) {
            return "book at least " + (int) number(offer, "minimumSeats") + " seats";
        }
        if (ticketTotal(b) * 100 < number(offer, "minTxnValueInPaise")) {
            return "the tickets cost less than the offer's minimum";
        }
        String code = string(offer, "promoCode");
        if (code != null && !code.isEmpty() && !code.equalsIgnoreCase(promo)) {
            return "the promo code does not match";
        }
        if (method != null && !list(offer, "paymentMethods").isEmpty() && !list(offer, "paymentMethods").contains(method)) {
            return "the offer is not for this payment method";
        }
        if (bank != null && !list(offer, "bankCodes").isEmpty() && !list(offer, "bankCodes").contains(bank)) {
            return "the offer is not for this bank";
        }
        if (bin != null && !list(offer, "binRange").isEmpty() && list(offer, "binRange").stream().noneMatch(bin::startsWith)) {
            return "the offer is not for this card";
        }
        return null;
    }

    private void check(Block b, String offerId, String method, String bank, String bin, String promo, JsonObject user) {
        String reason = offerId == null ? "no offer for this promo code" : reason(b, offer(offerId), method, bank, bin, promo, user);
        if (reason != null) {
            throw Answer.error(422, reason);
        }
    }

    private double ticketTotal(Block b) {
        return b.seats.stream().mapToDouble(seat -> catalogue.price(b.session, seat)).sum();
    }

    /**
     * An offer's discount per seat: free seats (the cheapest ones) by its free-seat share, else its
     * percentage of each ticket, the whole capped at its maximum discount.
     */
    private Map<String, Double> discounts(Block b, JsonObject offer) {
        Map<String, Double> discounts = new LinkedHashMap<>();
        if (number(offer, "freeSeatsPercentage") > 0) {
            int free = (int) Math.floor(b.seats.size() * number(offer, "freeSeatsPercentage") / 100);
            if (number(offer, "maxFreeSeats") > 0) {
                free = Math.min(free, (int) number(offer, "maxFreeSeats"));
            }
            List<String> cheapest = new ArrayList<>(b.seats);
            cheapest.sort((x, y) -> Double.compare(catalogue.price(b.session, x), catalogue.price(b.session, y)));
            for (String seat : cheapest.subList(0, free)) {
                discounts.put(seat, catalogue.price(b.session, seat));
            }
            return discounts;
        }
        double total = ticketTotal(b) * number(offer, "discountPercentage") / 100;
        double cap = number(offer, "maxDiscountInPaise") / 100;
        double scale = cap > 0 && total > cap ? cap / total : 1;
        for (String seat : b.seats) {
            double d = catalogue.price(b.session, seat) * number(offer, "discountPercentage") / 100 * scale;
            discounts.put(seat, Math.round(d * 100) / 100.0);
        }
        return discounts;
    }

    /** POST apply-offer: applies an offer (by id, or by its promo code) to the order, or removes it when none is named. */
    private JsonObject applyOffer(Request r) {
        Block b = order(r.param("block_code"));
        JsonObject user = accounts.byToken(r.param("token"));
        String offerId = r.param("offer_id");
        if (offerId == null && r.param("promo_code") != null) {
            for (JsonObject o : catalogue.ticketOffers()) {
                if (r.param("promo_code").equalsIgnoreCase(string(o, "promoCode"))) {
                    offerId = o.get("id").getAsString();
                }
            }
            if (offerId == null) {
                throw Answer.error(422, "no offer for this promo code");
            }
        }
        if (offerId != null) {
            check(b, offerId, r.param("payment_method"), r.param("bank_code"), r.param("bin"), r.param("promo_code"), user);
        }
        b.offerId = offerId;
        return orderDocument(b);
    }

    // ---- food and drinks

    private JsonObject foodBill(Block b, JsonObject order, String type) {
        JsonArray items = new JsonArray();
        int total = 0;
        JsonArray menu = catalogue.food(b.session);
        for (JsonElement id : order.getAsJsonArray("ids")) {
            JsonObject item = null;
            for (JsonElement f : menu) {
                if (f.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) {
                    item = f.getAsJsonObject();
                }
            }
            if (item == null) {
                throw Answer.error(422, "no such food item here: " + id.getAsString());
            }
            JsonObject line = StandInServer.object("id", item.get("id"), "code", item.get("code"), "name", item.get("name"),
                    "description", item.get("description"), "image", item.get("image"), "type", item.get("type"),
                    "totalAmountInPaise", item.get("totalAmountInPaise"), "options", new JsonArray());
            total += item.get("totalAmountInPaise").getAsInt();
            items.add(line);
        }
        String fbid = code("FB");
        JsonObject bill = StandInServer.object("fbid", fbid, "blockCode", b.code, "sessionId", b.session.id, "bill", items,
                "total", total, "status", "PENDING", "type", type, "payments", new JsonArray(),
                "info", StandInServer.object("booking_code", b.bookingCode, "channel", b.channel, "customer_id", b.userId,
                        "email", b.email, "mobile", b.mobile, "name", b.name, "platform", "ANDROID", "redirect_url", null));
        foodBills.put(fbid, bill);
        return bill;
    }

    private JsonObject foodBill(String id) {
        JsonObject bill = id == null ? null : foodBills.get(id);
        if (bill == null) {
            throw Answer.error(404, "no such food order: " + id);
        }
        return bill;
    }

    // ---- MANAGER_HOST

    Answer answer(Request r) {
        if (r.is("GET", "availability")) {
            Session s = catalogue.session(r.param("session_id"));
            Set<String> held = taken(s, null);
            blocks.values().stream().filter(b -> b.session == s && b.paid).forEach(b -> held.removeAll(b.seats));
            return Answer.json(StandInServer.object("id", s.id, "availableSeats", available(s), "blockedSeats", held));
        }
        if (r.is("POST", "availability")) {
            return Answer.json(hold(r));
        }
        if (r.is("GET", "status")) {
            Block b = blocks.get(String.valueOf(r.param("block_code")));
            if (b == null || (r.param("session_id") != null && !b.session.id.equals(r.param("session_id")))) {
                throw Answer.error(404, "no such block");
            }
            return Answer.json(status(b));
        }
        if (r.is("POST", "orders")) {
            return Answer.json(createOrder(r));
        }
        if (r.is("GET", "orders")) {
            return Answer.json(orderDocument(order(r.param("block_code"))));
        }
        if (r.is("GET", "orders/retrieve")) {
            String contact = String.valueOf(r.param("contact"));
            for (Block b : blocks.values()) {
                if (b.bookingCode != null && b.bookingCode.equalsIgnoreCase(String.valueOf(r.param("booking_code")))
                        && (contact.equalsIgnoreCase(b.email) || contact.equals(b.mobile))) {
                    b.unpaidBooking = !b.paid;
                    return Answer.json(orderDocument(b));
                }
            }
            throw Answer.error(404, "no booking with this code and contact");
        }
        if (r.is("POST", "payments")) {
            return Answer.json(pay(r));
        }
        if (r.is("GET", "gateway/*") || r.is("POST", "gateway/*")) {
            JsonObject payment = payments.get(r.at(1));
            if (payment == null) {
                throw Answer.notFound(r);
            }
            payment.addProperty("Finalized", true);
            String back = payment.get("back").getAsString();
            return Answer.text("text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta http-equiv=\"refresh\" content=\"1; url=" + back + "\"><title>Payment</title></head><body>"
                    + "<p>Payment " + payment.get("ID").getAsString() + " was not taken: this server stand-in takes no payments.</p>"
                    + "<p><a href=\"" + back + "\">Back</a></p></body></html>");
        }
        if (r.is("POST", "reset")) {
            Block b = blocks.get(String.valueOf(r.param("block_code")));
            if (b == null || b.paid) {
                throw Answer.error(404, "no unpaid block " + r.param("block_code"));
            }
            b.released = true;
            return Answer.json(b.bookingCode == null ? status(b) : orderDocument(b));
        }
        if (r.is("POST", "apply-offer")) {
            return Answer.json(applyOffer(r));
        }
        if (r.is("GET", "list-offers")) {
            Block b = order(r.param("block_code"));
            JsonObject user = accounts.byIdOrToken(r.param("user_id"));
            List<String> ids = new ArrayList<>();
            for (JsonObject offer : catalogue.ticketOffers()) {
                if (reason(b, offer, null, null, null, null, user) == null) {
                    ids.add(offer.get("id").getAsString());
                }
            }
            return Answer.json(StandInServer.object("offerIDs", ids));
        }
        if (r.is("GET", "cards/*")) {
            JsonObject user = accounts.signedIn(r.param("token"));
            if (!r.at(1).equals(Accounts.id(user)) && !r.at(1).equals(r.param("token"))) {
                throw Answer.error(403, "not this user's cards");
            }
            return Answer.json(StandInServer.object("cards", accounts.cards(user)));
        }
        if (r.is("POST", "cards/*/delete")) {
            JsonArray cards = accounts.cards(accounts.signedIn(r.param("token")));
            boolean deleted = false;
            for (int i = cards.size() - 1; i >= 0; i--) {
                if (cards.get(i).getAsJsonObject().get("card_token").getAsString().equals(r.at(1))) {
                    cards.remove(i);
                    deleted = true;
                }
            }
            return Answer.json(StandInServer.object("deleted", deleted));
        }
        if (r.is("GET", "users/vpas")) {
            return Answer.json(accounts.vpas(accounts.signedIn(r.param("token"))));
        }
        if (r.is("POST", "users/vpas/*/delete")) {
            if (!accounts.vpas(accounts.signedIn(r.param("token"))).remove(new com.google.gson.JsonPrimitive(r.at(2)))) {
                throw Answer.error(404, "no such VPA: " + r.at(2));
            }
            return Answer.json(new JsonObject());
        }
        if (r.is("GET", "users/validate")) {
            String vpa = String.valueOf(r.param("identifier"));
            boolean valid = vpa.matches("[A-Za-z0-9._-]{2,}@[A-Za-z][A-Za-z0-9.-]*");
            return Answer.json(StandInServer.object("status", valid ? "VALID" : "INVALID", "vpa", vpa, "mode", r.param("mode")));
        }
        if (r.is("POST", "users/vpa/verify")) {
            accounts.signedIn(r.param("token"));
            return Answer.json(StandInServer.object("finalised", false, "verified", false));
        }
        if (r.is("GET", "users/token/check")) {
            JsonObject user = accounts.signedIn(r.param("token"));
            return Answer.json(StandInServer.object("identifier", r.param("identifier"),
                    "status", accounts.isLinked(user, r.param("mode"), r.param("identifier"))));
        }
        if (r.is("POST", "users/token/add")) {
            if (r.param("payment_token") == null || r.param("identifier") == null) {
                throw Answer.error(400, "identifier and payment_token are needed");
            }
            accounts.link(accounts.signedIn(r.param("token")), r.param("mode"), r.param("identifier"));
            return Answer.json(StandInServer.object("identifier", r.param("identifier"), "status", true));
        }
        if (r.is("POST", "users/token/delete")) {
            boolean removed = accounts.unlink(accounts.signedIn(r.param("token")), r.param("mode"), r.param("identifier"));
            return Answer.json(StandInServer.object("identifier", r.param("identifier"), "status", removed));
        }
        if (r.is("GET", "users/balance")) {
            accounts.signedIn(r.param("token"));
            // pay-later credit is a payment service: it answers that the amount can't be paid this way
            return Answer.json(StandInServer.object("status", false, "redirectUrl", ""));
        }
        if (r.is("GET", "ao/customer/orders")) {
            return Answer.json(StandInServer.object("count", openPreorders(r).size()));
        }
        if (r.is("POST", "ao/customer/orders/cancel")) {
            List<JsonObject> open = openPreorders(r);
            open.forEach(p -> p.addProperty("statusDisplay", "Cancelled"));
            return Answer.json(StandInServer.object("cancelled", open.size()));
        }
        if (r.is("POST", "preorder")) {
            return Answer.json(preorder(r));
        }
        if (r.is("POST", "preorder/cancel")) {
            JsonObject user = accounts.signedIn(r.param("token"));
            JsonObject order = preorders.get(String.valueOf(r.param("id")));
            if (order == null || !Accounts.id(user).equals(order.get("user").getAsString())) {
                throw Answer.error(404, "no such pre-order: " + r.param("id"));
            }
            order.addProperty("statusDisplay", "Cancelled");
            return Answer.json(StandInServer.object("id", order.get("id"), "status", "Cancelled"));
        }
        if (r.is("GET", "wallet/balance/*")) {
            return Answer.json(StandInServer.object("balance", accounts.balance(accounts.signedIn(r.at(2)))));
        }
        if (r.is("POST", "wallet/payments")) {
            JsonObject user = accounts.signedIn(r.param("token"));
            double amount = Double.parseDouble(first(r.param("amount"), "0"));
            if (amount <= 0) {
                throw Answer.error(422, "the amount must be positive");
            }
            JsonObject payment = payment(r, r.param("payment_mode"), amount, "account?order=wallet");
            payment.addProperty("user", Accounts.id(user));
            return Answer.json(payment);
        }
        if (r.is("POST", "wallet/payment")) {
            JsonObject payment = payments.get(String.valueOf(r.param("order_id")));
            if (payment == null) {
                throw Answer.error(404, "no such recharge: " + r.param("order_id"));
            }
            // the gateway sent the payer back unpaid once its page was shown
            return Answer.json(StandInServer.object("id", payment.get("ID"),
                    "status", payment.get("Finalized").getAsBoolean() ? "FAILED" : "PENDING"));
        }
        if (r.is("GET", "fb/items/list")) {
            JsonArray items = new JsonArray();
            for (JsonElement item : catalogue.food(catalogue.session(r.param("session")))) {
                if (item.getAsJsonObject().get("enable").getAsBoolean()) {
                    items.add(item);
                }
            }
            return Answer.json(items);
        }
        if (r.is("POST", "fb/order")) {
            JsonObject order = r.json == null ? null : r.json.getAsJsonObject();
            if (order == null || !order.has("ids") || !order.has("blockCode")) {
                throw Answer.error(400, "a food order needs blockCode and ids");
            }
            Block b = order(order.get("blockCode").getAsString());
            String type = string(order, "type") == null ? "Attached" : string(order, "type");
            JsonObject bill = foodBill(b, order, type);
            if (type.equals("Attached")) {
                b.food = bill;
                return Answer.json(orderDocument(b));
            }
            return Answer.json(bill);
        }
        if (r.is("GET", "fb/order")) {
            JsonArray list = new JsonArray();
            for (JsonObject bill : foodBills.values()) {
                if (bill.get("blockCode").getAsString().equals(r.param("blockCode"))) {
                    list.add(bill);
                }
            }
            return Answer.json(list);
        }
        if (r.is("POST", "fb/payment")) {
            JsonObject bill = foodBill(r.param("id"));
            JsonObject payment = payment(r, r.param("payment_mode"), bill.get("total").getAsInt() / 100.0,
                    "fb/order?blockCode=" + bill.get("blockCode").getAsString());
            if (r.param("redirect_url") != null) {
                payment.addProperty("back", r.param("redirect_url"));
            }
            bill.getAsJsonArray("payments").add(payment);
            return Answer.json(bill);
        }
        if (r.is("GET", "fbpayament")) {
            // where a food payment's gateway sends the payer back (the app closes its web view on this path)
            return Answer.text("text/html; charset=utf-8", Accounts.page("Back to the app."));
        }
        if (r.is("POST", "fb/order/*/confirm")) {
            // confirming takes the wallet's payment, which the stand-in never takes: the bill stays pending
            return Answer.json(foodBill(r.at(2)));
        }
        if (r.is("POST", "amzpaySign")) {
            JsonObject payment = payments.get(String.valueOf(r.param("sellerOrderId")));
            if (payment == null) {
                throw Answer.error(404, "no such payment: " + r.param("sellerOrderId"));
            }
            StringBuilder query = new StringBuilder();
            r.params.forEach((k, v) -> query.append(query.length() == 0 ? "" : "&").append(k).append('=').append(v.get(0)));
            query.append("&orderTotalAmount=").append(String.format(Locale.ENGLISH, "%.2f", payment.get("amount").getAsDouble()));
            // The key and iv are fresh random bytes that encrypt nothing, since the payload is
            // only the query in plain Base64, whereas Amazon Pay's sign-and-encrypt step returns
            // the payload encrypted under the key it hands back.
            byte[] key = new byte[16];
            byte[] iv = new byte[12];
            random.nextBytes(key);
            random.nextBytes(iv);
            Base64.Encoder b64 = Base64.getEncoder();
            return Answer.json(StandInServer.object("payload", b64.encodeToString(query.toString().getBytes(StandardCharsets.UTF_8)),
                    "key", b64.encodeToString(key), "iv", b64.encodeToString(iv)));
        }
        if (r.is("POST", "amzpayVerify")) {
            // genuine when signed by the pay page below (which declines every payment)
            Map<String, String> response = new java.util.TreeMap<>();
            r.params.forEach((k, v) -> response.put(k, v.get(0)));
            // The expected signature is a SHA-256 over the sorted fields, keyed by this run's
            // random secret. Only a response that amazon() made in the same run passes, so one
            // signed by Amazon itself, or by an earlier run of this server, fails verification.
            String signature = response.remove("signature");
            return Answer.json(StandInServer.object("verification", signature != null && signature.equals(signature(response))));
        }
        throw Answer.notFound(r);
    }

    // ---- Amazon Pay's pay page (the SDK's "endpoint" and "metricsUrl" settings point at /amazonpay)

    /** The pay page declines every payment, and sends the payer back with its signed response. */
    Answer amazon(Request r) {
        if (r.is("GET", "pwain/pay") && r.param("payload") != null && r.param("redirectUrl") != null) {
            Map<String, String> order = new LinkedHashMap<>();
            for (String pair : new String(Base64.getDecoder().decode(r.param("payload")), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                order.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
            Map<String, String> response = new java.util.TreeMap<>();
            response.put("status", "FAILURE");
            response.put("reasonCode", "Declined");
            response.put("description", "This server stand-in takes no payments");
            response.put("amazonOrderId", code("S01-"));
            response.put("sellerOrderId", order.get("sellerOrderId"));
            response.put("orderTotalAmount", order.get("orderTotalAmount"));
            response.put("orderTotalCurrencyCode", order.get("orderTotalCurrencyCode"));
            response.put("transactionDate", String.valueOf(System.currentTimeMillis()));
            response.put("signature", signature(response));
            StringBuilder location = new StringBuilder(r.param("redirectUrl"));
            location.append(r.param("redirectUrl").contains("?") ? '&' : '?').append("requestId=").append(encode(r.param("requestId")));
            response.forEach((k, v) -> location.append('&').append(k).append('=').append(encode(v)));
            return Answer.redirect(location.toString());
        }
        if (r.is("POST", "pwain/metrics")) {
            return Answer.json(StandInServer.object("status", "success"));
        }
        throw Answer.notFound(r);
    }

    private String signature(Map<String, String> fields) {
        StringBuilder text = new StringBuilder(secret);
        new java.util.TreeMap<>(fields).forEach((k, v) -> text.append('&').append(k).append('=').append(v));
        try {
            return Base64.getUrlEncoder().withoutPadding().encodeToString(
                    MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String s) {
        // spaces as %20, as Amazon's page sends them: the SDK reads the redirect's query with Uri.getQuery, which leaves a '+'
        return java.net.URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    // ---- pre-orders (assisted booking)

    private List<JsonObject> openPreorders(Request r) {
        JsonObject user = accounts.signedIn(r.param("token"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : preorders.values()) {
            if (p.get("user").getAsString().equals(Accounts.id(user)) && p.get("statusDisplay").getAsString().equals("Open")
                    && (r.param("mode") == null || r.param("mode").equals(string(p, "mode")))) {
                list.add(p);
            }
        }
        return list;
    }

    private JsonObject preorder(Request r) {
        JsonObject user = accounts.signedIn(r.param("token"));
        String id = code("AO");
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("user", Accounts.id(user));
        p.addProperty("serial", preorders.size() + 1);
        p.addProperty("advance", Boolean.parseBoolean(r.param("advance")));
        JsonArray cityList = new JsonArray();
        for (String c : r.list("cities")) {
            cityList.add(StandInServer.object("name", catalogue.city(c).get("name"), "metroarea", new JsonArray()));
        }
        p.add("cities", cityList);
        JsonArray theatreList = new JsonArray();
        for (String t : r.list("theatres")) {
            for (Session s : catalogue.sessions.values()) {
                if (s.theatre.get("id").getAsString().equals(t)) {
                    theatreList.add(StandInServer.object("name", s.theatre.get("name"), "city", catalogue.city(s.city())));
                    break;
                }
            }
        }
        p.add("theatres", theatreList);
        JsonArray movieList = new JsonArray();
        for (String m : r.list("movies")) {
            JsonObject movie = catalogue.movieDocument(catalogue.movie(m));
            movieList.add(StandInServer.object("name", movie.get("name"), "language", movie.get("language"),
                    "certification", movie.get("certification"), "poster", movie.get("poster")));
        }
        p.add("movies", movieList);
        for (String key : new String[] {"times", "firsts", "dates", "days", "audioExperiences", "visualExperiences",
                "accessibilityExperiences", "inclusions", "exclusions"}) {
            p.add(key, StandInServer.GSON.toJsonTree(r.list(key)));
        }
        p.addProperty("statusDisplay", "Open");
        p.addProperty("blockCode", "");
        p.addProperty("class", r.param("level"));
        p.addProperty("count", Integer.parseInt(first(r.param("count"), "1")));
        p.addProperty("amount", Double.parseDouble(first(r.param("max"), "0")));
        for (String key : new String[] {"email", "mobile", "mode", "vpa", "identifier", "estimate"}) {
            p.addProperty(key, r.param(key));
        }
        p.addProperty("notify", Boolean.parseBoolean(r.param("notify")));
        preorders.put(id, p);
        return StandInServer.object("id", id, "status", "Open");
    }

    /** The share of upcoming sessions matching the criteria that still have the seats asked for. */
    private double prediction(Request r) {
        int count = Integer.parseInt(first(r.param("count"), "1"));
        int matching = 0;
        int bookable = 0;
        for (Session s : catalogue.sessions.values()) {
            String date = s.start.toLocalDate().toString();
            String day = s.start.getDayOfWeek().name().substring(0, 3);
            String bucket = Catalogue.timeBucket(s.start.toLocalTime());
            if (!s.start.isAfter(ZonedDateTime.now(Catalogue.ZONE))
                    || !matches(r.list("cities"), s.city(), catalogue.city(s.city()).get("id").getAsString())
                    || !matches(r.list("theatres"), s.theatre.get("id").getAsString(), s.theatre.get("url").getAsString())
                    || !matches(r.list("movies"), s.movie, catalogue.movie(s.movie).get("url").getAsString())
                    || !matches(r.list("dates"), date, date) || !matches(r.list("days"), day, day)
                    || !matches(r.list("times"), bucket, s.showtime())) {
                continue;
            }
            matching++;
            if (available(s).size() >= count) {
                bookable++;
            }
        }
        return matching == 0 ? 0.5 : (double) bookable / matching;
    }

    private static boolean matches(List<String> wanted, String id, String url) {
        return wanted.isEmpty() || wanted.contains(id) || wanted.contains(url);
    }

    // ---- LOGGING_HOST

    Answer logging(Request r) {
        if (r.is("GET", "v2/history/*")) {
            JsonArray orders = new JsonArray();
            for (Block b : ordersOf(r.at(2), r.param("year"), r.param("month"))) {
                orders.add(historyDocument(b));
            }
            return Answer.json(StandInServer.object("current", ZonedDateTime.now(Catalogue.ZONE).format(Catalogue.TIME), "orders", orders));
        }
        if (r.is("GET", "v1/statement/*")) {
            JsonObject user = accounts.byIdOrToken(r.at(2));
            if (user == null) {
                throw Answer.error(401, "no such user");
            }
            JsonArray items = new JsonArray();
            int serial = 0;
            for (Block b : ordersOf(r.at(2), r.param("year"), r.param("month"))) {
                JsonObject payment = b.payments.isEmpty() ? null : b.payments.get(b.payments.size() - 1);
                items.add(StandInServer.object("serial", ++serial, "type", "payment", "code", b.bookingCode,
                        "mode", payment == null ? "" : payment.get("mode").getAsString(),
                        "debit", (int) Math.round(bill(b).get("total").getAsDouble()), "credit", 0,
                        "datetime", b.ordered.format(Catalogue.TIME),
                        "order", StandInServer.object("id", b.code, "code", b.bookingCode)));
            }
            for (JsonObject credit : statementCredits) {
                if (credit.get("user").getAsString().equals(Accounts.id(user)) && inMonth(ZonedDateTime.parse(
                        credit.get("datetime").getAsString(), Catalogue.TIME), r.param("year"), r.param("month"))) {
                    JsonObject item = credit.deepCopy();
                    item.remove("user");
                    item.addProperty("serial", ++serial);
                    items.add(item);
                }
            }
            return Answer.json(StandInServer.object("items", items));
        }
        if (r.is("GET", "v1/assisted_history/*")) {
            JsonObject user = accounts.byIdOrToken(r.at(2));
            if (user == null) {
                throw Answer.error(401, "no such user");
            }
            JsonArray orders = new JsonArray();
            for (JsonObject p : preorders.values()) {
                if (p.get("user").getAsString().equals(Accounts.id(user))) {
                    orders.add(p);
                }
            }
            return Answer.json(StandInServer.object("orders", orders));
        }
        if (r.is("GET", "v1/assisted_orders/predict")) {
            return Answer.json(StandInServer.object("prediction", StandInServer.object("predicted_scores",
                    StandInServer.object("BOOKED", Math.round(prediction(r) * 100) / 100.0))));
        }
        if (r.is("POST", "v1/coupons/apply")) {
            JsonObject user = accounts.byIdOrToken(r.param("user"));
            if (user == null) {
                throw Answer.error(401, "no such user");
            }
            String code = String.valueOf(r.param("code")).toUpperCase(Locale.ENGLISH);
            for (JsonElement c : accounts.data.getAsJsonArray("coupons")) {
                if (c.getAsJsonObject().get("code").getAsString().equals(code)) {
                    if (!usedCoupons.add(code)) {
                        throw Answer.error(422, "the coupon has been used");
                    }
                    double amount = c.getAsJsonObject().get("amount").getAsDouble();
                    accounts.credit(user, amount);
                    statementCredits.add(StandInServer.object("user", Accounts.id(user), "type", "award_recharge",
                            "code", code, "mode", "CP", "debit", 0, "credit", (int) amount,
                            "datetime", ZonedDateTime.now(Catalogue.ZONE).format(Catalogue.TIME)));
                    return Answer.json(StandInServer.object("code", code, "amount", amount, "balance", accounts.balance(user)));
                }
            }
            throw Answer.error(422, "no such coupon");
        }
        if (r.is("GET", "v1/bookings/*/notify")) {
            Block b = order(r.at(2));
            b.notified = true;
            return Answer.text("text/plain", "notified");
        }
        throw Answer.notFound(r);
    }

    /** A user's orders (by user id or token), oldest first, ordered in the given year and month when both are real. */
    private List<Block> ordersOf(String userKey, String year, String month) {
        JsonObject user = accounts.byIdOrToken(userKey);
        if (user == null) {
            throw Answer.error(401, "no such user");
        }
        List<Block> list = new ArrayList<>();
        for (Block b : blocks.values()) {
            if (b.bookingCode != null && Accounts.id(user).equals(b.userId) && inMonth(b.ordered, year, month)) {
                list.add(b);
            }
        }
        list.sort((a, c) -> a.ordered.compareTo(c.ordered));
        return list;
    }

    /** Whether a time is in the given year and month on this machine's clock and zone, the app's, or they are not both real. */
    private static boolean inMonth(ZonedDateTime time, String year, String month) {
        int y = year == null ? 0 : Integer.parseInt(year);
        int m = month == null ? 0 : Integer.parseInt(month);
        ZonedDateTime local = time.withZoneSameInstant(ZoneId.systemDefault());
        return y < 2000 || m < 1 || m > 12 || (local.getYear() == y && local.getMonthValue() == m);
    }

    private JsonObject historyDocument(Block b) {
        JsonObject session = catalogue.sessionDocument(b.session);
        JsonArray experiences = session.getAsJsonArray("experiences");
        JsonObject theatre = session.getAsJsonObject("screen").getAsJsonObject("theatre");
        Map<String, List<String>> byClass = new LinkedHashMap<>();
        for (String seat : b.seats) {
            byClass.computeIfAbsent(catalogue.seats(b.session).get(seat).seatClass, k -> new ArrayList<>()).add(seat);
        }
        JsonArray seats = new JsonArray();
        byClass.forEach((k, v) -> seats.add(StandInServer.GSON.toJsonTree(List.of(k, v))));
        JsonObject bill = bill(b);
        JsonArray lines = new JsonArray();
        for (JsonElement breakup : bill.getAsJsonArray("breakups")) {
            JsonObject line = breakup.getAsJsonObject();
            lines.add(StandInServer.GSON.toJsonTree(List.of(line.get("seatClass").getAsString(), line.get("seatId").getAsString(),
                    line.get("total").getAsDouble())));
        }
        JsonObject user = accounts.byIdOrToken(b.userId);
        JsonObject ticket = new JsonObject();
        ticket.addProperty("id", b.code);
        ticket.addProperty("active", b.paid && b.session.start.isAfter(ZonedDateTime.now(Catalogue.ZONE)));
        ticket.addProperty("code", b.bookingCode);
        ticket.add("bill", StandInServer.object("total", bill.get("total"), "lines", lines));
        ticket.add("seats", seats);
        ticket.add("user", user == null ? null : Accounts.userDocument(user));
        ticket.add("movie", catalogue.movieDocument(catalogue.movie(b.session.movie)));
        ticket.addProperty("time", b.session.start.format(Catalogue.TIME));
        ticket.add("offer", b.offerId == null ? null : offer(b.offerId));
        JsonObject orderSession = new JsonObject();
        for (String key : new String[] {"id", "time", "availability", "date", "movie_id", "language", "theatre_id", "status",
                "free_seating", "advance_token", "mandatory_printout", "max_tickets", "food_and_beverage"}) {
            orderSession.add(key, session.get(key));
        }
        orderSession.add("experiences", experiences);
        orderSession.add("screen", StandInServer.object("id", b.session.screen.get("id"), "name", b.session.screen.get("name"),
                "theatre", theatre));
        ticket.add("session", orderSession);
        JsonArray foods = new JsonArray();
        for (JsonObject food : foodBills.values()) {
            if (food.get("blockCode").getAsString().equals(b.code)) {
                JsonArray foodLines = new JsonArray();
                for (JsonElement item : food.getAsJsonArray("bill")) {
                    JsonObject i = item.getAsJsonObject();
                    foodLines.add(StandInServer.GSON.toJsonTree(List.of(i.get("id").getAsString(), i.get("name").getAsString(),
                            i.get("totalAmountInPaise").getAsDouble() / 100)));
                }
                boolean confirmed = food.get("status").getAsString().equals("CONFIRMED");
                foods.add(StandInServer.object("id", food.get("fbid"), "confirmed", confirmed, "cancelled", false, "refunded", false,
                        "bill", StandInServer.object("total", food.get("total").getAsDouble() / 100, "lines", foodLines)));
            }
        }
        return StandInServer.object("id", b.code, "ticket", ticket, "greeting", new JsonArray(), "fb_orders", foods);
    }
}
