// Stand-in for BackgroundLibrary (com.noober.background), which is not served for the support
// library.
package com.noober.background;

import android.content.Context;

/**
 * The real library installs a LayoutInflater factory that draws backgrounds from its own bl_
 * attributes. This stand-in draws none of them: inject leaves the inflater alone, so AppCompat
 * can still set its own factory afterwards (an inflater takes only one).
 */
public final class BackgroundLibrary {
    private BackgroundLibrary() {
    }

    /**
     * Does nothing; see the class comment.
     */
    public static void inject(Context context) {
    }
}
