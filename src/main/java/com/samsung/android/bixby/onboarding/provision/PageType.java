/*
 * Ties each onboarding page to the fragment class that shows it; declaration order is the full
 * default page order that getAll returns and PageController trims. Pages are created reflectively
 * from that class, and fromViewClass maps a class back to its page.
 */
package com.samsung.android.bixby.onboarding.provision;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionBaseFragment;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum PageType {
    Intro(IntroFragment.class),
    ActiveKeyGuide(ActiveKeyGuideFragment.class),
    Greeting(GreetingFragment.class),
    ServiceCountry(ServiceCountryFragment.class),
    SelectedServiceCountry(SelectedServiceCountryFragment.class),
    Terms(TermsFragment.class),
    Permission(PermissionFragment.class);
    private final Class<? extends ProvisionBaseFragment> mViewClass;

    PageType(Class<? extends ProvisionBaseFragment> viewClass) {
        mViewClass = viewClass;
    }

    @Nullable
    public static PageType fromViewClass(@NonNull Class<? extends ProvisionBaseFragment> viewClass) {
        // Linear scan by exact class equality, so a subclass matches nothing; returns null when no
        // page uses the class.
        return Arrays.stream(values())
                .filter(pageType -> pageType.getViewClass().equals(viewClass))
                .findFirst().orElse(null);
    }

    public static List<PageType> getAll() {
        return Stream.of(values()).collect(Collectors.toList());
    }

    private Class<? extends ProvisionBaseFragment> getViewClass() {
        return mViewClass;
    }

    public ProvisionBaseFragment createView() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Needs a public no-argument constructor, else NoSuchMethodException; an exception thrown
        // inside the constructor arrives wrapped in InvocationTargetException.
        return getViewClass().getConstructor().newInstance();
    }
}
