package com.samsung.android.sdk.smp;

import params.EnabledCapsuleMapper;

import android.content.Context;
import android.net.Uri;

import com.samsung.android.sdk.smp.common.util.ApiValidationCheckUtil;
import com.samsung.android.sdk.smp.interfaceimpl.SmpInterfaceImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Static entry point for notification settings. Every call forwards
 * context.getApplicationContext(), never the component the caller passed. Most settings come in a
 * synchronous form and an asynchronous form that takes SmpCallback instances.
 */
public class SmpConfiguration {

    /**
     * Lives only in this static field, written by setNotifSmallIcon and read by getNotifSmallIcon.
     * It is 0 until set and does not survive the process.
     */
    private static int mSmallIconId;

    /**
     * Information for the class which contains list of channels for push notification
     *
     * @see Builder
     */
    public static class ChannelInfo {
        /**
         * One channel id per Type. This is the Builder's own map, not a copy.
         */
        private final Map<Type, String> mChannels;

        private ChannelInfo(Map<Type, String> channels) {
            mChannels = channels;
        }

        /**
         * Private, so only SmpConfiguration hands the whole map to SmpInterfaceImpl. Outside
         * callers read single ids through getChannelId.
         */
        private Map<Type, String> getChannels() {
            return mChannels;
        }

        /**
         * Gets channel id for given channel type
         *
         * @param channelType {@link Type}
         * @return channel id for type
         */
        public String getChannelId(Type channelType) {
            // Returns null for a type without an entry, as HashMap does. A Builder always fills
            // both Notice and Marketing.
            return mChannels.get(channelType);
        }

        /**
         * Builder of {@link ChannelInfo}
         */
        public static class Builder {
            /**
             * Filled for both types by the constructor; apply can overwrite either one.
             */
            private Map<Type, String> mChannels;

            /**
             * Constructor
             *
             * @param noticeChannelId      channel id for notice type push notification
             * @param marketingChannelId   channel id for marketing type push notification
             *                             {@link ChannelInfo.Type}
             */
            public Builder(String noticeChannelId, String marketingChannelId) {
                // Both ids are required, so every built ChannelInfo has entries for Notice and
                // Marketing.
                ApiValidationCheckUtil.checkSmpApiValidity(
                        new EnabledCapsuleMapper("notice channelId", noticeChannelId),
                        new EnabledCapsuleMapper("marketing channelId", marketingChannelId)
                );

                // A fresh map per Builder, so two builders never share entries.
                mChannels = new HashMap<>();

                mChannels.put(Type.Notice, noticeChannelId);
                mChannels.put(Type.Marketing, marketingChannelId);
            }

            /**
             * Applies given channel id for type
             *
             * @param channelType {@link Type}
             * @param channelId   channel id for type
             * @return Builder instance
             */
            public Builder apply(Type channelType, String channelId) {
                ApiValidationCheckUtil.checkSmpApiValidity(
                        new EnabledCapsuleMapper("channelType", channelType),
                        new EnabledCapsuleMapper("channelId", channelId)
                );

                // A second apply for the same type replaces the earlier id, since HashMap keeps
                // one value per key.
                mChannels.put(channelType, channelId);
                return this;
            }

            /**
             * Builds ChannelInfo instance
             *
             * @return instance of {@link ChannelInfo}
             */
            public ChannelInfo build() {
                // The map is passed without copying. apply called after build therefore also
                // changes the ChannelInfo already built, and repeated builds from one Builder
                // share one map.
                return new ChannelInfo(mChannels);
            }
        }

        /**
         * Types of channel
         */
        public enum Type {
            /**
             * These are the two keys the Builder constructor always fills.
             */
            Notice,
            Marketing
        }
    }

