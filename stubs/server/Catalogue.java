/*
 * Server stand-in, catalogue part: the white-label host (config.json, language.json, images), DATAPAX_HOST
 * (cities, movies, coming soon, sessions, seat layouts) and the movie hosts written into the code
 * (geo.example, apps.moviebuff.com, movies.ratings.example, moviebuff.herokuapp.com). Documents are
 * built from stubs/server/data; sessions run over the days around today, and a session's available
 * seats come from the manager's state. See StandInServer.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.ToIntFunction;

import javax.imageio.ImageIO;

import server.StandInServer.Answer;
import server.StandInServer.Request;

/**
 * Reads every data file once in the constructor, then creates one Session for each screen, show
 * time and day from seven days back to three ahead, keyed by screen, date and time. Each host
 * method matches the request path and builds its document afresh on each call, or throws an Answer
 * for an error or an unknown path. Offer validity dates are worked out from the current time on
 * each call, and ratings grow as rate() adds to them. Until the available and isAvailable hooks
 * are replaced, every seat of a layout counts as free.
 */
final class Catalogue {

    static final ZoneId ZONE = ZoneId.of("Asia/Kolkata");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx");
    private static final int DAYS_BACK = 7;
    private static final int DAYS_AHEAD = 3;

    /** One show of a movie on a screen. */
    static final class Session {
        final String id;
        final JsonObject theatre;
        final JsonObject screen;
        final String movie;
        final ZonedDateTime start;

        Session(String id, JsonObject theatre, JsonObject screen, String movie, ZonedDateTime start) {
            this.id = id;
            this.theatre = theatre;
            this.screen = screen;
            this.movie = movie;
            this.start = start;
        }

        String city() {
            return theatre.get("city").getAsString();
        }

        String showtime() {
            return start.format(DateTimeFormatter.ofPattern("HHmm"));
        }
    }

    /** One seat of a layout: its class, label and neighbours of its group. */
    static final class Seat {
        final String id;
        final String seatClass;
        final String orientation;
        final List<String> group = new ArrayList<>();
        double score;

        Seat(String id, String seatClass, String orientation) {
            this.id = id;
            this.seatClass = seatClass;
            this.orientation = orientation;
        }
    }

    private final String config;
    private final File whitelabel;
    private final JsonObject cities;
    private final Map<String, JsonObject> movies = new LinkedHashMap<>();
    private final Map<String, JsonObject> theatres = new LinkedHashMap<>();
    private final JsonObject theatreData;
    private final JsonObject offerData;
    private final JsonObject foodData;
    private final JsonArray languages;
    private final Map<String, Map<String, Seat>> layouts = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> layoutTables = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, List<Double>> ratings = new LinkedHashMap<>();

    /** The number of seats of a session that can be booked now (set by the manager). */
    ToIntFunction<Session> available = s -> seats(s).size();
    /** Whether a seat of a session can be booked now (set by the manager). */
    java.util.function.BiPredicate<Session, String> isAvailable = (s, seat) -> true;

    Catalogue(File data, File whitelabel) throws IOException {
        this.whitelabel = whitelabel;
        config = new String(Files.readAllBytes(new File(data, "config.json").toPath()), StandardCharsets.UTF_8);
        cities = StandInServer.read(new File(data, "cities.json"));
        for (JsonElement m : StandInServer.read(new File(data, "movies.json")).getAsJsonArray("movies")) {
            JsonObject movie = m.getAsJsonObject();
            movies.put(movie.get("id").getAsString(), movie);
            List<Double> list = new ArrayList<>();
            for (JsonElement r : movie.getAsJsonArray("ratings")) {
                list.add(r.getAsDouble());
            }
            ratings.put(movie.get("id").getAsString(), list);
        }
        theatreData = StandInServer.read(new File(data, "theatres.json"));
        offerData = StandInServer.read(new File(data, "offers.json"));
        foodData = StandInServer.read(new File(data, "food.json"));
        languages = StandInServer.read(new File(data, "languages.json")).getAsJsonArray("languages");
        for (Map.Entry<String, JsonElement> layout : theatreData.getAsJsonObject("layouts").entrySet()) {
            buildLayout(layout.getKey(), layout.getValue().getAsJsonArray());
        }
        LocalDate today = LocalDate.now(ZONE);
        for (JsonElement t : theatreData.getAsJsonArray("theatres")) {
            JsonObject theatre = t.getAsJsonObject();
            theatres.put(theatre.get("id").getAsString(), theatre);
            for (JsonElement sc : theatre.getAsJsonArray("screens")) {
                JsonObject screen = sc.getAsJsonObject();
                for (int day = -DAYS_BACK; day <= DAYS_AHEAD; day++) {
                    LocalDate date = today.plusDays(day);
                    for (Map.Entry<String, JsonElement> show : screen.getAsJsonObject("shows").entrySet()) {
                        ZonedDateTime start = date.atTime(LocalTime.parse(show.getKey())).atZone(ZONE);
                        String id = sessionId(screen.get("id").getAsString(), date, show.getKey());
                        sessions.put(id, new Session(id, theatre, screen, show.getValue().getAsString(), start));
                    }
                }
            }
        }
    }

