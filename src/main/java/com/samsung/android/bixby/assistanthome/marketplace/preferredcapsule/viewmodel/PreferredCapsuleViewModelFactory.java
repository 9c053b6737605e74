/*
 * Builds the activity-scoped PreferredCapsuleViewModel through a ViewModelProvider whose factory
 * supplies the Application and a new PreferredCapsuleFacade. The provider keeps the instance in
 * the activity's store, so the factory body runs only when no view model exists there yet. Later
 * calls for the same activity return that stored instance.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.viewmodel;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.preferred.PreferredCapsuleFacade;

import java.lang.reflect.InvocationTargetException;

public class PreferredCapsuleViewModelFactory {
    public static PreferredCapsuleViewModel create(FragmentActivity activity) {
        return new ViewModelProvider(activity, new ViewModelProvider.Factory() {

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                Application application = activity.getApplication();
                // The Application is a required constructor argument, so creating the view model
                // before the activity is attached fails here.
                if (application == null) {
                    throw new IllegalStateException("Activity is not yet attached to Application.");
                }
                T item;
                try {
                    // Reflection requires a public constructor taking exactly (Application,
                    // PreferredCapsuleFacade); any lookup or construction failure is rethrown
                    // wrapped in a RuntimeException.
                    item = modelClass.getConstructor(Application.class, PreferredCapsuleFacade.class).newInstance(application,
                            new PreferredCapsuleFacade());
                } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException
                        | InstantiationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
                return item;
            }
        }).get(PreferredCapsuleViewModel.class);
    }
}
