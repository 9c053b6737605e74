package com.samsung.android.bixby.assistanthome.promotion;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.agent.data.common.vo.Resource;
import com.samsung.android.bixby.agent.data.promotion.Repositories;
import com.samsung.android.bixby.agent.data.promotion.SmcsDataSource;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.Promotion;

import java.util.List;

/**
 * The promotion screens' view of the promotion repository: the list, the sign-in the list needs
 * first, and marking an opened promotion as read.
 */
public class PromotionViewModel extends AndroidViewModel {

    public PromotionViewModel(Application application) {
        super(application);
    }

    public LiveData<Resource<List<Promotion>>> getPromotionList() {
        return Repositories.getPromotionRepository().getPromotions();
    }

    /**
     * True once the promotion server session is signed in, so the list can be loaded at once.
     */
    public boolean hasMorePromotions() {
        return Repositories.getNotificationRepository().isSignedIn();
    }

    /**
     * Signs in to the promotion server; the callback is told when the list can be loaded.
     */
    public void addPromotionListener(SmcsDataSource.SmcsSignInCallback callback) {
        Repositories.getNotificationRepository().signIn(callback);
    }

    /**
     * Marks the promotion with this id as read.
     */
    public void setRegion(String id) {
        Repositories.getPromotionRepository().setPendingId(id);
    }
}
