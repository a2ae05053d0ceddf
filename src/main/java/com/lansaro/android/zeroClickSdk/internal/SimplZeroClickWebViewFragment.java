package com.lansaro.android.zeroClickSdk.internal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.lansaro.android.zeroClickSdk.SimplUser;

/**
 * Shows the pay-later site's page (account verification or bill redirection) in a WebView. The
 * arguments hold the url under the key it came with (verification_url or redirection_url) and the user.
 */
public class SimplZeroClickWebViewFragment extends Fragment {

    public static final String TAG = "SimplZeroClickWebViewFragment";

    public static SimplZeroClickWebViewFragment newInstance(String bundleKey, SimplUser user, String url) {
        Bundle args = new Bundle();
        args.putString("bundle_key", bundleKey);
        args.putString(bundleKey, url);
        args.putParcelable("user", user);
        SimplZeroClickWebViewFragment fragment = new SimplZeroClickWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        Bundle args = requireArguments();
        webView.loadUrl(args.getString(args.getString("bundle_key")));
        return webView;
    }
}
