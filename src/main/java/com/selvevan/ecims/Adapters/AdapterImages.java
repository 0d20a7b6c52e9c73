/*
 * Shows ModelImages entries as thumbnails, building each URL as ApiClient.baseUrl() + "Images/" +
 * getImg() and loading it through the shared Glide manager. createHolder inflates holder_im and
 * attaches a click listener that rebuilds that URL and hands it, with the row's ImageView, to
 * listener; bindHolder passes each model to Holder.bindItem, which loads the same URL. listener is
 * set either through the Lombok-generated setter or through setImageClickListener, which wraps
 * ComplaintDetailCallbacks in an ImageClickHandler. With no listener set, taps do nothing.
 */
package com.selvevan.ecims.Adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvevan.ecims.DetailsComplaints.DetailComplaintActivity.ComplaintDetailCallbacks;
import com.selvevan.ecims.PojoModels.ModelImages;
import com.selvevan.ecims.R;

import app.details.ImageClickHandler;
import app.main.BaseViewHolder;
import app.shared.core.network.ApiClient;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;

import java.util.List;

import lombok.Setter;

public class AdapterImages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ModelImages> models;
    public RequestManager manager;
    /**
     * Null until one of the setters runs; the click lambda checks it on each tap, so it can be set
     * after rows already exist.
     */
    @Setter
    public ImageClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public AdapterImages(List<ModelImages> models, RequestManager manager) {
        this.models = models;
        this.manager = manager;
    }

    public Holder createHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Holder holder = new Holder(inflater.inflate(R.layout.holder_im, parent, false));

        // Set once per holder, not per bind, so the position is read from the holder at tap time
        // instead of being captured here.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                // Must match the URL built in bindItem.
                String url = ApiClient.baseUrl() + "Images/" + models.get(holder.getAdapterPosition()).getImg();
                // The view passed is the same imageView that bindItem loaded the thumbnail into.
                listener.onImageClick(url, holder.imageView);
            }
        });

        return holder;
    }

    public void bindHolder(Holder holder, int position) {
        holder.bindItem(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Same RGB_565, centre-crop loading as in the complaint images adapter: half the bitmap memory
     * of ARGB_8888, edges cropped to fill.
     */
    public static void loadImage(RequestManager manager, ImageView imageView, String url) {
        manager.load(url).format(DecodeFormat.PREFER_RGB_565).centerCrop()
                .into(imageView);
    }

    /**
     * Inner class so bindItem can use the adapter's manager.
     */
    public class Holder extends BaseViewHolder<ModelImages> {

        @BindView(R.id.cart)
        @SuppressLint("NonConstantResourceId")
        public ImageView imageView;

        public Holder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bindItem(ModelImages type) {
            // If baseUrl() returns B and getImg() returns x.jpg, the URL is B + "Images/x.jpg"; no
            // separator is added before "Images/".
            String url = ApiClient.baseUrl() + "Images/" + type.getImg();
            loadImage(AdapterImages.this.manager, imageView, url);
        }
    }

    /**
     * Replaces any listener set through the Lombok setter; each call wraps the callbacks in a new
     * ImageClickHandler.
     */
    public void setImageClickListener(ComplaintDetailCallbacks callbacks) {
        this.listener = new ImageClickHandler(callbacks);
    }

    /**
     * Receives the full image URL and the thumbnail view that was tapped.
     */
    public interface ImageClickListener {
        void onImageClick(String url, ImageView imageView);
    }
}
