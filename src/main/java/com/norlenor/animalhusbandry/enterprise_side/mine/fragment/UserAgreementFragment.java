/*
 * Loads one of two agreement pages into an X5 web view created inside the flWebView container.
 * Index 0 selects the user agreement and any other index the alternate copy, each in English or
 * not according to the inherited isEnglish flag. The web view is released through X5WebViewUtils
 * in onDestroy.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.utils.X5WebViewUtils;
import com.norlenor.animalhusbandry.common.x5web.ZhoX5WebView;

public class UserAgreementFragment extends BaseFragment {

    private ZhoX5WebView mX5WebView;
    private int index;

    public static UserAgreementFragment getInstance(int index) {
        UserAgreementFragment fragment = new UserAgreementFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index",index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_user_agreement_fragment_layout;
    }

    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        // Reads the value stored by getInstance under "index"; requires arguments set there.
        index = getArguments().getInt("index");
        mX5WebView = X5WebViewUtils.getInstance().onCreateX5WebView(_mActivity, (ViewGroup) getView().findViewById(R.id.flWebView));
        boolean isUserVersion = index == 0;
        String url="";
        if (isEnglish) {
            url = isUserVersion ? "http://app.vendor.example/userAgreementen.html" : "http://app.vendor.example/userAgreementcopyen.html";
        } else {
            url = isUserVersion ? "http://app.vendor.example/userAgreement.html" : "http://app.vendor.example/userAgreementcopy.html";

        }
        mX5WebView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the web view made in initDataHere; it is kept until the fragment itself is
        // destroyed, not just its view.
        X5WebViewUtils.getInstance().onRemoveWebView(mX5WebView);
    }
}
