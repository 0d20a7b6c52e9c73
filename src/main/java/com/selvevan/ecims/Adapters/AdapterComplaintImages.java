/*
 * Shows a list of image Uris in a RecyclerView, each as a centre-cropped thumbnail loaded through
 * the Glide RequestManager passed in. onCreateViewHolder goes through createHolder to inflate
 * holder_compliant_images, and onBindViewHolder goes through bindHolder to Holder.bindItem, which
 * calls loadImage. Tapping a row's close view removes that Uri from the list and redraws all rows.
 * The constructor keeps the caller's list reference, so the caller and the adapter change the same
 * list.
 */
package com.selvevan.ecims.Adapters;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvevan.ecims.R;

import app.main.BaseViewHolder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;

import java.util.List;

public class AdapterComplaintImages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Same list object the caller passed in; onCancel removes from it directly, so removals are
     * visible to the caller too.
     */
    public List<Uri> uris;
    public RequestManager manager;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only Holder instances come from onCreateViewHolder, so this cast holds.
        bindHolder((Holder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public AdapterComplaintImages(List<Uri> uris, RequestManager manager) {
        this.uris = uris;
        this.manager = manager;
    }

    public Holder createHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(inflater.inflate(R.layout.holder_compliant_images, parent, false));
    }

    public void bindHolder(Holder holder, int position) {
        // Reads uris at the position RecyclerView passes; the count comes from getItemCount, so
        // the two stay in step only while every outside change to uris is followed by a notify
        // call such as refresh().
        holder.bindItem(uris.get(position));
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    /**
     * Call after changing uris from outside; it rebinds every row rather than animating one
     * change.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public static void loadImage(RequestManager manager, ImageView imageView, Uri uri) {
        // PREFER_RGB_565 decodes with 2 bytes per pixel instead of 4, halving bitmap memory for
        // thumbnails; centerCrop fills the view and cuts off edges that don't fit.
        manager.load(uri).format(DecodeFormat.PREFER_RGB_565).centerCrop()
                .into(imageView);
    }

    /**
     * Inner rather than static, so onCancel and bindItem can reach the enclosing adapter's uris
     * and manager.
     */
    @SuppressLint("NonConstantResourceId")
    public class Holder extends BaseViewHolder<Uri> {

        @BindView(R.id.cart)
        public ImageView imageView;

        public Holder(View itemView) {
            super(itemView);

            // Binds imageView and routes the close_file click to onCancel through
            // AdapterComplaintImages$Holder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.close_file)
        public void onCancel() {
            // Removes the entry from the shared list before calling notifyDataSetChanged().
            uris.remove(getAdapterPosition());
            // Redraws every row, so later images shift down one place; removing index 1 of 3
            // leaves the old index 2 bound at position 1.
            AdapterComplaintImages.this.notifyDataSetChanged();
        }

        public void bindItem(Uri type) {
            // Uses the adapter's manager, so all rows share one RequestManager.
            loadImage(AdapterComplaintImages.this.manager, imageView, type);
        }
    }
}
