/*
 * Handles the delete icon: it removes the entry at this position from the adapter and the matching
 * fragment from the shared tab manager, so both lists stay aligned by index.
 */
package com.alviro.moviesbrowser.adapter;

import android.view.View;

class ChangeWindowRemoveListener implements View.OnClickListener {

    final ChangeWindowAdapter adapter;
    final int position;

    ChangeWindowRemoveListener(ChangeWindowAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        adapter.removeItem(position);
        FragmentTabManager.getInstance().removeFragment(position);
        // When one thumbnail remains, it is rebound so that its delete icon gets hidden.
        if (adapter.data.size() == 1) {
            adapter.notifyItemChanged(0);
        }
    }
}
