/*
 * Adjusts the shared-element mapping for the activity's transition. When an item has been chosen,
 * the default mapping is replaced by a single entry that pairs the video shared-element name with
 * the selected image view.
 */
package com.alviro.moviesbrowser.ui;

import android.app.SharedElementCallback;
import android.view.View;

import com.alviro.moviesbrowser.R;

import java.util.List;
import java.util.Map;

class ChangeWindowSharedElementCallback extends SharedElementCallback {
    final ChangeWindowActivity activity;

    ChangeWindowSharedElementCallback(ChangeWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        super.onMapSharedElements(names, sharedElements);
        if (activity.itemChosen) {
            // Both collections are cleared first so that only the chosen image takes part. Without
            // a chosen item, the mapping stays as super left it.
            names.clear();
            sharedElements.clear();
            names.add(activity.getString(R.string.share_element_name_video));
            sharedElements.put(activity.getString(R.string.share_element_name_video),
                    activity.selectedImage);
        }
    }
}
