/*
 * Shows the signed-in user's home page: the stored phone number, today's date and an underlined,
 * tappable mode label, plus actions to sign out and to file a new complaint. The host MainActivity
 * is captured in onAttach and cleared in onDetach, and the session preferences are fetched in
 * onViewCreated, so the click handlers rely on both having been set first. Choosing a mode writes
 * the tab flag to the session preferences and relabels the view. Filing a complaint comes back
 * through onActivityResult, which moves the pager to page 1 and tells the complaints fragment
 * there to reload for the stored uid.
 */
package com.selvevan.ecims.MainFrags;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selvevan.ecims.Login.LoginActivity;
import com.selvevan.ecims.MainActivity;
import com.selvevan.ecims.NewComplaint.NewComplaintActivity;
import com.selvevan.ecims.R;

import app.util.ValidationUtils;
import app.main.SessionPrefs;

@SuppressLint("NonConstantResourceId")
public class FirstFrag extends Fragment {

    @BindView(R.id.textView7) public TextView phoneNumberTv;
    @BindView(R.id.textView6) public TextView dateTv;
    @BindView(R.id.mode_tv) public TextView modeTv;

    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which nulls the bound
     * TextViews along with the view.
     */
    public Unbinder unbinder;
    /**
     * Set only when the host is a MainActivity and cleared on detach; the dialogs and the result
     * handler call into it, so they rely on the fragment being attached to MainActivity.
     */
    public MainActivity activity;
    /**
     * Assigned in onViewCreated; sign-out and the mode setters write through it, so they depend on
     * the view having been created.
     */
    public SessionPrefs sessionPrefs;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            activity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @OnClick(R.id.textView66)
    public void onSignOut() {
        // Confirmation dialog: allow signs out through confirmSignOut, while deny only dismisses
        // and leaves the session as it was.
        Dialog d = new Dialog(this.activity, R.style.ThemeOverlay_App_MaterialAlertDialog);
        d.setContentView(R.layout.d_sign_out);
        d.show();
        d.findViewById(R.id.allow).setOnClickListener(v ->{
           confirmSignOut(d, v);
        });
        d.findViewById(R.id.deny).setOnClickListener(v ->{
            d.dismiss();
        });
    }

    // Clears the stored session and returns to the login screen
    private void confirmSignOut(Dialog d, View view ){
        d.dismiss();
        // Resets the stored uid to -1 and the phone to an empty string before leaving.
        sessionPrefs.setUid(-1);
        sessionPrefs.setPhone("");
        startActivity(new Intent(getContext(), LoginActivity.class));
        // Finishing the host removes the main screen from the back stack, so Back from the login
        // screen does not return to it.
        activity.finish();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_first, container, false);
        // Fills phoneNumberTv, dateTv and modeTv and wires the sign-out and new-complaint clicks;
        // the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Preferences are fetched here, after binding, so the labels below can be filled from
        // them.
        sessionPrefs = SessionPrefs.getInstance(this.activity.getApplicationContext());
        phoneNumberTv.setText(sessionPrefs.getPhone());
        dateTv.setText(ValidationUtils.currentDateString());
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the label's existing paint flags and adds the
        // underline.
        modeTv.setPaintFlags(modeTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The stored flag picks the label: true shows tab_mode, false shows phone_mode.
        modeTv.setText(sessionPrefs.isTabEnabled() ? getResources().getString(R.string.tab_mode) : getResources().getString(R.string.phone_mode));
        modeTv.setOnClickListener(v -> {
            onModeClick(v);
        });
    }

    private void onModeClick(View v){
        showModeDialog();
    }

    @OnClick(R.id.bt_new_comp)
    public void onNewComplaintClick() {
        // show new complaint activity
        startActivityForResult(new Intent(this.activity, NewComplaintActivity.class), 100);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a new complaint is filed, switch to the complaints page and reload it
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            this.activity.viewPager.setCurrentItem(1);
            // instantiateItem returns the page the adapter already holds at position 1, or creates
            // it, so the reload reaches the page just switched to; any page that is not a
            // SecondFrag is left alone.
            Fragment fragment =   (Fragment) activity.pagerAdapter.instantiateItem(activity.viewPager, 1);
            if (fragment instanceof SecondFrag) {
                ((SecondFrag) fragment).loadComplaints(SessionPrefs.getInstance(this.activity.getApplicationContext()).getUid());
            }
        }
    }

    /**
     * lin_1 selects tab mode and lin_2 phone mode; each handler stores the flag, relabels modeTv
     * and dismisses the dialog, while closing the dialog any other way leaves the mode unchanged.
     */
    public void showModeDialog() {
        Dialog d = new Dialog(this.activity, R.style.ThemeOverlay_App_MaterialAlertDialog);
        d.setContentView(R.layout.dialog_mode);
        d.show();
        d.findViewById(R.id.lin_1).setOnClickListener(v -> {
            setTabMode(d, v);
        });

        d.findViewById(R.id.lin_2).setOnClickListener(v ->{
            setPhoneMode(d, v);
        });
    }

    private void setTabMode(Dialog d, View v){
        sessionPrefs.setTab(true);
        Log.e("eee", String.valueOf(sessionPrefs.isTabEnabled()));
        modeTv.setText(getResources().getString(R.string.tab_mode));
        d.dismiss();
    }

    private void setPhoneMode(Dialog d, View v){
        sessionPrefs.setTab(false);
        modeTv.setText(getResources().getString(R.string.phone_mode));
        d.dismiss();
    }
}
