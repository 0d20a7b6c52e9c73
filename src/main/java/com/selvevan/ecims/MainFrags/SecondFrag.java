/*
 * Shows the user's complaints, fetched from the API for the stored uid, in a RecyclerView, and
 * lets the user rate a complaint through a dialog. loadComplaints enqueues the request and hides
 * the list behind a progress bar. On success it builds a fresh adapter whose callbacks open the
 * rating dialog or the details screen, and a NoInternetException failure sets loadFailed so that
 * retryLoad can try again. The pending call and the adapter are dropped in onDestroyView. Rating
 * passes from the dialog's rate button through handleRateClick and submitRating to insertFeedback,
 * which posts the rating and shows the reply as a toast.
 */
package com.selvevan.ecims.MainFrags;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selvevan.ecims.Adapters.AdapterSecondFrag;
import com.selvevan.ecims.DetailsComplaints.DetailComplaintActivity;
import com.selvevan.ecims.MainActivity;
import com.selvevan.ecims.PojoBody.BFeedback;
import com.selvevan.ecims.PojoBody.BUid;
import com.selvevan.ecims.PojoModels.MStatus;
import com.selvevan.ecims.PojoModels.ModelGetComplaintByUid;
import com.selvevan.ecims.R;
import com.selvevan.ecims.Services.RetrofitApi;
import com.google.android.material.textfield.TextInputEditText;

