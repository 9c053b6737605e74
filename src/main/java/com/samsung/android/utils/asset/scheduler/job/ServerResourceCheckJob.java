/*
 * Performs the asset check for job 1000. It validates the request values in the job's extras,
 * finds receivers that hold the artifacts permission and point to an asset meta-data XML, and
 * parses the modules each can take. It then asks the server asynchronously for the modules that
 * match the requested locale. When the response arrives, artifacts are grouped by module, and each
 * receiver gets an explicit broadcast with only the artifacts of its own modules plus a callback
 * PendingIntent. The verbose flag and the per-receiver module map are set up in runWithExtras and
 * read later by that response callback.
 */
package com.samsung.android.utils.asset.scheduler.job;

import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.samsung.android.phoebus.assets.AssetRequestHeader;
import com.samsung.android.phoebus.assets.AssetUtils;
import com.samsung.android.phoebus.assets.data.ModuleInfo;
import com.samsung.android.phoebus.assets.data.request.ResourceRequestItem;
import com.samsung.android.phoebus.assets.data.response.Artifacts;
import com.samsung.android.phoebus.assets.data.response.AssetInfoResponse;
import com.samsung.android.phoebus.assets.data.response.Data;
import com.samsung.android.phoebus.assets.data.response.DeploymentSet;
import com.samsung.android.phoebus.assets.data.response.Meta;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ServerResourceCheckJob extends BaseJob {

    private final Context context;
    /**
     * Set in runWithExtras and read again from the HTTP callback.
     */
    private boolean verbose;

    public ServerResourceCheckJob(Context context, JobParameters parameters, Consumer<JobParameters> callback) {
        super(parameters, callback);

        this.context = context;
    }

    private boolean isHttpUrl(String url) {
        return url.startsWith("http:") || url.startsWith("https:");
    }

    /**
     * Called from a parallel stream, so the map must be thread-safe. Receivers whose XML lists no
     * modules are left out of the map and so get no broadcast.
     */
    private void collectModules(Map<ActivityInfo, List<ModuleInfo>> map, ActivityInfo aif) {
        List<ModuleInfo> moduleInfos = ModuleInfo.parseModuleInfo(aif.loadXmlMetaData(context.getPackageManager(), "samsung.asset.info"));
        if (!moduleInfos.isEmpty()) {
            map.put(aif, moduleInfos);
        }
    }

    /**
     * Only null or empty counts as blank; a string of spaces passes.
     */
    private boolean anyBlank(String... values) {
        return Stream.of(values).anyMatch(s -> s == null || s.isEmpty());
    }

    @Override
    void runWithExtras(Bundle bundle) {
        String localeTag = bundle.getString("locale");
        String clientType = bundle.getString("client_type");
        String packageName = bundle.getString("package_name");
        String packageKey = bundle.getString("package_signing_key");
        String packageVersion = bundle.getString("package_version_name");
        String accessToken = bundle.getString("auth");
        String endpointUrl = bundle.getString("endpoint");
        String userType = bundle.getString("user_type");
        String sspEndpointUrl = bundle.getString("ssp_url");
        String sspUserId = bundle.getString("ssp_user_id");
        boolean internal = bundle.getBoolean("from_transmitter", false);

        // These eight values are required, and a missing one ends the job silently; the SSP URL
        // and user ID are optional.
        boolean invalid = anyBlank(localeTag, clientType, packageName, packageKey, packageVersion, accessToken, endpointUrl, userType);
        if (invalid) {
            return;
        }

        if (!isHttpUrl(endpointUrl)) {
            Log.e("ServerResourceCheckJob", "Invalid Endpoint Address : " + endpointUrl);
            return;
        }

        // Verbose logging, which includes the raw response body, is on for the qa or ut user types
        // or for any non-user build.
        verbose = "qa".equalsIgnoreCase(userType) || "ut".equalsIgnoreCase(userType) || !"user".equalsIgnoreCase(Build.TYPE);

        Intent query = new Intent("com.samsung.android.utils.asset.action.REMOTE_ASSETS_INFO");
        // Restricts the search to this app's own receivers; an internal request searches all
        // packages.
        if (!internal) { // scheduled from broadcast
            query.setPackage(context.getPackageName());
        }

        // 리시버 없으면 이 단계에서 끊어야 함.
        List<ResolveInfo> ririr = context.getPackageManager().queryBroadcastReceivers(query, PackageManager.GET_META_DATA);

        if (ririr.size() == 0) {
            Log.e("ServerResourceCheckJob", "no receivers");
            return;
        }

        // Parsed once and used both to pick the request items and later to pick each receiver's
        // artifacts.
        final Locale parsedLocale = Locale.forLanguageTag(localeTag);

        // ActivityInfo : 리시버 액티비티 정보
        // List<ModuleInfo> : 리시버 액티비티에서 수신 가능한 모듈들의 정보
        // filled from a parallel stream, so the map must be thread-safe
        Map<ActivityInfo, List<ModuleInfo>> modulesByActivity = new ConcurrentHashMap<>();
        // A receiver qualifies only if it is guarded by the artifacts permission and its asset
        // meta-data entry is a positive value, the resource ID of the XML that collectModules
        // loads.
        ririr.parallelStream()
                .map(resolveInfo -> resolveInfo.activityInfo)
                .filter(activityInfo -> "com.samsung.android.utils.permission.RECEIVE_REMOTE_ASSET_ARTIFACTS".equals(activityInfo.permission))
                .filter(activityInfo -> activityInfo.metaData != null && activityInfo.metaData.getInt("samsung.asset.info") > 0)
                .forEach(aif -> collectModules(modulesByActivity, aif));


        // 서버에 보낼 요청 : receiver에서 필요로 하는 리소스를 익명클래스에 전달하기 위한 리스트
        List<ResourceRequestItem> requestItems = modulesByActivity.values()
                .parallelStream()
                .flatMap(Collection::stream)
                .filter(module -> parsedLocale.equals(module.getLocale()))
                .distinct()
                .map(ResourceRequestItem::new)
                .collect(Collectors.toList());

        // The header carries the client, package and auth values plus locale and user type.
        // requestItems, built just above, has one entry per distinct module in the requested
        // locale across all receivers, so two receivers declaring the same module add only one
        // item.
        AssetRequestHeader.Builder builder
                = new AssetRequestHeader.Builder(clientType, packageName, packageVersion, packageKey, accessToken)
                .setLocale(parsedLocale)
                .setUserType(userType);

        // The SSP values are set only when present; otherwise the builder is left untouched.
        Optional.ofNullable(sspEndpointUrl).ifPresent(builder::setSspUrl);
        Optional.ofNullable(sspUserId).ifPresent(builder::setSspUserId);

        AssetRequestHeader header = builder.build();

        if (!endpointUrl.endsWith("/")) {
            endpointUrl = endpointUrl + "/";
        }

        if (verbose) {
            Log.i("ServerResourceCheckJob", "request header :: " + header);
            Log.i("ServerResourceCheckJob", "request items :: " + requestItems);
            Log.i("ServerResourceCheckJob", "endpoint :: " + endpointUrl);
        }

        // With no matching module, nothing is requested and nothing is broadcast, not even the
        // requested notice.
        if (requestItems.size() > 0) {
            // Effectively final copies for the anonymous callback, since endpointUrl was
            // reassigned above.
            final String endpoint = endpointUrl;
            final String pkgName = packageName;

            // Returns without waiting for the response. The callback may run on another thread
            // after runWithExtras has returned, when the job has already been reported finished.
            AssetUtils.getAsync(endpoint, header, requestItems, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed request only logs; no receiver and no callback PendingIntent is
                    // notified.
                    Log.e("ServerResourceCheckJob", "onFailure :: " + e.getMessage());
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Log.e("ServerResourceCheckJob", "onResponse :: " + response);

                    if (response != null) {
                        Gson json = new Gson();

                        // The body can be read only once, so it is kept as a string for both
                        // parsing and forwarding to receivers.
                        String body = response.body().string();
                        if (verbose) {
                            Log.i("ServerResourceCheckJob", body);
                        }

                        // Gson yields null for an empty body, and missing data or meta fields stay
                        // null; the Optionals below turn these into an empty artifact list and "0"
                        // IDs.
                        AssetInfoResponse assetResponse = json.fromJson(body, AssetInfoResponse.class);
                        Optional<AssetInfoResponse> opt = Optional.ofNullable(assetResponse);

                        Optional<Data> dataOpt = opt.map(AssetInfoResponse::getData);
                        Optional<Meta> metaOpt = opt.map(AssetInfoResponse::getMeta);

                        // map of key(moduleKey) value(list of artifacts for the module)
                        Map<String, List<Artifacts>> artifactsByModule = new HashMap<>();

                        // 서버로부터 받아온 아티팩트 리스트를 모듈 별로 분류
                        dataOpt.map(Data::getArtifacts).orElse(Collections.emptyList())
                                .stream()
                                .distinct()
                                .forEach(artifacts -> {
                                    // Groups by resource module after dropping equal artifacts: A
                                    // and B in module m1 and C in m2 give {m1: [A, B], m2: [C]}.
                                    List<Artifacts> param = artifactsByModule.getOrDefault(artifacts.getResourceModule(), new ArrayList<>());
                                    param.add(artifacts);

                                    artifactsByModule.put(artifacts.getResourceModule(), param);
                                });

                        // 서버로부터 받은 응답에 배포 정보가 있으면 받아오고 없으면 기본값 0을 넣어줌
                        final String deploymentId = dataOpt.map(Data::getDeploymentSet).map(DeploymentSet::getId).orElse("0");

                        // 서버로부터 받은 응답에 request Id가 있으면 받아오고 없으면 기본값 0을 넣어줌
                        final String requestId = metaOpt.map(Meta::getRequestId).orElse("0");

                        // 서버로부터 받은 응답에 trace Id가 있으면 받아오고 없으면 기본값 0을 넣어줌
                        final String traceId = metaOpt.map(Meta::getTraceId).orElse("0");

                        // Covers an empty response, a response that does not parse to artifacts
                        // and one without artifacts; nothing is broadcast in these cases.
                        if (artifactsByModule.size() == 0) {
                            Log.e("ServerResourceCheckJob", "No Artifacts on Server : " + response.code());
                            return;
                        }

                        // 리시버에 인텐트를 보내는 부분
                        modulesByActivity.entrySet().parallelStream()
                                .map(mapEntry -> {
                                    // A receiver whose modules in this locale got no artifacts
                                    // maps to null and is dropped, so only receivers with at least
                                    // one artifact are sent an intent.
                                    ActivityInfo target = mapEntry.getKey();
                                    List<ModuleInfo> modules = mapEntry.getValue();

                                    List<Artifacts> artifacts = modules.stream() // 리시버가 수신할 수 있는 모듈 정보 리스트.
                                            .filter(module -> module.getLocale().equals(parsedLocale)) // 해당 로케일만 처리.
                                            .map(ModuleInfo::getModule)
                                            .map(artifactsByModule::get)
                                            .filter(Objects::nonNull) // NPE Free
                                            .filter(list -> list.size() > 0) // list is ok
                                            .flatMap(Collection::stream) // get stream of artifacts
                                            .collect(Collectors.toList());

                                    if (!artifacts.isEmpty()) {
                                        Intent intent = new Intent("com.samsung.android.utils.asset.action.REMOTE_ASSETS_INFO");
                                        // Each receiver gets the shared endpoint, header JSON and
                                        // raw body, but its artifacts extra holds only the
                                        // artifacts for its own modules.
                                        intent.setComponent(new ComponentName(target.packageName, target.name)); // Receiver 액티비티까지 컴포넌트 설정
                                        intent.putExtra("endpoint", endpoint);
                                        intent.putExtra("package_name", pkgName);
                                        intent.putExtra("request_header", json.toJson(header.getMap()));
                                        intent.putExtra("response", body);
                                        intent.putExtra("artifacts", json.toJson(artifacts));

                                        // Internal requests get a new callback to this package
                                        // carrying the response IDs. With the same request code
                                        // 111 and FLAG_UPDATE_CURRENT, each such PendingIntent is
                                        // the same token, and its extras are replaced by the
                                        // latest values.
                                        if (internal) {
                                            Intent callbackIntent = new Intent("com.samsung.android.utils.asset.action.ASSET_UPDATE_RESULT");
                                            callbackIntent.setPackage(context.getPackageName());
                                            callbackIntent.putExtra("request_id", requestId);
                                            callbackIntent.putExtra("trace_id", traceId);
                                            callbackIntent.putExtra("deployment_id", deploymentId);

                                            int flag = PendingIntent.FLAG_UPDATE_CURRENT;
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                flag |= PendingIntent.FLAG_MUTABLE;
                                            }

                                            PendingIntent pi = PendingIntent.getBroadcast(context, 111, callbackIntent, flag);
                                            intent.putExtra("callback_pending_intent", pi);

                                        } else {
                                            // Otherwise the PendingIntent that arrived in the
                                            // job's extras is passed on unchanged; if the extras
                                            // have none, the extra is null.
                                            PendingIntent pi = bundle.getParcelable("callback_pending_intent");
                                            intent.putExtra("callback_pending_intent", pi);
                                        }

                                        if (verbose) {
                                            Log.i("ServerResourceCheckJob", "target : " + target.packageName + "/" + target.name + ", response : " + artifacts);
                                        }

                                        return intent;
                                    } else {
                                        return null;
                                    }
                                }).filter(Objects::nonNull)
                                .forEach(i -> context.sendBroadcast(i, "com.samsung.android.utils.permission.RECEIVE_REMOTE_ASSET_ARTIFACTS"));
                    }
                }
            });

            // Sent right after the request is queued, without waiting for the response, and only
            // for internal requests; the module list is comma-joined, e.g. "m1,m2".
            if (internal) {
                // The request-id header value becomes the cookie, with "0" when the header has
                // none.
                String cookie = (String) header.getMap().getOrDefault("request-id", "0");
                String modulePkgs = requestItems.stream().map(ResourceRequestItem::getResourceModule).collect(Collectors.joining(","));

                Intent requested = new Intent("com.samsung.android.utils.asset.action.ASSET_UPDATE_REQUESTED");
                requested.setPackage(context.getPackageName());
                requested.putExtra("request_modules", modulePkgs);
                requested.putExtra("request_id", cookie);
                context.sendBroadcast(requested);
            }
        }
    }
}
