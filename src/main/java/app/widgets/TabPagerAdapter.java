/*
 * Supplies the two pages of the main tab strip: position 0 is a new FirstFrag titled "New
 * Complaint", and position 1 is a new SecondFrag titled "Old Complaints". getCount fixes the page
 * count at two, so the pager asks getItem and getPageTitle only for those positions. Any other
 * index would give null.
 */
package app.widgets;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvevan.ecims.MainFrags.FirstFrag;
import com.selvevan.ecims.MainFrags.SecondFrag;

public class TabPagerAdapter extends FragmentPagerAdapter
{
    public TabPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }
    @Override
    public Fragment getItem(int position)
    {
        Fragment fragment = null;
        if (position == 0)
        {
            fragment = new FirstFrag();
        } else if (position == 1)
        {
            fragment = new SecondFrag();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        String title = null;
        if (position == 0)
        {
            title = "New Complaint";
        } else if (position == 1)
        {
            title = "Old Complaints";
        }
        return title;
    }
}
