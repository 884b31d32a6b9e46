/*
 * Runnable handed to a fragment's status layout; when run, it calls showLoadingStatus on that
 * fragment.
 */
package com.norvitra.library.base;

class ReloadRunnable implements Runnable {
    final BaseFragment fragment;

    ReloadRunnable(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.showLoadingStatus();
    }
}
