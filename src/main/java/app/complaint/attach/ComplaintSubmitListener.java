/*
 * Validates and submits a new complaint. A click checks that a complaint type and a building were
 * chosen, then asks for confirmation in a dialog. Confirming turns each attached image URI into a
 * compressed multipart part and sends the parts through the Retrofit insertComplaint call. The
 * call also carries the user id, building, description, type, priority and subdivision. A
 * non-cancelable progress dialog covers the request from enqueue until either callback. If the
 * first returned status is true, the activity finishes with RESULT_OK; otherwise the server
 * message or HTTP reason is toasted.
 */
package app.complaint.attach;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.selvevan.ecims.NewComplaint.NewComplaintActivity;
import com.selvevan.ecims.PojoModels.MStatus;
import com.selvevan.ecims.R;
import com.selvevan.ecims.Services.RetrofitApi;

import app.main.SessionPrefs;
import app.main.UriFileResolver;
import app.shared.core.network.ApiClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads the complaint's attached images and details to the server.
 */
public class ComplaintSubmitListener implements View.OnClickListener {

    public NewComplaintActivity activity;
    public Dialog progressDialog;

    public ComplaintSubmitListener(NewComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both the id and its selected flag must be set. An id of -1 or a cleared flag puts the
        // error on the matching layout and stops, with the complaint checked before the address.
        int bid = activity.buildingId;
        if (activity.complaintId == -1 || !activity.complaintSelected){
            activity.compLay.setError("Selection of complaint is mandatory *");
            return;
        }
        if (bid == -1 || !activity.buildingSelected){
            activity.buildLay.setError("Selection of address is mandatory *");
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.ThemeOverlay_App_MaterialAlertDialog);
        dialog.setContentView(R.layout.dialog_submit_complaint_cofirmation);
        // Allow runs submitWithAttachments, which dismisses this dialog first; deny only dismisses
        // it.
        dialog.show();

        // Set up the buttons
        dialog.findViewById(R.id.allow).setOnClickListener(r -> submitWithAttachments(dialog, r));

        dialog.findViewById(R.id.deny).setOnClickListener(r -> dialog.dismiss());
    }

    private void submitWithAttachments(Dialog dialog, View view){
        dialog.dismiss();
        List<Uri> imageUris = activity.imageUris;
        // The user id comes from the stored session, not from the activity.
        int uid = SessionPrefs.getInstance(activity.getApplicationContext()).getUid();
        List<MultipartBody.Part> imgParts = new ArrayList<>();
        // With no images, submitComplaint receives null in place of a part list.
        if (imageUris == null || imageUris.isEmpty()){
            RequestBody eBody =
                    RequestBody.create(MediaType.parse("image/*"), "");
            imgParts.add(MultipartBody.Part.createFormData("file[]", "", eBody));
            submitComplaint(null, uid);
        } else {
            // A URI that fails to resolve or compress stops the upload, so no image is dropped
            // unseen.
            for (Uri imageUri: imageUris){
                // Parts are built in the order of activity.imageUris, and each one resolves and
                // compresses its image on the calling thread.
                MultipartBody.Part part = buildImagePart(imageUri, uid);
                if (part == null) {
                    Toast.makeText(activity.getApplicationContext(), "Image could not be attached", Toast.LENGTH_SHORT).show();
                    return;
                }
                imgParts.add(part);
            }
            // Send the data to server
            submitComplaint(imgParts, uid);
        }
    }

    public void submitComplaint(List<MultipartBody.Part> imgParts, int uid) {
        String complaintTxt;
        // A null or empty description is sent as "-", so the text part always has content.
        Editable complaintDiscription = activity.writeAboutComplaintTv.getText();
        if ( complaintDiscription != null && !complaintDiscription.toString().isEmpty())
            complaintTxt = complaintDiscription.toString();
        else
            complaintTxt = "-";

        // Building, type, priority and subdivision are read from the activity now, at submission,
        // not when the dialog opened.
        sendComplaint(imgParts, uid, activity.buildingId, complaintTxt,
                activity.complaintId, activity.complaintPriority, activity.complaintSubdivision);
    }

