/*
 * Clickable span for the privacy statement text that opens ProblemWebviewActivity with a page
 * address and a title as intent extras.
 */
package com.alviro.moviesbrowser.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alviro.moviesbrowser.R;

class PrivacyPolicySpan extends ClickableSpan {
    final HomeFragment homeFragment;

    PrivacyPolicySpan(HomeFragment fragment) {
        homeFragment = fragment;
    }

    /**
     * Sets the tapped TextView's highlight color to transparent so no selection tint stays on the
     * link, then builds the intent with the fragment's activity as context.
     */
    @Override
    public void onClick(@NonNull View widget) {
        ((TextView) widget).setHighlightColor(homeFragment.getResources().getColor(R.color.transparent));
        Intent intent = new Intent(homeFragment.getActivity(), ProblemWebviewActivity.class);
        // The extra keys are plain string literals "URL" and "Title"; UserAgreementSpan passes the
        // same two keys to the same activity.
        intent.putExtra("URL", "http://privacy.example/");
        intent.putExtra("Title", "隐私声明");
        homeFragment.startActivity(intent);
    }
}
