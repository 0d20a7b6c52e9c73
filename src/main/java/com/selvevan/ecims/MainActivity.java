/*
 * Hosts the tabbed main screen: a ViewPager filled by TabPagerAdapter and linked to a TabLayout,
 * plus a container, main_coo, that can hold a NoInternetFragment. Between onStart and onStop the
 * activity is registered on the default EventBus for ConnectivityEvent and has a
 * connectivity-change broadcast receiver registered. Each event asks NetworkChecker: when online
 * it removes the notice and asks pager page 1, a SecondFrag, to retry its load; when offline it
 * adds the notice once. onDestroy clears the stored user on tablets and resets the shared
 * SessionPrefs, ApiClient and ImageCompressor instances.
 */
package com.selvevan.ecims;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.selvevan.ecims.MainFrags.SecondFrag;
import com.selvevan.ecims.NetworkUtils.InternetReceiver;
import com.google.android.material.tabs.TabLayout;

import app.main.SessionPrefs;
import app.shared.core.network.ApiClient;
import app.complaint.attach.ImageCompressor;
import app.network.ConnectivityEvent;
import app.network.NetworkChecker;
import app.network.NoInternetFragment;
import app.widgets.TabPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends FragmentActivity {


    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    @BindView(R.id.tab_post)
    public TabLayout tabLayout;

    public SessionPrefs sessionManager;

    // Broadcast receiver for checking internet connection
    public InternetReceiver connectivityReceiver;
    public IntentFilter connectivityFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must follow setContentView and precede setupTabs, which uses the bound viewPager and
        // tabLayout.
        ButterKnife.bind(this);

        // Initialize broadcast receiver
        connectivityReceiver = new InternetReceiver();
        // CONNECTIVITY_ACTION is the platform broadcast for network changes; onStart registers the
        // receiver with this filter.
        connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        // Initialize and setup tabs with fragments
        setupTabs(viewPager, tabLayout);

        sessionManager = SessionPrefs.getInstance(getApplicationContext());

    }

    // Event bus listener for connectivity events
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventHandler(ConnectivityEvent event) {

        if (NetworkChecker.getInstance(this.getApplicationContext()).isNetworkAvailable()) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_coo);

            // With nothing in main_coo the handler returns before the retry, so SecondFrag is not
            // reloaded in that case.
            if (fragment == null) {

                return;
            }

            if (fragment instanceof NoInternetFragment && fragment.isAdded()) {
                FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
                fm.remove(fragment);
                fm.commit();
            }

            // Asks the pager adapter for page index 1 and casts it to SecondFrag; the cast throws
            // if that page holds another type.
            SecondFrag fragment1 = (SecondFrag) pagerAdapter.instantiateItem(viewPager, 1);
            fragment1.retryLoad();
        } else if (!(getSupportFragmentManager().findFragmentById(R.id.main_coo) instanceof NoInternetFragment)) {
            // Only one notice is shown; it is committed at once, so the next event already sees it.
            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            fm.add(R.id.main_coo, new NoInternetFragment());
            fm.commitNow();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits events to the time the activity is
        // started.
        EventBus.getDefault().register(this);

        if (connectivityReceiver != null && connectivityFilter != null) {
            registerReceiver(connectivityReceiver, connectivityFilter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);

        // Unregistered without the null check onStart uses; onCreate always sets both fields, so
        // the register and unregister calls stay paired.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onDestroy() {
        // On tablets the uid is reset to -1, the value SplashScreen treats as no stored user, so
        // the next launch goes to LoginActivity.
        if (sessionManager.isTabEnabled()) {
            sessionManager.setUid(-1);
            sessionManager.setPhone("");
        }

        // Runs after the setters above, which still need the instance.
        SessionPrefs.getInstance(getApplicationContext()).clearInstance();

        ApiClient.release();

        if (ImageCompressor.isInstanceCreated()) {
            ImageCompressor.getInstance().resetInstance();
        }

        super.onDestroy();
    }

    /**
     * Attach the pager to the tab layout and setup fragments
     */
    public void setupTabs(ViewPager pager, TabLayout tabLayout) {

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabLayout.setupWithViewPager(pager);
        pager.setAdapter(pagerAdapter);
    }

    @Override
    public void onBackPressed() {
        // finishAfterTransition plays any exit transition before finishing, instead of the default
        // back handling.
        finishAfterTransition();
    }
}
