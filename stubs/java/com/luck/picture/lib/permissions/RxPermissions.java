// Stand-in for the RxPermissions bundled with PictureSelector (com.luck.picture.lib). The real
// library cannot be had; this plain replacement asks the system through a headless fragment.
package com.luck.picture.lib.permissions;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Runtime permission requests as an Observable of one Boolean: whether all were granted.
 */
public class RxPermissions {

    static final String FRAGMENT_TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * On subscribe (on the main thread): true at once when every permission is held, else the
     * system is asked and the answer follows. Completes after the one value.
     */
    public Observable<Boolean> request(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("request needs at least one permission");
        }
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                if (allGranted(permissions)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                } else {
                    permissionsFragment().request(permissions, emitter);
                }
            }
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The activity's headless fragment, added now if it has none. */
    private PermissionsFragment permissionsFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment existing = manager.findFragmentByTag(FRAGMENT_TAG);
        if (existing instanceof PermissionsFragment) {
            return (PermissionsFragment) existing;
        }
        PermissionsFragment fragment = new PermissionsFragment();
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        return fragment;
    }

    /**
     * Headless fragment that asks the system and hands each answer to the request waiting on its
     * request code.
     */
    public static class PermissionsFragment extends Fragment {
        private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
        private int nextCode = 1;

        public PermissionsFragment() {
            // Kept across configuration changes, so an answer still finds its request.
            setRetainInstance(true);
        }

        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            int code = nextCode;
            // Fragment request codes have 16 bits; 0 is skipped.
            nextCode = nextCode % 0xffff + 1;
            pending.put(code, emitter);
            requestPermissions(permissions, code);
        }

        /** All granted gives true; a refusal or an interrupted request gives false. */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                               int[] grantResults) {
            ObservableEmitter<Boolean> emitter = pending.get(requestCode);
            if (emitter == null) {
                return;
            }
            pending.remove(requestCode);
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (!emitter.isDisposed()) {
                emitter.onNext(granted);
                emitter.onComplete();
            }
        }
    }
}
