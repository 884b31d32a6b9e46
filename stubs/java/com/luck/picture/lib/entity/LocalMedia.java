// Stand-in for PictureSelector (com.luck.picture.lib). The real library cannot be had; this plain
// replacement describes one picked file.
package com.luck.picture.lib.entity;

/**
 * One picked image: the local file and, when made, its cropped and compressed copies.
 */
public class LocalMedia {

    private final String path;
    private boolean cut;
    private String cutPath;
    private boolean compressed;
    private String compressPath;

    /** A picked file, not cropped and not compressed. */
    public LocalMedia(String path) {
        this.path = path;
    }

    /** Path of the picked file on this device. */
    public String getPath() {
        return path;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
