/*
 * Clickable span for the user agreement text that opens ProblemWebviewActivity with a page address
 * and a title as intent extras.
 */
package com.alviro.moviesbrowser.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alviro.moviesbrowser.R;

class UserAgreementSpan extends ClickableSpan {
    final HomeFragment homeFragment;

    UserAgreementSpan(HomeFragment fragment) {
        homeFragment = fragment;
    }

    /**
     * Makes the tapped TextView's highlight transparent so the link shows no tint after the click,
     * then starts the web view from the fragment.
     */
    @Override
    public void onClick(@NonNull View widget) {
        ((TextView) widget).setHighlightColor(homeFragment.getResources().getColor(R.color.transparent));
        Intent intent = new Intent(homeFragment.getActivity(), ProblemWebviewActivity.class);
        // Uses the same "URL" and "Title" keys as PrivacyPolicySpan; only the values differ.
        intent.putExtra("URL", "http://terms.example/");
        intent.putExtra("Title", "用户协议");
        homeFragment.startActivity(intent);
    }
}
