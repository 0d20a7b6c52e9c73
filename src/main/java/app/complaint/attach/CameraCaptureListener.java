/*
 * Starts a photo capture for a new complaint when clicked. It dismisses the chooser dialog, then
 * checks the camera permission. If granted, it launches the camera with request code 179;
 * otherwise it asks for the permission with code 178. The camera intent writes its output into a
 * new JPEG file in the app's external pictures folder, exposed through a FileProvider. The file's
 * absolute path goes into the static NewComplaintActivity.cameraImagePath, so the activity can
 * find the photo when the result arrives. Below API 23 the request method does nothing.
 */
package app.complaint.attach;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.selvevan.ecims.NewComplaint.NewComplaintActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraCaptureListener implements View.OnClickListener{

    public NewComplaintActivity activity;
    public Dialog dialog;

    public CameraCaptureListener(NewComplaintActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void requestCameraPermissionAndCapture(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                    Manifest.permission.CAMERA);
            if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
                // Permission is already granted, so the camera opens at once and its result
                // returns to the activity under request code 179.
                activity.startActivityForResult(createCameraIntent(activity), 179);
            } else {
                // After a denial the reason is shown, then the permission is asked for again. Code
                // 178 identifies the permission answer.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.CAMERA)) {
                    Toast.makeText(activity.getApplicationContext(),
                            "Camera permission is needed to take a photo", Toast.LENGTH_SHORT).show();
                }
                // requestPermissions is the platform Activity method from API 23, which the
                // version check guarantees. The answer reaches the activity under code 178, and
                // nothing in this class starts the capture after it.
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 178);
            }
        }
    }

    /**
     * If the image file cannot be created, the IOException is only logged and the intent goes out
     * without EXTRA_OUTPUT.
     */
    public static Intent createCameraIntent(Activity activity){
        Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photofile = null;

        try {
            photofile = createImageFile(activity.getApplicationContext());
        } catch (IOException ex) {
            Log.d("mylog", "Exception while creating file: " + ex.toString());
        }

        // The authority passed to getUriForFile must match a FileProvider declared for the app, or
        // getUriForFile throws IllegalArgumentException.
        if (photofile != null) {
            Log.d("mylog", "Photofile not null");
            //  give the path of this photofile to the capture intent
            Uri photoURI = FileProvider.getUriForFile(activity.getApplicationContext(),
                    "com.selvevan.ecims", photofile);
            camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        }
        return camera_intent;
    }

    /**
     * Names the file "JPEG_" plus a yyyyMMdd_HHmmss stamp and "_", after which createTempFile adds
     * a unique part before ".jpg", so two captures in the same second still get different files.
     */
    public static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // getExternalFilesDir can return null when shared storage is unavailable; createTempFile
        // then falls back to the system temp directory.
        File storageDir = context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the file path for the activity
        NewComplaintActivity.cameraImagePath = image.getAbsolutePath();
        // The path lives in a static field, so each call overwrites it and only the latest file is
        // remembered.
        return image;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed once and the reference cleared, so a repeated click skips
        // straight to the permission check.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        requestCameraPermissionAndCapture();
    }
}
