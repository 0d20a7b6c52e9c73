/*
 * Shows the no-internet screen with a retry button whose click posts a ConnectivityEvent on the
 * default EventBus. The fragment keeps no state besides the button and does not subscribe to the
 * bus itself.
 */
package app.network;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.selvevan.ecims.R;

import org.greenrobot.eventbus.EventBus;

public class NoInternetFragment extends Fragment {

    public Button retryButton;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public NoInternetFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view; container
        // only supplies layout parameters.
        View layout = inflater.inflate(R.layout.frag_no_internet, container, false);

        retryButton = layout.findViewById(R.id.bt_try_again);

        // Posts the connectivity event, so MainActivity checks the network again and retries.
        retryButton.setOnClickListener(v -> EventBus.getDefault().post(new ConnectivityEvent()));

        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
