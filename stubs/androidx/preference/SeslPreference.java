// Stand-in for members the maker's sesl fork of androidx.preference adds to Preference, which no
// registry serves: only the members this app calls, as static helpers taking the preference.
package androidx.preference;

import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public final class SeslPreference {
    private SeslPreference() {
    }

    /**
     * Shows the current summary in the default color of the given list; a preference with no
     * summary is left as it is.
     */
    public static void seslSetSummaryColor(Preference preference, ColorStateList color) {
        CharSequence summary = preference.getSummary();
        if (TextUtils.isEmpty(summary) || color == null) {
            return;
        }
        SpannableString colored = new SpannableString(summary.toString());
        colored.setSpan(new ForegroundColorSpan(color.getDefaultColor()), 0, colored.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        preference.setSummary(colored);
    }

    /**
     * The fork rounds the given corners of a category header; headers here keep the plain
     * background.
     */
    public static void seslSetSubheaderRoundedBackground(Preference preference, int corners) {
    }

    /**
     * The fork rounds the given corners of the row background; rows here keep the plain
     * background.
     */
    public static void seslSetRoundedBg(Preference preference, int corners) {
    }
}
