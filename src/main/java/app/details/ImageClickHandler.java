/*
 * Forwards image taps from the image list adapter to the complaint detail screen, passing the
 * tapped image URL along with the ImageView that showed it.
 */
package app.details;

import android.widget.ImageView;

import com.selvevan.ecims.Adapters.AdapterImages.ImageClickListener;
import com.selvevan.ecims.DetailsComplaints.DetailComplaintActivity.ComplaintDetailCallbacks;

public final class ImageClickHandler implements ImageClickListener
{

    public final ComplaintDetailCallbacks callback;

    public ImageClickHandler(ComplaintDetailCallbacks callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onImageClick(String url, ImageView imageView)
    {
        // Every tap goes straight to the stored callback, with no checks on the URL.
        callback.showImage(url, imageView);
    }
}
