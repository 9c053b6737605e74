package com.samsung.android.bixby.settings.main.base;

/**
 * Request communication between {@link BasePreferenceView} and BasePresenter
 */
public interface Presenter<T> {

   /**
    * It handle the logic attached Preference View to Presenter
    *
    * @param view the Preference view
    */
   void attachView(T view);

   /**
    * It handle the logic detached Preference View from Presenter
    */
   void detachView();

   /**
    * It handle the logic after attached Preference View to Presenter
    */
   void start();
}
