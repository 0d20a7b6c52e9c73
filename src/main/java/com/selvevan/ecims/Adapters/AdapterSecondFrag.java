/*
 * Lists a user's complaints with number, date, text, address, status, remarks and a feedback link,
 * and reports taps to an OnComplaintActionListener. createHolder inflates rows with the inflater
 * from the constructor's Context and wires two listeners per holder: the feedback view calls
 * onRateClick only when the row's model is flagged feedback-enabled, and the whole row calls
 * onDetailsClick with the ucid and docket number. Holder.bindItem both fills the views and writes
 * that flag back onto the model, so a model counts as enabled only after it has been bound.
 */
package com.selvevan.ecims.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvevan.ecims.Customs.StatusTextView;
import com.selvevan.ecims.PojoModels.ModelGetComplaintByUid;
import com.selvevan.ecims.R;

import app.main.BaseViewHolder;

import java.util.List;

public class AdapterSecondFrag extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ModelGetComplaintByUid> models;
    public LayoutInflater inflater;
    /**
     * Null until setOnComplaintActionListener runs or after clearListener; both click handlers
     * check it before use.
     */
    public OnComplaintActionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public AdapterSecondFrag(List<ModelGetComplaintByUid> models, Context context) {
        // Rows are inflated with this context's inflater rather than one from the parent view.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.models = models;
    }

    public Holder createHolder(ViewGroup parent) {
        Holder holder = new Holder(inflater.inflate(R.layout.holder_user_complaint_by_uid, parent, false));
        // Listeners are set once per holder; handlers read getAdapterPosition at click time, so a
        // recycled row reports the item it currently shows.
        holder.feedback.setOnClickListener(view -> {
            onFeedbackClick(holder, view);
        });
        holder.itemView.setOnClickListener(view -> {
            onItemClick(holder, view);
        });
        return holder;
    }

    private void onFeedbackClick(Holder holder, View view) {
        int position = holder.getAdapterPosition();
        // isFeedbackEnabled is set in bindItem, so only bound items with status 2 or 3 reach
        // onRateClick.
        if (models.get(position).isFeedbackEnabled() && listener != null) {
            int ucid = models.get(position).getUcid();
            listener.onRateClick(ucid);
        }
    }

    private void onItemClick(Holder holder, View view) {
        if (listener != null) {
            int position = holder.getAdapterPosition();
            int ucid = models.get(position).getUcid();
            // Passes getDocketNumber as it is, even when null, whereas bindItem falls back to
            // getComplaintNo for display.
            String complaintNo = models.get(position).getDocketNumber();
            listener.onDetailsClick(ucid, complaintNo);
        }
    }

    public void bindHolder(Holder holder, int position) {
        holder.bindItem(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever items before it are added
        // or removed.
        return position;
    }

    public void setOnComplaintActionListener(OnComplaintActionListener listener) {
        this.listener = listener;
    }

    public void clearItems() {
        // Also empties the caller's list, since models is the same object passed to the
        // constructor.
        models.clear();
        notifyDataSetChanged();
    }

    /**
     * Taps after this are ignored by the null checks in onFeedbackClick and onItemClick.
     */
    public void clearListener() {
        listener = null;
    }

    /**
     * Static, so it cannot reach the adapter; all click handling lives in the adapter's
     * createHolder instead.
     */
    @SuppressLint("NonConstantResourceId")
    public static class Holder extends BaseViewHolder<ModelGetComplaintByUid> {

        @BindView(R.id.comp_no)
        public TextView compNumber;
        @BindView(R.id.textView14)
        public TextView date;
        @BindView(R.id.textView57)
        public TextView details;
        @BindView(R.id.textView59)
        public TextView adr;
        @BindView(R.id.textView55)
        public StatusTextView statusTextView;
        @BindView(R.id.view_feedback)
        public TextView feedback;
        @BindView(R.id.textView599)
        public TextView userRemarks;

        public Holder(View itemView) {
            super(itemView);


            ButterKnife.bind(this, itemView);
        }

        public void bindItem(ModelGetComplaintByUid type) {
            // A non-null docket number shows getCompDockNo(), not the docket number itself; a null
            // one shows getComplaintNo().
            if (type.getDocketNumber() != null) {
                compNumber.setText(type.getCompDockNo());
            } else {
                compNumber.setText(type.getComplaintNo());
            }
            date.setText(type.getDateTime());
            details.setText(type.getComplaint());
            adr.setText(type.getAddress());
            int status = type.getStatus();
            statusTextView.setStatus(status);
            // Status 2 or 3 gets the blue colour and enables feedback; any other value, such as 1,
            // greys the link and disables it. The flag stays on the model until the next bindItem.
            if (status == 3 || status == 2) {
                // Colours are ARGB ints with full alpha in the top byte.
                feedback.setTextColor(0xFF4267B2);
                type.setFeedbackEnabled(true);
            } else {
                feedback.setTextColor(0xFF9A9A9A);
                type.setFeedbackEnabled(false);
            }
            userRemarks.setText(type.getDetails());
        }
    }

    public interface OnComplaintActionListener {
        void onRateClick(int ucid);

        void onDetailsClick(int ucid, String docNum);
    }
}
