package com.torvifen.oldexam.base;

/**
 * 页面所需实现的方法，例如setPresenter
 * Activity,Fragment implements 该接口，即可重写抽象方法，即实现View接口
 */
public interface BaseView<T> {
  /**
   * Binds the presenter of type T to this view.
   */
  void setPresenter(T presenter);

}
