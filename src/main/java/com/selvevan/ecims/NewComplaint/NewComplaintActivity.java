/*
 * Runs the form for filing a new complaint: onCreate binds the views, wires the two suggestion
 * fields, and starts loading complaint types and then buildings from the API, revealing the form
 * and hiding the progress bar when loading ends. Picking a suggestion stores its ids and sets a
 * selected flag, while any later typing clears only that flag. Up to three images can be attached
 * through a chooser dialog whose camera and gallery handlers are separate classes. Permission
 * results relaunch the matching intent, and activity results append the image Uri to a list shown
 * in a horizontal RecyclerView. Submitting is handed to ComplaintSubmitListener, which receives
 * the activity itself, and the form state lives in public fields.
 */
package com.selvevan.ecims.NewComplaint;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.selvevan.ecims.Adapters.AdapterComplaintImages;
import com.selvevan.ecims.PojoModels.ModelBuildingList;
import com.selvevan.ecims.PojoModels.ModelComplaintList;
import com.selvevan.ecims.R;
import com.selvevan.ecims.Services.RetrofitApi;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.widgets.BuildingAutoCompleteAdapter;
import app.widgets.ComplaintAutoCompleteAdapter;
import app.complaint.attach.CameraCaptureListener;
import app.complaint.attach.ComplaintSubmitListener;
import app.complaint.attach.GalleryPickListener;
import app.shared.core.network.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Resource ids are used as annotation values in the ButterKnife bindings below, which this lint
 * check would flag.
 */
