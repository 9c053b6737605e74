/*
 * Caches the OAuth account entries of the current cp id, keyed by capsule id, and answers login
 * questions from that map. fetchAccounts loads the list from the auth service and fills the map;
 * with shouldPersist it also saves the list as JSON in the private preferences file. Every query
 * reads the map except hasCachedAuthentication, which parses the persisted JSON. A null or empty
 * response leaves the previous map and cache as they were. Provider queries always use the first
 * element of a provider list.
 */
package com.samsung.android.bixby.companion.marketplace.capsule.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.pref.BixbyUtil;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.oauth.OauthAccount;

import com.google.gson.GsonBuilder;

import io.reactivex.CompletableSource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthListStore {
    private static final String FILE_NAME = "OauthList";
    /**
     * Preference key for the JSON array of the last persisted account list.
     */
    private static final String PREF_KEY_LOGIN_AVAILABLE_CPS = "LoginAvailableCp";

    private final SharedPreferences prefs;
    private final String cpId;
    /**
     * Keyed by each entry's capsule id; if a response holds the same id twice, the later entry
     * wins.
     */
    private final Map<String, OauthAccount> accounts;

    AuthListStore(Context context) {
        // This value is the parameter sent to the auth service in fetchAccounts.
        this.cpId = BixbyUtil.getCanRevision(context);
        this.prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        this.accounts = new HashMap<>();
    }

    @Nullable
    private static String toJson(@NonNull Object object) {
        LogBridge.debug("AuthListStore", "getJsonFromObject()");
        try {
            // Any Gson failure yields null instead of an exception.
            return new GsonBuilder().create().toJson(object);
        } catch (Exception e) {
            LogBridge.error("AuthListStore", e.toString());
            return null;
        }
    }

    @Nullable
    private List<OauthAccount> parseAccounts(@Nullable String jsonData) {
        LogBridge.debug("AuthListStore", "parseJson()");
        try {
            // Any exception while parsing or wrapping the array yields null, which
            // hasCachedAuthentication treats as no cached accounts.
            return Arrays.asList(new GsonBuilder().create().fromJson(jsonData, OauthAccount[].class));
        } catch (Exception e) {
            LogBridge.error("AuthListStore", e.toString());
            return null;
        }
    }

    private io.reactivex.Completable storeAccounts(@Nullable List<OauthAccount> response, boolean shouldPersist) {
        LogBridge.debug("AuthListStore", "handleAuthList()");
        // Only a non-empty response replaces the map; the map is cleared first, so entries missing
        // from the new list are dropped. The Completable always completes.
        if (response != null && !response.isEmpty()) {
            accounts.clear();
            for (OauthAccount auth : response) {
                accounts.put(auth.getCapsuleId(), auth);
            }
            LogBridge.warnArgs("AuthListStore", "%d accounts handled.", response.size());

            if (shouldPersist) {
                saveAccountsToPrefs(response);
            }
        } else {
            LogBridge.info("AuthListStore", "No accounts to handle");
        }

        return io.reactivex.Completable.complete();
    }

    private CompletableSource storeAccountsFromList(boolean shouldPersist, List response) {
        // The list from the service arrives untyped and is passed on as a list of OauthAccount.
        return storeAccounts(response, shouldPersist);
    }

    private void saveAccountsToPrefs(List<OauthAccount> auths) {
        LogBridge.debug("AuthListStore", "updateAuthListToSharedPref()");
        String jsonData = toJson(auths);
        // apply() writes to disk asynchronously, so the method returns before the save finishes.
        prefs.edit().putString(PREF_KEY_LOGIN_AVAILABLE_CPS, jsonData).apply();
        LogBridge.warnArgs("AuthListStore", "%d accounts cached.", auths.size());
    }

    @Nullable
    String getAuthUrl(@NonNull String capsuleId) {
        // Returns null when there is no entry or the entry has no unlinked providers; otherwise
        // the first unlinked provider's URL.
        if (!hasUnlinkedProviders(capsuleId)) {
            return null;
        }
        return accounts.get(capsuleId).getUnlinkedProviders().get(0).getAuthUrl();
    }

    String getCpId() {
        return cpId;
    }

    @Nullable
    String getFirstLinkedProvider(@NonNull String capsuleId) {
        OauthAccount auth = accounts.get(capsuleId);

        // An empty linked-provider list is caught as IndexOutOfBoundsException and gives null.
        try {
            return auth.getLinkedProviders().get(0);
        } catch (IndexOutOfBoundsException e) {
            LogBridge.error("AuthListStore", "linkedProviders size is wrong, errorMessage :: " + e.toString());
            return null;
        }
    }

    @NonNull
    LoginState getLoginState(@NonNull String capsuleId) {
        // No entry gives NoNeed, at least one linked provider gives LogIn, and anything else gives
        // LogOut; for example, an entry with only unlinked providers gives LogOut.
        if (!hasAccount(capsuleId)) {
            return LoginState.NoNeed;
        }
        if (hasLinkedProviders(capsuleId)) {
            return LoginState.LogIn;
        }
        return LoginState.LogOut;
    }

    @Nullable
    String getProvider(@NonNull String capsuleId) {
        OauthAccount auth = accounts.get(capsuleId);
        if (auth == null) {
            return null;
        }

        // The first unlinked provider's name wins over the first linked one; with neither present
        // the result is "" rather than null.
        if (auth.getUnlinkedProviders() != null && auth.getUnlinkedProviders().size() > 0) {
            return auth.getUnlinkedProviders().get(0).getProvider();
        }
        if (auth.getLinkedProviders() != null && auth.getLinkedProviders().size() > 0) {
            return auth.getLinkedProviders().get(0);
        }
        return "";
    }

    @Nullable
    String getUnlinkedProvider(@NonNull String capsuleId) {
        OauthAccount auth = accounts.get(capsuleId);

        try {
            // Any exception, from a missing entry or a null or empty list, gives null.
            return auth.getUnlinkedProviders().get(0).getProvider();
        } catch (Exception e) {
            LogBridge.error("AuthListStore", "errorMessage :: " + e.toString());
            return null;
        }
    }

    boolean hasAccount(@NonNull String capsuleId) {
        return accounts != null && accounts.containsKey(capsuleId);
    }

    boolean hasCachedAuthentication(@NonNull String capsuleId) {
        boolean result = false;
        // Reads the persisted JSON on every call, so the answer reflects the last persisted fetch
        // even before the in-memory map is filled.
        List<OauthAccount> cachedAccounts = parseAccounts(prefs.getString(PREF_KEY_LOGIN_AVAILABLE_CPS, ""));
        if (cachedAccounts != null && !cachedAccounts.isEmpty()) {
            for (OauthAccount cachedAccount : cachedAccounts) {
                // A capsule counts as cached if any persisted entry has the same capsule id; the
                // loop stops at the first match.
                if (TextUtils.equals(capsuleId, cachedAccount.getCapsuleId())) {
                    result = true;
                    break;
                }
            }
        }

        LogBridge.warnArgs("AuthListStore", "hasCachedAuthentication(%s) %b", capsuleId, result);

        return result;
    }

    boolean hasLinkedProviders(@NonNull String capsuleId) {
        if (hasAccount(capsuleId)) {
            OauthAccount auth = accounts.get(capsuleId);
            return auth.getLinkedProviders() != null && auth.getLinkedProviders().size() > 0;
        }
        return false;
    }

    boolean usesAccountLinking(@NonNull String capsuleId) {
        if (!hasAccount(capsuleId)) {
            return false;
        }
        // A null flag counts as false.
        Boolean smpLinking = accounts.get(capsuleId).getSamsungAccountLinking();
        return smpLinking != null && smpLinking;
    }

    boolean hasUnlinkedProviders(@NonNull String capsuleId) {
        if (hasAccount(capsuleId)) {
            OauthAccount auth = accounts.get(capsuleId);
            return auth.getUnlinkedProviders() != null && auth.getUnlinkedProviders().size() > 0;
        }
        return false;
    }

    public io.reactivex.Completable fetchAccounts(boolean shouldPersist) {
        // Nothing is requested until the Completable is subscribed; a service error propagates and
        // leaves the map unchanged.
        return com.samsung.android.bixby.companion.repository.service.ServiceAccessor.getAuthService().getOauthAccounts(cpId)
                .flatMapCompletable(list -> storeAccountsFromList(shouldPersist, list));
    }
}
