package com.samsung.android.bixby.agent.bixbyview;

/**
 * Callbacks a host of the rendered view implements. The methods carry only strings, ints and
 * flags, so the implementer has to resolve targets, ids and keys itself. The two openIntent
 * overloads differ only in the isExecuteOnly flag, and the one-argument form leaves the refresh
 * choice to the implementer.
 */
public interface BixbyViewListener {

    /**
     * This method is called when want to open the intent by Intent text.
     *
     * @param target  Candidate Idrn string
     */
    void openIntent(String target);

    /**
     * This method is called when want to open the intent by Idrn text.
     * And need to invoke refresh the BixbyView.
     *
     * @param target  Idrn string
     * @param isExecuteOnly to indicate whether it can be refreshed
     */
    void openIntent(String target, boolean isExecuteOnly);

    /**
     * This method is called when want to open the intent
     * and need to invoke refresh the BixbyView.
     *
     * @param target                               intent name
     * @param withResponse
     *     whether or not wait and receive result value from intent execution
     */
    void fetchIntent(String target, String params, boolean withResponse);

    /**
     * This method is called when want to fetch layouts.
     *
     * @param id        string id of the widget
     * @param template  string template to set on the widget
     * @param locale    string locale to set on the widget
     */
    void fetchLayouts(String id, String template, String locale);

    /**
     * This method is called when want to open details.
     *
     * @param id  id
     */
    void openDetails(String id);

    /**
     * This method updates the action buttons.
     *
     * @param key  key
     */
    void updateActionButtons(String key);

    /**
     * This method will set properties on lightboxview.
     *
     * @param id      lightbox id
     * @param action  action to be performed on lightboxview
     */
    void initializeLightbox(String id, int action);
}
