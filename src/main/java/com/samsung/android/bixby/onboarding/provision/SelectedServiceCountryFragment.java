/*
 * Confirms the chosen service country, lists the devices the presenter loads, and hands the actual
 * country selection to the presenter after the page's spoken prompt has finished. A one-count
 * latch links these steps: the TTS completion counts it down, and onPrepare waits on it on an IO
 * thread for up to ten seconds before calling selectCountry on the UI thread. The presenter
 * reports back through showDevices, which also saves the country, and through onComplete or
 * onError. Leaving through isReady disposes the pending wait and stops listening.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.wakeup.WakeUpListener;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.onboarding.DimenResourceIds;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.RawResourceIds;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.model.entity.Device;
import com.samsung.android.bixby.onboarding.databinding.PermissionsBindingBase;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionBaseFragment;
import com.samsung.android.bixby.onboarding.provision.widget.DeviceAdapter;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SelectedServiceCountryFragment extends ProvisionBaseFragment<SelectedServicePresenter> implements CountryListView,
        ValidityCheck, View.OnLayoutChangeListener {

    private static final String TAG = "SelectedServiceCountryFragment";

    private PermissionsBindingBase binding;

    /**
     * Completion handed to completeTts; running it releases countryLatch so that the waiting
     * chooser can go ahead.
     */
    private WakeUpListener.Completion readyAction;
    /**
     * Holds the background latch wait started in onPrepare. It is null until then and again after
     * isReady disposes it.
     */
    private CompositeDisposable pendingTask;
    private CountDownLatch countryLatch;
    /**
     * Null until showDevices runs; the list is kept across view recreation so onViewCreated can
     * rebind it without loading again.
     */
    private List<Device> devices;
    private String countryCode;

    private void bindDeviceList() {
        binding.deviceList.setAdapter(new DeviceAdapter(devices));
        binding.deviceList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void retryAfterError(int code) {
        // This method and showCountryChooser run posted to the UI thread after asynchronous work,
        // so each one does nothing once the fragment has lost its context or is being removed.
        if (getContext() == null || isRemoving()) {
            return;
        }

        handleErrorCode(code);
    }

    private void showCountryChooser() {
        if (getContext() == null || isRemoving()) {
            return;
        }

        presenter.selectCountry(getContext(), getLocaleTag());
    }

    private void awaitLatch() {
        try {
            // The boolean that await returns is ignored. After ten seconds without a countdown, or
            // after an interrupt, the chooser is shown anyway.
            countryLatch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            LogModule.Common.error(TAG, "Failed to wait until the latch has counted down");
        }
    }

    private void releaseLatch() {
        countryLatch.countDown();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any arguments bundle takes priority, even one without the key, in which case getString
        // gives null. The stored country code is used only when there are no arguments at all.
        countryCode = getArguments() != null ? getArguments().getString("selected_country") : ProvisionDataManager.getCountryCode();
        setTtsMessageId(RawResourceIds.onboarding_provision_country_selected);
        // A fresh latch is created on each onCreate, so a recreated fragment waits for its own TTS
        // completion.
        countryLatch = new CountDownLatch(1);
        readyAction = () -> releaseLatch();
        ServiceLocator.getCache().logScreen("109");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                LayoutResourceIds.onboarding_provision_new_selected_service_country_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    protected SelectedServicePresenter createPresenter() {
        return new SelectedServiceCountryPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.title.setText(getString(StringResources.onboarding_provision_service_country_selected_title,
                OnboardingUtils.getDisplayCountry(getContext(), countryCode)));

        // The first view creation loads devices and arms the TTS completion. A later view creation
        // for the same instance only rebinds the stored list.
        if (devices == null) {
            presenter.loadDevices(getContext());
            completeTts(readyAction);
        } else {
            bindDeviceList();
        }
        // Margins are fitted in onLayoutChange once the view has a real height.
        view.addOnLayoutChangeListener(this);
    }

    @Override
    public void showDevices(List<Device> devices) {
        this.devices = devices;
        bindDeviceList();
        // The country is saved only once the presenter has delivered the device list.
        presenter.saveCountry(getContext(), countryCode);
    }

    @Override
    public void onItemSelected(PageType pageType) {
        callbacks.navigateTo(pageType);
    }

    @Override
    public void onPrepare() {
        LogModule.OnBoarding.info(TAG, "onPrepare");
        pendingTask = new CompositeDisposable();
        // Waits for the latch off the main thread, then lets the presenter pick the country
        pendingTask.add(io.reactivex.Completable.fromAction(this::awaitLatch)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> OnboardingUtils.runOnUi(getActivity(), this::showCountryChooser)));
    }

    @Override
    public void onComplete() {
        LogModule.OnBoarding.info(TAG, "onComplete");
        // If another page follows, a stored provision string triggers onRetry first, and then
        // empty extras move the flow on; if none follows, onFinished ends the flow. Callbacks are
        // checked for null in both branches.
        if (presenter.hasNext()) {
            if (ProvisionDataManager.hasProvisionString() && callbacks != null) {
                callbacks.onRetry();
            }

            dispatchEmptyExtras();
            return;
        }

        if (callbacks != null) {
            callbacks.onFinished();
        }
    }

    @Override
    public boolean isReady() {
        LogModule.OnBoarding.info(TAG, "onBackPressed");
        // Disposing the pending wait keeps showCountryChooser from running after this point. The
        // method always returns false.
        if (pendingTask != null) {
            pendingTask.dispose();
            pendingTask = null;
        }
        activityListener.stopListening();
        return false;
    }

    @Override
    public void onError(int code) {
        LogModule.OnBoarding.info(TAG, "onError, errorType : " + code);
        // Error handling is posted to the UI thread, where retryAfterError checks that the
        // fragment is still attached.
        OnboardingUtils.runOnUi(getActivity(), () -> retryAfterError(code));
    }

    @Override
    public boolean usesSideKey() {
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A height of zero means the view has not been measured yet. Waiting for a positive height
        // gives the height ratios something to scale, and removing the listener makes this
        // adjustment happen only once.
        if (v.getHeight() <= 0) {
            return;
        }

        v.removeOnLayoutChangeListener(this);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.title.getLayoutParams();
        layoutParams.topMargin = getScaledHeight(ResourcesCompat.getFloat(getResources(),
                DimenResourceIds.onboarding_base_title_margin_top_ratio));
        // Both margins are ratios of the view height passed through getScaledHeight. A bottom
        // ratio of 0 or less leaves the bottom margin as it was.
        float bottomMargin = ResourcesCompat.getFloat(getResources(),
                DimenResourceIds.onboarding_base_descriptions_margin_top_ratio);
        if (bottomMargin > 0) {
            layoutParams.bottomMargin = getScaledHeight(bottomMargin);
        }
    }
}