import app.feedback.RatingSubmitListener;
import app.main.SessionPrefs;
import app.shared.core.network.ApiClient;
import app.shared.core.network.NoInternetException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SecondFrag extends Fragment {

    @BindView(R.id.rec_comp)
    public RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    public View progressBar;

    public Unbinder unbinder;
    public MainActivity activity;
    /**
     * Only the most recent list request is kept, so onDestroyView cancels that one; an earlier
     * request replaced by a later loadComplaints call keeps running.
     */
    public Call<List<ModelGetComplaintByUid>> complaintsCall;
    public AdapterSecondFrag adapter;
    /**
     * Set to true only by a connectivity failure; a successful response resets it, and other
     * failures leave it unchanged.
     */
    public boolean loadFailed = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            activity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_second, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view loads the list for the uid stored in the session.
        loadComplaints(SessionPrefs.getInstance(this.activity.getApplicationContext()).getUid());

    }


    @Override
    public void onDestroyView() {
        // A pending list request is cancelled with the view it would fill; onViewCreated loads
        // the list again when the view comes back.
        if (complaintsCall != null) {
            complaintsCall.cancel();
        }
        if (adapter != null) {
            adapter.clearItems();
            adapter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public void loadComplaints(int uid) {
        // The spinner replaces the list only when the list is visible; if it is already hidden,
        // for example while an earlier load is still running, the visibility is left as it is.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
        RetrofitApi api = ApiClient .getInstance().getApi();
        complaintsCall = api.getUsersComplaint(new BUid(uid));
        complaintsCall.enqueue(new Callback<List<ModelGetComplaintByUid>>() {
            @Override
            public void onResponse(Call<List<ModelGetComplaintByUid>> call, Response<List<ModelGetComplaintByUid>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The previous adapter is emptied and dropped before a new one is built from
                    // the fresh body, so a reload replaces the rows instead of adding to them.
                    if (adapter != null) {
                        adapter.clearItems();
                        adapter = null;
                    }

                    loadFailed = false;
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    adapter = new AdapterSecondFrag(response.body(), requireContext());
                    // Stable ids let the RecyclerView match rows across changes; setHasStableIds
                    // must be called before the adapter gets observers, which is why it comes
                    // before setAdapter.
                    adapter.setHasStableIds(true);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnComplaintActionListener(new AdapterSecondFrag.OnComplaintActionListener() {
                        @Override
                        public void onRateClick(int ucid) {
                            // show rating dialog
                            showRatingDialog(ucid);
                        }

                        @Override
                        public void onDetailsClick(int ucid, String docNum) {
                            // ucid and docNum come from the clicked row.
                            startActivity(DetailComplaintActivity.newIntent(activity.getApplicationContext(), ucid, docNum));
                        }
                    });
                }

                // Runs for both successful and unsuccessful HTTP responses, so an error code still
                // hides the spinner and shows whatever list was there before.
                recyclerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<ModelGetComplaintByUid>> call, Throwable t) {
                // A cancelled call belongs to a view that is gone.
                if (call.isCanceled()) {
                    return;
                }
                // Remember connectivity failures so the list can be reloaded later
                if (t instanceof NoInternetException) {
                    loadFailed = true;
                }
                recyclerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    // Reloads the complaints only if the last attempt failed for lack of connectivity
    public void retryLoad() {
        if (loadFailed) {
            loadComplaints(SessionPrefs.getInstance(activity.getApplicationContext()).getUid());
        }
    }

    /**
     * Needs an attached activity, since the dialog uses it as its context; an outside tap cannot
     * close the dialog, and later closes it without sending anything.
     */
    public void showRatingDialog(int ucid) {
        if (activity == null) {
            throw new AssertionError();
        }
        Dialog d = new Dialog(activity, R.style.ThemeOverlay_App_MaterialAlertDialog);
        d.setContentView(R.layout.dialog_rating);
        d.setCanceledOnTouchOutside(false);
        d.show();
        TextView later;
        TextView rate;
        RatingBar ratingBar;
        View progressBar;
        TextInputEditText editText;
        later = d.findViewById(R.id.deny);
        rate = d.findViewById(R.id.allow);
        ratingBar = d.findViewById(R.id.textView51);
        progressBar = d.findViewById(R.id.prog_dialog);
        editText = d.findViewById(R.id.feedback);

        later.setOnClickListener(v -> {
            d.dismiss();
        });

        // The listener receives this fragment together with the dialog's views, the ucid and the
        // dialog itself.
        rate.setOnClickListener(new RatingSubmitListener(this, ratingBar, later,
                progressBar, rate, editText, ucid, d));
    }

    private void submitRating(RatingBar ratingBar, TextView later,
                              View progressBar, TextView rate, TextInputEditText editText,
                              int ucid, Dialog d, View v) {

        // A rating is required; flag the dialog instead of submitting
        if (ratingBar.getRating() == 0.0f) {
            later.setActivated(true);
            return;
        }
        // The spinner takes the place of the rate button while the request runs, so the rating
        // cannot be submitted a second time.
        progressBar.setVisibility(View.VISIBLE);
        rate.setVisibility(View.INVISIBLE);
        later.setActivated(false);

        String feedback = editText.getText().toString();

        // Empty feedback is sent as "-", so a rating of 4 with no text posts (ucid, 4.0, "-").
        if (feedback == null || feedback.isEmpty()) {
            insertFeedback(ucid, ratingBar.getRating(), "-", d);
            return;
        }

        // call api
        insertFeedback(ucid, ratingBar.getRating(), editText.getText().toString(), d);
    }

    /**
     * The dialog is dismissed on every outcome. A successful body shows its first status message
     * and an unsuccessful response shows the HTTP message; a failed call shows either a
     * no-internet text or the throwable's message.
     */
    public final void insertFeedback(int ucid, float ratedValue, String feedback, final Dialog d) {

        RetrofitApi api = ApiClient .getInstance().getApi();
        Call<List<MStatus>> ins = api.insertUserFeedback(new BFeedback(ucid, ratedValue, feedback));
        ins.enqueue(new Callback<List<MStatus>>() {
            @Override
            public void onResponse(Call<List<MStatus>> call, Response<List<MStatus>> response) {
                d.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(d.getContext().getApplicationContext(), response.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(d.getContext().getApplicationContext(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<MStatus>> call, Throwable t) {
                if (t instanceof NoInternetException) {
                    Toast.makeText(d.getContext().getApplicationContext(), "No Internet Error", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(d.getContext().getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
                d.dismiss();
            }
        });
    }

    // Entry point for the rate button's click listener
    public void handleRateClick(RatingBar ratingBar, TextView later, View progressBar, TextView rate,
                                TextInputEditText editText, int ucid, Dialog d, View v) {
        submitRating(ratingBar, later, progressBar, rate, editText, ucid, d, v);
    }

}
