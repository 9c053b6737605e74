package com.samsung.android.bixby.agent.mainui.view.capsule;

/**
 * What CapsuleView asks of the content around it (CapsuleController): quick-command progress, the
 * app-launch view and whether the content is collapsed. DEFAULT answers before a CapsuleController is set.
 */
public interface ContentViewApi {

    ContentViewApi DEFAULT = new ContentViewApi() {
        @Override
        public void cancelQuickCommand() {
        }

        @Override
        public boolean isClientFunctionPending() {
            return false;
        }

        @Override
        public boolean isQuickCommandConnected() {
            return false;
        }

        @Override
        public boolean isLastCommand() {
            return true;
        }

        @Override
        public boolean isSimulation() {
            return false;
        }

        @Override
        public boolean isAppLaunchShowing() {
            return false;
        }

        @Override
        public boolean isCapsuleOpen() {
            return false;
        }

        @Override
        public boolean isContentHidden() {
            return true;
        }

        @Override
        public void postContentVisibility(boolean visible) {
        }
    };

    void cancelQuickCommand();

    boolean isClientFunctionPending();

    boolean isQuickCommandConnected();

    boolean isLastCommand();

    boolean isSimulation();

    boolean isAppLaunchShowing();

    boolean isCapsuleOpen();

    boolean isContentHidden();

    void postContentVisibility(boolean visible);

    default boolean isAppLaunchViewShown() {
        return isAppLaunchShowing();
    }

    /** A running quick command still has a step after the current one. */
    default boolean hasNextCommand() {
        return !isLastCommand();
    }

    /** The quick command's connection has ended. */
    default boolean isQuickCommandFinished() {
        return !isQuickCommandConnected();
    }

    default boolean isCollapsed() {
        return isContentHidden();
    }

    default void collapse() {
        postContentVisibility(false);
    }

    default boolean isClosed() {
        return !isCapsuleOpen();
    }
}
