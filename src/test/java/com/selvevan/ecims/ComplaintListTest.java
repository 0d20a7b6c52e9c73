/*
 * Covers the complaint list page of MainActivity: loading a user's complaints, how each row shows
 * its number, status and feedback link, opening details, and rating a finished complaint. openList
 * queues one three-row reply and creates the page-1 fragment through the pager adapter, which
 * triggers the request. row lays the RecyclerView out so its view holders exist before they are
 * read. The last test checks that answers arriving after the fragment is removed or detached are
 * still handled.
 */
package com.selvevan.ecims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvevan.ecims.Adapters.AdapterSecondFrag;
import com.selvevan.ecims.Customs.StatusTextView;
import com.selvevan.ecims.DetailsComplaints.DetailComplaintActivity;
import com.selvevan.ecims.MainFrags.SecondFrag;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

public class ComplaintListTest extends AppTestBase {

    private MainActivity main;
    private SecondFrag list;

    /**
     * A RecyclerView creates no holders until measured and laid out, so each lookup lays it out at
     * 480 by 2000 first.
     */
    private AdapterSecondFrag.Holder row(int position) throws Exception {
        RecyclerView recycler = list.recyclerView;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 2000);
        return (AdapterSecondFrag.Holder) recycler.findViewHolderForAdapterPosition(position);
    }

    private void openList() throws Exception {
        prefs.setUid(7);
        // Statuses 1, 2 and 3 each appear once; only the second row carries a docketNumber.
        reply("[{\"ucid\":11,\"date\":\"01-02-2026\",\"time\":\"10:30\",\"status\":1,\"complaint\":\"Leak\","
                + "\"address\":\"B12 , Block A\",\"details\":\"Kitchen\"},"
                + "{\"ucid\":12,\"date\":\"02-02-2026\",\"time\":\"11:00\",\"status\":2,\"docketNumber\":\"D-7\"},"
                + "{\"ucid\":13,\"date\":\"03-02-2026\",\"time\":\"12:00\",\"status\":3}]");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Instantiating page 1 creates SecondFrag, whose creation sends the request taken below.
        list = (SecondFrag) main.pagerAdapter.instantiateItem(main.viewPager, 1);
        RecordedRequest request = take();
        assertEquals("/GetComplaintByUid.php", request.getPath());
        assertEquals("{\"uid\":7}", request.getBody().readUtf8());
        // The adapter exists only after the reply is delivered on the main looper.
        await(() -> list.adapter != null);
    }

    /**
     * The last check pins the status label's right edge to its parent's width, so the label sits
     * at the row's end.
     */
    private void assertRow(int position, String number, String status, int statusColour, int linkColour)
            throws Exception {
        AdapterSecondFrag.Holder holder = row(position);
        assertEquals(number, holder.compNumber.getText().toString());
        StatusTextView label = holder.statusTextView;
        assertEquals(status, label.getText().toString());
        assertEquals(statusColour, label.getCurrentTextColor());
        assertEquals(linkColour, holder.feedback.getCurrentTextColor());
        assertEquals(((View) label.getParent()).getWidth(), label.getRight());
    }

    @Test
    public void listsTheUsersComplaintsAndOpensDetails() throws Exception {
        openList();
        assertEquals(3, list.adapter.getItemCount());
        AdapterSecondFrag.Holder first = row(0);
        assertEquals("01-02-2026 , 10:30", first.date.getText().toString());
        assertEquals("Leak", first.details.getText().toString());
        assertEquals("B12 , Block A", first.adr.getText().toString());
        assertEquals("Kitchen", first.userRemarks.getText().toString());
        // Status 1 reads "Confirmed", 2 "Completed" and 3 "Cancelled"; the number shows the
        // docketNumber when present (D-7) and the ucid otherwise; the first row's feedback link is
        // coloured differently from the other two.
        assertRow(0, "Complaint No. 11", "Confirmed", 0xFF4267B2, 0xFF9A9A9A);
        assertRow(1, "Complaint No. D-7", "Completed", 0xFF3AB757, 0xFF4267B2);
        assertRow(2, "Complaint No. 13", "Cancelled", 0xFFDD2C00, 0xFF4267B2);
        AdapterSecondFrag.Holder top = row(0);
        View group = (View) top.compNumber.getParent();
        // The row's header group must measure to exactly its two children's widths, both under an
        // AT_MOST 480 spec and under an all-zero spec, which is UNSPECIFIED.
        int content = top.compNumber.getMeasuredWidth() + top.statusTextView.getMeasuredWidth();
        group.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST), 0);
        assertEquals(content, group.getMeasuredWidth());
        group.measure(0, 0);
        assertEquals(content, group.getMeasuredWidth());

        // The feedback link on a status-1 row opens no dialog.
        row(0).feedback.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        row(1).itemView.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailComplaintActivity.class.getName(), details.getComponent().getClassName());
        // The started intent carries the ucid as "id" and the docket number as "doc".
        assertEquals(12, details.getIntExtra("id", -1));
        assertEquals("D-7", details.getStringExtra("doc"));
    }

    @Test
    public void ratesAFinishedComplaint() throws Exception {
        openList();
        row(2).feedback.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView later = dialog.findViewById(R.id.deny);
        // Submitting with no rating marks the "later" button activated and sends nothing: the
        // count is still the one list request.
        dialog.findViewById(R.id.allow).performClick();
        assertTrue(later.isActivated());
        assertEquals(1, server.getRequestCount());

        ((RatingBar) dialog.findViewById(R.id.textView51)).setRating(4);
        // The reply holds two entries; the toast below shows the first entry's message.
        reply("[{\"status\":true,\"message\":\"Thanks for your feedback\"},{\"status\":false,\"message\":\"x\"}]");
        dialog.findViewById(R.id.allow).performClick();
        assertFalse(later.isActivated());
        await(() -> !dialog.isShowing());
        RecordedRequest request = take();
        assertEquals("/Feedback.php", request.getPath());
        // An empty remark is sent as "-" and the rating as a float, 4 giving 4.0.
        assertEquals("{\"ucid\":13,\"user_ratings\":4.0,\"user_feedback\":\"-\"}", request.getBody().readUtf8());
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answersThatArriveAfterTheListIsGoneAreHandledWithoutIt() throws Exception {
        openList();
        row(2).feedback.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.textView51)).setRating(5);
        // The rating request is sent here and taken before the fragment is removed, so its answer
        // arrives with no list present.
        dialog.findViewById(R.id.allow).performClick();
        take();
        main.getSupportFragmentManager().beginTransaction().remove(list).commitNow();
        reply("[{\"status\":true,\"message\":\"Rated\"}]");
        // The dialog still closes and the toast still shows without the fragment.
        await(() -> !dialog.isShowing());
        assertEquals("Rated", ShadowToast.getTextOfLatestToast());

        SecondFrag again = (SecondFrag) main.pagerAdapter.instantiateItem(main.viewPager, 1);
        main.pagerAdapter.finishUpdate(main.viewPager);
        take();
        main.getSupportFragmentManager().beginTransaction().detach(again).commitNow();
        // Detaching a fresh list fragment cancels its pending complaints call.
        assertTrue(again.complaintsCall.isCanceled());
        reply("[{\"ucid\":11,\"status\":1}]");
        // The sleep and idle give a late reply time to reach the main looper; the test passes as
        // long as nothing throws.
        Thread.sleep(200);
        idle();
    }
}
