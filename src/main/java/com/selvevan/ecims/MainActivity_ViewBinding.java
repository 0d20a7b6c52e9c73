/*
 * Fills MainActivity's viewPager and tabLayout by id, throwing at construction if either view is
 * missing or of the wrong type, and nulls both fields in unbind(), which may run only once.
 */
package com.selvevan.ecims;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Reached through ButterKnife.bind(this) in MainActivity.onCreate, so both fields are set
        // before setupTabs uses them.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_post, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // target is cleared first, so a second unbind() throws instead of unbinding again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
    }
}
