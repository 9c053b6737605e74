/*
 * Loads the tutorial feature list for a language, turns it into header and feature cards, and
 * exposes the result together with loading and emptiness flags as LiveData. loadTutorials
 * subscribes to TutorialModel. Subscription sets loadFinished to false, success flows through
 * onTutorialsLoaded into buildCards, and failure goes to onLoadError, which logs, shows a toast
 * and sets loadFinished to true. Every LiveData update uses postValue, so the callbacks may run on
 * any thread. When several posts land before the main thread runs, observers see only the last
 * value. Each feature card opens its tutorial detail screen through TutorialLauncher when its
 * CONTENT callback fires.
 */
package com.samsung.android.bixby.assistanthome.tutorial.viewmodel;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.tutorial.model.TutorialCard;
import com.samsung.android.bixby.assistanthome.tutorial.util.TutorialLauncher;
import com.samsung.android.bixby.assistanthome.util.AnalyticsUtils;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.Feature;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.tutorial.FeatureList;
import com.samsung.android.bixby.common.tutorial.TutorialModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TutorialViewModel extends AndroidViewModel {

    private String targetDeviceServiceId = null;
    private TutorialModel tutorialRepository = new TutorialModel();
    private final MutableLiveData<List<TutorialCard>> tutorials = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * False while a request is in flight; true once it succeeds, comes back empty or fails.
     */
    private final MutableLiveData<Boolean> loadFinished = new MutableLiveData<>();
    /**
     * Not posted on failure, so it keeps its previous value then.
     */
    private final MutableLiveData<Boolean> hasTutorials = new MutableLiveData<>();

    public TutorialViewModel(Application application) {
        super(application);
    }

    private List<TutorialCard> buildCards(@Nullable FeatureList featureList) {

        // An absent or empty item list ends loading here with an empty result. onTutorialsLoaded
        // then posts that empty list and sets hasTutorials to false.
        if (featureList == null || featureList.getItems() == null || featureList.getItems().isEmpty()) {
            this.loadFinished.postValue(true);
            return Collections.emptyList();
        }

        String prevCategory = "";
        List<TutorialCard> cardList = new ArrayList<>();

        // A header is inserted whenever the subtype id differs from the previous feature's, so
        // only adjacent features share one. Example: subtypes A, A, B give header A, card, card,
        // header B, card. Subtypes A, B, A give a second header A.
        for (Feature feature : featureList.getItems()) {
            if (!prevCategory.equals(feature.getSubTypeId())) {
                // The header reuses the first feature of its group for text and image, but getCardKey
                // identifies it by subtype name.
                TutorialCard header = new TutorialCard(feature.getTitle(),
                        feature.getText(),
                        feature.getImageUrl(),
                        feature.getDetailUrl(),
                        feature.getSubTypeName(), true);
                prevCategory = feature.getSubTypeId();
                cardList.add(header);
            }

            TutorialCard activeCapsuleCard = new TutorialCard(feature.getTitle(),
                    feature.getText(),
                    feature.getImageUrl(),
                    feature.getDetailUrl(),
                    feature.getSubTypeName(), false);

            // Only feature cards get the CONTENT callback; headers have none. The lambda captures
            // this feature for the detail launch.
            activeCapsuleCard.registerCallback("CONTENT", context -> openTutorialDetail(feature, context));
            cardList.add(activeCapsuleCard);

        }
        // These posts are repeated by onTutorialsLoaded right after; for a non-empty list both
        // give the same values.
        this.loadFinished.postValue(true);
        this.hasTutorials.postValue(true);
        return cardList;
    }

    private void onTutorialsLoaded(@Nullable FeatureList featureList) {

        if (featureList == null) {
            return;
        }

        List<TutorialCard> cards = buildCards(featureList);
        this.tutorials.postValue(cards);
        this.hasTutorials.postValue(!cards.isEmpty());
        this.loadFinished.postValue(true);
    }

    /**
     * Records the tap through AnalyticsUtils with the feature id, title and target type before
     * launching. The launch passes the subtype name as the category and true for
     * isFromTutorialList.
     */
    private void openTutorialDetail(Feature feature, Context context) {
        AnalyticsUtils.trackTutorial("430",
                "4352",
                feature.getId(),
                feature.getTitle(),
                feature.getTargetType());
        TutorialLauncher.launchTutorialDetail(context, feature.getId(), feature.getTitle(),
                feature.getSubTypeName(), feature.getDetailUrl(),
                targetDeviceServiceId, feature.getTargetType(), true);
    }

    /**
     * Runs at subscription time, before any result arrives, so observers see loading start.
     */
    private void onRequestStarted(Disposable disposable) {
        this.loadFinished.postValue(false);
    }

    private void showServerError() {
        Toast.makeText(getApplication(), StringResources.assi_home_capsule_detail_server_error, Toast.LENGTH_SHORT).show();
    }

    private void onLoadError(Throwable error) {
        LogModule.AssiHome.error("TutorialViewModel",
                ("onErrorReceived(), error :: " + error.getMessage()), error);

        // A Toast must be shown on the main thread while the error may arrive on another, so the
        // toast is scheduled there. postValue below needs no such step.
        AndroidSchedulers.mainThread().scheduleDirect(() -> showServerError());

        this.loadFinished.postValue(true);
    }

    public LiveData<List<TutorialCard>> getTutorials() {
        return tutorials;
    }

    public LiveData<Boolean> getHasTutorials() {
        return hasTutorials;
    }

    public LiveData<Boolean> getLoadFinished() {
        return loadFinished;
    }

    public void loadTutorials(String language) {
        // The subscription is kept in disposables. No observeOn is applied, so the callbacks run
        // on whatever thread TutorialModel emits on.
        this.disposables.add(tutorialRepository.getFeatureList(language)
                .doOnSubscribe(disposable -> onRequestStarted(disposable))
                .subscribe(featureList -> onTutorialsLoaded(featureList),
                        error -> onLoadError(error)));
    }
}
