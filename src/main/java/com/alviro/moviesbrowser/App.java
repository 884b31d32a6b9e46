/*
 * Runs after the base application's own setup: it configures the analytics SDK, then initialises
 * the ad SDK holder, then turns on debug mode for the runtime-permission library and initialises
 * it.
 */
package com.alviro.moviesbrowser;

import com.alviro.moviesbrowser.util.AdSdkHolder;
import com.qw.soul.permission.SoulPermission;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.norvitra.library.base.BaseApplication;
import com.norvitra.library.utils.AppMetaDataUtil;

public class App extends BaseApplication {

  @Override
  public void onCreate() {
    super.onCreate();
    initAnalytics();
    initUtils();
    SoulPermission.setDebug(true);
    SoulPermission.init(this);
  }

  private void initUtils() {
     AdSdkHolder.init(this);
  }

  private void initAnalytics() {
    // The channel comes from the manifest meta-data key UMENG_CHANNEL, and the device type is
    // phone.
    UMConfigure.init(this, "YOUR_UMENG_APPKEY", AppMetaDataUtil.getMetaDataValue("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    UMConfigure.setLogEnabled(false);
  }


}
