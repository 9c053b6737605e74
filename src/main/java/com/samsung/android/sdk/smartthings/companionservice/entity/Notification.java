/*
 * Data holder for one notification's title, body, date and ids, with its main and sub icon names
 * held in a Decoration.
 */
package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

@Keep
public final class Notification {
    public String bodyText;
    public String messageDate;
    public String messageId;
    public String notificationId;
    public String titleText;
    /**
     * Created together with the notification, so decoration is non-null on construction.
     */
    public Decoration decoration = new Decoration();

    @Keep
    public final class Decoration {
        public String mainIcon;
        public String subIcon;
    }
}