    /**
     * Gets current channel id for given channel type
     *
     * @param context     The {@link Context}
     * @param channelType {@link ChannelInfo.Type}
     * @return channel id for type
     */
    public static String getNotifChannelId(Context context, ChannelInfo.Type channelType) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context),
                new EnabledCapsuleMapper("channelType", channelType)
        );

        // Synchronous getters return SmpInterfaceImpl's result directly. Their asynchronous
        // overloads deliver it through SmpCallback.Success instead.
        return SmpInterfaceImpl.getNotifChannelId(context.getApplicationContext(), channelType);
    }

    /**
     * Returns notification color
     *
     * @param context The {@link Context}
     * @return Notification color
     */
    public static int getNotifColor(Context context) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        return SmpInterfaceImpl.getNotifColor(context.getApplicationContext());
    }

    /**
     * Returns notification group
     *
     * @param context The {@link Context}
     * @return notification group
     */
    public static String getNotifGroup(Context context) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        return SmpInterfaceImpl.getNotifGroup(context.getApplicationContext());
    }

    /**
     * Gets Sound for notification.
     *
     * @param context The {@link Context}
     * @return The Uri that returns the sound.
     */
    public static Uri getSound(Context context) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        return SmpInterfaceImpl.getSound(context.getApplicationContext());
    }

    /**
     * Gets Sound setting status for notification.
     *
     * @param context The {@link Context}
     * @return Boolean value of the Sound setting status.
     */
    public static boolean getSoundEnabled(Context context) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        return SmpInterfaceImpl.getSoundEnabled(context.getApplicationContext());
    }

    /**
     * Gets Vibrate setting status for notification.
     *
     * @param context The {@link Context}
     * @return Boolean value of the Vibrate setting status.
     */
    public static boolean getVibrateEnabled(Context context) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        return SmpInterfaceImpl.getVibrateEnabled(context.getApplicationContext());
    }

    /**
     * Gets Vibrate pattern for notification.
     *
     * @param context The {@link Context}
     * @return Long type array of the Vibrate pattern
     */
    public static long[] getVibratePattern(Context context) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        return SmpInterfaceImpl.getVibratePattern(context.getApplicationContext());
    }

    /**
     * Sets channel ids for notification.
     *
     * @param context The {@link Context}
     * @param channelInfo {@link ChannelInfo}
     * @throws SmpException.IllegalStateException The illegal state exception
     */
    public static void setNotifChannel(Context context, ChannelInfo channelInfo) throws SmpException.IllegalStateException {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context),
                new EnabledCapsuleMapper("channelInfo", channelInfo)
        );

        // Only the map leaves this class, not the ChannelInfo. This form declares
        // SmpException.IllegalStateException, while the asynchronous overload takes an error
        // callback instead.
        SmpInterfaceImpl.setNotifChannel(context.getApplicationContext(), channelInfo.getChannels());
    }

    /**
     * Sets notification color.
     *
     * @param context The {@link Context}
     * @param color   Color of notification
     */
    public static void setNotifColor(Context context, int color) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        // The color is not validated; any int is passed through.
        SmpInterfaceImpl.setNotifColor(context.getApplicationContext(), color);
    }

    /**
     * Sets notification group.
     *
     * @param context The {@link Context}
     * @param group   Group of notification
     */
    public static void setNotifGroup(Context context, String group) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        // The group is not among the validated arguments, so null reaches SmpInterfaceImpl
        // unchanged.
        SmpInterfaceImpl.setNotifGroup(context.getApplicationContext(), group);
    }

    /**
     * Sets Sound for notification.
     *
     * @param context  The {@link Context}
     * @param soundUri The Sound uri that you want to use for notification sound.
     */
    public static void setSound(Context context, Uri soundUri) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context),
                new EnabledCapsuleMapper("sound uri", soundUri)
        );

        // Unlike group or color, the sound Uri must pass validation along with the context.
        SmpInterfaceImpl.setSound(context.getApplicationContext(), soundUri);
    }

    /**
     * Sets Sound setting status for notification.
     *
     * @param context The {@link Context}
     * @param enabled The Sound setting status.
     */
    public static void setSoundEnabled(Context context, boolean enabled) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        SmpInterfaceImpl.setSoundEnabled(context.getApplicationContext(), enabled);
    }

    /**
     * Sets Vibrate setting status for notification.
     *
     * @param context The {@link Context}
     * @param enabled The Vibrate setting status.
     */
    public static void setVibrateEnabled(Context context, boolean enabled) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        SmpInterfaceImpl.setVibrateEnabled(context.getApplicationContext(), enabled);
    }

    /**
     * Sets Vibrate pattern for notification.
     *
     * @param context  The {@link Context}
     * @param vibPattern Long type Array of pattern for Vibration.
     */
    public static void setVibratePattern(Context context, long[] vibPattern) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context),
                new EnabledCapsuleMapper("vibrate pattern", vibPattern)
        );

        // Only the array reference is validated, not its length or its values.
        SmpInterfaceImpl.setVibratePattern(context.getApplicationContext(), vibPattern);
    }

    /**
     * Asynchronously gets current channel id for given channel type.
     *
     * @param context The {@link Context}
     * @param channelType {@link ChannelInfo.Type}
     * @param callback The {@link SmpCallback.Success}
     */
    public static void getNotifChannelId(Context context, ChannelInfo.Type channelType, SmpCallback.Success<String> callback) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context),
                new EnabledCapsuleMapper("channelType", channelType)
        );

        // The callback is not validated here; it is forwarded together with the channel type.
        SmpInterfaceImpl.getNotifChannelId(context.getApplicationContext(), channelType, callback);
    }

    /**
     * Asynchronously returns notification color
     *
     * @param context The {@link Context}
     * @param callback The {@link SmpCallback.Success}
     */
    public static void getNotifColor(Context context, SmpCallback.Success<Integer> callback) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        SmpInterfaceImpl.getNotifColor(context.getApplicationContext(), callback);
    }

    /**
     * Asynchronously returns notification group
     *
     * @param context The {@link Context}
     * @param callback The {@link SmpCallback.Success}
     */
    public static void getNotifGroup(Context context, SmpCallback.Success<String> callback) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        SmpInterfaceImpl.getNotifGroup(context.getApplicationContext(), callback);
    }

    /**
     * Asynchronously gets Sound for notification.
     *
     * @param context The {@link Context}
     * @param callback The {@link SmpCallback.Success}
     */
    public static void getSound(Context context, SmpCallback.Success<Uri> callback) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        SmpInterfaceImpl.getSound(context.getApplicationContext(), callback);
    }

    /**
     * Asynchronously gets Sound setting status for notification.
     *
     * @param context The {@link Context}
     * @param callback The {@link SmpCallback.Success}
     */
    public static void getSoundEnabled(Context context, SmpCallback.Success<Boolean> callback) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        SmpInterfaceImpl.getSoundEnabled(context.getApplicationContext(), callback);
    }

    /**
     * Asynchronously gets Vibrate setting status for notification.
     *
     * @param context The {@link Context}
     * @param callback The {@link SmpCallback.Success}
     */
    public static void getVibrateEnabled(Context context, SmpCallback.Success<Boolean> callback) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        SmpInterfaceImpl.getVibrateEnabled(context.getApplicationContext(), callback);
    }

    /**
     * Asynchronously gets Vibrate pattern for notification.
     *
     * @param context The {@link Context}
     * @param callback The {@link SmpCallback.Success}
     */
    public static void getVibratePattern(Context context, SmpCallback.Success<Long[]> callback) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        // The callback receives Long[], while the synchronous getter returns long[].
        SmpInterfaceImpl.getVibratePattern(context.getApplicationContext(), callback);
    }

    /**
     * Asynchronously sets channel ids for notification.
     *
     * @param context The {@link Context}
     * @param channelInfo {@link ChannelInfo}
     * @param success Callback for successful operations of asynchronous API
     * @param error Callback for failed operations of asynchronous API
     */
    public static void setNotifChannel(Context context, ChannelInfo channelInfo, SmpCallback.Success<Void> success, SmpCallback.Error error) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context),
                new EnabledCapsuleMapper("channelInfo", channelInfo)
        );

        // success and error are not validated; only context and channelInfo are.
        SmpInterfaceImpl.setNotifChannel(context.getApplicationContext(), channelInfo.getChannels(), success, error);
    }

    /**
     * Asynchronously sets notification color.
     *
     * @param context The {@link Context}
     * @param color   Color of notification
     * @param callback The {@link SmpCallback.Success}
     */
    public static void setNotifColor(Context context, int color, SmpCallback.Success<Void> callback) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        SmpInterfaceImpl.setNotifColor(context.getApplicationContext(), color, callback);
    }

    /**
     * Asynchronously sets notification group.
     *
     * @param context The {@link Context}
     * @param group   Group of notification
     * @param callback The {@link SmpCallback.Success}
     */
    public static void setNotifGroup(Context context, String group, SmpCallback.Success<Void> callback) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        SmpInterfaceImpl.setNotifGroup(context.getApplicationContext(), group, callback);
    }

    /**
     * Asynchronously sets Sound for notification.
     *
     * @param context  The {@link Context}
     * @param soundUri The Sound uri that you want to use for notification sound.
     * @param callback The {@link SmpCallback.Success}
     */
    public static void setSound(Context context, Uri soundUri, SmpCallback.Success<Void> callback) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context),
                new EnabledCapsuleMapper("sound uri", soundUri)
        );

        SmpInterfaceImpl.setSound(context.getApplicationContext(), soundUri, callback);
    }

    /**
     * Asynchronously sets Sound setting status for notification.
     *
     * @param context The {@link Context}
     * @param enabled The Sound setting status.
     * @param callback The {@link SmpCallback.Success}
     */
    public static void setSoundEnabled(Context context, boolean enabled, SmpCallback.Success<Void> callback) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        SmpInterfaceImpl.setSoundEnabled(context.getApplicationContext(), enabled, callback);
    }

    /**
     * Asynchronously sets Vibrate setting status for notification.
     *
     * @param context The {@link Context}
     * @param enabled The Vibrate setting status.
     * @param callback The {@link SmpCallback.Success}
     */
    public static void setVibrateEnabled(Context context, boolean enabled, SmpCallback.Success<Void> callback) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        SmpInterfaceImpl.setVibrateEnabled(context.getApplicationContext(), enabled, callback);
    }

    /**
     * Asynchronously sets Vibrate pattern for notification.
     *
     * @param context  The {@link Context}
     * @param vibPattern Long type Array of pattern for Vibration.
     * @param callback The {@link SmpCallback.Success}
     */
    public static void setVibratePattern(Context context, long[] vibPattern, SmpCallback.Success<Void> callback) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context),
                new EnabledCapsuleMapper("vibrate pattern", vibPattern)
        );

        SmpInterfaceImpl.setVibratePattern(context.getApplicationContext(), vibPattern, callback);
    }

    /**
     * Returns notification small icon
     *
     * @return Notification small icon
     */
    public static int getNotifSmallIcon() {
        // API validity check
        ApiValidationCheckUtil.checkSmpApiValidity();

        // Needs no Context and reads only the static field, so it returns 0 if setNotifSmallIcon
        // was never called in this process.
        return mSmallIconId;
    }

    /**
     * Enables debug log
     *
     * @param context The {@link Context}
     * @param enabled Log flag
     */
    public static void setDebug(Context context, boolean enabled) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        // The flag is handed to SmpInterfaceImpl and is not kept in this class.
        SmpInterfaceImpl.setDebug(context.getApplicationContext(), enabled);
    }

    /**
     * Sets small icon for push notification.
     *
     * @param smallIconId Icon resource id for push notification
     */
    public static void setNotifSmallIcon(int smallIconId) {
        // API validity check
        ApiValidationCheckUtil.checkSmpApiValidity();

        // Stored as given; a later call overwrites it.
        mSmallIconId = smallIconId;
    }
}
