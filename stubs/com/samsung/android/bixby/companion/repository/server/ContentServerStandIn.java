// Stand-in for the assistant home and marketplace content server, which is outside: a small local
// HTTP server (start(port)) answering the calls the home, marketplace, hints, notices, tutorials and
// quick-command screens make, from each request and the catalogue beside this file (catalogue.json).
// The app reaches it through its debug endpoint setting ("assistantHome@<url>" and "marketPlace@<url>").
// Catalogue addresses that start with "/" are this server's own.
package com.samsung.android.bixby.companion.repository.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class ContentServerStandIn {

    private static final String CATALOGUE = "stubs/com/samsung/android/bixby/companion/repository/server/catalogue.json";

    private final JsonObject catalogue;

    private ContentServerStandIn(JsonObject catalogue) {
        this.catalogue = catalogue;
    }

    public static HttpServer start(int port) throws IOException {
        ContentServerStandIn content = new ContentServerStandIn(
                JsonParser.parseString(Files.readString(Paths.get(CATALOGUE))).getAsJsonObject());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", content::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject body = body(exchange);
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        JsonElement detail = null;
        if (path.equals("/v3/capsule/capsules")) {
            detail = object("capsules", capsules(host, capsule -> true, 0, number(query.get("count"), 0)));
        } else if (path.equals("/v3/capsule/hints")) {
            JsonArray hints = new JsonArray();
            for (JsonElement capsule : array("capsules")) {
                for (JsonElement utterance : capsule.getAsJsonObject().getAsJsonArray("hints")) {
                    if (hints.size() < number(query.get("desiredHintCount"), 0)) {
                        JsonObject hint = new JsonObject();
                        hint.add("capsuleId", capsule.getAsJsonObject().get("id"));
                        hint.add("utterance", utterance);
                        hints.add(hint);
                    }
                }
            }
            detail = object("hints", hints);
        } else if (path.equals("/companion/v2/capsule/detail/hint-list")) {
            // A capsule's hints, which hold for every device type.
            JsonObject capsule = find("capsules", query.get("capsuleId"));
            detail = capsule == null ? null : object("commonHintList", object("hintList", capsule.get("hints")));
        } else if (path.equals("/companion/v2/configuration/marketplace/devicetype-list")) {
            // The device types the catalogue knows, each with its one subtype.
            JsonArray types = new JsonArray();
            for (JsonElement each : array("devices")) {
                JsonObject type = object("deviceType", each.getAsJsonObject().get("deviceType"));
                type.add("deviceSubtype", each.getAsJsonObject().get("id"));
                type.add("displayName", each.getAsJsonObject().get("name"));
                types.add(type);
            }
            detail = object("deviceSubtypeList", types);
        } else if (path.equals("/v2/configuration/web-url")) {
            // This server holds no web pages.
            detail = object("webUrlList", new JsonArray());
        } else if (path.startsWith("/companion/v1/capsule/")) {
            JsonObject capsule = find("capsules", path.substring("/companion/v1/capsule/".length()));
            detail = capsule == null ? null : object("capsule", capsule(host, capsule));
        } else if (path.equals("/companion/v1/user/capsule-id-list")) {
            JsonObject ids = new JsonObject();
            ids.add("capsuleIdList", ids(capsule -> true));
            ids.add("removableCapsuleIdList", ids(capsule -> !capsule.get("builtIn").getAsBoolean()));
            ids.add("allBuiltInCapsuleIdList", ids(capsule -> capsule.get("builtIn").getAsBoolean()));
            detail = ids;
        } else if (path.equals("/companion/v1/user/oauth/oauth-list")) {
            // No account of the user is linked to a capsule here.
            detail = object("oauthAccounts", new JsonArray());
        } else if (path.equals("/companion/v1/user/activity/activity-list")) {
            // Nor has the user any activity, preference or preference proposal.
            detail = object("activityList", new JsonArray());
        } else if (path.matches("/companion/v1/user/capsule-list/[^/]+/preference")) {
            detail = object("preferenceList", new JsonArray());
        } else if (path.equals("/companion/v1/user/proposal/preference-list")) {
            detail = object("preferenceProposalList", new JsonArray());
        } else if (path.equals("/companion/v2/user/capsule-simple-list/fetch")) {
            // The user's capsules are those the asked devices support.
            Set<String> types = deviceTypes(body);
            Predicate<JsonObject> mine = capsule -> supports(capsule, types);
            JsonObject list = object("capsuleSimpleList",
                    capsules(host, mine, number(body.get("offset"), 0), number(body.get("limit"), Integer.MAX_VALUE)));
            list.addProperty("totalCount", capsules(host, mine, 0, Integer.MAX_VALUE).size());
            detail = list;
        } else if (path.matches("/companion/v[23]/user/section/capsule-simple-list/fetch")) {
            Set<String> types = deviceTypes(body);
            JsonArray sections = new JsonArray();
            for (JsonElement each : array("sections")) {
                JsonObject section = each.getAsJsonObject();
                String id = section.get("id").getAsString();
                if (!body.has("sectionId") || id.equals(body.get("sectionId").getAsString())) {
                    Predicate<JsonObject> inSection = capsule -> supports(capsule, types)
                            && contains(capsule.getAsJsonArray("sections"), id);
                    JsonObject item = new JsonObject();
                    item.addProperty("sectionId", id);
                    item.add("sectionDisplayName", section.get("name"));
                    item.add("enabledCapsuleSimpleList", capsules(host, inSection, 0, Integer.MAX_VALUE));
                    item.addProperty("enabledCapsuleTotalCount", item.getAsJsonArray("enabledCapsuleSimpleList").size());
                    sections.add(item);
                }
            }
            JsonObject list = object("sectionList", page(sections, number(body.get("offset"), 0), number(body.get("limit"), Integer.MAX_VALUE)));
            list.addProperty("totalSectionCount", sections.size());
            detail = list;
        } else if (path.matches("/companion/v[23]/capsule/category-list/fetch")) {
            // One list a device asked for, of the categories with the capsules that device supports.
            JsonArray lists = new JsonArray();
            for (JsonElement device : body.getAsJsonArray("targetDeviceInfoList")) {
                Set<String> types = Set.of(subtype(device.getAsJsonObject()));
                JsonArray categories = new JsonArray();
                for (JsonElement each : array("categories")) {
                    JsonObject category = each.getAsJsonObject();
                    if ("CATEGORYID".equals(string(body, "filterType"))
                            && !category.get("id").getAsString().equals(string(body, "filterString"))) {
                        continue;
                    }
                    JsonObject item = object("categoryId", category.get("id"));
                    item.add("name", category.get("name"));
                    item.add("utteranceList", category.get("utterances"));
                    JsonArray display = new JsonArray();
                    for (JsonElement id : category.getAsJsonArray("capsules")) {
                        JsonObject capsule = find("capsules", id.getAsString());
                        if (supports(capsule, types)) {
                            JsonObject shown = object("id", id);
                            shown.add("name", capsule.get("name"));
                            shown.addProperty("iconUrl", host + capsule.get("iconUrl").getAsString());
                            display.add(shown);
                        }
                    }
                    item.add("capsuleDisplayList", display);
                    categories.add(item);
                }
                JsonObject list = object("serviceId", device.getAsJsonObject().get("bixbyServiceId"));
                list.add("categoryList", categories);
                lists.add(list);
            }
            detail = object("categoryListByTarget", lists);
        } else if (path.equals("/companion/v1/user/default/capsule-category-relation-list/fetch")) {
            JsonArray relations = new JsonArray();
            for (JsonElement each : array("categories")) {
                JsonObject category = each.getAsJsonObject();
                if (category.has("default") && (!body.has("categoryId")
                        || category.get("id").getAsString().equals(string(body, "categoryId")))) {
                    JsonObject relation = object("categoryId", category.get("id"));
                    relation.add("capsuleId", category.get("default"));
                    relations.add(relation);
                }
            }
            detail = object("capsuleCategoryRelation", relations);
        } else if (path.matches("/companion/v1/user/category-list/[^/]+/capsule-list/[^/]+/state")) {
            // The user's choice of a category's preferred capsule, or its clearing.
            String[] parts = path.split("/");
            JsonObject category = find("categories", parts[5]);
            if (category != null && body.get("isDefault").getAsBoolean()) {
                category.addProperty("default", parts[7]);
            } else if (category != null) {
                category.remove("default");
            }
            detail = category == null ? null : new JsonObject();
        } else if (path.equals("/companion/v2/notice/notice-list")) {
            JsonArray notices = new JsonArray();
            for (JsonElement each : array("notices")) {
                JsonObject notice = each.getAsJsonObject().deepCopy();
                notice.addProperty("contentUrl", host + notice.get("contentUrl").getAsString());
                notices.add(notice);
            }
            detail = object("noticeList", notices);
        } else if (path.equals("/companion/v1/feature/feature-list/fetch")) {
            JsonArray features = new JsonArray();
            for (JsonElement each : array("tutorials")) {
                JsonObject feature = each.getAsJsonObject().deepCopy();
                feature.addProperty("imageUrl", host + feature.get("imageUrl").getAsString());
                feature.addProperty("detailUrl", host + feature.get("detailUrl").getAsString());
                features.add(feature);
            }
            JsonObject list = object("items", features);
            list.addProperty("totalCount", features.size());
            list.addProperty("itemCount", features.size());
            detail = list;
        } else if (path.equals("/companion/v1/user/reset/configuration")) {
            // The user's choices (the preferred capsules) go back to the catalogue's.
            catalogue.add("categories", JsonParser.parseString(Files.readString(Paths.get(CATALOGUE))).getAsJsonObject().get("categories"));
            detail = new JsonObject();
        }
        if (detail == null) {
            answer(exchange, 404, new JsonObject());
        } else {
            answer(exchange, 200, object("detail", detail));
        }
    }

    private JsonArray capsules(String host, Predicate<JsonObject> filter, int offset, int limit) {
        JsonArray capsules = new JsonArray();
        for (JsonElement each : array("capsules")) {
            if (filter.test(each.getAsJsonObject())) {
                JsonObject capsule = each.getAsJsonObject();
                JsonObject simple = new JsonObject();
                simple.add("id", capsule.get("id"));
                simple.add("name", capsule.get("name"));
                simple.addProperty("iconUrl", host + capsule.get("iconUrl").getAsString());
                simple.add("utteranceList", capsule.get("hints"));
                simple.add("starRating", capsule.get("starRating"));
                // Each device subtype it supports, with the device type that subtype belongs to.
                JsonArray types = new JsonArray();
                for (JsonElement type : capsule.getAsJsonArray("deviceTypes")) {
                    JsonObject supported = object("deviceSubtype", type);
                    supported.add("deviceType", find("devices", type.getAsString()).get("deviceType"));
                    types.add(supported);
                }
                simple.add("supportedDeviceSubtypes", types);
                capsules.add(simple);
            }
        }
        return page(capsules, offset, limit);
    }

    private JsonObject capsule(String host, JsonObject capsule) {
        JsonObject detail = new JsonObject();
        detail.add("id", capsule.get("id"));
        detail.add("name", capsule.get("name"));
        detail.add("description", capsule.get("description"));
        detail.addProperty("iconUrl", host + capsule.get("iconUrl").getAsString());
        detail.add("developer", object("name", capsule.get("developer")));
        detail.add("isBuiltIn", capsule.get("builtIn"));
        detail.add("isLocked", capsule.get("locked"));
        JsonArray sections = new JsonArray();
        for (JsonElement id : capsule.getAsJsonArray("sections")) {
            JsonObject section = object("sectionId", id);
            section.add("name", find("sections", id.getAsString()).get("name"));
            sections.add(section);
        }
        detail.add("sectionList", sections);
        JsonArray types = new JsonArray();
        for (JsonElement type : capsule.getAsJsonArray("deviceTypes")) {
            JsonObject supported = object("deviceType", type);
            supported.add("deviceSubtype", type);
            supported.add("subtypeDisplayName", find("devices", type.getAsString()).get("name"));
            types.add(supported);
        }
        detail.add("supportedDeviceSubtypes", types);
        // The hints hold for every device type.
        JsonObject hints = object("deviceType", new JsonPrimitive("__common__"));
        hints.add("hintList", capsule.get("hints"));
        hints.addProperty("totalCount", capsule.getAsJsonArray("hints").size());
        JsonArray deviceHints = new JsonArray();
        deviceHints.add(hints);
        detail.add("deviceHintList", deviceHints);
        return detail;
    }

    private JsonArray ids(Predicate<JsonObject> filter) {
        JsonArray ids = new JsonArray();
        for (JsonElement capsule : array("capsules")) {
            if (filter.test(capsule.getAsJsonObject())) {
                ids.add(capsule.getAsJsonObject().get("id"));
            }
        }
        return ids;
    }

    private static JsonArray page(JsonArray all, int offset, int limit) {
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && i - offset < limit; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsString() : null;
    }

    private static Set<String> deviceTypes(JsonObject body) {
        Set<String> types = new HashSet<>();
        if (body.has("targetDeviceInfoList")) {
            for (JsonElement device : body.getAsJsonArray("targetDeviceInfoList")) {
                types.add(subtype(device.getAsJsonObject()));
            }
        }
        return types;
    }

    // The catalogue names a capsule's devices by subtype (a phone's type is "mobile"); a device without one by its type.
    private static String subtype(JsonObject device) {
        JsonElement subtype = device.get("deviceSubtype");
        return (subtype == null || subtype.isJsonNull() || subtype.getAsString().isEmpty() ? device.get("deviceType") : subtype).getAsString();
    }

    // With no device asked for, every capsule counts.
    private static boolean supports(JsonObject capsule, Set<String> types) {
        for (JsonElement type : capsule.getAsJsonArray("deviceTypes")) {
            if (types.contains(type.getAsString())) {
                return true;
            }
        }
        return types.isEmpty();
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement each : array) {
            if (each.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private JsonArray array(String name) {
        return catalogue.getAsJsonArray(name);
    }

    private JsonObject find(String name, String id) {
        for (JsonElement each : array(name)) {
            if (each.getAsJsonObject().get("id").getAsString().equals(id)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject object(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    private static int number(Object value, int absent) {
        if (value == null) {
            return absent;
        }
        return value instanceof JsonElement ? ((JsonElement) value).getAsInt() : Integer.parseInt((String) value);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            JsonElement body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    private static void answer(HttpExchange exchange, int status, JsonObject json) throws IOException {
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
