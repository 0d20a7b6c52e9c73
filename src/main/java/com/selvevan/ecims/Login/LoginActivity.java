/*
 * Signs a user in in two steps that share the phone and sentOtp fields. sendOtp checks the typed
 * number, makes a code locally and asks the SMS gateway to deliver it, revealing the code field
 * and verify button only when the gateway answers "success". verifyOtp compares the typed code
 * with sentOtp and only then asks the server for the user behind the stored number. On a positive
 * answer it saves the user id and phone in SessionPrefs and moves on to MainActivity. Both
 * callbacks run on the main thread through ApiClient's callback executor, so they update views
 * directly.
 */
package com.selvevan.ecims.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selvevan.ecims.MainActivity;
import com.selvevan.ecims.PojoBody.BPhone;
import com.selvevan.ecims.PojoModels.MOtp;
import com.selvevan.ecims.PojoModels.MStatus;
import com.selvevan.ecims.R;

import app.main.SessionPrefs;
import app.shared.core.network.ApiClient;
import app.util.PhoneTextWatcher;
import app.util.ValidationUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in: sends a six-digit code by SMS to the phone number, then looks the number's user up on
 * the server once the code typed matches.
 */
public class LoginActivity extends AppCompatActivity {

    public TextInputLayout phoneInputLayout;
    public TextInputEditText phoneEditText;
    public TextInputLayout otpInputLayout;
    public TextInputEditText otpEditText;
    public Button verifyBt;
    /**
     * The number last accepted by sendOtp; verifyOtp looks this up rather than the field's current
     * text, so editing the field after sending changes nothing.
     */
    public String phone;
    /**
     * Null until the first valid send, so any code typed before that fails the equals check in
     * verifyOtp; each new send replaces it, so only the latest code matches.
     */
    public String sentOtp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        phoneInputLayout = findViewById(R.id.phone_lay);
        phoneEditText = findViewById(R.id.phone_et);
        otpInputLayout = findViewById(R.id.otp_lay);
        otpEditText = findViewById(R.id.otp_et);
        verifyBt = findViewById(R.id.verify_bt);
        phoneEditText.addTextChangedListener(new PhoneTextWatcher(this));
        findViewById(R.id.send_bt).setOnClickListener(v -> sendOtp());
        verifyBt.setOnClickListener(v -> verifyOtp());
    }

    public void sendOtp() {
        String number = String.valueOf(phoneEditText.getText()).trim();
        // An invalid number returns here before phone or sentOtp change and before any request is
        // made.
        if (!ValidationUtils.isValidPhone(number)) {
            phoneInputLayout.setError("Enter a valid phone number");
            return;
        }
        phone = number;
        // The code lives only in this field; the gateway is just asked to deliver it and never
        // returns it.
        sentOtp = ValidationUtils.generateOtp();
        String message = "Your ECIMS verification code is " + sentOtp;
        // smsUrl is passed as the call's full address, so the request goes to the gateway rather
        // than to the base URL built into the Retrofit client.
        ApiClient.getInstance().getApi().sendSms(ApiClient.smsUrl(), number, message).enqueue(new Callback<MOtp>() {
            @Override
            public void onResponse(Call<MOtp> call, Response<MOtp> response) {
                MOtp otp = response.body();
                // Three outcomes are tried in order: "success" reveals the code step; otherwise
                // the gateway's first error message is shown, e.g. errors [{message "Invalid
                // number"}] toasts "Invalid number"; otherwise the HTTP reason phrase.
                if (otp != null && "success".equals(otp.getStatus())) {
                    otpInputLayout.setVisibility(View.VISIBLE);
                    verifyBt.setVisibility(View.VISIBLE);
                } else if (otp != null && otp.getErrors() != null && !otp.getErrors().isEmpty()) {
                    showMessage(otp.getErrors().get(0).getMessage());
                } else {
                    // Reached when the body is null, as after a non-2xx answer, or when it is
                    // neither "success" nor carries errors.
                    showMessage(response.message());
                }
            }

            @Override
            public void onFailure(Call<MOtp> call, Throwable t) {
                // Covers NoInternetException thrown by ApiClient's interceptor, which toasts "No
                // Internet".
                showMessage(t.getMessage());
            }
        });
    }

    public void verifyOtp() {
        // extractOtp keeps the first six digits of the text, so "Code: 123456" gives "123456", and
        // returns null when there are fewer than six.
        String code = ValidationUtils.extractOtp(String.valueOf(otpEditText.getText()));
        if (code == null || !code.equals(sentOtp)) {
            otpInputLayout.setError("Wrong code");
            return;
        }
        ApiClient.getInstance().getApi().userApi(new BPhone(phone)).enqueue(new Callback<List<MStatus>>() {
            @Override
            public void onResponse(Call<List<MStatus>> call, Response<List<MStatus>> response) {
                List<MStatus> statuses = response.body();
                // A null body or an empty list falls back to the HTTP reason phrase.
                if (statuses == null || statuses.isEmpty()) {
                    showMessage(response.message());
                } else if (statuses.get(0).isStatus()) {
                    // The user id comes back as the status message.
                    SessionPrefs prefs = SessionPrefs.getInstance(getApplicationContext());
                    // A server answer of [{status true, message "42"}] stores uid 42.
                    prefs.setUid(Integer.parseInt(statuses.get(0).getMessage()));
                    prefs.setPhone(phone);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // Finishing removes the sign-in screen from the back stack once MainActivity
                    // is started.
                    finish();
                } else {
                    showMessage(statuses.get(0).getMessage());
                }
            }

            @Override
            public void onFailure(Call<List<MStatus>> call, Throwable t) {
                showMessage(t.getMessage());
            }
        });
    }

    private void showMessage(String message) {
        // The application context is used for the toast.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
