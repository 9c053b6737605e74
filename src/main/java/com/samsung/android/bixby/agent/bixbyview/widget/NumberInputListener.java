package com.samsung.android.bixby.agent.bixbyview.widget;

/**
 * Receives the value with grouping removed, and whether the action button should be disabled
 * because the input is empty.
 */
public interface NumberInputListener {

        /**
         * Called when number input text is changed
         */
        void onNumberInputChanged(String number);

        /**
         * Called when the input text changes
         * @param disabled Indicates whether action button needs to be disabled or not
         */
        void onNumberInputActionButtonDisabled(boolean disabled);
}
