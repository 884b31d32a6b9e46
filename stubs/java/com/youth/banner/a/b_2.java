// Stand-in for youth banner 1.x's OnBannerListener (com.youth.banner, obfuscated as a.b_2), which
// is not served for the support library.
package com.youth.banner.a;

/**
 * Banner click listener.
 */
public interface b_2 {
    /**
     * Called with the position of the tapped banner page.
     */
    void a(int position);
}
