/*
 * Holds the data of a marketing message shown as a notification with two parts, selected by fType
 * and eType, and each part may cycle through a list of images. FlipNotificationParser fills it
 * through the protected setters and the add*FlipPath methods. getBundle then flattens the fields
 * into a Bundle under fixed keys for the code that renders the notification. The display and
 * download checks add notification-channel and visibility tests to those of MarketingMessage.
 * clear turns the stored display state into feedback before handing over to the base class.
 */
package com.samsung.android.sdk.smp.click;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.constants.CardEventType;
import com.samsung.android.sdk.smp.constants.DisplayStatus;
import com.samsung.android.sdk.smp.constants.PushConfig;
import com.samsung.android.sdk.smp.database.MarketingDatabase;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.SmpLog;

import java.util.ArrayList;

class FlipNotification extends MarketingMessage {
    private static final String TAG = NotificationManager.class.getSimpleName();

    /**
     * Layout type codes for the two parts. isSupportedType checks the pair, and the parser uses
     * each value minus one as an index into PushConfig.NotificationLayout tables, so both must be
     * at least 1 before any asset or text parsing.
     */
    private int fType;
    private int eType;

    /**
     * Flip periods and animation values. getBundle writes them only when the matching path list is
     * non-empty, so a period set without any path never reaches the Bundle.
     */
    private int fFlipPeriod;
    private int eFlipPeriod;

    private int fFlipAnim;
    private int eFlipAnim;

    private boolean notiBigIcon;

    private String largeIcon;
    private String bigPicture;
    private String banner;

    private ArrayList<FeedbackAction> clickLinks;
    private ArrayList<FeedbackButton> buttons;

    /**
     * Image paths in flip order, appended by the parser from flip_f1 or flip_e1 upward. The lists
     * are final and created here, so the getters always return the same non-null list.
     */
    private final ArrayList<String> fFlipPaths = new ArrayList<>();
    private final ArrayList<String> eFlipPaths = new ArrayList<>();

    private String contentTitle;
    private String contentText;
    private String subContentText;

    private String ticker;
    private String smallIcon;

    protected FlipNotification(
            String marketingId, String marketingType, String displayId, int messageType) {
        super(marketingId, marketingType, displayId, messageType);
    }

