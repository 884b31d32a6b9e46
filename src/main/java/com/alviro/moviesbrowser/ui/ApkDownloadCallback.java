/*
 * Handles the two outcomes of a permission request made before an APK download. Method a only
 * passes a fixed prompt string to s.a; that string asks the user to grant read/write storage
 * permission. Method b builds the target file on the fragment, then either calls clearCache or
 * starts an Aria download into that file.
 */
package com.alviro.moviesbrowser.ui;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.b_2;
import com.blankj.utilcode.util.k;
import com.blankj.utilcode.util.s;
import com.qw.soul.permission.a.a_2;

import java.io.File;

/**
 * 下载任务申请权限后回调
 */
class ApkDownloadCallback implements a_2 {

    /**
     * The fragment is held so that b can store cacheFile on it; the file then stays shared with
     * clearCache and the fragment's download handling.
     */
    final HomeFragment fragment;
    final String fileName;
    final String downloadUrl;

    ApkDownloadCallback(HomeFragment fragment,String fileName,String downloadUrl) {
        this.fragment = fragment;
        this.fileName = fileName;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void a(com.qw.soul.permission.bean.a_2[] permissionResults) {
        s.a("请提供读写内存权限");
    }

    @Override
    public void b(com.qw.soul.permission.bean.a_2[] permissionResults) {
        String dir = k.a();
        // The path is the directory string k.a() returns plus fileName with ".apk" appended, for
        // example fileName "demo" gives "demo.apk" in that directory; it is set before the check
        // so both branches see it.
        fragment.cacheFile = new File(dir, fileName + ".apk");
        if (b_2.d(fragment.cacheFile)) {
            // 文件已存在，不再下载
            fragment.clearCache();
        } else {
            // searchUser runs first, then the fragment is registered with Aria before the task is
            // created and started with load and create, so it is already registered when the task
            // begins.
            fragment.searchUser(fileName);
            Aria.download(fragment).register();
            Aria.download(fragment).load(downloadUrl) //读取下载地址
                    .setFilePath(fragment.cacheFile.getAbsolutePath()) //设置文件保存的完整路径
                    .create();  //启动下载
        }
    }
}
