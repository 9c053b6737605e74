/*
 * Drives the About screen. When the view is ready it shows the app version and user type, plus a
 * location-info entry when the terms country is KR. Update start and check requests go to
 * AboutBixbyUpdateWrapper, and each result code is mapped to a view state. Term-detail pages open
 * as string maps after a network check. Rapid taps on the version are counted to turn on the
 * developer option. Each path that uses getView() checks for null first, and selected actions are
 * reported through AnalyticsUiLog under the panel id.
 */
package com.samsung.android.bixby.settings.about;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.settings.data.BixbyVoiceGeneralSettingsData;
import com.samsung.android.bixby.settings.base.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class AboutBixbyPresenter extends BasePresenter<AboutView> implements AboutPresenter {
    public static final Companion Companion = new Companion(null);

    private static final String TAG = "AboutBixbyPresenter";

    /**
     * The panel id and the per-action event ids are passed together to
     * AnalyticsUiLog.logScreenEvent.
     */
    private static final String PANEL_ABOUT = "690";
    private static final String LOG_TERMS = "6902";
    private static final String LOG_CHECK_FOR_UPDATE = "6901";
    private static final String LOG_OPEN_SOURCE_LICENSE = "6905";
    private static final String LOG_LOCATION_INFO_TERMS = "6906";
    private static final String LOG_DOWNLOAD_UPDATE = "6907";

    /**
     * The fifth consecutive version tap enables the developer option. Taps must come less than 500
     * ms apart, or the count restarts.
     */
    private static final int TRANSITION_ELEMENT_COUNT = 5;
    private static final long TRANSITION_ELEMENT_TIME = 500L;
    /**
     * The next value pushed into clickSubject. It starts at 1 and is post-incremented on each tap,
     * so the first tap emits 1.
     */
    private int clickCount = 1;
    private Disposable clickDisposable;
    /**
     * A PublishSubject only delivers to current subscribers, so onVersionClicked subscribes the
     * chain before its first onNext.
     */
    private final PublishSubject<Integer> clickSubject = PublishSubject.create();

    @Override
    public void onViewReady() {
        AboutView view = getView();
        if (view == null) {
            return;
        }

        view.showVersionInfo(PackageUtils.getOwnVersionName(), ProvisionDataManager.getUserType());

        // The comparison ignores case and is false for a null code, so "kr" shows the entry and a
        // missing code does not.
        if (StringsKt.equals("KR", getTncsCountryCode(), true)) {
            view.showLocationInfo();
        }
    }

    @Override
    public void startUpdate() {
        LogModule.Settings.info(TAG, "update()");
        // Result code 0 shows the new-version state with true. Any other code shows
        // update-in-progress and logs the download event.
        AboutBixbyUpdateWrapper.INSTANCE.startAppUpdate(resultCode -> {
            LogModule.Settings.info(TAG, "update(), resultCode : " + resultCode);
            // The view is looked up when the result arrives rather than captured at the call, so a
            // view detached in the meantime is not touched.
            AboutView view = getViewSafe(this);
            if (view == null) {
                return Unit.INSTANCE;
            }
            if (resultCode == 0) {
                view.showNewVersion(true);
            } else {
                view.showUpdateInProgress();
                AnalyticsUiLog.logScreenEvent(PANEL_ABOUT, LOG_DOWNLOAD_UPDATE);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void checkForUpdate() {
        LogModule.Settings.info(TAG, "checkAppUpdate()");
        AboutBixbyUpdateWrapper.INSTANCE.checkAppUpdate(resultCode -> {
            LogModule.Settings.info(TAG, "checkAppUpdate(), resultCode : " + resultCode);
            AboutView view = getViewSafe(this);
            if (view == null) {
                return Unit.INSTANCE;
            }
            // Code 1 shows the new-version state with false. Code 0 shows the latest version and
            // is the only case logged. Anything else, such as -1, shows an update error.
            switch (resultCode) {
                case 1:
                    view.showNewVersion(false);
                    break;
                case 0:
                    view.showLatestVersion();
                    AnalyticsUiLog.logScreenEvent(PANEL_ABOUT, LOG_CHECK_FOR_UPDATE);
                    break;
                default:
                    view.showUpdateError();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onVersionClicked() {
        AboutView view = getView();
        if (view == null) {
            return;
        }

        // Once the option is on, taps only re-show that state and never feed the counter.
        if (BixbyVoiceGeneralSettingsData.getInstance().isDeveloperOptionEnabled()) {
            view.showDeveloperOptionEnabled();
        } else {
            // The click chain is built once and reused. It is rebuilt only when none exists yet or
            // when clickDisposable.b() returns true. It is added to disposables with the
            // presenter's other subscriptions.
            if (clickDisposable == null || clickDisposable.isDisposed()) {
                // Trace: taps emit 1, 2, 3, 4, 5. doOnNext runs before debounce, so the fifth tap
                // enables the option at once, using the view captured when the chain was built.
                // takeWhile ends the chain at 6. Debounce passes on the last count after 500 ms
                // without a tap: 3 resets clickCount to 1, while 5 leaves it at 6.
                clickDisposable = clickSubject.takeWhile(count -> count <= TRANSITION_ELEMENT_COUNT)
                        .doOnNext(count -> onClickCountReached(view, count))
                        .debounce(TRANSITION_ELEMENT_TIME, TimeUnit.MILLISECONDS)
                        .subscribe(count -> resetClickCount(this, count),
                                AboutBixbyPresenter::logError);
                if (clickDisposable != null) {
                    disposables.add(clickDisposable);
                }
            }
            // Emits the current count and then advances it; for example, it emits 2 and leaves 3
            // for the next tap.
            clickSubject.onNext(clickCount++);
        }
    }

    @Override
    public void onLocationInfoClicked(String pageTitle) {
        // The network check comes first, so offline users see the no-network message and no
        // analytics event is logged.
        if (handleNoNetwork()) {
            return;
        }

        if (getView() == null) {
            return;
        }

        AnalyticsUiLog.logScreenEvent(PANEL_ABOUT, LOG_LOCATION_INFO_TERMS);
        AboutView view = getView();
        if (view != null) {
            // Falls back to an empty URL when no latest location-information terms entry or URL is
            // stored; the page still opens.
            String commonTnCUrl = "";
            LatestTnc latestTnc = ProvisionDataManager.getLatestTnc("SamsungLocationInformationTnC");
            if (latestTnc != null && latestTnc.getUrl() != null) {
                commonTnCUrl = latestTnc.getUrl();
            }
            view.openTermDetail(buildTermExtras(pageTitle, commonTnCUrl));
        }
    }

    @Override
    public void openLicenses(String pageTitle) {
        if (handleNoNetwork()) {
            return;
        }

        if (getView() == null) {
            return;
        }

        AnalyticsUiLog.logScreenEvent(PANEL_ABOUT, LOG_OPEN_SOURCE_LICENSE);
        AboutView view = getView();
        if (view != null) {
            // Passes the literal open_source_license as the EXTRA_TERM_URL value.
            view.openTermDetail(buildTermExtras(pageTitle, "open_source_license"));
        }
    }

    @Override
    public void openTerms(String pageTitle) {
        if (handleNoNetwork()) {
            return;
        }

        if (getView() == null) {
            return;
        }

        AnalyticsUiLog.logScreenEvent(PANEL_ABOUT, LOG_TERMS);

        // Terms pages carry no URL entry; extra_action holds the TermType.TERM_AND_DETAIL name
        // instead.
        HashMap<String, String> extras = new HashMap<>();
        extras.put("EXTRA_TERM_TITLE", pageTitle);
        extras.put("extra_action", TermType.TERM_AND_DETAIL.name());

        AboutView view = getView();
        if (view != null) {
            view.openTermDetail(extras);
        }
    }

    /**
     * Returns true when offline, after showing the no-network message if a view is attached.
     * Callers stop on true.
     */
    private boolean handleNoNetwork() {
        if (!DeviceInfoUtils.isNetworkAvailable(ContextHolder.getContext())) {
            AboutView view = getView();
            if (view != null) {
                view.showNoNetworkMessage();
            }
            return true;
        }

        return false;
    }

    private String getTncsCountryCode() {
        return ProvisionDataManager.getTncCountryCode();
    }

    /**
     * Builds the title and URL extras shared by the location-info and license pages.
     */
    private Map<String, String> buildTermExtras(String title, String url) {
        Map<String, String> extra = new HashMap<>();
        extra.put("EXTRA_TERM_TITLE", title);
        extra.put("EXTRA_TERM_URL", url);

        return extra;
    }

    private static void logError(Throwable error) {
        LogModule.Settings.error(TAG, "onError : %s", error.getMessage());
    }

    /**
     * Receives the last count from the debounced chain. Counts below 5, such as three taps
     * followed by a 500 ms pause, restart counting at 1; a count of 5 keeps clickCount past the
     * threshold.
     */
    private static void resetClickCount(AboutBixbyPresenter presenter, int count) {
        final int validRange = 5;
        if (count < validRange) {
            LogModule.Settings.info(TAG, "no click while 500ms. reset clickCount");
            presenter.clickCount = 1;
        }
    }

    /**
     * Runs for every count but acts only on exactly 5: it shows the enabled state and persists the
     * developer option.
     */
    private static void onClickCountReached(AboutView notNullView, int count) {
        if (count == TRANSITION_ELEMENT_COUNT) {
            notNullView.showDeveloperOptionEnabled();
            BixbyVoiceGeneralSettingsData.getInstance().enableDeveloperOption();
        }
    }

    private static AboutView getViewSafe(AboutBixbyPresenter presenter) {
        return presenter.getView();
    }

    /**
     * Holds no state. The public constructor ignores its marker argument and delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
