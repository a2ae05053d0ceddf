/*
 * Shows a waiting screen while a UPI payment is confirmed, and closes with a result code for the
 * caller. onCreate builds the Dagger component to inject the presenter. It returns RESULT_OK at
 * once when "savedVPASelected" is set. Otherwise it checks a VPA from AssistedBookingKotlinData
 * every two seconds, picked by the "fromWallet" extra. willVerifyVPA adds a cancel button;
 * onVerifySuccess and onVerifyFailure stop the poll and finish with RESULT_OK or RESULT_CANCELED.
 * Back, the up arrow and the cancel button all go through the same confirmation dialog.
 */
package in.cyvozo.android.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

import in.cyvozo.android.AssistedBookingKotlinData;
import in.cyvozo.android.Constants;
import in.cyvozo.android.DaggerCyvozoNetComponent;
import in.cyvozo.android.JTDialogConfigTwo;
import in.cyvozo.android.CyvozoAppModule;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.CyvozoNetModule;
import in.cyvozo.android.R;
import in.cyvozo.android.mvp_upi_recharge.UPIRechargeContract;
import in.cyvozo.android.ui.fragments.JTCommonDialogFragmentTwo;
import in.cyvozo.android.util.JtUtilKt;
import in.cyvozo.android.view.JTCustomSFTextView;

public class ABRechargeManagerActivity extends BaseActivity implements UPIRechargeContract.UPIShortfallView {

    @Inject
    UPIRechargeContract.UPIShortfallPresenter upiShortfallPresenter;

    private AssistedBookingKotlinData assistedBookingKotlinData;
    /**
     * Created with the thread that builds the activity, so every poll and verifyVPA call runs on
     * that thread's looper.
     */
    private Handler handler = new Handler();
    private Runnable runnable;

    private ImageView transitionImage;
    private JTCustomSFTextView transitionTextContent;
    private ConstraintLayout transitionViewsContainer;
    private Button transitionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi_shortfall_recharge);
        Toolbar toolbar = findViewById(R.id.actionBar);
        setSupportActionBar(toolbar);
        setupActionBar();
        // Injection happens before pollForVerifyVPA, so upiShortfallPresenter is set when the
        // first delayed check runs.
        DaggerCyvozoNetComponent
                .builder()
                .cyvozoAppModule(new CyvozoAppModule(getApplication()))
                .cyvozoNetModule(
                        new CyvozoNetModule(Constants.PURCHASE_URL, null, this)
                )
                .build()
                .inject(this);

        assistedBookingKotlinData = AssistedBookingKotlinData.Companion.getInstance();

        // With no extras no poll is started, and the screen waits until the user cancels.
        if(getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean("savedVPASelected")) {
                // Returning here skips view lookup and polling entirely; the caller just receives
                // RESULT_OK.
                setResult(RESULT_OK);
                finish();
                return;
            }
            if (getIntent().getExtras().getBoolean("fromWallet")) {
                pollForVerifyVPA(assistedBookingKotlinData.getVpa());
            } else {
                pollForVerifyVPA(assistedBookingKotlinData.getUpiVpa());
            }
        }

        // The first state shows the lock image and acceptance text without a button; willVerifyVPA
        // later appends the notice and shows the cancel button.
        transitionImage = findViewById(R.id.transition_image);
        transitionTextContent = findViewById(R.id.transition_text_content);
        transitionViewsContainer = findViewById(R.id.transition_views_container);
        transitionButton = findViewById(R.id.transition_button);
        transitionViewsContainer.setVisibility(View.VISIBLE);
        transitionImage.setBackgroundResource(R.drawable.ic_phone_lock);
        transitionTextContent.setText(CyvozoApplication.languageString.getLangString("UPI_ACCEPT"));

    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle(CyvozoApplication.languageString.getLangString("ASSISTED_BOOKING_CHOOSE_PAYMENT_MODE_BUTTON"));
        supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void willVerifyVPA() {
        transitionViewsContainer.setVisibility(View.VISIBLE);
        transitionImage.setBackgroundResource(R.drawable.ic_phone_lock);
        transitionTextContent.setText(CyvozoApplication.languageString.getLangString("UPI_ACCEPT") + CyvozoApplication.languageString.getLangString("UPI_NOTICE"));
        transitionButton.setVisibility(View.VISIBLE);
        transitionButton.setText(CyvozoApplication.languageString.getLangString("OFFER_LOGIN_REQUIRED_POPUP_CANCEL_BUTTON"));

        // Any exception while showing the dialog turns into a generic error toast.
        transitionButton.setOnClickListener(v -> {
            try {
                showCancelDialog();
            } catch (Exception ex) {
                JtUtilKt.genericErrorToast(ABRechargeManagerActivity.this);
            }
        });
    }
    private void showCancelDialog() {
        JTCommonDialogFragmentTwo dialogFragment = JTCommonDialogFragmentTwo.newInstance(CyvozoApplication.languageString.getLangString("CANCEL_PAYMENT"),
                CyvozoApplication.languageString.getLangString("CANCEL_PENDING_UPI_PAYMENT_POPUP_MESSAGE"),
                "",
                CyvozoApplication.languageString.getLangString("CANCEL_PENDING_UPI_PAYMENT_POPUP_CONFIRM_BUTTON"),
                CyvozoApplication.languageString.getLangString("CANCEL_BOOKING_FLOW_POPUP_CANCEL_BUTTON"),
                JTDialogConfigTwo.DialogType.NORMAL,
                false,
                new JTCommonDialogFragmentTwo.OnDialogFragmentClickListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        // Stopping the poll here ends the checks as soon as the user confirms,
                        // before finish tears the screen down.
                        setResult(RESULT_CANCELED);
                        stopPoll();
                        finish();
                    }

                    @Override
                    public void onNegativeButtonClicked() {

                    }
                });
        dialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            showCancelDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it always asks for confirmation first.
        showCancelDialog();
    }

    @Override
    public void onVerifySuccess() {
        stopPoll();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onVerifyFailure() {
        stopPoll();
        setResult(RESULT_CANCELED);
        finish();
    }

    // Re-checks the VPA every two seconds until a verify callback stops the poll
    private void pollForVerifyVPA(String vpa) {
        // The first check also waits 2000 ms, and each run reposts this same runnable, which is
        // why stopPoll needs the stored reference.
        runnable = new Runnable() {
            @Override
            public void run() {
                upiShortfallPresenter.verifyVPA(vpa);
                handler.postDelayed(this, 2000L);
            }
        };
        handler.postDelayed(runnable, 2000L);
    }

    private void stopPoll() {
        if (handler != null) {
            // Removing the stored runnable cancels the next pending check; if no poll was started,
            // runnable is null and nothing is removed.
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping here covers exits that bypass the dialog and the verify callbacks, such as the
        // system finishing the activity.
        stopPoll();
    }

}
