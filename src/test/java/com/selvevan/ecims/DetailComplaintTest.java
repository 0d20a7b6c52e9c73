/*
 * Covers DetailComplaintActivity: opening it with a ucid and docket number, filling every detail
 * field from one server reply, showing images in a RecyclerView, and opening a tapped image in
 * LargeImageFragment. open queues the reply, starts the activity, checks the request and waits for
 * the progress bar to go. The second test shows how absent fields and an empty image list are
 * drawn.
 */
package com.selvevan.ecims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvevan.ecims.Adapters.AdapterImages;
import com.selvevan.ecims.DetailsComplaints.DetailComplaintActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.details.ImageClickHandler;
import app.main.LargeImageFragment;
import okhttp3.mockwebserver.RecordedRequest;

public class DetailComplaintTest extends AppTestBase {

    private DetailComplaintActivity details;

    private String text(int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    private void open(String json) throws Exception {
        reply(json);
        // newIntent carries ucid 12, which becomes the request body, and "D-7", which appears in
        // the toolbar title.
        details = Robolectric.buildActivity(DetailComplaintActivity.class,
                DetailComplaintActivity.newIntent(app, 12, "D-7")).setup().get();
        RecordedRequest request = take();
        assertEquals("/GetComplaintByUcid.php", request.getPath());
        assertEquals("{\"ucid\":12}", request.getBody().readUtf8());
        // The progress bar going GONE marks the reply as handled.
        await(() -> details.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void showsTheComplaintAndOpensAnImage() throws Exception {
        open("{\"date\":\"02-02-2026\",\"time\":\"11:00\",\"complaint\":\"Leak\",\"details\":\"Kitchen\","
                + "\"address\":\"B12 , Block A\",\"engName\":\"Ravi\",\"engMobile\":\"9000000001\",\"status\":2,"
                + "\"completiondate\":\"05-02-2026\",\"user_feedback\":\"Good\",\"adminRemarks\":\"Pipe changed\","
                + "\"images\":[{\"img\":\"a.jpg\"},{\"img\":\"b.jpg\"}]}");
        assertEquals("Complaint No : D-7", text(R.id.tool_txt));
        assertEquals(View.VISIBLE, details.nestedScrollView.getVisibility());
        assertEquals("02-02-2026 , 11:00", text(R.id.textView14));
        assertEquals("Leak", text(R.id.textView57));
        assertEquals("Kitchen", text(R.id.textView599));
        assertEquals("B12 , Block A", text(R.id.textView59));
        // The engineer's name and mobile are joined as "name ( mobile )".
        assertEquals("Ravi ( 9000000001 )", text(R.id.textView61));
        assertEquals("05-02-2026", text(R.id.textView63));
        assertEquals("Good", text(R.id.textView65));
        assertEquals("Pipe changed", text(R.id.textView67));

        RecyclerView images = details.recImg;
        assertEquals(2, images.getAdapter().getItemCount());
        // Image taps go through ImageClickHandler.
        assertTrue(((AdapterImages) images.getAdapter()).listener instanceof ImageClickHandler);
        // Laying the RecyclerView out makes its holders exist so one can be clicked.
        images.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 480, 300);
        images.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        Fragment shown = details.getSupportFragmentManager().findFragmentById(R.id.coo_detail);
        assertTrue(shown instanceof LargeImageFragment);
        // The image URL is the server root plus "Images/" plus the img name, so "b.jpg" maps to
        // /Images/b.jpg on the mock server.
        assertEquals(server.url("/Images/b.jpg").toString(), shown.getArguments().getString("url"));
    }

    @Test
    public void missingFieldsShowADashAndNoImageRow() throws Exception {
        open("{\"date\":\"02-02-2026\",\"time\":\"11:00\",\"complaint\":\"Leak\",\"engName\":\"Ravi\","
                + "\"status\":1,\"images\":[]}");
        assertEquals("-", text(R.id.textView599));
        // A name without a mobile still shows "-" for the engineer.
        assertEquals("-", text(R.id.textView61));
        assertEquals("-", text(R.id.textView63));
        assertEquals("-", text(R.id.textView65));
        assertEquals("-", text(R.id.textView67));
        // An empty image list hides both the RecyclerView and the placeholder.
        assertEquals(View.GONE, details.recImg.getVisibility());
        assertEquals(View.GONE, details.placeHolderImg.getVisibility());
    }
}
