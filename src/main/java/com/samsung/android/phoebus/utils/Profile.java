/*
 * Measures elapsed wall-clock time for a named operation and logs it. create records the start
 * time; each stamp logs the time since creation and returns a TimePoint. Passing an earlier
 * TimePoint also logs the gap between the two stamps. close logs the total, so try-with-resources
 * logs it when the block exits. Log tags join the caller's tag with these constants using "@".
 */
package com.samsung.android.phoebus.utils;

import com.samsung.phoebus.utils.Logger2;

public interface Profile extends AutoCloseable {
    String TAG = "Profile";
    /**
     * Evaluates to "Profile@Start"; joined with a caller tag "Audio" at 269 it becomes
     * "Audio@Profile@Start".
     */
    String TAG_START = createTag("Profile", "Start");
    String TAG_STAMP = createTag("Profile", "Stamp");
    String TAG_STAMP_COMPARE = createTag("Profile", "Compare");
    String TAG_FINISH = createTag("Profile", "Done");

    static Profile create(String tag, String title) {
        // The two-argument form skips the start log.
        return create(tag, title, true);
    }

    static Profile create(String tag, String title, boolean skipStartLog) {
        return new SimpleProfile(tag, title, skipStartLog);
    }

    static String createTag(String... tags) {
        return String.join("@", tags);
    }

    Profile.TimePoint stamp(String message);

    Profile.TimePoint stamp(String message, Profile.TimePoint timePoint);

    /**
     * Redeclared without throws, so try-with-resources needs no catch block.
     */
    @Override
    void close();

    class SimpleProfile implements Profile {
        private final String tag;
        private final String title;
        private final long createTime;

        private SimpleProfile(String tag, String title, boolean skipStartLog) {
            this.tag = tag;
            this.title = title;
            this.createTime = System.currentTimeMillis();
            if (!skipStartLog) {
                Logger2.log(4, createTag(new String[]{tag, Profile.TAG_START}), title);
            }

        }

        @Override
        public Profile.TimePoint stamp(String msg) {
            long now = System.currentTimeMillis();
            Logger2.log(4, createTag(new String[]{this.tag, Profile.TAG_STAMP}), "<" + this.title + ">", msg, "==>", TimeUtils.createTimeDeltaWithMillisStr(now - this.createTime));
            // The time point carries the profile's tag but not its title.
            return new Profile.SimpleTimePoint(this.tag, now, msg);
        }

        @Override
        public Profile.TimePoint stamp(String msg, Profile.TimePoint timePoint) {
            // Returns the new stamp, not the delta from compare.
            Profile.TimePoint cur_stamped = this.stamp(msg);
            cur_stamped.compare(timePoint);
            return cur_stamped;
        }

        @Override
        public void close() {
            Logger2.log(4, createTag(new String[]{this.tag, Profile.TAG_FINISH}), this.title, TimeUtils.createTimeDeltaWithMillisStr(System.currentTimeMillis() - this.createTime));
        }
    }

    class SimpleTimePoint implements Profile.TimePoint {
        private final String tag;
        private final long time;
        private final String msg;

        private SimpleTimePoint(String tag, long time, String msg) {
            this.tag = tag;
            this.time = time;
            this.msg = msg;
        }

        @Override
        public long compare(Profile.TimePoint compared) {
            // Both branches log the later point first, then "<--", then the earlier one. For
            // example, this at 1500 ms and the compared point at 1200 ms give delta 300, logged as
            // "00:00:00.300 this <-- compared". Equal times take the second branch.
            long delta = this.time - compared.getTime();
            if (delta > 0L) {
                Logger2.log(4, createTag(new String[]{this.tag, Profile.TAG_STAMP_COMPARE}), TimeUtils.createTimeDeltaWithMillisStr(delta), this.msg, "<--", compared.getMsg());
            } else {
                Logger2.log(4, createTag(new String[]{this.tag, Profile.TAG_STAMP_COMPARE}), TimeUtils.createTimeDeltaWithMillisStr(Math.abs(delta)), compared.getMsg(), "<--", this.msg);
            }

            return delta;
        }

        @Override
        public String getMsg() {
            return this.msg;
        }

        @Override
        public long getTime() {
            return this.time;
        }
    }

    interface TimePoint {
        long compare(Profile.TimePoint compared);

        String getMsg();

        long getTime();
    }
}
