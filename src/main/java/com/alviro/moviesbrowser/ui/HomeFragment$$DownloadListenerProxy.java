/*
 * Forwards Aria download events for DownloadTask to a HomeFragment. setListener must supply the
 * fragment first, because every callback calls it without a null check, and an object of any other
 * type fails the cast.
 */
package com.alviro.moviesbrowser.ui;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class HomeFragment$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private HomeFragment fragment;

  @Override public void setListener(Object o) {
    fragment = (HomeFragment) o;
  }

  @Override public void onTaskComplete(DownloadTask task) {
    fragment.onTaskComplete(task);
  }

  @Override public void onTaskFail(DownloadTask task, Exception e) {
    // The exception is dropped, since HomeFragment.onTaskFail takes only the task.
    fragment.onTaskFail(task);
  }

  @Override public void onTaskRunning(DownloadTask task) {
    fragment.onTaskRunning(task);
  }

  @Override public void onTaskStart(DownloadTask task) {
    fragment.onTaskStart(task);
  }
}
