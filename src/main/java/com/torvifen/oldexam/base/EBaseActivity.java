/*
 * Base activity that gives subclasses a toolbar with a back button, toasts and one shared loading
 * dialog. The dialog is built once in onCreate and is driven only through a Handler:
 * showLoadingDialog posts message 0 and disMissLoadingDialog posts message 1. Each show raises a
 * sequence counter. A dismiss waits one second on an RxJava timer and gives up if a newer show
 * arrived in that time or the activity is destroyed. onDestroy closes the dialog and clears it and
 * the back listener, so late callbacks find nothing to act on.
 */
package com.torvifen.oldexam.base;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.torvifen.common.utils.ToastUtils;
import com.torvifen.oldexam.listener.OnBackListener;
import com.torvifen.oldexam.utils.RxJavaHelper;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;
import com.rey.material.widget.ProgressView;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class EBaseActivity extends AppCompatActivity {

  protected Toolbar toolbar;
  private Dialog loadingDialog;
  protected OnBackListener mListener;
  private Handler mHandler;
  /**
   * Counts show requests. A pending dismiss compares this counter with the value it captured to
   * tell whether a newer show has come in.
   */
  private int loadingSeq;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setBackgroundDrawable(null);
    initLoadingDialog();
  }

  @Override
  protected void onResume() {
    super.onResume();

    // toolbar is set only by setTitleAndBackspace, so it may still be null here.
    if (toolbar != null) {
      Drawable navIcon = toolbar.getNavigationIcon();
      // Restarts an animated navigation icon each time the activity returns to the foreground.
      if (navIcon != null && navIcon instanceof Animatable) {
        ((Animatable) navIcon).start();
      }
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    // A visible dialog is closed at once, before the window goes away. The fields are then nulled
    // so a timer that fires later sees no dialog.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismissImmediately();
    }
    loadingDialog = null;
    mListener = null;
    super.onDestroy();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
  }

  /**
   * Calls the superclass directly, so any subclass override of setContentView is bypassed.
   */
  protected void setMyContentView(int layoutResID) {
    super.setContentView(layoutResID);
  }

  /**
   * 设置layout
   *
   * @param res 布局id
   */
  protected void setMyContentView4Color(int res) {
    // Goes through setContentView, so a subclass override applies, unlike setMyContentView.
    setContentView(res);
  }

  /**
   * set title on ui
   *
   * @param title set the title of text view
   */
  protected void setTitleAndBackspace(String title, int resId) {
    // Finds the toolbar in the current layout, so the content view must already be set. If the
    // layout has no toolbar, nothing is configured.
    toolbar = (Toolbar) findViewById(com.edu.jgxl.R.id.toolbar);
    if (toolbar != null) {
      toolbar.setTitle(title);
      toolbar.setContentInsetStartWithNavigation(0);
      toolbar.setNavigationIcon(resId);
      // A back click goes to the registered OnBackListener if one is set; otherwise it finishes
      // the activity.
      toolbar.setNavigationOnClickListener(view -> {
          if (mListener != null) {
            mListener.onBackListener();
          } else {
            EBaseActivity.this.finish();
          }
      });
    }
  }
  public void setTitleAndBackspace(String title) {
    setTitleAndBackspace(title, com.torvifen.R.mipmap.ic_fold_line_left_white);
  }


  public void showToast(Object obj) {
    // An Integer goes to ToastUtils' int overload. Any other value is turned into text by string
    // concatenation, so null is shown as "null".
    if (obj instanceof Integer) {
      ToastUtils.showToast((Integer) obj);
    } else {
      ToastUtils.showToast("" + obj);
    }
  }

  /**
   * 监听点击返回按钮事件
   *
   * @param mCallback OnBackListener
   */
  public void setBackListener(OnBackListener mCallback) {
    // Replaces any earlier listener. Passing null restores the default behaviour of finishing the
    // activity.
    mListener = mCallback;
  }
  /**
   * Builds a cancelable dialog with no title or message, whose content is the inflated loading
   * layout. It runs from onCreate, so before onCreate mHandler is null and the show and dismiss
   * methods do nothing.
   */
  private void initLoadingDialog() {
    SimpleDialog.Builder sb = new SimpleDialog.Builder(com.torvifen.R.style.SimpleDialogLight) {
      @Override
      public void onPositiveActionClicked(DialogFragment fragment) {
        super.onPositiveActionClicked(fragment);
      }

      @Override
      public void onNegativeActionClicked(DialogFragment fragment) {
        super.onNegativeActionClicked(fragment);
      }
    };

    View loadingV = LayoutInflater.from(this).inflate(com.torvifen.R.layout.dialog_loading, null);
    ProgressView pv = loadingV.findViewById(com.torvifen.R.id.progress_pv_circular);
    sb.message(null).title(null);
    loadingDialog = sb.build(this);
    loadingDialog.cancelable(true);
    loadingDialog.contentView(loadingV);
    pv.start();
    // The Handler is created on the thread running onCreate, so messages are handled on that
    // thread no matter which thread calls show or dismiss.
    mHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
          case 0: {
            // The counter rises even when the dialog is already showing, so any dismiss still
            // waiting is cancelled.
            loadingSeq++;
            try {
              // Skips the show when the dialog is missing, already visible or the activity is
              // destroyed. Any exception thrown by show is caught and printed.
              if (null != loadingDialog && !loadingDialog.isShowing() && !EBaseActivity.this.isDestroyed()) {
                ProgressView pv = loadingDialog.findViewById(com.torvifen.R.id.progress_pv_circular);
                if (pv != null) {
                  // The spinner is restarted because a dismiss stops it.
                  pv.start();
                }
                loadingDialog.show();
              }
            } catch (Exception e) {
              e.printStackTrace();
            }

            break;
          }
          case 1: {
            // Dismissal waits one second. A show arriving in that second keeps the dialog up and
            // the pending timer then leaves it open.
            final int seq = loadingSeq;
            Observable.timer(1, TimeUnit.SECONDS).compose(RxJavaHelper.io_main()).subscribe(new RxJavaHelper() {
              @Override
              public void _onNext(Object o) {
                // Example: a show sets seq to 1, a dismiss captures 1, then another show inside
                // the second sets it to 2. When the timer fires, 1 != 2, so the dialog stays up.
                if (EBaseActivity.this.isDestroyed() || seq != loadingSeq) {
                  return;
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                  ProgressView pv = loadingDialog.findViewById(com.torvifen.R.id.progress_pv_circular);
                  if (pv != null) {
                    // The spinner is stopped before hiding; the next show starts it again.
                    pv.stop();
                  }
                  loadingDialog.dismiss();
                }
              }

              @Override
              public void _onError(Throwable e) {
              }
            });

          }
          break;
          default:
            break;
        }
      }
    };

  }
  public void showLoadingDialog() {
    // Callable from any thread, because the Handler does the actual work.
    if (mHandler != null) mHandler.sendEmptyMessage(0);
  }
  public void disMissLoadingDialog() {
    if (mHandler != null) mHandler.sendEmptyMessage(1);
  }

}
