/*
 * Supplies the pages for a two-tab pager. Position 1 gets a new QuickCommandMyCommandFragment and
 * every other position gets a new QuickCommandRecipeFragment. Both titles are read from string
 * resources once, at construction. The caller fixes the page count. findExistingFragment finds a
 * page the FragmentManager already holds by rebuilding the tag that FragmentPagerAdapter registers
 * its fragments under.
 */
package com.samsung.android.bixby.assistanthome.quickcommand;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.samsung.android.bixby.assistanthome.StringResources;

import java.util.ArrayList;
import java.util.List;

public class QuickCommandPagerAdapter extends FragmentPagerAdapter {

    private final List<String> pageTitles = new ArrayList<>();
    /**
     * Count reported to the pager; titles exist only for positions 0 and 1, so getPageTitle can
     * answer for those two alone.
     */
    private final int pageCount;

    QuickCommandPagerAdapter(Context context, FragmentManager fragmentManager, int pageCount) {

        super(fragmentManager);
        this.pageCount = pageCount;
        pageTitles.add(context.getString(StringResources.assi_home_myprofile_quickcommand_recommended));
        pageTitles.add(context.getString(StringResources.assi_home_myprofile_quickcommand_header_my_quick_commands));
    }

    /**
     * Builds the FragmentPagerAdapter tag shape, e.g. container 7 and id 1 give
     * "android:switcher:7:1".
     */
    private static String makeFragmentTag(int containerId, long id) {
        return "android:switcher:" + containerId + ":" + id;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            return new QuickCommandMyCommandFragment();
        }
        return new QuickCommandRecipeFragment();
    }

    /**
     * id is the item id, which FragmentPagerAdapter takes from the position by default; the result
     * is null if that page was never instantiated.
     */
    Fragment findExistingFragment(ViewPager pager, int id, FragmentManager fragmentManager) {
        return fragmentManager.findFragmentByTag(
                makeFragmentTag(pager.getId(),
                        id));
    }
}
