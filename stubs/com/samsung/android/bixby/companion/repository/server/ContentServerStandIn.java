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
import java.util.function.Consumer;
import java.util.function.Predicate;

public final class ContentServerStandIn {

    private static final String CATALOGUE = "stubs/com/samsung/android/bixby/companion/repository/server/catalogue.json";

    private final JsonObject catalogue;
    /** Each device's system permission states (by service id, then permission code), as the app sets them. */
    private final Map<String, Map<Integer, String>> systemPermissions = new HashMap<>();
    // What the user changed while it runs: the capsules removed, and the permissions put (by capsule, device and code).
    private final Set<String> removed = new HashSet<>();
    private final Map<String, Boolean> granted = new HashMap<>();

    private ContentServerStandIn(JsonObject catalogue) {
        this.catalogue = catalogue;
    }

    public static HttpServer start(int port) throws IOException {
        return start(port, catalogue -> { });
    }

    /** As start(port), the catalogue first changed as a test sets its own data (the marketplace closed, say). */
    public static HttpServer start(int port, Consumer<JsonObject> change) throws IOException {
        JsonObject catalogue = JsonParser.parseString(Files.readString(Paths.get(CATALOGUE))).getAsJsonObject();
        change.accept(catalogue);
        ContentServerStandIn content = new ContentServerStandIn(catalogue);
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
            JsonObject common = capsule == null ? null : object("hintList", capsule.get("hints"));
            if (common != null) {
                common.add("supportedDeviceSubtypeList", subtypes(capsule));
            }
            detail = common == null ? null : object("commonHintList", common);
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
        } else if (path.matches("/companion/v1/capsule/[^/]+/report")) {
            // A report on a capsule is kept while the server runs; asking the same address lists
            // the reports kept on that capsule.
            String capsuleId = path.split("/")[4];
            if (!catalogue.has("reports")) {
                catalogue.add("reports", new JsonArray());
            }
            if (find("capsules", capsuleId) != null && "POST".equals(exchange.getRequestMethod())) {
                body.addProperty("capsuleId", capsuleId);
                array("reports").add(body);
            }
            JsonArray kept = new JsonArray();
            for (JsonElement report : array("reports")) {
                if (report.getAsJsonObject().get("capsuleId").getAsString().equals(capsuleId)) {
                    kept.add(report);
                }
            }
            detail = find("capsules", capsuleId) == null ? null : object("reportList", kept);
        } else if (path.matches("/companion/v1/capsule/[^/]+/review/review-list")) {
            // A page of the capsule's reviews, with the asking user's own as its myReview.
            JsonObject reviews = reviews(path.split("/")[4], exchange);
            reviews.add("data", page(reviews.getAsJsonArray("data"), number(query.get("offset"), 0), number(query.get("limit"), Integer.MAX_VALUE)));
            detail = object("reviewList", reviews);
        } else if (path.matches("/companion/v1/capsule/[^/]+/review") && find("capsules", path.split("/")[4]) != null) {
            // A review the user posts is kept, under the user's id, with the time it came (in seconds).
            JsonObject review = object("capsuleId", new JsonPrimitive(path.split("/")[4]));
            review.addProperty("id", "review-" + (array("reviews").size() + 1));
            review.addProperty("userId", exchange.getRequestHeaders().getFirst("x-ssp-userid"));
            review.add("name", body.get("userName"));
            review.add("rating", body.get("rating"));
            review.add("comment", body.get("comment"));
            review.addProperty("createdAt", System.currentTimeMillis() / 1000);
            review.add("modifiedAt", review.get("createdAt"));
            array("reviews").add(review);
            detail = new JsonObject();
        } else if (path.matches("/companion/v1/capsule/[^/]+/review/review-list/[^/]+")) {
            // The asking user edits (PUT) or deletes (DELETE) one of the user's own reviews.
            JsonObject review = find("reviews", path.split("/")[7]);
            if (review != null && review.get("userId").getAsString().equals(exchange.getRequestHeaders().getFirst("x-ssp-userid"))) {
                if ("DELETE".equals(exchange.getRequestMethod())) {
                    array("reviews").remove(review);
                } else {
                    review.add("rating", body.get("rating"));
                    review.add("comment", body.get("comment"));
                    review.addProperty("modifiedAt", System.currentTimeMillis() / 1000);
                }
                detail = new JsonObject();
            }
        } else if (path.startsWith("/companion/v1/capsule/")) {
            JsonObject capsule = find("capsules", path.substring("/companion/v1/capsule/".length()));
            detail = capsule == null ? null : object("capsule", capsule(host, capsule));
            if (capsule != null) {
                detail.getAsJsonObject().getAsJsonObject("capsule").add("review", reviews(capsule.get("id").getAsString(), exchange));
            }
        } else if (path.matches("/companion/v1/user/capsule-list/[^/]+/state")) {
            // The user adds a capsule to, or removes it from, the user's capsules.
            if (body.get("isEnabled").getAsBoolean()) {
                removed.remove(path.split("/")[5]);
            } else {
                removed.add(path.split("/")[5]);
            }
            detail = new JsonObject();
        } else if (path.equals("/companion/v1/configuration/marketplace/status")) {
            detail = object("marketplaceStatus", catalogue.get("marketplaceStatus"));
        } else if (path.equals("/v3/capsule/section/section-list")) {
            // The sections that hold a capsule the asked devices support.
            Set<String> types = deviceTypes(body);
            JsonArray sections = new JsonArray();
            for (JsonElement each : array("sections")) {
                JsonElement id = each.getAsJsonObject().get("id");
                if (!capsules(host, capsule -> supports(capsule, types) && capsule.getAsJsonArray("sections").contains(id), 0, 1).isEmpty()) {
                    JsonObject section = object("sectionId", id);
                    section.add("name", each.getAsJsonObject().get("name"));
                    sections.add(section);
                }
            }
            detail = object("sectionList", sections);
        } else if (path.equals("/v3/capsule/mp-capsules")) {
            // A page of the marketplace's capsules (of the asked section) that the asked devices support.
            Set<String> types = deviceTypes(body);
            Predicate<JsonObject> listed = capsule -> supports(capsule, types)
                    && (!body.has("sectionId") || capsule.getAsJsonArray("sections").contains(body.get("sectionId")));
            JsonObject list = object("capsuleSimpleList",
                    capsules(host, listed, number(body.get("offset"), 0), number(body.get("limit"), Integer.MAX_VALUE)));
            list.addProperty("totalCount", capsules(host, listed, 0, Integer.MAX_VALUE).size());
            detail = list;
        } else if (path.equals("/companion/v1/user/permission/service/permission-list/fetch")) {
            // The capsule's permissions on each asked device and on the account, granted as the user last put them.
            JsonObject capsule = find("capsules", string(body, "capsuleId"));
            JsonObject permissions = new JsonObject();
            JsonObject summary = object("id", capsule.get("id"));
            summary.add("displayName", capsule.get("name"));
            summary.add("developerName", capsule.get("developer"));
            permissions.add("capsuleSummary", summary);
            JsonArray devicePermissions = new JsonArray();
            for (JsonElement device : body.getAsJsonArray("targetDeviceInfoList")) {
                devicePermissions.addAll(permissions(capsule, "device", device.getAsJsonObject().get("bixbyServiceId").getAsString()));
            }
            permissions.add("devicePermissions", devicePermissions);
            permissions.add("accountPermissions", permissions(capsule, "account", null));
            JsonArray list = new JsonArray();
            list.add(permissions);
            detail = object("permissions", list);
        } else if (path.equals("/companion/v1/user/permission/service/permission") && "PUT".equals(exchange.getRequestMethod())) {
            String capsuleId = string(body, "capsuleId");
            if (body.has("devicePermissions") && !body.get("devicePermissions").isJsonNull()) {
                for (JsonElement device : body.getAsJsonArray("devicePermissions")) {
                    for (JsonElement each : device.getAsJsonObject().getAsJsonArray("permissions")) {
                        grant(capsuleId, device.getAsJsonObject().get("serviceId").getAsString(), each.getAsJsonObject());
                    }
                }
            }
            if (body.has("accountPermissions") && !body.get("accountPermissions").isJsonNull()) {
                for (JsonElement each : body.getAsJsonArray("accountPermissions")) {
                    grant(capsuleId, null, each.getAsJsonObject());
                }
            }
            detail = new JsonObject();
        } else if (path.equals("/companion/v1/user/capsule-id-list")) {
            JsonObject ids = new JsonObject();
            ids.add("capsuleIdList", ids(this::mine));
            ids.add("removableCapsuleIdList", ids(capsule -> mine(capsule) && !capsule.get("builtIn").getAsBoolean()));
            ids.add("allBuiltInCapsuleIdList", ids(capsule -> capsule.get("builtIn").getAsBoolean()));
            detail = ids;
        } else if (path.equals("/companion/v1/user/oauth/oauth-list")) {
            // Each capsule's providers of an account the user may link, none linked yet, each with its sign-in page here.
            JsonArray accounts = array("oauthAccounts").deepCopy();
            for (JsonElement account : accounts) {
                for (JsonElement provider : account.getAsJsonObject().getAsJsonArray("unlinkedProviders")) {
                    provider.getAsJsonObject().addProperty("authUrl", host + provider.getAsJsonObject().get("authUrl").getAsString());
                }
            }
            detail = object("oauthAccounts", accounts);
        } else if (path.equals("/companion/v1/user/activity/activity-list")) {
            // The user's activities (of the asked capsule); the user has no preference or preference proposal.
            JsonArray activities = new JsonArray();
            for (JsonElement each : array("activities")) {
                if (!query.containsKey("capsuleId") || query.get("capsuleId").equals(string(each.getAsJsonObject(), "capsuleId"))) {
                    activities.add(each);
                }
            }
            detail = object("activityList", activities);
        } else if (path.matches("/companion/v1/user/capsule-list/[^/]+/preference")) {
            detail = object("preferenceList", new JsonArray());
        } else if (path.equals("/companion/v1/user/proposal/preference-list")) {
            detail = object("preferenceProposalList", new JsonArray());
        } else if (path.equals("/companion/v2/user/capsule-simple-list/fetch")) {
            // The user's capsules are those the asked devices support.
            Set<String> types = deviceTypes(body);
            Predicate<JsonObject> mine = capsule -> supports(capsule, types) && mine(capsule);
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
                    Predicate<JsonObject> inSection = capsule -> supports(capsule, types) && mine(capsule)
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
        } else if (path.equals("/companion/v1/notification/notification-list")) {
            // The catalogue's in-app notifications, for the asking device's country and language,
            // with the push topic that cancels them there.
            JsonArray items = new JsonArray();
            for (JsonElement each : array("notifications")) {
                items.add(notification(exchange, each.getAsJsonObject()));
            }
            JsonObject list = object("items", items);
            list.addProperty("itemCount", items.size());
            list.addProperty("totalCount", items.size());
            String country = exchange.getRequestHeaders().getFirst("x-country-code");
            JsonObject topics = new JsonObject();
            topics.addProperty(country, catalogue.get("notificationTopic").getAsString() + "-" + country);
            list.add("cancelingTopic", topics);
            detail = list;
        } else if (path.matches("/companion/v1/notification/notification/[^/]+/detail")) {
            JsonObject notification = find("notifications", path.split("/")[5]);
            detail = notification == null ? null : object("notification", notification(exchange, notification));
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
        } else if (path.equals("/companion/v1/user/permission/system/permission-list/fetch")) {
            JsonArray items = new JsonArray();
            for (JsonElement device : body.getAsJsonArray("targetDeviceInfoList")) {
                String serviceId = string(device.getAsJsonObject(), "bixbyServiceId");
                JsonArray permissions = new JsonArray();
                systemPermissions.getOrDefault(serviceId, Map.of()).forEach((code, state) -> {
                    JsonObject permission = new JsonObject();
                    permission.addProperty("permissionCode", code);
                    permission.addProperty("permissionState", state);
                    permissions.add(permission);
                });
                JsonObject item = object("serviceId", new JsonPrimitive(serviceId));
                item.add("permissions", permissions);
                items.add(item);
            }
            detail = object("items", items);
        } else if (path.equals("/companion/v1/user/permission/system/permission")) {
            // A grant (POST) or a denial (DELETE) of one permission on one device.
            boolean granted = "POST".equals(exchange.getRequestMethod());
            String serviceId = granted ? string(body, "serviceId") : query.get("serviceId");
            int code = granted ? body.get("permissionCode").getAsInt() : Integer.parseInt(query.get("permissionCode"));
            systemPermissions.computeIfAbsent(serviceId, id -> new HashMap<>()).put(code, granted ? "ALLOWED" : "DENIED");
            detail = new JsonObject();
        } else if (path.equals("/companion/v1/user/device")) {
            // The user's device (its subtype and model) is registered; the content served does not depend on it.
            detail = new JsonObject();
        } else if (path.equals("/companion/v1/user/reset/configuration")) {
            // The user's choices (the preferred capsules) go back to the catalogue's.
            catalogue.add("categories", JsonParser.parseString(Files.readString(Paths.get(CATALOGUE))).getAsJsonObject().get("categories"));
            detail = new JsonObject();
        } else if (path.equals("/v1/entity/bixby/search/trend/keywords")) {
            detail = object("keywordList", catalogue.get("trendKeywords"));
        } else if (path.equals("/v1/entity/bixby/search/companion/suggestion/keywords")) {
            // The capsules whose names hold the typed text, the hints and the trend keywords that do.
            String typed = query.get("query").toLowerCase();
            JsonArray capsules = new JsonArray();
            for (JsonElement each : capsules(host, capsule -> capsule.get("name").getAsString().toLowerCase().contains(typed), 0, Integer.MAX_VALUE)) {
                JsonObject capsule = object("capsuleId", each.getAsJsonObject().get("id"));
                capsule.add("capsuleName", each.getAsJsonObject().get("name"));
                capsule.add("capsuleIcon", each.getAsJsonObject().get("iconUrl"));
                capsules.add(capsule);
            }
            JsonArray keywords = new JsonArray();
            for (JsonElement keyword : array("trendKeywords")) {
                if (keyword.getAsString().toLowerCase().contains(typed)) {
                    keywords.add(keyword);
                }
            }
            JsonObject list = object("capsuleList", capsules);
            list.add("hintList", hints(host, typed, false));
            list.add("keywordList", keywords);
            detail = list;
        } else if (path.equals("/v1/entity/bixby/search/companion/contents")) {
            // The capsules whose name or description holds the keyword, and the hints that hold it,
            // each paged by its own limit and offset.
            String keyword = query.get("query").toLowerCase();
            JsonArray capsules = capsules(host, capsule -> capsule.get("name").getAsString().toLowerCase().contains(keyword)
                    || capsule.get("description").getAsString().toLowerCase().contains(keyword), 0, Integer.MAX_VALUE);
            JsonArray hints = hints(host, keyword, true);
            JsonObject result = object("capsuleList",
                    page(capsules, number(query.get("capsuleOffset"), 0), number(query.get("capsuleLimit"), 0)));
            result.addProperty("capsuleTotalCount", capsules.size());
            result.add("hintList", page(hints, number(query.get("hintOffset"), 0), number(query.get("hintLimit"), 0)));
            result.addProperty("hintTotalCount", hints.size());
            detail = result;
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

    // The catalogue's hints that hold the keyword, each with its capsule (and the devices it runs on).
    private JsonArray hints(String host, String keyword, boolean devices) {
        JsonArray hints = new JsonArray();
        for (JsonElement each : capsules(host, capsule -> true, 0, Integer.MAX_VALUE)) {
            JsonObject capsule = each.getAsJsonObject();
            for (JsonElement hint : capsule.getAsJsonArray("utteranceList")) {
                if (hint.getAsString().toLowerCase().contains(keyword)) {
                    JsonObject found = object("capsuleId", capsule.get("id"));
                    found.add("hint", hint);
                    found.add("capsuleIcon", capsule.get("iconUrl"));
                    if (devices) {
                        found.add("supportedDeviceSubtypes", capsule.get("supportedDeviceSubtypes"));
                    }
                    hints.add(found);
                }
            }
        }
        return hints;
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
        // Capsules of the catalogue's in-house developers are in-house (a report on one needs no legal notice in Korea).
        detail.addProperty("isInHouseCapsule", contains(array("inHouseDevelopers"), capsule.get("developer").getAsString()));
        JsonArray sections = new JsonArray();
        for (JsonElement id : capsule.getAsJsonArray("sections")) {
            JsonObject section = object("sectionId", id);
            section.add("name", find("sections", id.getAsString()).get("name"));
            sections.add(section);
        }
        detail.add("sectionList", sections);
        detail.add("supportedDeviceSubtypes", subtypes(capsule));
        detail.add("allowedDeviceModels", catalogue.get("allowedDeviceModels"));
        // The hints hold for every device type.
        JsonObject hints = object("deviceType", new JsonPrimitive("__common__"));
        hints.add("hintList", capsule.get("hints"));
        hints.addProperty("totalCount", capsule.getAsJsonArray("hints").size());
        JsonArray deviceHints = new JsonArray();
        deviceHints.add(hints);
        detail.add("deviceHintList", deviceHints);
        return detail;
    }

    // A notification as the asking device gets it: in its country and language.
    private static JsonObject notification(HttpExchange exchange, JsonObject notification) {
        JsonObject shown = notification.deepCopy();
        shown.addProperty("countryCode", exchange.getRequestHeaders().getFirst("x-country-code"));
        shown.addProperty("languageCode", exchange.getRequestHeaders().getFirst("x-bixby-language-code"));
        return shown;
    }

    private JsonArray subtypes(JsonObject capsule) {
        JsonArray types = new JsonArray();
        for (JsonElement type : capsule.getAsJsonArray("deviceTypes")) {
            // The catalogue names a device by its subtype (its id, "phone"); its type is the category ("mobile").
            JsonObject supported = object("deviceType", find("devices", type.getAsString()).get("deviceType"));
            supported.add("deviceSubtype", type);
            supported.add("subtypeDisplayName", find("devices", type.getAsString()).get("name"));
            types.add(supported);
        }
        return types;
    }

    // The user's capsules: every capsule the user has not removed.
    private boolean mine(JsonObject capsule) {
        return !removed.contains(capsule.get("id").getAsString());
    }

    // The capsule's reviews (the catalogue's and those posted), their count and rating; the asking user's is myReview.
    private JsonObject reviews(String capsuleId, HttpExchange exchange) {
        JsonObject reviews = new JsonObject();
        JsonArray data = new JsonArray();
        JsonObject counts = new JsonObject();
        float total = 0;
        String[] stars = {"one", "two", "three", "four", "five"};
        for (JsonElement each : array("reviews")) {
            JsonObject review = each.getAsJsonObject();
            if (capsuleId.equals(review.get("capsuleId").getAsString())) {
                data.add(review);
                total += review.get("rating").getAsFloat();
                String star = stars[Math.max(0, Math.round(review.get("rating").getAsFloat()) - 1)];
                counts.addProperty(star, (counts.has(star) ? counts.get(star).getAsInt() : 0) + 1);
                if (review.get("userId").getAsString().equals(exchange.getRequestHeaders().getFirst("x-ssp-userid"))) {
                    reviews.add("myReview", review);
                }
            }
        }
        reviews.add("data", data);
        reviews.addProperty("totalCount", data.size());
        reviews.addProperty("rating", data.size() == 0 ? 0 : total / data.size());
        reviews.add("ratingTotalCount", counts);
        return reviews;
    }

    // The capsule's permissions of this scope ("device", on the given device, or "account"), each granted as last put.
    private JsonArray permissions(JsonObject capsule, String scope, String serviceId) {
        JsonArray permissions = new JsonArray();
        for (JsonElement each : array("permissions")) {
            JsonObject permission = each.getAsJsonObject();
            if (permission.get("capsuleId").equals(capsule.get("id")) && scope.equals(permission.get("scope").getAsString())) {
                JsonObject item = object("serviceId", serviceId == null ? null : new JsonPrimitive(serviceId));
                item.add("label", permission.get("label"));
                item.add("detail", permission.get("detail"));
                JsonObject payload = object("type", new JsonPrimitive("permission"));
                payload.add("args", object("permissionCode", permission.get("code")));
                item.add("payload", payload);
                item.addProperty("granted", granted.getOrDefault(capsule.get("id").getAsString() + "/" + serviceId + "/"
                        + permission.get("code"), permission.get("granted").getAsBoolean()));
                permissions.add(item);
            }
        }
        return permissions;
    }

    private void grant(String capsuleId, String serviceId, JsonObject permission) {
        granted.put(capsuleId + "/" + serviceId + "/" + permission.getAsJsonObject("args").get("permissionCode"),
                permission.get("allowed").getAsBoolean());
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
