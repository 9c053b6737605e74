/*
 * Handles two profile actions, reading the user's name and nickname and registering a new
 * nickname, each answered with a Gson-serialized ProfileResult. Both first answer shop demo
 * devices with RetailMode, then go through SaHelper.signIn, whose listener decides the outcome:
 * onBound reports Fail and onUnbound carries on. Reading takes values from SaProfilePreferences;
 * registering chains a second call, signInWithUserId, with the nickname. The result object is
 * captured by the anonymous listeners and filled in only when they run, so the callback may fire
 * after executeAction has returned.
 */
package com.samsung.android.bixby.agent.app.action;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.app.capsule.response.ProfileResult;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.SaProfilePreferences;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaServiceListener;
import com.samsung.android.bixby.agent.common.util.BundleParamUtil;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

import com.google.gson.Gson;
import app.trigger.callback.CpActionHandler;
import app.trigger.callback.ResultCallback;

public class NicknameActionHandler extends CpActionHandler {

    @Override
    public void executeAction(Context context, String action, Bundle bundle,
            ResultCallback callback) {
        LogModule.Common.info("NicknameActionHandler", "executeAction [" + action + "]");
        Gson serializer = new Gson();

        switch (action) {
            // Every path in this case ends with one callback call: RetailMode, Fail from onBound,
            // or a name state from onUnbound.
            case "AssiHomeWhoAmI":
                ProfileResult profileResult = new ProfileResult();
                // Demo devices never reach the sign-in call, so no profile data is read for them.
                if (DeviceInfoUtils.isShopDemoDevice()) {
                    // Shop demo Device
                    profileResult.setState("RetailMode");
                    callback.onResult(serializer.toJson(profileResult));
                } else {
                    SaHelper.signIn(new SaServiceListener() {
                        // In this listener onBound is the failure path; it sends Fail with no user
                        // name set.
                        @Override
                        public void onBound() {
                            // Error case
                            LogModule.Common
                                    .error("NicknameActionHandler", "onError() : Fail to get SaProfile");
                            profileResult.setState("Fail");
                            callback.onResult(serializer.toJson(profileResult));
                        }

                        @Override
                        public void onUnbound() {
                            LogModule.Common
                                    .info("NicknameActionHandler", "onSuccess() : get SaProfile");
                            String sName = SaProfilePreferences.getProfileName();
                            // The profile name wins when non-empty and gives HasName; otherwise
                            // the account given name is used, even if empty, and the state is
                            // NoName.
                            if (!TextUtils.isEmpty(sName)) {
                                profileResult.setState("HasName");
                            } else {
                                sName = SaProfilePreferences.getAccountGivenName();
                                profileResult.setState("NoName");
                            }

                            profileResult.setUserName(sName);

                            String nickName = SaProfilePreferences.getNickName();
                            // A non-empty nickname overrides the earlier state, so profile name
                            // "A" with nickname "B" ends as HasNickname with user name "A";
                            // without one the HasName or NoName state stands.
                            if (!TextUtils.isEmpty(nickName)) {
                                profileResult.setProfileNickname(nickName);
                                profileResult.setState("HasNickname");
                            }

                            callback.onResult(serializer.toJson(profileResult));
                        }
                    });
                }
                break;

            case "AssiHomeRegisterNickname":
                ProfileResult result = new ProfileResult();
                // The nickname is read before the demo check but used only in the last branch; a
                // null or empty value gives Fail without any sign-in.
                String nickname = BundleParamUtil.getStringParam(bundle, "nickname");
                if (DeviceInfoUtils.isShopDemoDevice()) {
                    // Shop demo Device
                    result.setState("RetailMode");
                    callback.onResult(serializer.toJson(result));
                } else if (TextUtils.isEmpty(nickname)) {
                    result.setState("Fail");
                    callback.onResult(serializer.toJson(result));
                } else {
                    // Registration needs two steps in order: this sign-in must reach onUnbound
                    // before signInWithUserId is tried with the nickname.
                    SaHelper.signIn(new SaServiceListener() {
                        @Override
                        public void onBound() {
                            // Error case
                            LogModule.Common
                                    .error("NicknameActionHandler", "onError() : Fail to get SaProfile");
                            result.setState("Fail");
                            callback.onResult(serializer.toJson(result));
                        }

                        @Override
                        public void onUnbound() {
                            LogModule.Common
                                    .info("NicknameActionHandler", "onSuccess() : get SaProfile");
                            SaHelper.signInWithUserId(nickname, new SaServiceListener() {
                                // Failure of the second call reports Fail, just as failure of the
                                // first does, so the caller cannot tell which step failed.
                                @Override
                                public void onBound() {
                                    LogModule.Common.info("NicknameActionHandler", "SaProfile update failed");
                                    result.setState("Fail");
                                    callback.onResult(serializer.toJson(result));
                                }

                                @Override
                                public void onUnbound() {
                                    // Only this path reports Success, after both calls have
                                    // reached onUnbound.
                                    LogModule.Common.info("NicknameActionHandler", "SaProfile update succeeded");
                                    result.setState("Success");
                                    callback.onResult(serializer.toJson(result));
                                }
                            });
                        }
                    });
                }
                break;

            default:
                break;
        }
    }
}
