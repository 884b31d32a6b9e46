// Stand-in for PictureSelector (com.luck.picture.lib). The real library cannot be had; this plain
// replacement holds the request code the app uses.
package com.luck.picture.lib.config;

/**
 * Constants of the image picker.
 */
public final class PictureConfig {

    /** Request code of a pick started with PictureSelector.forResult. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
