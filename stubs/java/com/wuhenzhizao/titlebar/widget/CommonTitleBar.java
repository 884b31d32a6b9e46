// Stand-in for CommonTitleBar (com.wuhenzhizao:titlebar), which is not served for the support
// library. It has no attributes of its own; layouts configure it with framework attributes:
//   android:title -> centre text
//   android:hint  -> the centre is a search box with this hint (otherwise the centre TextView)
//   android:text  -> right text (shown only when set)
//   android:src   -> left button image
//   android:icon  -> right button image (shown only when set)
// A child view written inside the bar in XML becomes the centre custom view.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * A 48dp title bar: left button, centre text, search box or custom view, right text and button.
 */
public class CommonTitleBar extends RelativeLayout {

    /**
     * Title bar events. Action 2 is a click on the left button.
     */
    public interface b_2 {
        void a(View v, int action, String extra);
    }

    private static final int ACTION_LEFT_BUTTON = 2;
    private static final int BAR_HEIGHT_DP = 48;

    private final ImageButton leftImageButton;
    private final ImageButton rightImageButton;
    private final TextView rightTextView;
    private final TextView centerTextView;
    private final LinearLayout centerSearchView;
    private final ImageView centerSearchLeftImageView;
    private final EditText centerSearchEditText;
    private final ImageView centerSearchRightImageView;
    private View centerCustomView;
    private b_2 listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(BAR_HEIGHT_DP));

        // obtainStyledAttributes wants the attribute ids in ascending order.
        int[] ids = {android.R.attr.title, android.R.attr.hint, android.R.attr.text,
                android.R.attr.src, android.R.attr.icon};
        Arrays.sort(ids);
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        CharSequence title = a.getText(Arrays.binarySearch(ids, android.R.attr.title));
        CharSequence hint = a.getText(Arrays.binarySearch(ids, android.R.attr.hint));
        CharSequence rightText = a.getText(Arrays.binarySearch(ids, android.R.attr.text));
        Drawable leftImage = a.getDrawable(Arrays.binarySearch(ids, android.R.attr.src));
        Drawable rightImage = a.getDrawable(Arrays.binarySearch(ids, android.R.attr.icon));
        a.recycle();

        leftImageButton = new ImageButton(context);
        leftImageButton.setId(View.generateViewId());
        leftImageButton.setBackgroundColor(Color.TRANSPARENT);
        leftImageButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        leftImageButton.setImageDrawable(leftImage);
        leftImageButton.setOnClickListener(v -> {
            if (listener != null) {
                // Only this button reaches the listener in this stub; the real bar also reports
                // clicks on the right button, the right text and the search box's keyboard action,
                // each under its own action number.
                listener.a(v, ACTION_LEFT_BUTTON, null);
            }
        });
        LayoutParams leftParams = new LayoutParams(dp(BAR_HEIGHT_DP), dp(BAR_HEIGHT_DP));
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftImageButton, leftParams);

        rightImageButton = new ImageButton(context);
        rightImageButton.setId(View.generateViewId());
        rightImageButton.setBackgroundColor(Color.TRANSPARENT);
        rightImageButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rightImageButton.setImageDrawable(rightImage);
        rightImageButton.setVisibility(rightImage != null ? VISIBLE : GONE);
        LayoutParams rightButtonParams = new LayoutParams(dp(BAR_HEIGHT_DP), dp(BAR_HEIGHT_DP));
        rightButtonParams.addRule(ALIGN_PARENT_END);
        rightButtonParams.addRule(CENTER_VERTICAL);
        addView(rightImageButton, rightButtonParams);

        rightTextView = new TextView(context);
        rightTextView.setId(View.generateViewId());
        rightTextView.setText(rightText);
        rightTextView.setTextColor(Color.parseColor("#333333"));
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setPadding(dp(12), 0, dp(12), 0);
        rightTextView.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                dp(BAR_HEIGHT_DP));
        if (rightImage != null) {
            rightTextParams.addRule(START_OF, rightImageButton.getId());
        } else {
            rightTextParams.addRule(ALIGN_PARENT_END);
        }
        rightTextParams.addRule(CENTER_VERTICAL);
        addView(rightTextView, rightTextParams);

        centerTextView = new TextView(context);
        centerTextView.setText(title);
        centerTextView.setTextColor(Color.parseColor("#333333"));
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        centerTextView.setGravity(Gravity.CENTER);
        LayoutParams centerTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        centerTextParams.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerTextParams);

        centerSearchView = new LinearLayout(context);
        centerSearchView.setOrientation(LinearLayout.HORIZONTAL);
        centerSearchView.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable searchBackground = new GradientDrawable();
        searchBackground.setColor(Color.parseColor("#F0F0F0"));
        searchBackground.setCornerRadius(dp(16));
        centerSearchView.setBackground(searchBackground);

        centerSearchLeftImageView = new ImageView(context);
        centerSearchLeftImageView.setImageResource(android.R.drawable.ic_menu_search);
        centerSearchView.addView(centerSearchLeftImageView,
                new LinearLayout.LayoutParams(dp(32), dp(32)));

        centerSearchEditText = new EditText(context);
        centerSearchEditText.setHint(hint);
        centerSearchEditText.setBackground(null);
        centerSearchEditText.setSingleLine(true);
        centerSearchEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        centerSearchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        centerSearchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        centerSearchEditText.setPadding(dp(4), 0, dp(4), 0);
        centerSearchView.addView(centerSearchEditText,
                new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

        centerSearchRightImageView = new ImageView(context);
        centerSearchRightImageView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Clearing the search text here sends no event to the listener, unlike the real bar.
        centerSearchRightImageView.setOnClickListener(v -> centerSearchEditText.setText(""));
        centerSearchView.addView(centerSearchRightImageView,
                new LinearLayout.LayoutParams(dp(32), dp(32)));

        LayoutParams searchParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(34));
        searchParams.addRule(END_OF, leftImageButton.getId());
        searchParams.addRule(START_OF, rightImage != null ? rightImageButton.getId()
                : rightTextView.getId());
        if (rightImage == null && TextUtils.isEmpty(rightText)) {
            searchParams.setMarginEnd(dp(12));
        }
        searchParams.addRule(CENTER_VERTICAL);
        addView(centerSearchView, searchParams);

        boolean search = !TextUtils.isEmpty(hint);
        centerSearchView.setVisibility(search ? VISIBLE : GONE);
        centerTextView.setVisibility(search ? GONE : VISIBLE);
    }

    /**
     * Takes the first child written in XML as the centre custom view.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child == leftImageButton || child == rightImageButton || child == rightTextView
                    || child == centerTextView || child == centerSearchView) {
                continue;
            }
            centerCustomView = child;
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            params.addRule(CENTER_IN_PARENT);
            child.setLayoutParams(params);
            centerTextView.setVisibility(GONE);
            centerSearchView.setVisibility(GONE);
            break;
        }
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public EditText getCenterSearchEditText() {
        return centerSearchEditText;
    }

    public ImageView getCenterSearchLeftImageView() {
        return centerSearchLeftImageView;
    }

    public ImageView getCenterSearchRightImageView() {
        return centerSearchRightImageView;
    }

    /**
     * The view the layout put inside the bar, or null.
     */
    public View getCenterCustomView() {
        return centerCustomView;
    }

    /**
     * Receives the bar's events (action 2: left button).
     */
    public void setListener(b_2 listener) {
        this.listener = listener;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
