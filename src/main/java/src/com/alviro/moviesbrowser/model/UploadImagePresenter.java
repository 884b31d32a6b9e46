package com.alviro.moviesbrowser.model;

import com.alviro.moviesbrowser.http.ApiFactory;
import com.alviro.moviesbrowser.http.HostType;
import com.norvitra.library.rx.RxUtils;

import io.reactivex.Observer;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a local image; the reply lists the stored image's address.
 */
public class UploadImagePresenter {
    private static final UploadImagePresenter instance = new UploadImagePresenter();

    private UploadImagePresenter() {
    }

    public static UploadImagePresenter getInstance() {
        return instance;
    }

    /**
     * Sends the file at path as the "file" part, with key telling the server what the image is for.
     */
    public void uploadImage(String key, String path, Observer<List<UploadImageBean>> observer) {
        File file = new File(path);
        Map<String, RequestBody> params = new HashMap<>();
        params.put("key", RequestBody.create(MediaType.parse("text/plain"), key));
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        ApiFactory.getService(HostType.UserCenter)
                .uploadImages(params, Collections.singletonList(part))
                .compose(RxUtils.transformer())
                .subscribe(observer);
    }

    public static class UploadImageBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