    public void sendComplaint(List<MultipartBody.Part> imgParts,int uid,
                              int bid, String complaintTxt, int complaintType,
                              int complaintPriority, int complaintSubdivision) {

        // The progress dialog must exist before either callback runs, because
        // dismissProgressDialog dismisses it without a null check.
        showProgressDialog();

        // Each field goes as its own text/plain part with numbers written in decimal; for example,
        // uid 42 becomes "42".
        RequestBody  Uid =
                RequestBody.create(MediaType.parse("text/plain"), String.valueOf(uid));
        RequestBody  Bid =
                RequestBody.create(MediaType.parse("text/plain"), String.valueOf(bid));
        RequestBody  ComplaintTxt =
                RequestBody.create(MediaType.parse("text/plain"), complaintTxt);
        RequestBody ComplaintType =
                RequestBody.create(MediaType.parse("text/plain"), String.valueOf(complaintType));
        RequestBody ComplaintPriority =
                RequestBody.create(MediaType.parse("text/plain"), String.valueOf(complaintPriority));
        RequestBody ComplaintSubdivision =
                RequestBody.create(MediaType.parse("text/plain"), String.valueOf(complaintSubdivision));

        RetrofitApi api = ApiClient.getInstance().getApi();

        Call<List<MStatus>> call = api.insertComplaint(imgParts, Uid, Bid, ComplaintTxt,
                ComplaintType, ComplaintPriority, ComplaintSubdivision);

        // enqueue runs the request in the background, and on Android Retrofit delivers both
        // callbacks on the main thread, where the dialogs and toasts are touched.
        call.enqueue(new Callback<List<MStatus>>() {
            @Override
            public void onResponse(Call<List<MStatus>> call, Response<List<MStatus>> response) {
                dismissProgressDialog();
                // Only the first status in the returned list decides the outcome.
                if (response.isSuccessful() && response.body() != null) {
                    List<MStatus> statuses = response.body();
                    if (statuses.get(0).isStatus()){
                        // setResult comes before finish so the calling activity receives
                        // RESULT_OK.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        Toast.makeText(activity.getApplicationContext(), "Submit", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(activity.getApplicationContext(), response.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx response or an empty body shows the HTTP reason phrase.
                    Toast.makeText(activity.getApplicationContext(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<MStatus>> call, Throwable t) {
                // A network failure only logs and hides the progress dialog; no message is shown
                // to the user.
                Log.e("onFa", String.valueOf(t.getMessage()));
                dismissProgressDialog();
            }
        });
    }


    /**
     * Resolves the URI to a file, compresses it and wraps the result as a "file[]" part, returning
     * null if resolving or compressing fails. For uid 7 and a compressed file named "IMG_1.jpg",
     * the upload name is "ecims_7_IMG_1.jpg".
     */
    public MultipartBody.Part buildImagePart(Uri imageUri, int uid) {

        File file = null;
        try {
            // An IOException is printed and leaves file null, which makes the method return null.
            file = UriFileResolver.fromUri(activity.getApplicationContext(), imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // At this point the file is not compressed yet

        if (file != null) {
            File compressedFile =
                    ImageCompressor.getInstance().compressImage(file, activity.getApplicationContext());

            // A null here means ImageCompressor hit an IOException.
            if (compressedFile == null) return null;

            RequestBody bfile =
                    RequestBody.create(MediaType.parse("image/*"), compressedFile);
            String filename = "ecims_"+uid+"_"+compressedFile.getName();
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData("file[]", filename, bfile);
            return part;
        }
        return null;
    }

    /**
     * Creates a new dialog on each call. Because neither back nor an outside tap can close it,
     * only dismissProgressDialog does.
     */
    public final void showProgressDialog(){
        progressDialog = new Dialog(activity, R.style.ThemeOverlay_App_MaterialAlertDialog);
        progressDialog.setContentView(R.layout.dialog_progress);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Clearing the reference lets the next showProgressDialog build a fresh dialog.
     */
    public final void dismissProgressDialog(){
        progressDialog.dismiss();
        progressDialog = null;
    }
}
