/*
 * Turns the raw country response into display rows for CountryView. Each entry becomes a
 * CountryData holding a localized name, the ISO2 code and the mobile country code. The rows are
 * sorted by name and delivered on the Android main thread. On failure the error is logged and the
 * view is told to hide progress and show an error.
 */
package com.samsung.android.bixby.settings.privacy.country;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.CountryListResponse;
import com.samsung.android.bixby.settings.util.CompanionUtils;
import com.samsung.android.bixby.settings.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Loads the country list for CountryView and reports the agreed country code. The running load is
 * kept in disposables until detachView.
 */
public final class CountryPresenterImpl extends BasePresenter<CountryView> implements CountryPresenter {
    public static final Companion Companion = new Companion(null);
    private final CountryInteractor interactor;
    /**
     * Each loadCountries call adds one subscription, so repeated loads pile up here until
     * detachView clears them.
     */
    private final CompositeDisposable disposables;

    public CountryPresenterImpl(CountryInteractor interactor) {
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        this.interactor = interactor;
        this.disposables = new CompositeDisposable();
    }

    private final String getDisplayCountryName(String code) {
        // Uses the application context, so a name can be looked up even when no view is attached.
        String countryName = CompanionUtils.getCountryName(CommonContextHolder.getApplicationContext(), code);
        Intrinsics.checkNotNullExpressionValue(countryName, "getDisplayCountry(CommonContextHolder.getApplicationContext(), code)");
        return countryName;
    }

    /**
     * Builds one row from one response entry. If the ISO2 or mobile country code is null, this
     * throws, and that ends the whole load through onCountriesError.
     */
    private static final CountryData toCountryData(CountryPresenterImpl this$0, CountryListResponse.CountryCode it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        String name = this$0.getDisplayCountryName(it.getIso2());
        String code = it.getIso2();
        Intrinsics.checkNotNullExpressionValue(code, "it.iso2");
        String mcc = it.getMobileCountryCode();
        Intrinsics.checkNotNullExpressionValue(mcc, "it.mobileCountryCode");
        return new CountryData(name, code, mcc);
    }

    /**
     * Uses plain String.compareTo, which is case-sensitive and compares by character code, not
     * locale order. For example, "Zambia" sorts before "austria" because 'Z' (90) is below 'a'
     * (97).
     */
    private static final int compareByName(CountryData o1, CountryData o2) {
        return o1.getName().compareTo(o2.getName());
    }

    /**
     * Unlike the error path, the success path never calls hideProgress. If no view is attached,
     * the list is dropped.
     */
    private static final void onCountriesLoaded(CountryPresenterImpl this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LogModule.Settings.info("CountryPresenter", "loadCountry succeed");
        CountryView view = this$0.getView();
        if (view == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        view.showCountries(it);
    }

    private static final void onCountriesError(CountryPresenterImpl this$0, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Logs the failure, then hides progress before showing the error. Each step reads the view
        // again and is skipped if none is attached.
        LogModule.Settings.error("CountryPresenter", Intrinsics.stringPlus("loadCountry error:", throwable.getMessage()));
        CountryView view = this$0.getView();
        if (view != null) {
            view.hideProgress();
        }
        CountryView view2 = this$0.getView();
        if (view2 != null) {
            view2.showLoadError();
        }
    }

    @Override
    public void loadCountries() {
        LogModule.Settings.info("CountryPresenter", "loadCountry");
        // Flattens the single list into items, maps each to a CountryData, and collects them back
        // into one sorted list. An empty list still reaches showCountries as an empty list. Only
        // the callbacks are moved to the main thread; mapping and sorting run on whatever thread
        // the source emits on.
        disposables.add(interactor.provideCountryList()
                .flattenAsObservable(it -> it)
                .map(it -> toCountryData(this, it))
                .toSortedList((o1, o2) -> compareByName(o1, o2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> onCountriesLoaded(this, it),
                        throwable -> onCountriesError(this, throwable)));
    }

    @Override
    public void detachView() {
        // Runs on disposables before super.detachView, so the load started in loadCountries is
        // dealt with first.
        disposables.clear();
        super.detachView();
    }

    @Override
    public String getAgreedCountryCode() {
        // Reads through the interactor on each call; nothing is cached.
        return interactor.getAgreedCountry();
    }

    /**
     * Immutable row for the list. Equality and hashing use all three fields, so two rows with the
     * same name but different codes are distinct.
     */
    public static final class CountryData {
        private final String name;
        private final String code;
        private final String mcc;

        public CountryData(String name, String code, String mcc) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(code, "code");
            Intrinsics.checkNotNullParameter(mcc, "mcc");
            this.name = name;
            this.code = code;
            this.mcc = mcc;
        }

        public final String getCode() {
            return code;
        }

        public final String getMcc() {
            return mcc;
        }

        public final String getName() {
            return name;
        }


        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CountryData)) {
                return false;
            }
            CountryData countryData = (CountryData) other;
            if (!Intrinsics.areEqual(this.name, countryData.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.code, countryData.code)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.mcc, countryData.mcc)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Works out to name*961 + code*31 + mcc in int arithmetic, which wraps silently on
            // overflow.
            return (((this.name.hashCode() * 31) + this.code.hashCode()) * 31) + this.mcc.hashCode();
        }

        @Override
        public String toString() {
            return "CountryData(name=" + this.name + ", code=" + this.code + ", mcc=" + this.mcc + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
