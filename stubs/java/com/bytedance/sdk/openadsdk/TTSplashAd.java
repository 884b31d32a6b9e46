// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk). The real SDK cannot be had;
// this plain replacement serves one placeholder ad so the app's ad listeners run.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A loaded splash ad. Its view counts down from {@value #COUNTDOWN_SECONDS} seconds once it is on
 * screen, then reports time over; the "跳过" button ends it at once with a skip.
 */
public class TTSplashAd {

    static final int COUNTDOWN_SECONDS = 3;
    private static final int COLOR = 0xFF3F51B5;

    /**
     * Told about the splash view: click, shown, skipped, countdown over.
     */
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout splashView;
    private TextView skipButton;
    private AdInteractionListener listener;
    private int secondsLeft = COUNTDOWN_SECONDS;
    private boolean shown;
    private boolean finished;

    /** Runs once a second while the countdown goes. */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                finish(false);
            } else {
                skipButton.setText(skipText());
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Posted on attach, because the app sets the listener right after adding the view.
     */
    private final Runnable show = new Runnable() {
        @Override
        public void run() {
            if (shown || finished) {
                return;
            }
            shown = true;
            if (listener != null) {
                listener.onAdShow(splashView, PlaceholderAd.INTERACTION_TYPE);
            }
            handler.postDelayed(tick, 1000);
        }
    };

    TTSplashAd(Context context) {
        this.context = context;
    }

    /** The full-screen ad view, made on the first call. */
    public View getSplashView() {
        if (splashView == null) {
            splashView = PlaceholderAd.newAdBox(context, COLOR);
            splashView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            splashView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!finished && listener != null) {
                        listener.onAdClicked(v, PlaceholderAd.INTERACTION_TYPE);
                    }
                }
            });
            skipButton = PlaceholderAd.addCornerButton(splashView, skipText(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish(true);
                        }
                    });
            splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown) {
                        handler.post(show);
                    } else if (!finished) {
                        handler.postDelayed(tick, 1000);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Off screen the countdown pauses.
                    handler.removeCallbacks(show);
                    handler.removeCallbacks(tick);
                }
            });
        }
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    private String skipText() {
        return "跳过 " + secondsLeft;
    }

    /** Ends the ad once: a skip or the end of the countdown. */
    private void finish(boolean skipped) {
        if (finished) {
            return;
        }
        finished = true;
        handler.removeCallbacks(show);
        handler.removeCallbacks(tick);
        if (listener == null) {
            return;
        }
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }
}
