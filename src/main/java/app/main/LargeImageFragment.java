/*
 * Shows one image at full size in a zoomable PhotoView on top of the complaint detail screen.
 * showLargeImage creates the fragment with the URL in its arguments and adds it to the coo_detail
 * container. onCreateView reads that URL and loads it with Glide. onDestroyView then clears the
 * Glide request for the PhotoView when the fragment's view goes away.
 */
package app.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;

import com.selvevan.ecims.R;
import uk.co.senab.photoview.PhotoView;

public class LargeImageFragment extends Fragment
{
    public PhotoView photoView;
    public LargeImageFragment()
    {}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.activity_large_image, container, false);
        photoView = root.findViewById(R.id.image_large);
        String url = getArguments().getString("url");
        // A null url leaves the PhotoView empty instead of starting a load.
        if(url != null) {
            Glide.with(this).load(url).into(photoView);
        }
        return root;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }
    public static void showLargeImage(FragmentManager fragmentManager, String url)
    {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        LargeImageFragment fragment = new LargeImageFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        // Adding rather than replacing keeps the detail screen underneath, and the back-stack
        // entry lets Back remove this fragment alone.
        fragmentTransaction.add(R.id.coo_detail, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        Glide.with(this).clear(photoView);
    }
}
