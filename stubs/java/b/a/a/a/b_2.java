// Stand-in for the status-layout library behind b.a.a.a (obfuscated as b_2), which is not served
// for the support library.
package b.a.a.a;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builder of status layouts: a frame that shows either the content, a loading view or an empty
 * view.
 */
public final class b_2 {

    private b_2() {
    }

    /**
     * A new builder.
     */
    public static b_2 b() {
        return new b_2();
    }

    /**
     * Wraps content in a status layout that shows the content first.
     */
    public b_3 a(View content) {
        return new b_3(content);
    }

    /**
     * A frame holding the content view, a loading view and an empty view; one shows at a time.
     */
    public static final class b_3 {
        private final FrameLayout root;
        private final View content;
        private final ProgressBar loadingView;
        private final TextView emptyView;
        private Runnable reload;

        b_3(View content) {
            this.content = content;
            Context context = content.getContext();
            root = new FrameLayout(context);
            // The frame takes the place of content, so it takes content's layout params.
            ViewGroup.LayoutParams params = content.getLayoutParams();
            root.setLayoutParams(params != null ? params : new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            root.addView(content, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            loadingView = new ProgressBar(context);
            loadingView.setVisibility(View.GONE);
            root.addView(loadingView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));

            emptyView = new TextView(context);
            emptyView.setText("暂无数据");
            emptyView.setTextColor(Color.parseColor("#999999"));
            emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setVisibility(View.GONE);
            emptyView.setOnClickListener(v -> {
                if (reload != null) {
                    reload.run();
                }
            });
            root.addView(emptyView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        /**
         * Sets what runs when the user taps the empty view.
         */
        public b_3 a(Runnable reload) {
            this.reload = reload;
            return this;
        }

        /**
         * The view to show in place of the content view.
         */
        public View c() {
            return root;
        }

        /**
         * Shows the loading view.
         */
        public void e() {
            show(loadingView);
        }

        /**
         * Shows the empty view.
         */
        public void showEmpty() {
            show(emptyView);
        }

        private void show(View view) {
            content.setVisibility(view == content ? View.VISIBLE : View.GONE);
            loadingView.setVisibility(view == loadingView ? View.VISIBLE : View.GONE);
            emptyView.setVisibility(view == emptyView ? View.VISIBLE : View.GONE);
        }
    }
}
