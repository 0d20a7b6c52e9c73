/*
 * Shows the full details of one complaint. Callers start it through newIntent with the complaint's
 * id and docket number. onCreate binds the views, puts the docket number in the toolbar and
 * requests the details from the API. The callback fills each text view, showing "-" where an
 * optional field is absent, builds a horizontal strip of images and then reveals the scroll view.
 * The pending call is kept in a field so that onDestroy can cancel it, and the failure callback
 * then skips its toast.
 */
package com.selvevan.ecims.DetailsComplaints;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.selvevan.ecims.Adapters.AdapterImages;
import com.selvevan.ecims.PojoBody.BUcid;
import com.selvevan.ecims.PojoModels.ModelFullComplaintDetails;
import com.selvevan.ecims.PojoModels.ModelImages;
import com.selvevan.ecims.R;
import com.selvevan.ecims.Services.RetrofitApi;

import app.main.LargeImageFragment;
import app.shared.core.network.ApiClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class DetailComplaintActivity extends AppCompatActivity
{
    @BindView(R.id.tool_new_comp)
    public Toolbar toolbar;
    @BindView(R.id.tool_txt)
    public TextView toolbarTv;
    @BindView(R.id.textView14)
    public TextView complaintOn;
    @BindView(R.id.textView57)
    public TextView complaintDetails;
    @BindView(R.id.textView599)
    public TextView description;
    @BindView(R.id.textView59)
    public TextView address;
    @BindView(R.id.rec_img)
    public RecyclerView recImg;
    @BindView(R.id.textView61)
    public TextView engineerDetails;
    @BindView(R.id.textView63)
    public TextView completionDate;
    @BindView(R.id.textView65)
    public TextView feedback;
    @BindView(R.id.textView67)
    public TextView remarks;
    @BindView(R.id.textViewIm)
    public TextView placeHolderImg;
    @BindView(R.id.prog)
    public ProgressBar progressBar;
    @BindView(R.id.scroll_lay)
    public NestedScrollView nestedScrollView;
    /**
     * Null until loadComplaintDetails gets past its id check.
     */
    public Call<ModelFullComplaintDetails> detailsCall;
    /**
     * -1 marks a missing id, and it is also the default read when the intent has no "id" extra.
     */
    public int complaintUcid = -1;

    /**
     * The extra keys "id" and "doc" must match the keys onCreate reads.
     */
    public static Intent newIntent(Context context, int ucid, String docketNumber)
    {
        Intent intent = new Intent(context, DetailComplaintActivity.class);
        intent.putExtra("id", ucid);
        intent.putExtra("doc", docketNumber);
        return intent;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_complaint);
        // Binding must come after setContentView, because the views it looks up only exist once
        // the layout is set.
        ButterKnife.bind(this);
        complaintUcid = getIntent().getIntExtra("id", -1);
        // If the intent has no "doc" extra, string concatenation shows the word null after the
        // label.
        toolbarTv.setText("Complaint No : " + getIntent().getStringExtra("doc"));
        // This must run before getSupportActionBar, which otherwise returns no toolbar to
        // configure.
        setSupportActionBar(toolbar);
        //Setting Back Buttons
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The built-in title is hidden because toolbarTv already shows the complaint number.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        loadComplaintDetails(complaintUcid);
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // The up arrow just closes this screen, returning to whichever activity is beneath it in
        // the back stack.
        finish();
        return true;
    }

    @Override
    public void onDestroy()
    {
        // Cancelling stops the response from updating the views of a destroyed activity; Retrofit
        // then reports the cancelled call to onFailure.
        if (detailsCall != null)
        {
            detailsCall.cancel();
        }
        super.onDestroy();
    }

    public final void loadComplaintDetails(int ucid)
    {
        // With no id, no request is made and detailsCall stays null.
        if (ucid == -1)
        {
            Toast.makeText(getApplicationContext(), "Err:UCID", Toast.LENGTH_SHORT).show();
            return;
        }
        RetrofitApi api = ApiClient.getInstance().getApi();
        // The call is stored before it is enqueued, so onDestroy can cancel it while it is still
        // in flight.
        detailsCall = api.getComplaintDetails(new BUcid(ucid));
        detailsCall.enqueue(new Callback<ModelFullComplaintDetails>()
        {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<ModelFullComplaintDetails> call, Response<ModelFullComplaintDetails> response)
            {
                // An unsuccessful or empty response leaves the scroll view hidden and shows the
                // response's status message.
                if (response.isSuccessful() && response.body() != null)
                {
                    ModelFullComplaintDetails complaint = response.body();
                    // Date and time are joined with " , " into a single line.
                    complaintOn.setText(complaint.getDate() + " , " + complaint.getTime());
                    complaintDetails.setText(complaint.getComplaint());
                    if (complaint.getDetails() != null)
                    {
                        description.setText(complaint.getDetails());
                    } else
                    {
                        description.setText("-");
                    }
                    address.setText(complaint.getAddress());
                    // The engineer line needs both name and mobile, shown as the name followed by
                    // the mobile in parentheses; if either is null, it shows "-".
                    if (complaint.getEngName() != null && complaint.getEngMobile() != null)
                    {
                        engineerDetails.setText(complaint.getEngName() + " ( " + complaint.getEngMobile() + " )");
                    } else
                    {
                        engineerDetails.setText("-");
                    }
                    if (complaint.getCompletiondate() != null)
                    {
                        completionDate.setText(complaint.getCompletiondate());
                    } else
                    {
                        completionDate.setText("-");
                    }
                    if (complaint.getUser_feedback() != null)
                    {
                        feedback.setText(complaint.getUser_feedback());
                    } else
                    {
                        feedback.setText("-");
                    }
                    if (complaint.getAdminRemarks() != null)
                    {
                        remarks.setText(complaint.getAdminRemarks());
                    } else
                    {
                        remarks.setText("-");
                    }
                    // isEmpty is called directly, so the model must supply a non-null list.
                    if (!complaint.getImagesList().isEmpty())
                    {
                        recImg.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                        List<ModelImages> imagesList = complaint.getImagesList();
                        // A Glide manager tied to this activity stops its loads when the
                        // activity's lifecycle ends.
                        RequestManager imageRequestManager = Glide.with(DetailComplaintActivity.this);
                        AdapterImages adapter = new AdapterImages(imagesList, imageRequestManager);
                        // A tap on an image in the adapter passes its URL and view through to
                        // loadImage.
                        adapter.setImageClickListener((url, imageView) -> loadImage(url, imageView));
                        recImg.setAdapter(adapter);
                    } else
                    {
                        recImg.setVisibility(View.GONE);
                        // With no images, both the strip and its heading label are removed from
                        // the layout.
                        placeHolderImg.setVisibility(View.GONE);
                    }
                    // The details become visible only here, on a successful response that has a
                    // body.
                    nestedScrollView.setVisibility(View.VISIBLE);
                } else
                {
                    Toast.makeText(getApplicationContext(), response.message(), Toast.LENGTH_SHORT).show();
                }
                // The progress bar is hidden on both the success and the error-message paths.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ModelFullComplaintDetails> call, Throwable t)
            {
                // On failure the progress bar is hidden, the details stay hidden and the error is
                // shown, unless onDestroy cancelled the call.
                if (!call.isCanceled())
                {
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void loadImage(String url, ImageView imageView)
    {
        // Shows the image at this URL in a large-image fragment through this activity's fragment
        // manager.
        LargeImageFragment.showLargeImage(getSupportFragmentManager(), url);
    }

    /**
     * Contract for a host that displays an image from its URL together with the view that was
     * tapped.
     */
    public interface ComplaintDetailCallbacks
    {
        void showImage(String url, ImageView imageView);
    }
}