@SuppressLint("NonConstantResourceId")
public class NewComplaintActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance and survives the activity being recreated;
     * onActivityResult builds a file Uri from it for request 179, and when it is null no camera
     * image is added.
     */
    public static String cameraImagePath;

    // Widgets
    @BindView(R.id.tool_new_comp)
    public Toolbar toolbar;
    /**
     * Main form container; the load callbacks make it visible whether loading succeeds or fails.
     */
    @BindView(R.id.nested_lay)
    public ConstraintLayout nestedScrollView;
    @BindView(R.id.rec_uri)
    public RecyclerView recyclerViewUri;
    @BindView(R.id.text_in_brief)
    public TextInputEditText writeAboutComplaintTv;
    @BindView(R.id.firstNameTextInputLayout)
    public TextInputLayout compLay;
    @BindView(R.id.lay_text_brief)
    public TextInputLayout buildLay;
    @BindView(R.id.get_ver_bt)
    public Button submitBt;
    @BindView(R.id.prog)
    public ProgressBar progressBar;
    /**
     * These two are looked up with findViewById in onCreate rather than bound, so the generated
     * unbind leaves them set.
     */
    public AutoCompleteTextView complaintInput;
    public AutoCompleteTextView buildingInput;

    // Variables
    public List<Uri> imageUris;
    /**
     * -1 means no building has been picked; a pick overwrites it, and later typing does not reset
     * it, so after editing it still holds the last picked id.
     */
    public int buildingId = -1;
    /**
     * These three follow the same rule as buildingId: -1 until a complaint suggestion is picked,
     * then kept through any later edits.
     */
    public int complaintId = -1;
    public int complaintPriority = -1;
    public int complaintSubdivision = -1;
    /**
     * Created together with imageUris when the first image arrives, and null before that.
     */
    public AdapterComplaintImages imageAdapter;
    public TextWatcher complaintTextWatcher;
    public TextWatcher buildingTextWatcher;
    /**
     * True only between picking a suggestion and the next text change in that field.
     */
    public boolean complaintSelected = false;
    public boolean buildingSelected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_complaint);
        // Must follow setContentView, because the binding looks up views in the content view just
        // set.
        ButterKnife.bind(this);

        // Initialize AutoCompleteTextViews
        complaintInput = findViewById(R.id.auto_comp);
        buildingInput = findViewById(R.id.auto_comp_adr);

        // Add item selection listeners
        complaintInput.setOnItemClickListener((parent, view, position, id) ->
                onComplaintSelected(parent, view, position, id));
        buildingInput.setOnItemClickListener((parent, view, position, id) ->
                onBuildingSelected(parent, view, position, id));

        // Add text change listeners to detect manual editing
        complaintTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the flag is cleared here; the ids stored by the last pick stay in place.
                if (complaintSelected) {
                    complaintSelected = false;
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        };

        buildingTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (buildingSelected) {
                    buildingSelected = false;
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        };

        complaintInput.addTextChangedListener(complaintTextWatcher);
        buildingInput.addTextChangedListener(buildingTextWatcher);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow and hidden title are applied only
        // when an action bar exists; the up arrow is handled by onSupportNavigateUp.
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }
        // Starts the asynchronous chain; the form is revealed and the progress bar hidden only
        // from the callbacks in loadComplaints and loadBuildings.
        loadComplaints();
        // The listener is given the whole activity rather than single values.
        submitBt.setOnClickListener(new ComplaintSubmitListener(this));
    }

    private void onComplaintSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // The position indexes the adapter set in loadComplaints, and the cast relies on its items
        // being ModelComplaintList; priority and subdivision are stored along with the id.
        ModelComplaintList complaint = (ModelComplaintList) complaintInput.getAdapter().getItem(position);
        complaintInput.clearFocus();
        complaintId = complaint.getId();
        complaintPriority = complaint.getPriority();
        complaintSubdivision = complaint.getSubdivision();
        complaintSelected = true;

        // Clear error when valid selection is made
        if (compLay.isErrorEnabled()) {
            compLay.setErrorEnabled(false);
        }
    }

    private void onBuildingSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Same lookup as for complaints but through the building adapter, storing getBid; focus is
        // not cleared here.
        ModelBuildingList building = (ModelBuildingList) buildingInput.getAdapter().getItem(position);
        buildingId = building.getBid();
        buildingSelected = true;

        // Clear error when valid selection is made
        if (buildLay.isErrorEnabled()) {
            buildLay.setErrorEnabled(false);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen when the toolbar up arrow is pressed.
        finish();
        return true;
    }

    /**
     * Buildings are requested only after a successful complaint response, so the two calls run in
     * sequence. On an error or failure here, the progress bar stops and the form is shown without
     * a complaint list.
     */
    public void loadComplaints() {
        RetrofitApi retrofitApi = ApiClient.getInstance().getApi();
        final Call<List<ModelComplaintList>> compCall = retrofitApi.getCompList();
        compCall.enqueue(new Callback<List<ModelComplaintList>>() {
            @Override
            public void onResponse(Call<List<ModelComplaintList>> call, Response<List<ModelComplaintList>> response) {
                // Success needs a 2xx status and a non-null body; an empty list still passes and
                // gives an adapter with no suggestions.
                if (response.isSuccessful() && response.body() != null) {
                    List<ModelComplaintList> complaintList = response.body();
                    complaintInput.setAdapter(new ComplaintAutoCompleteAdapter(
                            getApplicationContext(), complaintList));

                    // Set threshold to start showing suggestions after 1 character
                    complaintInput.setThreshold(1);
                    Log.e("Ok", "Ok");

                    // Load Buildings after Complaints
                    loadBuildings();
                } else {
                    Toast.makeText(getApplicationContext(), "ERR-100", Toast.LENGTH_SHORT).show();
                    // This branch reveals the form itself because loadBuildings will not run to do
                    // it.
                    nestedScrollView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ModelComplaintList>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                nestedScrollView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    public void loadBuildings() {
        RetrofitApi retrofitApi = ApiClient.getInstance().getApi();
        final Call<List<ModelBuildingList>> buildCall = retrofitApi.getBuildingList();
        buildCall.enqueue(new Callback<List<ModelBuildingList>>() {
            @Override
            public void onResponse(Call<List<ModelBuildingList>> call, Response<List<ModelBuildingList>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<ModelBuildingList> buildingList = response.body();
                    buildingInput.setAdapter(new BuildingAutoCompleteAdapter(
                            getApplicationContext(), buildingList));
                    // Set threshold to start showing suggestions after 1 character
                    buildingInput.setThreshold(1);
                    Log.e("Ok", "Ok");
                } else {
                    // Unlike a complaint error, this falls through to the reveal below, so the
                    // form shows with complaints loaded and no building suggestions.
                    Toast.makeText(getApplicationContext(), "ERR-100", Toast.LENGTH_SHORT).show();
                }

                // Show the main content after both calls are done
                nestedScrollView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<ModelBuildingList>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                // On failure the form is shown too, as after an error response.
                nestedScrollView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.frameLayout)
    public void onAddingImageClick() {
        // imageUris stays null until the first image, so the null check comes first; with two
        // images the dialog still opens, and after a third is added the next click only shows the
        // toast.
        if (imageUris != null && imageUris.size() == 3) {
            Toast.makeText(getApplicationContext(),
                    "You can Maximum add 3 Images.", Toast.LENGTH_SHORT).show();
        } else {
            // Each click builds and shows a new dialog; its two rows get the camera and gallery
            // listeners, each given the dialog as well.
            Dialog dialog = new Dialog(NewComplaintActivity.this, R.style.ThemeOverlay_App_MaterialAlertDialog);
            dialog.setContentView(R.layout.diaog_choose_from);
            dialog.show();

            LinearLayout ll = dialog.findViewById(R.id.lin_1);
            LinearLayout ll2 = dialog.findViewById(R.id.lin_2);
            ll.setOnClickListener(new CameraCaptureListener(NewComplaintActivity.this, dialog));
            ll2.setOnClickListener(new GalleryPickListener(NewComplaintActivity.this, dialog));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant for request 178 launches the camera intent under 179, and one for 168 launches
        // the gallery picker under 169; only the first grant result is checked, and a denial or
        // any other code does nothing.
        if (requestCode == 178 && permissions.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(CameraCaptureListener.createCameraIntent(this), 179);
        } else if (requestCode == 168
                && permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(GalleryPickListener.createPickImageIntent(), 169);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays null for other request codes, cancelled results or a gallery result without data,
        // and then nothing is added.
        Uri selectedImage = null;

        if (requestCode == 179 && resultCode == RESULT_OK) {
            if (cameraImagePath != null) {
                selectedImage = Uri.fromFile(new File(cameraImagePath));
            } else {
                // The camera reported success but no path is known, so the user gets a toast and
                // no image is added.
                Toast.makeText(getApplicationContext(), "CAM_mPATH_ERROR", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 169 && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                selectedImage = data.getData();
            }
        }

        if (selectedImage != null) {
            // The list, the Glide-backed adapter and the horizontal layout manager are set up
            // once, on the first image; later images are appended and the adapter's refresh is
            // called.
            if (imageUris == null) {
                imageUris = new ArrayList<>();
                imageUris.add(selectedImage);
                RequestManager loader = Glide.with(NewComplaintActivity.this);
                imageAdapter = new AdapterComplaintImages(imageUris, loader);
                recyclerViewUri.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                        LinearLayoutManager.HORIZONTAL, false));
                recyclerViewUri.setAdapter(imageAdapter);
            } else if (imageUris.size() == 3) {
                return;
            } else {
                imageUris.add(selectedImage);
                imageAdapter.refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detach text watchers from the AutoCompleteTextViews
        if (buildingInput != null && buildingTextWatcher != null) {
            buildingInput.removeTextChangedListener(buildingTextWatcher);
        }
        if (complaintInput != null && complaintTextWatcher != null) {
            complaintInput.removeTextChangedListener(complaintTextWatcher);
        }
    }
}
