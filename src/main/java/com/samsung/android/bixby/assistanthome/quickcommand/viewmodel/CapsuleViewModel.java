/*
 * Loads pages of enabled capsules from the settings service and exposes the list built up so far
 * as LiveData; separately, it loads hint detail for one capsule id. The constructor requests the
 * first page, and each later loadCapsuleList call requests the next 60 from the current offset,
 * appends them to capsules and reposts the whole filtered list. The paging fields are shared
 * between the request path and its callbacks. Each subscription is held in disposables so that
 * onCleared can dispose it.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.quickcommand.model.CapsuleInfo;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.DeviceHintList;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;
import com.samsung.android.bixby.companion.repository.service.hint.HintRepositoryApi;
import com.samsung.android.bixby.companion.repository.service.user.SettingsStore;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CapsuleViewModel extends AndroidViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    private SettingsStore listRepository;
    private HintRepositoryApi detailRepository;

    /**
     * Grows with every page and is not cleared here, so each post contains every capsule loaded so
     * far.
     */
    private final List<CapsuleSimple> capsules = new ArrayList<>();
    private final MutableLiveData<List<CapsuleInfo>> capsuleListLiveData = new MutableLiveData<>();
    private final MutableLiveData<DeviceHintList> detailLiveData = new MutableLiveData<>();


    /**
     * Failed page requests are retried while this is above zero; it drops by one per retry and
     * resets to 3 after each success.
     */
    private int mRetryCount = 3;
    /**
     * Count of capsules received so far, used as the start position of the next request.
     */
    private int mOffset = 0;
    /**
     * -1 means no page has arrived yet, which disables the all-loaded check; after a success it
     * holds the total reported by the service.
     */
    private int mTotalCount = -1;
    /**
     * Blocks overlapping requests; it is set before subscribing and cleared in both onSuccess and
     * onError.
     */
    private boolean mLoading = false;

    public CapsuleViewModel(Application application) {
        super(application);
        listRepository = (SettingsStore) ServiceAccessor.getSettingsService();
        loadCapsuleList();
    }

    private void onDetailLoadError(Throwable throwable) {
        LogModule.AssiHome.error("QuickCommandCapsuleViewModel", "Failed to loadCapsuleDetailData - " + throwable.getMessage());
        detailLiveData.postValue(null);
    }

    /**
     * Copies each capsule with a non-empty name into a CapsuleInfo; on a dev build, nameless
     * capsules are kept too. For example, 5 loaded capsules with 2 nameless yield 3 entries, or 5
     * on a dev build.
     */
    private void rearrangeAndPost(final List<CapsuleSimple> list) {
        LogModule.AssiHome.info("QuickCommandCapsuleViewModel", "rearrangeCapsuleListAndPostValue() +");
        List<CapsuleInfo> result = new ArrayList<>();
        boolean isDev = AssistantHomeUtils.isDevBuild();
        LogModule.AssiHome.info("QuickCommandCapsuleViewModel", "rearrangeCapsuleListAndPostValue() : isDev = " + isDev);
        for (CapsuleSimple capsule : list) {
            if (isDev || !TextUtils.isEmpty(capsule.getCapsuleName())) {
                result.add(
                        new CapsuleInfo(capsule.getCapsuleId(),
                                capsule.getIconUrl(), capsule.getCapsuleName(),
                                capsule.getSupportedDeviceSubtypes()));
            }
        }
        // postValue delivers the list to observers on the main thread from whatever thread this
        // callback runs on.
        capsuleListLiveData.postValue(result);
        LogModule.AssiHome.info("QuickCommandCapsuleViewModel", "rearrangeCapsuleListAndPostValue() -");
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }

    public LiveData<DeviceHintList> getDetailLiveData() {
        return detailLiveData;
    }

    public MutableLiveData<List<CapsuleInfo>> getCapsuleListLiveData() {
        return capsuleListLiveData;
    }

    /**
     * The detail repository is fetched the first time it is needed. Results and errors both end up
     * in detailLiveData, with an error posting null, so observers must handle a null value.
     */
    public void loadCapsuleDetail(final String id) {
        if (detailRepository == null) {
            detailRepository = ServiceAccessor.getResourceService();
        }

        LogModule.AssiHome.info("QuickCommandCapsuleViewModel", "loadCapsuleDetailData() id = " + id);
        disposables.add(
                detailRepository.getHintList(id).subscribe(
                        detailLiveData::postValue,
                        throwable -> onDetailLoadError(throwable)
                )
        );
    }

    public void loadCapsuleList() {
        LogModule.AssiHome.info("QuickCommandCapsuleViewModel", "loadCapsuleListData() +, mOffset = " + mOffset + ", mTotalCount = " + mTotalCount);

        // Example with a reported total of 95: the first page gives offset 60, which is below 95,
        // so loading continues; the second page of 35 gives offset 95, and later calls return
        // here.
        if (mTotalCount >= 0 && mTotalCount <= mOffset) {
            LogModule.AssiHome.info("QuickCommandCapsuleViewModel", "loadCapsuleListData(), All data are already loaded - skip");
            return;
        }

        if (mLoading) {
            LogModule.AssiHome.info("QuickCommandCapsuleViewModel", "loadCapsuleListData(), Data loading is in progress - skip");
            return;
        }

        if (listRepository == null) {
            listRepository = (SettingsStore) ServiceAccessor.getSettingsService();
        }

        mLoading = true;
        // The page size is fixed at 60 and the request starts at the current mOffset.
        listRepository.getEnabledCapsuleList(60, mOffset, false).subscribe(new SingleObserver<CapsuleSimpleList>() {
            @Override
            public void onSuccess(CapsuleSimpleList capsuleSimpleList) {
                LogModule.AssiHome.info("QuickCommandCapsuleViewModel", "Loading capsule is onSuccess : " + capsuleSimpleList);
                capsules.addAll(capsuleSimpleList.getCapsuleList());
                // The offset grows by the number of capsules actually returned, not by 60, so a
                // short page still lines up with the next request.
                mOffset += capsuleSimpleList.getCapsuleList().size();
                // Overwritten on every success with the latest total reported by the service.
                mTotalCount = capsuleSimpleList.getTotalCount();

                mRetryCount = 3;
                mLoading = false;
                rearrangeAndPost(capsules);
            }

            // Registers the subscription so that onCleared disposes any request still in flight.
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
                LogModule.AssiHome.error("QuickCommandCapsuleViewModel", "Fail to load capsule : " + throwable);

                mLoading = false;
                // mLoading was cleared just above, so the retry passes the in-progress check; once
                // the counter reaches zero, later failures stop retrying until a success resets
                // it.
                if (mRetryCount > 0) {
                    loadCapsuleList();
                    mRetryCount--;
                }
            }
        });

        LogModule.AssiHome.info("QuickCommandCapsuleViewModel", "loadCapsuleListData() -");
    }
}
