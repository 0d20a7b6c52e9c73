/*
 * Checks that with no network the list load fails at ApiClient's interceptor without reaching the
 * server, that connectivity broadcasts put NoInternetFragment into main_coo, and that its
 * try-again button removes the notice and reloads the list once the network is back.
 */
package com.selvevan.ecims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.Fragment;

import com.selvevan.ecims.MainFrags.SecondFrag;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.network.NoInternetFragment;

public class ConnectivityTest extends AppTestBase {

    @Test
    public void noNetworkShowsTheNoticeAndTryAgainReloadsTheList() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connected network can be restored later in the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false,
                NetworkInfo.State.DISCONNECTED));
        prefs.setUid(7);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SecondFrag list = (SecondFrag) main.pagerAdapter.instantiateItem(main.viewPager, 1);
        // loadFailed turns true while the server count stays 0, because the interceptor fails the
        // call before any bytes are sent.
        await(() -> list.loadFailed);
        assertEquals(0, server.getRequestCount());

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Two broadcasts in a row still leave a NoInternetFragment in main_coo.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        Fragment notice = main.getSupportFragmentManager().findFragmentById(R.id.main_coo);
        assertTrue(notice instanceof NoInternetFragment);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        reply("[{\"ucid\":11,\"status\":1}]");
        // Try again removes the notice and resends /GetComplaintByUid.php, and the one-row reply
        // fills the adapter.
        notice.getView().findViewById(R.id.bt_try_again).performClick();
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.main_coo));
        assertEquals("/GetComplaintByUid.php", take().getPath());
        await(() -> list.adapter != null && list.adapter.getItemCount() == 1);
    }
}