    static String sessionId(String screen, LocalDate date, String time) {
        return screen + "-" + date.format(DateTimeFormatter.BASIC_ISO_DATE) + "-" + time.replace(":", "");
    }

    String config() {
        return config;
    }

    // ---- data the manager uses

    Session session(String id) {
        Session session = id == null ? null : sessions.get(id);
        if (session == null) {
            throw Answer.error(404, "no such session: " + id);
        }
        return session;
    }

    Map<String, Seat> seats(Session session) {
        return layouts.get(session.screen.get("layout").getAsString());
    }

    double price(Session session, String seatId) {
        return session.screen.getAsJsonObject("prices").get(seats(session).get(seatId).seatClass).getAsDouble();
    }

    double bookingFee() {
        return theatreData.get("bookingFee").getAsDouble();
    }

    JsonObject movie(String key) {
        for (JsonObject movie : movies.values()) {
            if (movie.get("id").getAsString().equals(key) || movie.get("url").getAsString().equals(key)) {
                return movie;
            }
        }
        throw Answer.error(404, "no such movie: " + key);
    }

    List<JsonObject> offers() {
        List<JsonObject> list = new ArrayList<>();
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        for (JsonElement o : offerData.getAsJsonArray("offers")) {
            JsonObject offer = o.getAsJsonObject().deepCopy();
            JsonArray valid = (JsonArray) offer.remove("valid");
            offer.addProperty("validFrom", now.plusDays(valid.get(0).getAsInt()).toLocalDate().atStartOfDay(ZONE).format(TIME));
            offer.addProperty("validTo", now.plusDays(valid.get(1).getAsInt()).toLocalDate().atStartOfDay(ZONE).format(TIME));
            list.add(offer);
        }
        return list;
    }

    /** The offers a ticket booking can use now (not wallet recharge offers). */
    List<JsonObject> ticketOffers() {
        List<JsonObject> list = new ArrayList<>();
        String now = ZonedDateTime.now(ZONE).format(TIME);
        for (JsonObject offer : offers()) {
            if (offer.get("isActive").getAsBoolean() && !flag(offer, "rechargeAwardDummy")
                    && offer.get("validFrom").getAsString().compareTo(now) <= 0 && now.compareTo(offer.get("validTo").getAsString()) < 0) {
                list.add(offer);
            }
        }
        return list;
    }

    /** An offer as the app's documents carry it: a promo code as its SHA-1 (hex), which the app compares with the typed code's. */
    private static JsonObject served(JsonObject offer) {
        if (offer.has("promoCode")) {
            offer.addProperty("promoCode", Manager.hexDigest("SHA-1", offer.get("promoCode").getAsString()));
        }
        return offer;
    }

    JsonArray food(Session session) {
        return session.theatre.get("food").getAsBoolean() ? foodData.getAsJsonArray("food") : new JsonArray();
    }

    static boolean flag(JsonObject o, String name) {
        return o.has(name) && o.get(name).getAsBoolean();
    }

    // ---- white-label host

