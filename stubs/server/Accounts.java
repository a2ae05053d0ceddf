/*
 * Server stand-in, accounts part: MOVIEPASS_HOST (the sign-in service: its authorize page signs in the
 * one user of stubs/server/data/users.json at once, oauth/token issues tokens for the code or refresh
 * token it is given, api/userinfo answers the user a token names) and the users' saved cards, VPAs,
 * linked pay-later accounts and wallet balances that the manager and logging hosts use. See StandInServer.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import server.StandInServer.Answer;
import server.StandInServer.Request;

final class Accounts {

    private static final int TOKEN_SECONDS = 3600;

    private final String clientId;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    /** Linked pay-later accounts: user id + mode -> identifier. */
    private final Map<String, String> linked = new HashMap<>();
    final JsonObject data;

    Accounts(Catalogue catalogue, JsonObject data) {
        this.data = data;
        clientId = new JsonParser().parse(catalogue.config()).getAsJsonObject().get("MOVIEPASS_CLIENT_ID").getAsString();
        for (JsonElement u : data.getAsJsonArray("users")) {
            users.put(u.getAsJsonObject().get("user_id").getAsString(), u.getAsJsonObject());
        }
    }

    /** The user an access token names, or null. */
    JsonObject byToken(String token) {
        String id = token == null ? null : accessTokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** The user a token names; answers 401 when it names none. */
    JsonObject signedIn(String token) {
        JsonObject user = byToken(token);
        if (user == null) {
            throw Answer.error(401, "not signed in");
        }
        return user;
    }

    /** A user by id, or by a token (some callers pass the token where the id belongs). */
    JsonObject byIdOrToken(String key) {
        JsonObject user = key == null ? null : users.get(key);
        return user != null ? user : byToken(key);
    }

    static String id(JsonObject user) {
        return user == null ? null : user.get("user_id").getAsString();
    }

    boolean isLinked(JsonObject user, String mode, String identifier) {
        return identifier != null && identifier.equals(linked.get(id(user) + "/" + mode));
    }

    void link(JsonObject user, String mode, String identifier) {
        linked.put(id(user) + "/" + mode, identifier);
    }

    boolean unlink(JsonObject user, String mode, String identifier) {
        return linked.remove(id(user) + "/" + mode, identifier);
    }

    double balance(JsonObject user) {
        return user.get("walletBalance").getAsDouble();
    }

    void credit(JsonObject user, double amount) {
        user.addProperty("walletBalance", balance(user) + amount);
    }

    /** MOVIEPASS_HOST. */
    Answer moviepass(Request r) {
        if (r.is("GET", "dialog/authorize")) {
            String redirect = r.param("redirect_uri");
            if (redirect == null || !clientId.equals(r.param("client_id"))) {
                throw Answer.error(400, "invalid_request");
            }
            String code = UUID.randomUUID().toString();
            codes.put(code, users.keySet().iterator().next());
            return Answer.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + "&expires_in=" + TOKEN_SECONDS);
        }
        if (r.is("POST", "oauth/token")) {
            return Answer.json(token(r));
        }
        if (r.is("GET", "api/userinfo")) {
            String token = r.authorization != null ? r.authorization.replaceFirst("(?i)^bearer\\s+", "")
                    : r.param("access_token") != null ? r.param("access_token") : r.param("token");
            return Answer.json(userDocument(signedIn(token)));
        }
        if (r.is("GET", "logout")) {
            String redirect = r.param("redirect_url");
            return redirect == null ? Answer.text("text/html", page("Signed out.")) : Answer.redirect(redirect);
        }
        if (r.is("GET", "profile")) {
            return Answer.text("text/html; charset=utf-8", page("Profile: " + users.values().iterator().next().get("name").getAsString()));
        }
        throw Answer.notFound(r);
    }

    private JsonObject token(Request r) {
        if (!clientId.equals(r.param("client_id"))) {
            throw Answer.error(401, "invalid_client");
        }
        String grant = String.valueOf(r.param("grant_type"));
        String user;
        String refresh;
        if (grant.equals("authorization_code") && r.param("code") != null) {
            // The stand-in signs in its one user for any code; codes from its authorize page name them
            user = codes.getOrDefault(r.param("code"), users.keySet().iterator().next());
            codes.remove(r.param("code"));
            refresh = UUID.randomUUID().toString();
            refreshTokens.put(refresh, user);
        } else if (grant.equals("refresh_token") && refreshTokens.containsKey(r.param("refresh_token"))) {
            refresh = r.param("refresh_token");
            user = refreshTokens.get(refresh);
        } else {
            throw Answer.error(400, "invalid_grant");
        }
        String access = UUID.randomUUID().toString();
        accessTokens.put(access, user);
        return StandInServer.object("access_token", access, "refresh_token", refresh, "token_type", "bearer",
                "expires_in", String.valueOf(TOKEN_SECONDS), "code", r.param("code"));
    }

    /** The user-info document (and the user inside orders and tickets). */
    static JsonObject userDocument(JsonObject user) {
        JsonObject doc = new JsonObject();
        for (String key : new String[] {"user_id", "name", "last_name", "email", "mobile", "country_code", "alternate_ids", "contacts"}) {
            doc.add(key, user.get(key));
        }
        doc.add("vpa", user.getAsJsonArray("vpas").size() > 0 ? user.getAsJsonArray("vpas").get(0) : null);
        doc.add("number", user.get("mobile"));
        return doc;
    }

    JsonArray cards(JsonObject user) {
        return user.getAsJsonArray("cards");
    }

    JsonArray vpas(JsonObject user) {
        return user.getAsJsonArray("vpas");
    }

    static String page(String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Server stand-in</title></head><body><p>"
                + text.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>";
    }
}