    /**
     * Returns false below API 23 without checking, so on those devices canDisplay is never blocked
     * by a notification already shown with the same display id.
     */
    protected boolean isVisibleToUser(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        } else {
            return DeviceUtils.isNotificationVisible(context, this.getDisplayId());
        }
    }

    protected String getBanner() {
        return this.banner;
    }

    protected String getBigPicture() {
        return this.bigPicture;
    }

    protected String getContentText() {
        return this.contentText;
    }

    protected String getContentTitle() {
        return this.contentTitle;
    }

    protected int getEFlipAnim() {
        return this.eFlipAnim;
    }

    protected int getEFlipPeriod() {
        return this.eFlipPeriod;
    }

    protected ArrayList<String> getEFlipPaths() {
        return this.eFlipPaths;
    }

    protected int getEType() {
        return this.eType;
    }

    /**
     * Requires both the base checks and that PushConfig.NotificationLayout accepts this particular
     * combination of fType and eType.
     */
    @Override
    public boolean isSupportedType(Context context) {
        return super.isSupportedType(context)
               && PushConfig.NotificationLayout.isSupportedStyle(context, this.fType, this.eType);
    }

    protected int getFFlipAnim() {
        return this.fFlipAnim;
    }

    protected int getFFlipPeriod() {
        return this.fFlipPeriod;
    }

    protected ArrayList<String> getFFlipPaths() {
        return this.fFlipPaths;
    }

    protected int getFType() {
        return this.fType;
    }

    protected boolean isNotiBigIcon() {
        return this.notiBigIcon;
    }

    protected String getLargeIcon() {
        return this.largeIcon;
    }

    protected ArrayList<FeedbackButton> getButtons() {
        return this.buttons;
    }

    protected ArrayList<FeedbackAction> getClickLinks() {
        return this.clickLinks;
    }

    protected String getSmallIcon() {
        return this.smallIcon;
    }

    protected String getSubContentText() {
        return this.subContentText;
    }

    protected String getTicker() {
        return this.ticker;
    }


    protected void addEFlipPath(String path) {
        this.eFlipPaths.add(path);
    }

    protected void addFFlipPath(String path) {
        this.fFlipPaths.add(path);
    }

    protected void setBanner(String imagePath) {
        this.banner = imagePath;
    }

    protected void setBigPicture(String imagePath) {
        this.bigPicture = imagePath;
    }

    protected void setContentText(String text) {
        this.contentText = text;
    }

    protected void setContentTitle(String title) {
        this.contentTitle = title;
    }

    protected void setEFlipAnim(int seconds) {
        this.eFlipAnim = seconds;
    }

    /**
     * Records feedback for a message that was displayed, then lets the base class clear it. If the
     * database cannot be opened, the method logs and returns early and skips super.clear as well.
     */
    @Override
    public void clear(Context context) {
        MarketingDatabase database = MarketingDatabase.getInstance(context);
        if (database == null) {
            SmpLog.error(TAG, "fail to clear. db open fail");
            return;
        }
        // Feedback is produced only when the stored state is DISPLAYED. Any other state goes
        // straight to the base clear.
        if (DisplayStatus.DISPLAYED.equals(database.getMarketingState(getMarketingId()))) {
            // From API 31 on, a displayed notification that is gone and was not redirected counts as clicked
            if (DeviceUtils.getTargetSdkVersion(context) >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // This branch has three outcomes. A notification that is still visible gives
                // NONE_REACTION. One that is gone and not redirected gives CLICKED. One that is
                // gone and already redirected adds no feedback here.
                boolean isVisible = isVisibleToUser(context);
                boolean isLandingRedirected = database.isLandingRedirected(getMarketingId());
                SmpLog.infoTagged(
                        TAG,
                        getMarketingId(),
                        "clearDisplayedMarketing. visible to user:"
                        + isVisible
                        + ", isRedirected:"
                        + isLandingRedirected);
                if (isVisible) {
                    FeedbackManager.addFeedback(
                            context, this.getMarketingId(), CardEventType.NONE_REACTION, null);
                } else if (!database.isLandingRedirected(getMarketingId())) {
                    FeedbackManager.addFeedback(context, this.getMarketingId(), CardEventType.CLICKED, null);
                }
            } else {
                // On older targets or devices visibility is not checked, and a displayed message
                // always ends as NONE_REACTION.
                SmpLog.infoTagged(
                        TAG,
                        getMarketingId(),
                        "clearDisplayedMarketing. generate none_reaction feedback");
                FeedbackManager.addFeedback(context, this.getMarketingId(), CardEventType.NONE_REACTION, null);
            }
        }
        // The database is closed only after the base clear has run.
        super.clear(context);
        database.close();
    }

    protected void setEFlipPeriod(int seconds) {
        this.eFlipPeriod = seconds;
    }

    protected void setEType(int type) {
        this.eType = type;
    }

    /**
     * Display is refused when the channel cannot show notifications, or when a notification with
     * this display id is already visible, so the same display id is not posted again while one is
     * showing.
     */
    @Override
    public boolean canDisplay(Context context) {
        return super.canDisplay(context)
               && canShowNotification(context, this.getChannelType())
               && !isVisibleToUser(context);
    }

    protected void setFFlipAnim(int seconds) {
        this.fFlipAnim = seconds;
    }

    @Override
    public boolean canRequest(Context context) {
        return super.canRequest(context);
    }

    protected void setFFlipPeriod(int seconds) {
        this.fFlipPeriod = seconds;
    }

    /**
     * Unlike canDisplay, download does not check visibility; it checks only the base rules and the
     * channel.
     */
    @Override
    public boolean canDownload(Context context) {
        return super.canDownload(context) && canShowNotification(context, this.getChannelType());
    }

    protected void setFType(int type) {
        this.fType = type;
    }

    protected void setNotiBigIcon(boolean bigIcon) {
        this.notiBigIcon = bigIcon;
    }

    protected void setLargeIcon(String imagePath) {
        this.largeIcon = imagePath;
    }

    protected void setButtons(ArrayList<FeedbackButton> button) {
        this.buttons = button;
    }

    protected void setClickLinks(ArrayList<FeedbackAction> links) {
        this.clickLinks = links;
    }

    @Override
    public Bundle getBundle() {
        // Extends the base Bundle with the notification fields. String fields may be null and are
        // stored as null values.
        Bundle bundle = super.getBundle();

        bundle.putString("ticker", this.getTicker());
        bundle.putInt("f_type", getFType());
        bundle.putInt("e_type", getEType());
        bundle.putString("content_title", getContentTitle());
        bundle.putString("content_text", this.getContentText());
        bundle.putString("sub_content_text", this.getSubContentText());
        bundle.putString("small_icon", this.getSmallIcon());
        bundle.putString("large_icon", this.getLargeIcon());
        bundle.putString("big_picture", this.getBigPicture());
        bundle.putString("banner", this.getBanner());
        bundle.putBoolean("noti_big_icon", isNotiBigIcon());

        // Flip keys appear only for a part that has paths. For example, two f paths and no e paths
        // yield f_flip_path, f_flip_period and f_flip_anim, but no e_flip_* keys.
        if (this.getFFlipPaths().isEmpty() == false) {
            bundle.putStringArrayList("f_flip_path", getFFlipPaths());
            bundle.putInt("f_flip_period", getFFlipPeriod());
            bundle.putInt("f_flip_anim", getFFlipAnim());
        }
        if (this.getEFlipPaths().isEmpty() == false) {
            bundle.putStringArrayList("e_flip_path", getEFlipPaths());
            bundle.putInt("e_flip_period", getEFlipPeriod());
            bundle.putInt("e_flip_anim", getEFlipAnim());
        }

        // At most five links are written, keyed click_link0 to click_link4, so a list of seven
        // keeps the first five. link_uris gathers their non-empty resolved targets and is left out
        // if none resolve.
        if (this.getClickLinks() != null) {
            ArrayList<String> targetLinks = new ArrayList<>();
            for (int i = 0;
                 i < 5
                 && i < this.getClickLinks().size();
                 i++) {
                FeedbackAction action = this.getClickLinks().get(i);
                bundle.putBundle("click_link" + i, action.toBundle());
                String resolveTartget = action.resolveTarget();
                if (!TextUtils.isEmpty(resolveTartget)) {
                    targetLinks.add(resolveTartget);
                }
            }
            if (!targetLinks.isEmpty()) {
                bundle.putStringArray("link_uris", targetLinks.toArray(new String[0]));
            }
        }
        // Up to three buttons are written, keyed noti_button0 to noti_button2, each taken from the
        // button's own toBundle.
        if (this.getButtons() != null) {
            ArrayList<String> targetLinks = new ArrayList<>();
            for (int i = 0;
                 i < 3 && i < this.getButtons().size();
                 i++) {
                FeedbackButton button = this.getButtons().get(i);
                bundle.putBundle("noti_button" + i, button.toBundle());
                for (int j = 0; j < button.getActions().size(); j++) {
                    String resolveTartget = button.getActions().get(j).resolveTarget();
                    if (!TextUtils.isEmpty(resolveTartget)) {
                        targetLinks.add(resolveTartget);
                    }
                }
            }
        }
        return bundle;
    }

    protected void setSmallIcon(String imagePath) {
        this.smallIcon = imagePath;
    }

    protected void setSubContentText(String text) {
        this.subContentText = text;
    }

    protected void setTicker(String message) {
        this.ticker = message;
    }
}
