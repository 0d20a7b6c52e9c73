/*
 * Answers whether the device has an active or connecting network through ConnectivityManager.
 * getInstance keeps the context from its first call, and contexts passed to later calls are
 * ignored.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Singleton that reports whether a network connection is active.
 */
public class NetworkChecker {

    public static NetworkChecker instance;

    public static NetworkChecker getInstance(Context context){
        if (instance == null){
            instance = new NetworkChecker(context);
        }
        return instance;
    }

    public final ConnectivityManager connectivityManager;

    /**
     * A null context leaves the manager null, which makes every check report a connection.
     */
    public NetworkChecker(Context context) {
        if (context == null){
            connectivityManager = null;
        }
        else
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isNetworkAvailable() {
        // Without a manager the check answers true, so callers proceed as if online.
        if (connectivityManager == null) return true;

        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting already counts as available.
        if (info == null || !info.isConnectedOrConnecting()){
            return false;
        } else {
            return true;
        }
    }
}
