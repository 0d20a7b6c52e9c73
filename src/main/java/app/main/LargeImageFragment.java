package app.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import c.m.b.m;
import c.m.b.v;

import com.selvevan.ecims.R;
import com.github.chrisbanes.photoview.PhotoView;

public class LargeImageFragment extends Fragment
{
    public PhotoView photoView;
    public LargeImageFragment()
    {}
    @Override
    public View s0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.activity_large_image, container, false);
        photoView = root.findViewById(R.id.image_large);
        String url = q().getString("url");
        if(url != null) {
            e.a.a.b.u(this).u(url).q0(photoView);
        }
        return root;
    }
    @Override
    public void K0(View view, Bundle savedInstanceState)
    {
        super.K0(view, savedInstanceState);
    }
    /**
     * Replaces the contents of the detail container and adds the change to the back stack, so back
     * returns to the previous screen.
     */
    public static void showLargeImage(m fragmentManager, String url)
    {
        v fragmentTransaction = fragmentManager.i();
        LargeImageFragment fragment = new LargeImageFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        // The URL travels in the arguments bundle so that it can be read again when the view is
        // created.
        fragment.t1(args);
        fragmentTransaction.b(R.id.coo_detail, fragment);
        fragmentTransaction.g(null);
        fragmentTransaction.i();
    }

    @Override
    public void v0()
    {
        super.v0();
        // Cancels the image load for this view when the view is destroyed.
        e.a.a.b.u(this).o(photoView);
    }
}
