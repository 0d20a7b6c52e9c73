package com.selvevan.ecims.Adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvevan.ecims.PojoModels.ModelImages;
import com.selvevan.ecims.R;

import app.main.BaseViewHolder;
import app.details.ImageClickHandler;
import image.request.i_2;
import e.a.a.m.b;

import java.util.List;

import lombok.Setter;

public class AdapterImages extends RecyclerView.g_2 {

    public List<ModelImages> models;
    public i_2 manager;
    /**
     * Optional; with no listener set, image clicks are ignored.
     */
    @Setter
    public ImageClickListener listener;

    @Override
    public void j(RecyclerView.c0 holder, int position) {
        j((Holder) holder, position);
    }

    @Override
    public RecyclerView.c0 l(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public AdapterImages(List<ModelImages> models, i_2 manager) {
        this.models = models;
        this.manager = manager;
    }

    public Holder createHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Holder holder = new Holder(inflater.inflate(R.layout.holder_im, parent, false));

        // Set once per holder; the model is looked up when clicked, not when the holder is
        // created.
        holder.a.setOnClickListener(view -> {
            if (listener != null) {
                // Must match the URL built in bindItem. ImageClickListener has no methods, so
                // listener must be an ImageClickHandler or the cast throws.
                String url = "http://images.example/Ecims/Images/" + models.get(holder.j()).getImg();
                ((ImageClickHandler) listener).onImageClick(url, holder.imageView);
            }
        });

        return holder;
    }

    public void j(Holder holder, int position) {
        holder.bindItem(models.get(position));
    }

    @Override
    public int c() {
        return models.size();
    }

    public static void loadImage(i_2 manager, ImageView imageView, String url) {
        manager.u(url).k(b.PREFER_RGB_565).e()
                .q0(imageView);
    }

    public class Holder extends BaseViewHolder<ModelImages> {

        @BindView(R.id.cart)
        @SuppressLint("NonConstantResourceId")
        public ImageView imageView;

        public Holder(View itemView) {
            super(itemView);

            ButterKnife.c(this, itemView);
        }

        public void bindItem(ModelImages type) {
            String url = "http://images.example/Ecims/Images/" + type.getImg();
            loadImage(AdapterImages.this.manager, imageView, url);
        }
    }

    /**
     * Empty marker type; callers cast it to ImageClickHandler to call it.
     */
    public interface ImageClickListener {

    }
}
