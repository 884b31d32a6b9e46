/*
 * Lists the three API hosts, pairing each base URL with the distinct index ApiFactory uses as its
 * cache key.
 */
package com.alviro.moviesbrowser.http;

public enum HostType {
    Browser(ApiHosts.BROWSER, 1), UserCenter(ApiHosts.USER_CENTER, 2), UserCenter2(ApiHosts.USER_CENTER2, 3);

    public String mHost;//服务器端根地址
    public int mIndex;

    HostType(String host, int index) {
        mHost = host;
        mIndex = index;
    }


}
