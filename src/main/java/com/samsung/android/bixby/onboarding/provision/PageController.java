/*
 * Builds, once at construction, an ordered queue of onboarding pages from the device and
 * provisioning state and a mode value, then hands the pages out front to back as new fragments.
 * createNextView pops the head and instantiates it, insertPage pushes a page to the front, and
 * removePage and hasIntro edit or inspect the same list, which is the only state.
 */
package com.samsung.android.bixby.onboarding.provision;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionBaseFragment;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class PageController {
    /**
     * Queue of pages still to show; index 0 is the next one, and every public call reads or
     * changes it in place.
     */
    private List<PageType> pages;

    public PageController(int mode) {
        initPages(mode);
    }

    /**
     * Branches are tried in order and the first match decides the whole queue; for example a shop
     * demo device gets only Intro, whatever its provisioning state.
     */
    private void initPages(int mode) {
        pages = new ArrayList<>();

        if (DeviceInfoUtils.isShopDemoDevice()) {
            pages.add(0, PageType.Intro);
        } else if (ProvisionDataManager.isHeadlessProvisioned() && ProvisionDataManager.isTncsUpdated()) {
            pages.add(0, PageType.Terms);
        } else if (ProvisionDataManager.isHeadlessProvisioned() && ProvisionDataManager.isCompanionSelectCountry()) {
            pages.add(0, PageType.ServiceCountry);
            pages.add(1, PageType.SelectedServiceCountry);
        } else if (ProvisionDataManager.hasProvisionString()) {
            // With mode 8 and provisioning not done the queue starts Intro, ActiveKeyGuide;
            // Permission is appended when needed, and with neither the queue stays empty.
            if (mode == 8 && !ProvisionDataManager.isProvisionDone()) {
                pages.add(0, PageType.Intro);
                pages.add(1, PageType.ActiveKeyGuide);
            }

            if (ProvisionDataManager.isPermissionCheckNeeded()) {
                pages.add(PageType.Permission);
            }
        } else {
            if (FeatureFlag.IS_HOME_HUB_SUPPORTED.isEnabled() && mode == 16) {
                pages.add(PageType.Greeting);
                pages.add(PageType.ServiceCountry);
                pages.add(PageType.SelectedServiceCountry);
                pages.add(PageType.Terms);
            } else {
                // getAll gives pages in enum declaration order, so mode 8 on an unrestricted
                // device ends as Intro, ActiveKeyGuide, Greeting, ServiceCountry,
                // SelectedServiceCountry, Terms.
                pages = PageType.getAll();
                if (mode != 8) {
                    pages.remove(PageType.ActiveKeyGuide);
                }

                // The stored flag is written to match whether Permission stays in the queue.
                if (OnboardingUtils.isRestrictedEnvironment()) {
                    ProvisionDataManager.setPermissionCheckNeeded(true);
                } else {
                    ProvisionDataManager.setPermissionCheckNeeded(false);
                    pages.remove(PageType.Permission);
                }
            }
        }
    }

    /**
     * Removes and returns the next page in the queue.
     */
    @Nullable
    private PageType nextPage() {
        if (isEmpty()) {
            return null;
        }
        return pages.remove(0);
    }

    public void insertPage(@NonNull Class<? extends ProvisionBaseFragment> type) {
        // Inserted at the front so it is created next; a class with no matching page type queues
        // null, and createNextView returns null on reaching it.
        pages.add(0, PageType.fromViewClass(type));
    }

    @Nullable
    public ProvisionBaseFragment createNextView() {
        final PageType type = nextPage();
        if (type == null) {
            return null;
        }
        try {
            return type.createView();
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | IndexOutOfBoundsException | InvocationTargetException e) {
            LogModule.OnBoarding.error("PageController", "Unable to create fragment, " + e);
        }
        return null;
    }

    public boolean hasIntro() {
        return pages.contains(PageType.Intro);
    }

    public boolean isEmpty() {
        return pages == null || pages.isEmpty();
    }

    public void removePage(PageType page) {
        // Removes only the first occurrence and does nothing when the page is absent.
        pages.remove(page);
    }
}
