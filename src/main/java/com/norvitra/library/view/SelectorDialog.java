/*
 * Holds the items and an optional listener until show builds an AlertDialog from them, and each
 * call to show builds a new dialog.
 */
package com.norvitra.library.view;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

/**
 * A list of choices; picking one reports its index and closes the dialog.
 */
public class SelectorDialog {

    public interface OnItemSelectorListener {
        void onItemSelected(int index);
    }

    private final Context context;
    private final List<String> items;
    private OnItemSelectorListener listener;

    public SelectorDialog(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemSelectorListener(OnItemSelectorListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    // With no listener set, a pick still closes the dialog but is not reported.
                    if (listener != null) {
                        listener.onItemSelected(which);
                    }
                })
                .show();
    }
}
