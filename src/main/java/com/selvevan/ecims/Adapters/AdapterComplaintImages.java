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
import image.request.i_2;
import e.a.a.m.b;

import java.util.List;

public class AdapterComplaintImages extends RecyclerView.g_2 {

    /**
     * The caller's list is kept, not copied, so removals in onCancel change it too.
     */
    public List<Uri> uris;
    public i_2 manager;

    @Override
    public void j(RecyclerView.c0 holder, int position) {
        // Only Holder instances come from l(), so this cast holds.
        j((Holder) holder, position);
    }

    @Override
    public RecyclerView.c0 l(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public AdapterComplaintImages(List<Uri> uris, i_2 manager) {
        this.uris = uris;
        this.manager = manager;
    }

    public Holder createHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(inflater.inflate(R.layout.holder_compliant_images, parent, false));
    }

    public void j(Holder holder, int position) {
        holder.bindItem(uris.get(position));
    }

    @Override
    public int c() {
        return uris.size();
    }

    public static void loadImage(i_2 manager, ImageView imageView, Uri uri) {
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, with no alpha channel.
        manager.t(uri).k(b.PREFER_RGB_565).e()
                .q0(imageView);
    }

    @SuppressLint("NonConstantResourceId")
    public class Holder extends BaseViewHolder<Uri> {

        @BindView(R.id.cart)
        public ImageView imageView;

        public Holder(View itemView) {
            super(itemView);

            ButterKnife.c(this, itemView);
        }

        @OnClick(R.id.close_file)
        public void onCancel() {
            // Removes the entry from the shared list before calling h().
            uris.remove(j());
            AdapterComplaintImages.this.h();
        }

        public void bindItem(Uri type) {
            loadImage(AdapterComplaintImages.this.manager, imageView, type);
        }
    }
}