    Answer whitelabel(Request r) {
        if (r.is("GET", "config.json")) {
            return Answer.json(config);
        }
        if (r.is("GET", "language.json")) {
            JsonArray list = new JsonArray();
            JsonObject copies = new JsonObject();
            for (JsonElement l : languages) {
                JsonObject language = l.getAsJsonObject().deepCopy();
                File copy = new File(whitelabel, language.remove("micro_copy").getAsString());
                if (copy.isFile()) {
                    try {
                        copies.add(language.get("name").getAsString(),
                                new JsonParser().parse(new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8)));
                    } catch (IOException e) {
                        throw Answer.error(500, e.toString());
                    }
                    list.add(language);
                }
            }
            return Answer.json(StandInServer.object("LANGUAGES", list, "MICRO_COPIES", copies));
        }
        if (r.is("GET", "images/*")) {
            return Answer.bytes("image/png", image(r.at(1)));
        }
        throw Answer.notFound(r);
    }

    /** A plain placeholder: a small image of one colour, chosen by the name. */
    private static byte[] image(String name) {
        BufferedImage image = new BufferedImage(2, 3, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0x7f7f7f);
        for (int x = 0; x < 2; x++) {
            for (int y = 0; y < 3; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw Answer.error(500, e.toString());
        }
        return out.toByteArray();
    }

    // ---- DATAPAX_HOST

    Answer datapax(Request r) {
        if (!r.method.equals("GET") || r.path.size() != 1 || !r.at(0).endsWith(".v1.json")) {
            throw Answer.notFound(r);
        }
        String[] parts = r.at(0).substring(0, r.at(0).length() - ".v1.json".length()).split("\\.");
        if (parts.length == 1 && parts[0].equals("comingsoon")) {
            return Answer.json(comingSoon());
        }
        if (parts.length == 2 && parts[0].equals("sessions")) {
            return Answer.json(layout(session(parts[1])));
        }
        if (parts.length == 2 && parts[1].equals("cities")) {
            JsonArray offers = new JsonArray();
            offers().forEach(o -> offers.add(served(o)));
            return Answer.json(StandInServer.object("states", cities.get("states"), "offers", offers));
        }
        if (parts.length == 2) {
            return Answer.json(cityDocument(city(parts[1])));
        }
        if (parts.length == 3) {
            JsonObject movie = movie(parts[2]);
            JsonArray list = new JsonArray();
            for (Session s : upcoming(city(parts[1]))) {
                if (s.movie.equals(movie.get("id").getAsString())) {
                    list.add(sessionDocument(s));
                }
            }
            return Answer.json(StandInServer.object("movie", movieDocument(movie), "sessions", list));
        }
        throw Answer.notFound(r);
    }

    /** A city by its url or id. */
    JsonObject city(String key) {
        for (JsonElement state : cities.getAsJsonArray("states")) {
            for (JsonElement c : state.getAsJsonObject().getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject();
                if (city.get("url").getAsString().equals(key) || city.get("id").getAsString().equals(key)) {
                    JsonObject copy = city.deepCopy();
                    copy.add("state", StandInServer.object("id", state.getAsJsonObject().get("name"), "name",
                            state.getAsJsonObject().get("name")));
                    return copy;
                }
            }
        }
        throw Answer.error(404, "no such city: " + key);
    }

    private List<Session> upcoming(JsonObject city) {
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        List<Session> list = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.city().equals(city.get("url").getAsString()) && s.start.isAfter(now)) {
                list.add(s);
            }
        }
        list.sort(Comparator.comparing(s -> s.start));
        return list;
    }

    private JsonObject comingSoon() {
        JsonObject doc = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject movie : movies.values()) {
            if (movie.get("release").getAsInt() > 0) {
                list.add(movieDocument(movie));
            }
        }
        doc.addProperty("id", "comingsoon");
        doc.add("movies", list);
        return doc;
    }

    private JsonObject cityDocument(JsonObject city) {
        List<Session> upcoming = upcoming(city);
        List<JsonObject> offers = ticketOffers();
        Set<String> movieIds = new LinkedHashSet<>();
        Map<String, JsonObject> theatreDocs = new LinkedHashMap<>();
        Map<String, JsonObject> screenDocs = new LinkedHashMap<>();
        Map<String, JsonObject> dates = new LinkedHashMap<>();
        Map<String, JsonObject> days = new LinkedHashMap<>();
        Map<String, JsonObject> times = new LinkedHashMap<>();
        Map<String, LocalTime> showtimes = new TreeMap<>();
        Set<String> experiences = new LinkedHashSet<>();
        JsonArray filters = new JsonArray();
        Set<Double> cityPrices = new java.util.TreeSet<>();
        for (Session s : upcoming) {
            movieIds.add(s.movie);
            theatreDocs.put(s.theatre.get("id").getAsString(), theatreDocument(s.theatre));
            screenDocs.put(s.screen.get("id").getAsString(), screenDocument(s));
            LocalDate date = s.start.toLocalDate();
            dates.put(date.toString(), dateDocument(date));
            DayOfWeek weekday = date.getDayOfWeek();
            days.put(weekday.name(), StandInServer.object("id", weekday.name().substring(0, 3),
                    "label", weekday.getDisplayName(TextStyle.FULL, Locale.ENGLISH)));
            String bucket = timeBucket(s.start.toLocalTime());
            times.put(bucket, StandInServer.object("id", bucket, "label", capitalise(bucket), "url", bucket));
            showtimes.put(s.showtime(), s.start.toLocalTime());
            s.screen.getAsJsonArray("experiences").forEach(e -> experiences.add(e.getAsString()));
            s.screen.getAsJsonObject("prices").entrySet().forEach(p -> cityPrices.add(p.getValue().getAsDouble()));
            filters.add(filter(s, ""));
            for (JsonObject offer : offers) {
                filters.add(filter(s, offer.get("id").getAsString()));
            }
        }
        JsonArray movieList = new JsonArray();
        int index = 0;
        for (String id : movieIds) {
            JsonObject doc = movieDocument(movies.get(id));
            doc.addProperty("index", index++);
            movieList.add(doc);
        }
        JsonArray allTimes = new JsonArray();
        JsonArray allShowtimes = new JsonArray();
        for (Map.Entry<String, LocalTime> showtime : showtimes.entrySet()) {
            String label = showtime.getValue().format(DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH));
            allTimes.add(StandInServer.object("id", showtime.getKey(), "label", label));
            allShowtimes.add(StandInServer.object("id", showtime.getKey(), "display", label, "sort", Integer.parseInt(showtime.getKey())));
        }
        JsonArray experienceList = new JsonArray();
        for (JsonElement e : theatreData.getAsJsonArray("experiences")) {
            if (experiences.contains(e.getAsJsonObject().get("id").getAsString())) {
                experienceList.add(e);
            }
        }
        JsonObject doc = new JsonObject();
        doc.add("id", city.get("id"));
        doc.add("movies", movieList);
        doc.add("featured", offerData.get("featured"));
        JsonArray offerList = new JsonArray();
        offers.forEach(o -> offerList.add(served(o)));
        doc.add("offers", offerList);
        doc.add("filters", filters);
        doc.add("inclusions", StandInServer.GSON.toJsonTree(experiences));
        doc.add("exclusions", new JsonArray());
        doc.add("experiences", experienceList);
        doc.add("metroarea", new JsonArray());
        doc.add("pricing", StandInServer.GSON.toJsonTree(pricing(cityPrices)));
        doc.add("days", StandInServer.GSON.toJsonTree(days.values()));
        doc.add("firsts", theatreData.get("firsts"));
        doc.add("times", StandInServer.GSON.toJsonTree(times.values()));
        doc.add("dates", StandInServer.GSON.toJsonTree(dates.values()));
        doc.add("future_dates", new JsonArray());
        doc.add("theatres", StandInServer.GSON.toJsonTree(theatreDocs.values()));
        doc.add("screens", StandInServer.GSON.toJsonTree(screenDocs.values()));
        doc.add("all_times", allTimes);
        doc.add("all_showtimes", allShowtimes);
        return doc;
    }

    private JsonObject filter(Session s, String offer) {
        return StandInServer.object("movie", s.movie, "theatre", s.theatre.get("id").getAsString(),
                "screen", s.screen.get("id").getAsString(), "date", s.start.toLocalDate().toString(),
                "time", timeBucket(s.start.toLocalTime()), "showtime", s.showtime(), "offer", offer);
    }

    static String timeBucket(LocalTime time) {
        int hour = time.getHour();
        return hour < 12 ? "morning" : hour < 16 ? "afternoon" : hour < 20 ? "evening" : "night";
    }

    private static String capitalise(String s) {
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /** Price levels: cheapest, middle and dearest. */
    private static List<Integer> pricing(Set<Double> prices) {
        List<Double> sorted = new ArrayList<>(prices);
        List<Integer> levels = new ArrayList<>();
        if (!sorted.isEmpty()) {
            levels.add(sorted.get(0).intValue());
            levels.add(sorted.get(sorted.size() / 2).intValue());
            levels.add(sorted.get(sorted.size() - 1).intValue());
        }
        return levels;
    }

    private static JsonObject dateDocument(LocalDate date) {
        JsonObject doc = new JsonObject();
        doc.addProperty("id", date.toString());
        doc.addProperty("url", date.toString());
        doc.addProperty("date", date.toString());
        doc.addProperty("day", String.valueOf(date.getDayOfMonth()));
        doc.addProperty("month", date.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        doc.addProperty("shortMonth", date.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
        doc.addProperty("weekday", date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        doc.addProperty("shortWeekday", date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
        doc.addProperty("year", String.valueOf(date.getYear()));
        doc.addProperty("shortYear", String.valueOf(date.getYear() % 100));
        return doc;
    }

    JsonObject movieDocument(JsonObject movie) {
        JsonObject doc = new JsonObject();
        String id = movie.get("id").getAsString();
        String url = movie.get("url").getAsString();
        for (String key : new String[] {"id", "url", "name", "language", "certification", "running_time", "synopsis",
                "genre", "tags", "trailer"}) {
            doc.add(key, movie.get(key));
        }
        doc.addProperty("poster", "//localhost:8443/images/poster-" + id + ".png");
        doc.addProperty("poster_url", "//localhost:8443/images/poster-" + id + ".png");
        doc.addProperty("coming_poster", "//localhost:8443/images/poster-" + id + ".png");
        doc.addProperty("release_date", LocalDate.now(ZONE).plusDays(movie.get("release").getAsInt()).toString());
        doc.addProperty("rating", average(id));
        doc.addProperty("moviebuff_url", "https://movies.ratings.example/" + url);
        doc.addProperty("isBookingOpen", movie.get("release").getAsInt() <= 0);
        for (String key : new String[] {"cast", "crew"}) {
            JsonArray people = new JsonArray();
            for (JsonElement p : movie.getAsJsonArray(key)) {
                JsonObject person = p.getAsJsonObject().deepCopy();
                String slug = person.get("name").getAsString().toLowerCase(Locale.ENGLISH).replaceAll("[^a-z0-9]+", "-");
                person.addProperty("poster_url", "//localhost:8443/images/person-" + slug + ".png");
                person.addProperty("moviebuff_url", "https://movies.ratings.example/people/" + slug);
                people.add(person);
            }
            doc.add(key, people);
        }
        return doc;
    }

    private JsonObject theatreDocument(JsonObject theatre) {
        Set<Double> prices = new java.util.TreeSet<>();
        for (JsonElement screen : theatre.getAsJsonArray("screens")) {
            screen.getAsJsonObject().getAsJsonObject("prices").entrySet().forEach(p -> prices.add(p.getValue().getAsDouble()));
        }
        JsonObject doc = StandInServer.object("id", theatre.get("id"), "url", theatre.get("url"), "name", theatre.get("name"),
                "area", theatre.get("area"), "address", theatre.get("address"), "display", theatre.get("name"));
        doc.add("pricing", StandInServer.GSON.toJsonTree(pricing(prices)));
        doc.add("city", city(theatre.get("city").getAsString()));
        return doc;
    }

    private JsonObject screenDocument(Session s) {
        return StandInServer.object("id", s.screen.get("id"), "name", s.screen.get("name"), "theatre", theatreDocument(s.theatre));
    }

    JsonObject sessionDocument(Session s) {
        JsonObject movie = movies.get(s.movie);
        JsonObject doc = new JsonObject();
        doc.addProperty("id", s.id);
        doc.addProperty("time", s.start.format(TIME));
        doc.addProperty("date", s.start.toLocalDate().toString());
        doc.addProperty("date_id", s.start.toLocalDate().toString());
        doc.addProperty("showtime_id", s.showtime());
        doc.add("time_ids", StandInServer.GSON.toJsonTree(List.of(timeBucket(s.start.toLocalTime()))));
        doc.add("theatre_id", s.theatre.get("id"));
        doc.add("theatreID", s.theatre.get("id"));
        doc.addProperty("movie_id", s.movie);
        doc.add("language", movie.get("language"));
        doc.add("experiences", s.screen.get("experiences"));
        JsonObject tags = new JsonObject();
        for (String tag : List.of(s.movie, s.theatre.get("id").getAsString(), s.screen.get("id").getAsString(),
                s.start.toLocalDate().toString(), timeBucket(s.start.toLocalTime()), s.showtime())) {
            tags.addProperty(tag, true);
        }
        ticketOffers().forEach(o -> tags.addProperty(o.get("id").getAsString(), true));
        doc.add("tags", tags);
        doc.addProperty("availability", String.valueOf(available.applyAsInt(s)));
        doc.addProperty("status", s.start.isAfter(ZonedDateTime.now(ZONE)) ? "opened" : "closed");
        doc.addProperty("can_book", s.start.isAfter(ZonedDateTime.now(ZONE)));
        doc.addProperty("type", "regular");
        doc.addProperty("login", false);
        doc.addProperty("free_seating", flag(s.screen, "free_seating"));
        doc.addProperty("advance_token", false);
        doc.addProperty("advance_token_pickup_time", 60);
        doc.addProperty("mandatory_printout", false);
        doc.addProperty("single_class_only", false);
        doc.addProperty("slow", false);
        doc.addProperty("max_tickets", 10);
        doc.add("food_and_beverage", StandInServer.object("can_book_fb", s.theatre.get("food").getAsBoolean(),
                "closing_time", foodData.get("closingMinutes").getAsString()));
        JsonArray offers = new JsonArray();
        ticketOffers().forEach(o -> offers.add(served(o)));
        doc.add("offers", offers);
        doc.add("screen", screenDocument(s));
        return doc;
    }

    /** The seat layout of a session, seats marked available ("A") or not ("U") as they are now. */
    JsonObject layout(Session s) {
        JsonObject seats = new JsonObject();
        JsonObject scores = new JsonObject();
        List<Seat> all = new ArrayList<>(seats(s).values());
        for (Seat seat : all) {
            JsonObject doc = StandInServer.object("id", seat.id, "label", seat.id, "price", price(s, seat.id),
                    "class", seat.seatClass, "orientation", seat.orientation, "group", seat.group,
                    "status", isAvailable.test(s, seat.id) ? "A" : "U");
            seats.add(seat.id, doc);
            scores.addProperty(seat.id, seat.score);
        }
        all.sort(Comparator.comparingDouble((Seat seat) -> -seat.score));
        JsonArray best = new JsonArray();
        all.stream().filter(seat -> isAvailable.test(s, seat.id)).limit(4).forEach(seat -> best.add(seat.id));
        JsonArray tables = new JsonArray();
        layoutTables.get(s.screen.get("layout").getAsString()).forEach(tables::add);
        return StandInServer.object("city", s.city(), "movie", movieDocument(movies.get(s.movie)),
                "session", sessionDocument(s), "scores", scores, "seats", seats, "layouts", tables, "best_seats", best);
    }

    /**
     * A layout from its rows: "x" a seat, "c" a seat of a pair (two c's side by side make a pair),
     * "." a gap. Seats are numbered along each row; the best scores go to the middle of the hall.
     */
    private void buildLayout(String name, JsonArray classes) {
        Map<String, Seat> seats = new LinkedHashMap<>();
        List<JsonObject> tables = new ArrayList<>();
        int rowCount = 0;
        for (JsonElement c : classes) {
            rowCount += c.getAsJsonObject().getAsJsonObject("rows").size();
        }
        int rowIndex = 0;
        for (JsonElement c : classes) {
            String seatClass = c.getAsJsonObject().get("class").getAsString();
            JsonArray table = new JsonArray();
            for (Map.Entry<String, JsonElement> row : c.getAsJsonObject().getAsJsonObject("rows").entrySet()) {
                String pattern = row.getValue().getAsString();
                JsonArray cells = new JsonArray();
                int number = 0;
                Seat pairLeft = null;
                for (int i = 0; i < pattern.length(); i++) {
                    char cell = pattern.charAt(i);
                    if (cell == '.') {
                        cells.add((String) null);
                        continue;
                    }
                    String id = row.getKey() + (++number);
                    String orientation = cell == 'c' ? (pairLeft == null ? "left" : "right") : "none";
                    Seat seat = new Seat(id, seatClass, orientation);
                    if (cell == 'c') {
                        if (pairLeft == null) {
                            pairLeft = seat;
                        } else {
                            pairLeft.group.add(pairLeft.id);
                            pairLeft.group.add(id);
                            seat.group.addAll(pairLeft.group);
                            pairLeft = null;
                        }
                    }
                    double across = Math.abs(i - (pattern.length() - 1) / 2.0) / pattern.length();
                    double along = Math.abs(rowIndex - rowCount / 3.0) / rowCount;
                    seat.score = Math.round((1 - across - along) * 100) / 100.0;
                    seats.put(id, seat);
                    cells.add(id);
                }
                table.add(cells);
                rowIndex++;
            }
            tables.add(StandInServer.object("name", seatClass, "table", table));
        }
        layouts.put(name, seats);
        layoutTables.put(name, tables);
    }

    // ---- hosts written into the code

    /** geo.example: the city this machine's data map the caller's address to. */
    Answer geo(Request r) {
        if (!r.is("GET", "v1")) {
            throw Answer.notFound(r);
        }
        JsonElement city = cities.getAsJsonObject("addresses").get(r.client);
        if (city == null) {
            throw Answer.error(404, "no city for address " + r.client);
        }
        return Answer.json(StandInServer.object("city", city));
    }

    /** apps.moviebuff.com: movies whose name holds the query. */
    Answer search(Request r) {
        if (!r.is("GET", "api/v2/search/movie")) {
            throw Answer.notFound(r);
        }
        String query = r.param("query") == null ? "" : r.param("query");
        JsonArray results = new JsonArray();
        for (JsonObject movie : movies.values()) {
            if (!query.trim().isEmpty() && movie.get("name").getAsString().toLowerCase(Locale.ENGLISH)
                    .contains(query.trim().toLowerCase(Locale.ENGLISH))) {
                results.add(StandInServer.object("id", movie.get("id"), "name", movie.get("name"), "url", movie.get("url"),
                        "poster_url", "//localhost:8443/images/poster-" + movie.get("id").getAsString() + ".png",
                        "info", StandInServer.object("language", movie.get("language"))));
            }
        }
        return Answer.json(StandInServer.object("query", query, "results", results));
    }

    /** movies.ratings.example: a movie's details, and its reviews. */
    Answer ratings(Request r) {
        if (r.is("GET", "api/v1/movies/*")) {
            JsonObject doc = movieDocument(movie(r.at(3)));
            doc.add("uuid", doc.get("id"));
            return Answer.json(doc);
        }
        if (r.is("GET", "*") && r.at(0).endsWith(".json")) {
            JsonObject movie = movie(r.at(0).substring(0, r.at(0).length() - ".json".length()));
            String url = "https://movies.ratings.example/" + movie.get("url").getAsString() + "/reviews";
            JsonObject doc = StandInServer.object("review_url", url);
            for (String key : new String[] {"critic_reviews", "user_reviews"}) {
                JsonArray reviews = new JsonArray();
                int n = 0;
                for (JsonElement review : movie.getAsJsonArray(key)) {
                    JsonObject copy = review.getAsJsonObject().deepCopy();
                    copy.addProperty("url", url + "#" + key + "-" + (++n));
                    reviews.add(copy);
                }
                doc.add(key, reviews);
            }
            return Answer.json(doc);
        }
        throw Answer.notFound(r);
    }

    /** moviebuff.herokuapp.com: takes a user's rating of a movie, answers the new average. */
    Answer rate(Request r) {
        if (!r.is("POST", "movies/*/update_user_rating") || r.param("rating") == null) {
            throw Answer.notFound(r);
        }
        String id = movie(r.at(1)).get("id").getAsString();
        try {
            ratings.get(id).add(Double.parseDouble(r.param("rating")));
        } catch (NumberFormatException e) {
            throw Answer.error(400, "rating is not a number: " + r.param("rating"));
        }
        return Answer.json(StandInServer.object("average", String.format(Locale.ENGLISH, "%.1f", average(id))));
    }

    private double average(String movie) {
        List<Double> list = ratings.get(movie);
        return list.isEmpty() ? 0 : Math.round(list.stream().mapToDouble(Double::doubleValue).average().orElse(0) * 10) / 10.0;
    }
}
