// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk). The real SDK cannot be had;
// this plain replacement serves one placeholder ad so the app's ad listeners run.
package com.bytedance.sdk.openadsdk;

/**
 * What an ad request asks for: the placement id and the wanted sizes. Built with {@link Builder}.
 */
public class AdSlot {

    final String codeId;
    /** Wanted express view size in dp; a height of 0 means "choose from the width". */
    final float expressWidthDp;
    final float expressHeightDp;
    /** Wanted image size in px, used for the aspect ratio when no express height is given. */
    final int imageWidth;
    final int imageHeight;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        expressWidthDp = builder.expressWidthDp;
        expressHeightDp = builder.expressHeightDp;
        imageWidth = builder.imageWidth;
        imageHeight = builder.imageHeight;
    }

    /**
     * Collects the request values. Unset values: no code id, no sizes. Deep links and the ad
     * count are accepted and ignored: the stand-in serves one placeholder ad.
     */
    public static class Builder {
        private String codeId;
        private float expressWidthDp;
        private float expressHeightDp;
        private int imageWidth;
        private int imageHeight;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        /** Width and height in dp; a height of 0 lets the ad choose it. */
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            this.expressWidthDp = widthDp;
            this.expressHeightDp = heightDp;
            return this;
        }

        /** Image width and height in px. */
        public Builder setImageAcceptedSize(int width, int height) {
            this.imageWidth = width;
            this.imageHeight = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
