/*
 * Saves each icon the WebView reports into the history icon cache folder through d.a. Each file is
 * named with a millisecond timestamp plus ".jpg", and the history entry for the page's URL is then
 * pointed at that file.
 */
package com.alviro.moviesbrowser.ui;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.blankj.utilcode.util.d;
import com.alviro.moviesbrowser.model.Constant;
import com.alviro.moviesbrowser.model.HistoryManager;

class WebIconChromeClient extends WebChromeClient {
    final WebFragment fragment;

    WebIconChromeClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        //保存图标于缓存文件夹,然后更新历史记录的图标
        String picPath = Constant.historyPicsCache + System.currentTimeMillis() + ".jpg";
        d.a(icon, picPath, Bitmap.CompressFormat.JPEG);
        HistoryManager.changeIcon(view.getUrl(), picPath);
    }
}
