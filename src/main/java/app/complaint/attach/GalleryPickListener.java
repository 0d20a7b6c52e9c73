/*
 * Starts picking a complaint photo from the device when clicked. It dismisses the chooser dialog,
 * then checks READ_EXTERNAL_STORAGE. If granted, it opens a content picker for images with request
 * code 169; otherwise it asks for the permission with code 168. Below API 23 the request method
 * does nothing.
 */
package app.complaint.attach;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selvevan.ecims.NewComplaint.NewComplaintActivity;

public class GalleryPickListener implements View.OnClickListener {

    public NewComplaintActivity activity;
    public Dialog dialog;

    public GalleryPickListener(NewComplaintActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static Intent createPickImageIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        return intent;
    }

    public void requestGalleryPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
                // The picked image's URI comes back to the activity under request code 169.
                activity.startActivityForResult(createPickImageIntent(), 169);
            } else {
                // After a denial the reason is shown, then the permission is asked for again; code
                // 168 identifies the permission answer.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Toast.makeText(activity.getApplicationContext(),
                            "Storage permission is needed to pick a photo", Toast.LENGTH_SHORT).show();
                }
                // The answer reaches the activity under code 168, and nothing in this class opens
                // the picker after it.
                activity.requestPermissions(new String[]
                        {Manifest.permission.READ_EXTERNAL_STORAGE}, 168);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissed once and cleared, so a repeated click skips straight to the permission check.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        requestGalleryPermission();
    }
}
