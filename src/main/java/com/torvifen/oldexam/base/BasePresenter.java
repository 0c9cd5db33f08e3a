package com.torvifen.oldexam.base;

/**
 * <p/>
 * 通常需要方法有start 和 onDestroy
 */
public interface BasePresenter {
  /**
   * Lifecycle pair shared by every presenter: start, then onDestroy.
   */
  void start();

  void onDestroy();
}
