/*
 * Shows one offer's details from intent extras: its title, description, poster image and HTML
 * terms. onCreate looks up the views, installs the toolbar as the action bar, fills the views,
 * then sets the action bar title. setupViews must run before setupActionBar because the title
 * comes from offerTitleString, which setupViews reads. When the terms text is empty the terms
 * label and WebView are hidden.
 */
package in.cyvozo.android.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import in.cyvozo.android.ImageViewUtilKt;
import in.cyvozo.android.R;

public class OfferDetailActivity extends BaseActivity {

    private TextView offerMoreinfo;
    private TextView offerTitle;
    private WebView termsWebView;
    private ImageView offerPoster;
    private TextView offerTermsLabel;
    private Toolbar toolbar;

    private String offerTitleString;
    private String offerMoreInfoString;
    private String offerPosterUrl;
    private String offerTermsString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offer_detail_screen);
        initViewReferences();

        // The layout's toolbar must be installed before setupActionBar, or getSupportActionBar
        // would not return it.
        setSupportActionBar(toolbar);

        setupViews();
        setupActionBar();
    }

    private void initViewReferences(){
        offerMoreinfo = findViewById(R.id.detail_offer_more_info);
        offerTitle = findViewById(R.id.detail_offer_title);
        termsWebView = findViewById(R.id.detail_offer_terms_condition);
        offerPoster = findViewById(R.id.detail_offer_poster);
        offerTermsLabel = findViewById(R.id.detail_offer_terms_label);
        toolbar = findViewById(R.id.actionBar);
    }


    private void setupViews(){

        Intent intent = getIntent();

        // Each extra is optional; a missing one leaves its field null, so that view is left
        // without text or image.
        if(intent.hasExtra("offerTitle"))
            offerTitleString = intent.getStringExtra("offerTitle");

        if(intent.hasExtra("offerDesc"))
            offerMoreInfoString = intent.getStringExtra("offerDesc");

        if(intent.hasExtra("offerTerms"))
            offerTermsString = intent.getStringExtra("offerTerms");

        if(intent.hasExtra("offerPosterUrl"))
            offerPosterUrl = intent.getStringExtra("offerPosterUrl");



       offerTitle.setText(offerTitleString);
       offerMoreinfo.setText(offerMoreInfoString);

        ImageViewUtilKt.renderImage(offerPoster, offerPosterUrl);
        // isEmpty treats both null and "" as no terms, and that case hides the whole terms
        // section.
        if (!TextUtils.isEmpty(offerTermsString)) {

            if (Build.VERSION.SDK_INT >= 19) {
                // chromium, enable hardware acceleration
                termsWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                // older android version, disable hardware acceleration
                termsWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            // The terms are shown as HTML markup at a 12-point default font rather than as plain
            // text.
            termsWebView.getSettings().setDefaultFontSize(12);
            termsWebView.loadDataWithBaseURL(null, offerTermsString, "text/html", "UTF-8", null);

        }else{

            offerTermsLabel.setVisibility(View.GONE);
            termsWebView.setVisibility(View.GONE);

        }
    }

    @Override
    protected void setupActionBar() {

        super.setupActionBar();

        ActionBar actionBar = getSupportActionBar();

        if(actionBar !=null){

           // The Up arrow uses the app's own back drawable, and the title repeats the offer title
           // read in setupViews.
           actionBar.setDisplayHomeAsUpEnabled(true);
           actionBar.setHomeAsUpIndicator(R.drawable.ic_launcher_arrow_back);

            actionBar.setTitle(offerTitleString);
        }
    }
}
