/*
 * Exercises NewComplaintActivity against the mock server. Each test starts with a 64 by 48 JPEG
 * served at a content Uri, camera and storage permissions granted and uid 7 stored. open queues
 * the complaint list then the building list and checks they were requested in that order. type
 * selects an AutoComplete entry after its filter leaves one match, choose opens the image source
 * dialog and returns the picker it starts, and part pulls one field out of the multipart upload.
 * The tests cover validation and upload, the three-image limit and removal, loading under
 * failures, and permission prompts.
 */
package com.selvevan.ecims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.selvevan.ecims.NewComplaint.NewComplaintActivity;
import com.selvevan.ecims.PojoModels.ModelBuildingList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class NewComplaintTest extends AppTestBase {

    /**
     * Reads of this Uri are answered by the stream registered before each test.
     */
    private final Uri image = Uri.parse("content://media/external/images/media/1");
    private NewComplaintActivity form;

    @Before
    public void galleryHoldsAnImage() {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(image,
                () -> new ByteArrayInputStream(jpeg.toByteArray()));
        // Granting both permissions lets the source choices open a picker instead of asking first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        prefs.setUid(7);
    }

    /**
     * The first entry is the one a "LEAK" search picks; its cid, priority and subdivision reappear
     * in the upload.
     */
    private static final String COMPLAINTS = "[{\"cid\":1,\"code\":10,\"priority\":2,\"subdivision\":3,\"details\":\"Water leak\"},"
            + "{\"cid\":2,\"code\":11,\"priority\":1,\"subdivision\":4,\"details\":\"Broken window\"}]";

    private void open(Intent intent) throws Exception {
        // The replies are served first in, first out, so the complaint list must be requested
        // before the building list.
        reply(COMPLAINTS);
        reply("[{\"bid\":4,\"bNo\":\"B12\",\"nomenclature\":\"Block A\"},{\"bid\":5,\"bNo\":\"C7\",\"nomenclature\":\"Block B\"}]");
        form = Robolectric.buildActivity(NewComplaintActivity.class, intent).setup().get();
        awaitForm();
        assertEquals("/GetComplaintList.php", take().getPath());
        assertEquals("/GetBuildingList.php", take().getPath());
    }

    private void awaitForm() throws Exception {
        // The form counts as loaded once the scroll view shows and the progress bar is gone.
        await(() -> form.nestedScrollView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.progressBar.getVisibility());
    }

    private void type(AutoCompleteTextView field, String text) throws Exception {
        field.setText(text);
        // Setting text runs the adapter's filter; once one match is left, its first item is
        // clicked by hand.
        await(() -> field.getAdapter().getCount() == 1);
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    /**
     * lin_1 picks the camera (request code 179) and lin_2 the gallery (169).
     */
    private ShadowActivity.IntentForResult choose(int source, int requestCode) {
        form.findViewById(R.id.frameLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(requestCode, chooser.requestCode);
        return chooser;
    }

    private void pickImage() {
        shadowOf(form).receiveResult(choose(R.id.lin_2, 169).intent, Activity.RESULT_OK, new Intent().setData(image));
        idle();
    }

    private static String part(String body, String name) {
        // Skips the part's headers up to the blank line (the +4 passes "\r\n\r\n") and reads to
        // the next boundary, so a uid part whose body is 7 gives "7".
        int start = body.indexOf("\r\n\r\n", body.indexOf("name=\"" + name + "\"")) + 4;
        return body.substring(start, body.indexOf("\r\n--", start));
    }

    @Test
    public void filesAComplaintAndReturnsToTheList() throws Exception {
        // Answers the list request MainActivity makes on start.
        reply("[]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        take();
        main.findViewById(R.id.bt_new_comp).performClick();
        // The form is started for a result, which MainActivity handles on return.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        open(started.intent);

        form.submitBt.performClick();
        // Submitting empty reports the complaint first; once that is chosen the error clears and
        // the address is reported next.
        assertEquals("Selection of complaint is mandatory *", form.compLay.getError().toString());
        type(form.complaintInput, "LEAK");
        assertFalse(form.compLay.isErrorEnabled());
        form.submitBt.performClick();
        assertEquals("Selection of address is mandatory *", form.buildLay.getError().toString());
        // Matching ignores case: "block b" finds Block B, whose bNo is C7.
        type(form.buildingInput, "block b");
        assertEquals("C7", ((ModelBuildingList) form.buildingInput.getAdapter().getItem(0)).getbNo());
        pickImage();
        assertEquals(1, form.imageAdapter.getItemCount());

        reply("[{\"status\":true,\"message\":\"Stored\"}]");
        form.submitBt.performClick();
        // Submitting asks for confirmation; only allow sends the upload.
        ShadowDialog.getLatestDialog().findViewById(R.id.allow).performClick();
        await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        RecordedRequest upload = take();
        assertEquals("/InsertComplaint.php", upload.getPath());
        String body = upload.getBody().readUtf8();
        assertEquals("7", part(body, "uid"));
        // b_list is the building's bid (5), c_list the complaint's cid (1), and an empty details
        // field is sent as "-".
        assertEquals("5", part(body, "b_list"));
        assertEquals("-", part(body, "details"));
        assertEquals("1", part(body, "c_list"));
        assertEquals("2", part(body, "priority"));
        assertEquals("3", part(body, "subdivision"));
        // Splitting on the file part header and subtracting one counts its occurrences: exactly
        // one file named with the uid.
        assertEquals(1, body.split("name=\"file\\[]\"; filename=\"ecims_7_", -1).length - 1);

        reply("[]");
        shadowOf(main).receiveResult(started.intent, shadowOf(form).getResultCode(), null);
        idle();
        // A RESULT_OK return switches MainActivity to page 1 and reloads the complaints.
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals("/GetComplaintByUid.php", take().getPath());
    }

    @Test
    public void takesCameraAndGalleryImagesUpToThreeAndRemovesOneOnItsCloseMark() throws Exception {
        open(new Intent(app, NewComplaintActivity.class));
        // The same Uri is picked twice, filling two of the three slots.
        pickImage();
        pickImage();
        Intent camera = choose(R.id.lin_1, 179).intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to a content Uri under the app's own authority.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.selvevan.ecims", photo.getAuthority());
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        // With no result data, the camera image is read from cameraImagePath and stored as a file
        // Uri at index 2.
        assertEquals(Uri.fromFile(new File(NewComplaintActivity.cameraImagePath)), form.imageUris.get(2));
        Dialog last = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.frameLayout).performClick();
        idle();
        // A fourth attempt only toasts the limit; no new source dialog opens, so the latest dialog
        // is unchanged.
        assertEquals("You can Maximum add 3 Images.", ShadowToast.getTextOfLatestToast());
        assertSame(last, ShadowDialog.getLatestDialog());

        form.recyclerViewUri.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        form.recyclerViewUri.layout(0, 0, 480, 200);
        // The close mark removes the first image from both the list and the adapter.
        form.recyclerViewUri.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.close_file).performClick();
        assertEquals(2, form.imageUris.size());
        assertEquals(2, form.imageAdapter.getItemCount());
        // The second gallery copy of the same Uri remains.
        assertTrue(form.imageUris.contains(image));
    }

    @Test
    public void aFailedLoadStillShowsTheForm() throws Exception {
        // A 500 answer still ends with the form shown and the progress bar gone.
        server.enqueue(new MockResponse().setResponseCode(500));
        form = Robolectric.buildActivity(NewComplaintActivity.class).setup().get();
        awaitForm();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager connectivity = shadowOf(manager);
        // With no active network the form still appears without waiting on the server.
        connectivity.setActiveNetworkInfo(null);
        form = Robolectric.buildActivity(NewComplaintActivity.class).setup().get();
        awaitForm();

        connectivity.setActiveNetworkInfo(online);
        form = Robolectric.buildActivity(NewComplaintActivity.class).setup().get();
        // The first request is taken while online, then the network drops before it is answered.
        take();
        connectivity.setActiveNetworkInfo(null);
        reply(COMPLAINTS);
        awaitForm();
        // The complaint list answered after the drop still fills its adapter with both entries.
        assertEquals(2, form.complaintInput.getAdapter().getCount());
    }

    @Test
    public void asksAgainForCameraAndStorageAfterADenial() throws Exception {
        open(new Intent(app, NewComplaintActivity.class));
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Denied permissions with a rationale to show make each source ask for permission instead
        // of opening a picker.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        form.findViewById(R.id.frameLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_1).performClick();
        // The camera choice asks with request code 178 and the gallery choice with 168.
        assertEquals(178, shadowOf(form).getLastRequestedPermission().requestCode);
        form.findViewById(R.id.frameLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_2).performClick();
        assertEquals(168, shadowOf(form).getLastRequestedPermission().requestCode);
    }
}
