/*
 * Gives each data-binding variable a fixed int id, starting with 0 for a whole-object change.
 * Bindings compare these ids in setVariable to choose a setter, and pass them to
 * notifyPropertyChanged. The LiveData change handlers compare a change's field id against _all.
 * Two bindings may share one id for different data, since each binding reads its own setVariable.
 */
package com.samsung.android.bixby.assistanthome;

/**
 * Ids of the data-binding variables that this package's layouts declare, as the data-binding
 * compiler numbers them: 0 for a change of the whole object, then the names in alphabetical order.
 */
public class BR {
    /**
     * Each LiveData change handler checks for this id and, on a match, sets its own dirty bit and
     * returns true. Any other id returns false.
     */
    public static final int _all = 0;
    public static final int capsuleClick = 1;
    public static final int capsuleHandler = 2;
    public static final int capsuleName = 3;
    public static final int clickHandler = 4;
    public static final int clickListener = 5;
    public static final int conversation = 6;
    public static final int conversationItemId = 7;
    public static final int deleteUserDataHandler = 8;
    public static final int enabled = 9;
    public static final int firstAction = 10;
    public static final int firstActionId = 11;
    public static final int firstIntent = 12;
    public static final int fourthAction = 13;
    public static final int fourthIntent = 14;
    public static final int hintLauncher = 15;
    public static final int hints = 16;
    public static final int includedViewModel = 17;
    public static final int item = 18;
    public static final int itemClickListener = 19;
    public static final int items = 20;
    public static final int listener = 21;
    public static final int liveData = 22;
    /**
     * DiscoveryHintBinding, LinkItemBinding and MarketplaceCapsuleItemBinding take their row item
     * under this id.
     */
    public static final int model = 23;
    public static final int noNetworkLayout = 24;
    public static final int noticeLauncher = 25;
    public static final int permissionIntent = 26;
    public static final int preferenceIntent = 27;
    public static final int preferenceLauncher = 28;
    public static final int presenter = 29;
    public static final int primaryText = 30;
    public static final int privacyLauncher = 31;
    public static final int retryHandler = 32;
    public static final int secondAction = 33;
    public static final int secondActionId = 34;
    public static final int secondIntent = 35;
    public static final int secondaryText = 36;
    public static final int subtitle = 37;
    public static final int subtitleTextId = 38;
    public static final int termsLauncher = 39;
    public static final int thirdAction = 40;
    public static final int thirdActionId = 41;
    public static final int timeTextId = 42;
    public static final int title = 43;
    public static final int titleTextId = 44;
    public static final int transactionDeleteLauncher = 45;
    public static final int transactionIntent = 46;
    public static final int transactionLauncher = 47;
    public static final int userName = 48;
    public static final int utteranceClick = 49;
    public static final int utteranceHandler = 50;
    /**
     * LinkItemBinding stores its click handler under this id and MarketplaceMainBindingImpl its
     * screen model. An unmatched id makes setVariable return false.
     */
    public static final int viewModel = 51;
}
