package app.shared.core.network;

import java.io.IOException;

/**
 * Fails a call that is made while NetworkChecker reports no network.
 */
public class NoInternetException extends IOException {

    /**
     * Extends IOException, so OkHttp and Retrofit pass it to onFailure like any I/O error.
     */
    public NoInternetException() {
        super("No Internet");
    }
}
