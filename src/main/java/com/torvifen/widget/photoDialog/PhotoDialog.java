/*
 * Shows a list of image URLs as a swipeable pager inside a dialog fragment, starting at a chosen
 * page, where each page loads its picture into a zoomable PhotoView. fastShow puts the activity,
 * network flag and save flag into static fields, packs the URLs and start index into the argument
 * bundle and shows the dialog; onCreateView later reads those arguments back and builds the page
 * adapter. Tapping a picture closes the dialog, and the save button or a long press writes the
 * shown bitmap to the media store through the static activity. Because the flags and activity are
 * static, a second fastShow call overwrites them for any dialog that is still open.
 */
package com.torvifen.widget.photoDialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.luck.picture.lib.photoview.PhotoView;
import com.torvifen.ConfigUtils;
import com.torvifen.R;
import com.torvifen.common.base.BaseActivity;
import com.torvifen.common.base.BaseApplication;
import com.torvifen.common.utils.ToastUtils;
import com.torvifen.utils.image.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

//图片查看对话框
public class PhotoDialog extends BaseDialogp {
    /**
     * Holds the most recently created instance; each fastShow call replaces it.
     */
    static PhotoDialog dialog;
    HackyViewPager hackViewPager;
    List<String> urls;
    private static boolean isNetString;//图片是否为网络图片
    private static BaseActivity mActivity;
    private static boolean canSave;

    /**
     * Shorthand that treats every url as a network image; canSave decides whether the save button
     * is shown.
     */
    public static PhotoDialog fastShow(BaseActivity mActivity, List<String> urls, int index,boolean canSave) {
        return fastShow(mActivity,urls,index,true,canSave);
    }
    public static PhotoDialog fastShow(BaseActivity mActivity, List<String> urls, int index, boolean isNet,boolean canSave) {
        // saveBitmap is static and takes the ContentResolver from this field; onDestroyView clears
        // it, after which a save attempt ends in the catch with a failure toast.
        PhotoDialog.mActivity = mActivity;
        isNetString = isNet;
        PhotoDialog.canSave = canSave;
        dialog = new PhotoDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        // The cast needs the caller to pass an actual ArrayList; any other List implementation
        // throws ClassCastException here, before anything is shown.
        bundle.putStringArrayList("urls", (ArrayList<String>) urls);
        dialog.setArguments(bundle);
        // Commits the fragment under the tag "PhotoDialog"; the arguments set above are what
        // onCreateView reads when the fragment builds its view.
        dialog.show(mActivity.getSupportFragmentManager(), "PhotoDialog");
        return dialog;
    }

    /**
     * One listener is shared by every page, so tapping any picture closes the whole dialog rather
     * than just that page.
     */
    View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * Picks the flags by platform level: from API 19 it hides both the navigation and status bars
     * in sticky immersive mode, so a swipe brings the bars back only for a moment.
     */
    private void hideVirtualKey() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getDialog().getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getDialog().getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The half-transparent window background lets the activity show dimmed behind the
        // pictures.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getDialog().getContext().getResources().getColor(R.color.half_transparent)));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.urls = getArguments().getStringArrayList("urls");
        // Falls back to the first page when no index was stored.
        int index = getArguments().getInt("index", 0);
        View view = inflater.inflate(R.layout.dialog_img_vp, null);
        hackViewPager = (HackyViewPager) view.findViewById(R.id.hack_view_pager);
        hackViewPager.setAdapter(new PhotoPageAdapter(getContext(), urls, dismissListener,canSave));
        // Runs after the adapter is set so that the pager knows the page count; ViewPager clamps
        // an index outside 0..size-1 into that range.
        hackViewPager.setCurrentItem(index);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mActivity = null;
    }

    /**
     * Builds one page per URL when the pager asks for it, keeping each page's view and holder in
     * arrays indexed by position. Both arrays are sized from the URL count at construction, so the
     * list must not grow afterwards.
     */
    static class PhotoPageAdapter extends BasePageAdapter {
        private static final String TAG = "PhotoPageAdapter";
        LayoutInflater inflater;
        View.OnClickListener clickListener;
        List<String> urls;
        VH vhs[];
        boolean cansave = false;

        public PhotoPageAdapter(Context context, List<String> urls, View.OnClickListener clickListener,boolean cansave) {
            super(null);
            this.clickListener = clickListener;
            this.cansave = cansave;
            inflater = LayoutInflater.from(context);
            this.urls = urls;
            // views is an inherited field, replaced here with one slot per URL.
            views = new View[urls.size()];
            vhs = new VH[views.length];
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = inflater.inflate(R.layout.item_dialog_photo, null);
            // A page that is created again after being destroyed gets a fresh holder in the same
            // slot; the click handlers below read vhs[position] at click time and so act on the
            // newest holder.
            vhs[position] = new VH(view);
            views[position] = view;
            Object object = super.instantiateItem(container, position);
            vhs[position].pv.setOnClickListener(clickListener);
            ViewGroup.LayoutParams layoutParams = vhs[position].pv.getLayoutParams();
            layoutParams.width = ConfigUtils.displayWidth;
            // The picture takes the full display width and three quarters of its height, for
            // example 1080 by 1920 gives 1080 by 1440.
            layoutParams.height = ConfigUtils.displayHeight * 3 / 4;
            vhs[position].pv.setLayoutParams(layoutParams);
            // Uses the application context, so loading does not depend on this fragment's
            // lifetime.
            ImageLoadUtils.loadImg(BaseApplication.Companion.getInstance(), urls.get(position), vhs[position].pv);
            if (cansave) {
                vhs[position].tvSave.setVisibility(View.VISIBLE);
            } else {
                vhs[position].tvSave.setVisibility(View.GONE);
            }

            vhs[position].pv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    try {
                        //保存图片
                        saveBitmap(vhs[position].pv);
                    } catch (Exception e) {
                    }
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
            vhs[position].tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        //保存图片
                        saveBitmap(vhs[position].pv);
                    } catch (Exception e) {
                    }
                }
            });
            return object;
        }

        /**
         * Looks up the picture, progress bar and save label of one inflated page once, so the
         * handlers can reach them by position.
         */
        static class VH {
            PhotoView pv;
            ProgressBar pb;
            TextView tvSave;

            public VH(View view) {
                pv = (PhotoView) view.findViewById(R.id.pv);
                pb = (ProgressBar) view.findViewById(R.id.pb);
                tvSave = view.findViewById(R.id.tv_save);
            }
        }
    }

    /**
     * Saving needs mActivity set and a BitmapDrawable in the PhotoView; any exception, such as a
     * ClassCastException while another drawable is shown, ends the method with a failure toast. Title
     * and description come from separate currentTimeMillis calls and can differ by a millisecond.
     */
    private static void saveBitmap(PhotoView pv) {
        try {
            String uri = MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), ((BitmapDrawable) pv.getDrawable()).getBitmap(), "交易凭证"+System.currentTimeMillis(), "交易凭证"+System.currentTimeMillis());
            // insertImage signals a failed write by returning null rather than throwing, so both
            // paths end with the same failure message.
            if (uri == null) {
                ToastUtils.showToast("保存失败");
                return;
            }
            ToastUtils.showToast("保存成功，图片请在相册查看");
        }catch (Exception e){
            ToastUtils.showToast("保存失败");
        }
    }
}
