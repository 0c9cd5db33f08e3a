/*
 * Hosts the app's main screen: a ViewPager2 of tab fragments with a custom bottom bar, plus
 * message popups, QR-code scanning and a face-to-face sign-in popup. Tabs are built once into
 * fragmentList, either at once for registered accounts or from the first configure-list result for
 * other accounts. Taps on the bottom bar, back presses and the page-change callback all read that
 * same list. initData starts a popup chain that shows stored messages one at a time, then student
 * messages. startScan leads to the scanner, whose result goes through onActivityResult to a
 * ViewModel request; the reply opens the sign-in popup.
 */
package com.torvifen

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.telnevan.pxkt.ui.fragment.permission.PermissionPopupUtils
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.base.BaseApplication
import com.torvifen.common.base.BaseEvent
import com.torvifen.common.base.BaseFragment
import com.torvifen.common.event.ActivityResultConstant
import com.torvifen.common.update.UpdateApp
import com.torvifen.common.utils.ToastUtils
import com.torvifen.oldexam.utils.DialogUtils
import com.torvifen.ui.edu_admin.EduAdminFragment
import com.torvifen.ui.firstPage.FirstPageFragment
import com.torvifen.ui.firstPage.FirstPageFragment2
import com.torvifen.ui.firstPage.entity.GetScheduleQRCodeRequest
import com.torvifen.ui.firstPage.entity.GetScheduleQRCodeResult
import com.torvifen.ui.firstPage.entity.RegisterCidRequest
import com.torvifen.ui.firstPage.net.FirstPageViewModel
import com.torvifen.ui.home.NewHomeFragment
import com.torvifen.ui.home.entity.MessageResult
import com.torvifen.ui.home.popup.MessagePopup
import com.torvifen.ui.home.popup.QaAlterPopup
import com.torvifen.ui.live.offlineClasses.OfflineClassesFaceRecognitionHelper
import com.torvifen.ui.mine.MyFragment2
import com.torvifen.ui.mine.api.MyViewModel
import com.torvifen.ui.qrcode.PopFace2FaceSignIn
import com.torvifen.ui.qrcode.QRCodeBean
import com.torvifen.ui.qrcode.ScannerActivity
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.utils.config.ConfigMinIntervalManager
import com.torvifen.utils.config.ConfigOzUtils
import com.torvifen.utils.permissions.PermissionUtils
import com.rey.material.app.Dialog
import com.tbruyelle.rxpermissions.RxPermissions
import java.text.DecimalFormat
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("NonConstantResourceId")
class MainActivity : BaseActivity<FirstPageViewModel, ViewDataBinding>(), View.OnClickListener {

    /**
     * Log tag used by the sign-in popup's button callback.
     */
    var TAG: String = "MainActivity"

    /**
     * Set in initViewPager2; it hands the pager the fragment instances already held in
     * fragmentList instead of creating new ones.
     */
    var adapter: FragmentStateAdapter? = null

    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * leaves through super.onBackPressed().
     */
    var backTime: Long = 0

    /**
     * The sign-in popup now on screen, replaced each time schedule QR data arrives; the success
     * and error observers reach it through ?. so nothing happens before one is shown.
     */
    var face2FacePop: PopFace2FaceSignIn? = null

    //是否是注册过的账号
    var isRegister: Boolean = false

    /**
     * Besides returning the layout, this registers the activity with EventBus so onMessageEvent
     * can receive events; onDestroy undoes it.
     */
    override fun layoutId(): Int {
        EventBus.getDefault().register(this)
        return R.layout.activity_main
    }

    override fun onDestroy() {
        // Unregistering balances the registration in layoutId(); without it EventBus would keep a
        // reference to the destroyed activity and keep delivering to it.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread; only an event whose TAG is "SIGN_OUT" is acted on, by
     * finishing this activity, and every other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: BaseEvent<Any>) {
        if (baseEvent.TAG == "SIGN_OUT") {
            finish()
        }
    }

    /**
     * Runs the app-wide setup calls first, then builds the tabs, then starts a student-info
     * request on a freshly created MyViewModel whose results are not observed here.
     */
    override fun initView(savedInstanceState: Bundle?) {
        BaseApplication.getInstance().setMMactivity(this@MainActivity)
        BaseApplication.getInstance().initAuthoritySdk()
        ConfigMinIntervalManager.clearInterval()
        // The observer is attached before isRegister is read. Registered accounts build their tabs
        // at once from the stored flag. Other accounts build them once, from the first configure list,
        // because their first tab depends on appDisplayH5OnlineSchool.
        getViewModel().liveDataGetOzConfigureList.observe(this, Observer {
            // The isEmpty check makes this a one-shot build, because onResume fetches the
            // configure list on every resume. Example: first resume emits, the list is empty, four
            // tabs are built; the next resume emits again, the list holds four, nothing is
            // rebuilt. Registered accounts skip this branch entirely.
            if (!isRegister && fragmentList.isEmpty()) {
                initViewPager2()
                initBottomView()
            }
        })
        // Read once per initView; later resumes do not refresh it, so the tab layout chosen here
        // stays for the life of the activity.
        isRegister = DataBeanUtils.getUserTypeRegister()
        if (isRegister) {
            initViewPager2()
            initBottomView()
        }
        MyViewModel().getStuInfo();
    }


    /**
     * Delegates to PermissionUtils.checkAllPermission with this activity; it is not called from
     * within this class.
     */
    fun initPermission(){
        PermissionUtils.checkAllPermission(this)
    }

    /**
     * On every resume, non-registered accounts ask whether the ll30 tab button should be hidden
     * (the observer in initData applies the answer), and all accounts refetch the configure list
     * that feeds the deferred tab build.
     */
    override fun onResume() {
        super.onResume()
        if (!isRegister) {
            getViewModel().GetIsHideStudyAppJw()
        }
        getConfig()
    }

    fun getConfig(){
        getViewModel().GetOzConfigureList();
    }

    /**
     * Order of this list is the tab order. Property initializers run during construction, before
     * initView, so the list exists even though it is declared below its first use.
     */
    var fragmentList: ArrayList<BaseFragment<*, *>> = ArrayList()

    /**
     * Only appends, so it must run once; the isRegister branch in initView and the isEmpty guard
     * in the observer ensure that. Registered accounts get three pages (web page, NewHomeFragment,
     * MyFragment2), with ll30 hidden and tv20/tv40 relabelled. Others get four, with
     * EduAdminFragment third.
     */
    private fun initViewPager2() {
        if (isRegister) {
            fragmentList.add(
                FirstPageFragment2.instance(
                    "/h5onlineschool/#/?personToken=",
                    true
                )
            )
            fragmentList.add(NewHomeFragment())
            fragmentList.add(MyFragment2())
            findViewById<LinearLayoutCompat>(R.id.ll30).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tv20).text = "精品课"
            findViewById<AppCompatTextView>(R.id.tv40).text = "直播"
        } else {
            val mOzConfigureListResult =
                ConfigOzUtils.getMOzConfigureListResult()
            if (mOzConfigureListResult != null) {
                // A plain string compare: null or any value other than "1" falls through to the
                // native FirstPageFragment, as does a missing configure result.
                if ("1" == mOzConfigureListResult.appDisplayH5OnlineSchool) {
                    fragmentList.add(
                        FirstPageFragment2.instance(
                            "/h5onlineschool/#/?personToken=",
                            true
                        )
                    )
                } else {
                    fragmentList.add(FirstPageFragment())
                }
            } else {
                fragmentList.add(FirstPageFragment())
            }
            fragmentList.add(NewHomeFragment())
            fragmentList.add(EduAdminFragment())
            fragmentList.add(MyFragment2())
        }
        // A limit equal to the page count keeps every tab alive off screen, e.g. four tabs give a
        // limit of four, so switching tabs does not recreate them.
        findViewById<ViewPager2>(R.id.viewPager2).offscreenPageLimit = fragmentList.size
        adapter = object : FragmentStateAdapter(this@MainActivity) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        findViewById<ViewPager2>(R.id.viewPager2).setAdapter(adapter)
        // Swiping is turned off, so pages change only through setCurrentItem in onClick and
        // clickLL10; onPageSelected still fires for those calls.
        findViewById<ViewPager2>(R.id.viewPager2).isUserInputEnabled = false
        // The pager's own view state is not saved or restored across recreation.
        findViewById<ViewPager2>(R.id.viewPager2).isSaveEnabled = false
    }


    /**
     * Registers one page-change callback. Each selection first resets all four icons, the four
     * labels and the iv50 size to the unselected look, then highlights only the chosen tab.
     * Because of this reset, leaving a tab needs no separate undo step.
     */
    private fun initBottomView() {
        findViewById<ViewPager2>(R.id.viewPager2).registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    findViewById<AppCompatImageView>(R.id.iv10).setImageResource(R.mipmap.ic_main_tab_first_d)
                    findViewById<AppCompatImageView>(R.id.iv20).setImageResource(R.mipmap.ic_main_tab_home_d)
                    findViewById<AppCompatImageView>(R.id.iv30).setImageResource(R.mipmap.ic_main_tab_edu_admin_d)
                    findViewById<AppCompatImageView>(R.id.iv50).setImageResource(R.mipmap.ic_main_tab_my_d)
                    // These params are mutated in place and applied at the end; resetting them to
                    // sw_24 here is what shrinks the iv50 icon again after leaving the last tab.
                    val params =
                        findViewById<AppCompatImageView>(R.id.iv50).layoutParams as LinearLayoutCompat.LayoutParams
                    // The "0" pattern rounds the float dimension to a whole-number string with no
                    // grouping, which parseInt turns into pixels, e.g. 24.6f becomes "25" and then
                    // 25.
                    val format = DecimalFormat("0")
                    params.width = Integer.parseInt(
                        format.format(
                            resources.getDimension(
                                R.dimen.sw_24
                            )
                        )
                    )
                    params.height = Integer.parseInt(
                        format.format(
                            resources.getDimension(
                                R.dimen.sw_24
                            )
                        )
                    )
                    findViewById<AppCompatTextView>(R.id.tv10).setTextColor(ContextCompat.getColor(this@MainActivity, R.color.color979797))
                    findViewById<AppCompatTextView>(R.id.tv20).setTextColor(ContextCompat.getColor(this@MainActivity, R.color.color979797))
                    findViewById<AppCompatTextView>(R.id.tv30).setTextColor(ContextCompat.getColor(this@MainActivity, R.color.color979797))
                    findViewById<AppCompatTextView>(R.id.tv50).setTextColor(ContextCompat.getColor(this@MainActivity, R.color.color979797))
                    // Shown again on every selection so the label returns when the user leaves the
                    // last tab; case 3 hides it again.
                    findViewById<AppCompatTextView>(R.id.tv50).visibility = View.VISIBLE
                    // Registered accounts have only three pages, so their MyFragment2 sits at
                    // position 2; mapping it to 3 highlights the iv50/tv50 tab instead of the
                    // edu-admin one. Example: registered, position 2 goes to case 3;
                    // non-registered, position 2 stays at case 2.
                    when (if (isRegister && position == 2) 3 else position) {
                        0 -> {
                            findViewById<AppCompatImageView>(R.id.iv10).setImageResource(R.mipmap.ic_main_tab_first_s)
                            findViewById<AppCompatTextView>(R.id.tv10).setTextColor(ContextCompat.getColor(this@MainActivity, R.color.color4ba4fe))
                        }

                        1 -> {
                            findViewById<AppCompatImageView>(R.id.iv20).setImageResource(R.mipmap.ic_main_tab_home_s)
                            findViewById<AppCompatTextView>(R.id.tv20).setTextColor(ContextCompat.getColor(this@MainActivity, R.color.color4ba4fe))
                        }

                        2 -> {
                            findViewById<AppCompatImageView>(R.id.iv30).setImageResource(R.mipmap.ic_main_tab_edu_admin_s)
                            findViewById<AppCompatTextView>(R.id.tv30).setTextColor(ContextCompat.getColor(this@MainActivity, R.color.color4ba4fe))
                        }

                        // Selected "my" tab: the icon grows from sw_24 to sw_40 and its label is
                        // hidden.
                        3 -> {
                            findViewById<AppCompatImageView>(R.id.iv50).setImageResource(R.mipmap.ic_main_tab_my_s)
                            findViewById<AppCompatTextView>(R.id.tv50).setTextColor(ContextCompat.getColor(this@MainActivity, R.color.color4ba4fe))
                            params.width = Integer.parseInt(
                                format.format(
                                    resources.getDimension(
                                        R.dimen.sw_40
                                    )
                                )
                            )
                            params.height = Integer.parseInt(
                                format.format(
                                    resources.getDimension(
                                        R.dimen.sw_40
                                    )
                                )
                            )
                            findViewById<AppCompatTextView>(R.id.tv50).visibility = View.GONE
                        }
                    }
                    // Applying the params again is what makes the size change take effect on
                    // screen.
                    findViewById<AppCompatImageView>(R.id.iv50).setLayoutParams(params)
                }
            })
    }

    /**
     * Wires the ViewModel's LiveData to the popups and toasts, then starts the message chain with
     * GetSelfMessage; its result comes back through liveDataGetSelfMessage into showMessagePopup.
     */
    override fun initData() {
        UpdateApp(this@MainActivity).checkUpdate(false)

        // This value comes from the scan flow in onActivityResult; showPopFace2FaceSignIn reads it
        // back from the LiveData rather than from the observer argument.
        getViewModel().liveDataGetScheduleQRCode.observe(this, Observer {
            showPopFace2FaceSignIn()
        })
        // Success both toasts and switches the current sign-in popup to its success state; errors
        // pass errorStr to the same popup.
        getViewModel().liveDataSignIn.observe(this, Observer {
            ToastHelper.showToast("已签到")
            face2FacePop?.showSuccess()
        })
        getViewModel().liveDataSignInError.observe(this, Observer {
            face2FacePop?.showError(it.errorStr)
        })
        getViewModel().liveDataGetIsHideStudyAppJw.observe(this, Observer {
            // true hides the ll30 tab button and false shows it; this request is only sent for
            // non-registered accounts, whose ll30 is otherwise visible.
            if (it) {
                findViewById<LinearLayoutCompat>(R.id.ll30).visibility = View.GONE
            } else {
                findViewById<LinearLayoutCompat>(R.id.ll30).visibility = View.VISIBLE
            }
        })
        getViewModel().liveDataGetStuSelfMessage.observe(this, Observer {
            showQaAlterPopup(it)
        })
        getViewModel().liveDataGetSelfMessage.observe(this, Observer {
            showMessagePopup(it)
        })
        getViewModel().GetSelfMessage()
    }

    // 显示消息通知弹窗
    fun showMessagePopup(list: ArrayList<MessageResult>?) {

        // A null or empty list ends the stored-message chain and moves on to student messages.
        // Example: two messages; the first is shown and removed; its dismissal marks it and calls
        // back in with one left; that one is shown and removed; its dismissal calls in with an
        // empty list, which requests GetStuSelfMessage.
        if (list.isNullOrEmpty()) {
            getViewModel().GetStuSelfMessage()
            return
        }

        // Only the first element is used: it is shown, removed, and the method returns. Returning
        // right after the removal means the iterator is never advanced on the changed list, which
        // would otherwise throw ConcurrentModificationException.
        for (result in list) {
            // Built on the application context; outside touches do not dismiss it, and it sits 150
            // below centre over a shadow.
            val builder =
                XPopup.Builder(BaseApplication.getInstance() as Context)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(true)
                    .offsetY(150)
                    .setPopupCallback(object : XPopupCallback {
                        override fun onShow(popupView: BasePopupView) {}
                        // Marks the message with SaveCheckUsers only when message_id is non-null,
                        // then recurses on the same shrinking list to show the next one.
                        override fun onDismiss(popupView: BasePopupView) {
                            if (result.message_id != null) {
                                getViewModel().SaveCheckUsers(result.message_id!!)
                            }
                            //continue open popup
                            showMessagePopup(list)
                        }

                        override fun onBackPressed(popupView: BasePopupView): Boolean {
                            return true
                        }

                        override fun onDrag(
                            popupView: BasePopupView,
                            value: Int,
                            percent: Float,
                            upOrLeft: Boolean
                        ) {
                        }

                        override fun onCreated(popupView: BasePopupView) {}
                        override fun beforeShow(popupView: BasePopupView) {}
                        override fun beforeDismiss(popupView: BasePopupView) {}
                        override fun onKeyBoardStateChanged(
                            popupView: BasePopupView,
                            height: Int
                        ) {
                        }

                        override fun onClickOutside(popupView: BasePopupView) {}
                    })

            builder.asCustom(MessagePopup(this@MainActivity, result)).show()
            list.remove(result)
            return
        }
    }

    /**
     * Same one-at-a-time chain as showMessagePopup, but an empty or null list simply stops, and
     * dismissal marks the item with SaveStuCheckUsers(iD). The same list object is handed to
     * QaAlterPopup just before the shown item is removed from it.
     */
    fun showQaAlterPopup(list: ArrayList<MessageResult>?) {

        if (list.isNullOrEmpty()) {
            return
        }

        for (result in list) {
            val builder =
                XPopup.Builder(BaseApplication.getInstance() as Context)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(true)
                    .offsetY(150)
                    .setPopupCallback(object : XPopupCallback {
                        override fun onShow(popupView: BasePopupView) {}
                        // Runs after each student-message popup closes; skipping the mark when iD
                        // is null still lets the chain move on to the next item.
                        override fun onDismiss(popupView: BasePopupView) {
                            if (result.iD != null) {
                                getViewModel().SaveStuCheckUsers(result.iD!!)
                            }
                            //continue open popup
                            showQaAlterPopup(list)
                        }

                        override fun onBackPressed(popupView: BasePopupView): Boolean {
                            return true
                        }

                        override fun onDrag(
                            popupView: BasePopupView,
                            value: Int,
                            percent: Float,
                            upOrLeft: Boolean
                        ) {
                        }

                        override fun onCreated(popupView: BasePopupView) {}
                        override fun beforeShow(popupView: BasePopupView) {}
                        override fun beforeDismiss(popupView: BasePopupView) {}
                        override fun onKeyBoardStateChanged(
                            popupView: BasePopupView,
                            height: Int
                        ) {
                        }

                        override fun onClickOutside(popupView: BasePopupView) {}
                    })

            builder.asCustom(QaAlterPopup(this@MainActivity, result, list)).show()
            list.remove(result)
            return
        }
    }

    /**
     * Does nothing when no schedule data is held. Any earlier popup is dismissed first, so at most
     * one sign-in popup is tracked; the data is captured at creation, and newer data builds a new
     * popup.
     */
    fun showPopFace2FaceSignIn() {
        val data: GetScheduleQRCodeResult =
            getViewModel().liveDataGetScheduleQRCode.value ?: return
        face2FacePop?.dismiss()
        face2FacePop = PopFace2FaceSignIn(this@MainActivity,
            object : PopFace2FaceSignIn.CallBack {
                override fun clickBtn() {
                    Log.e(TAG, "clickBtn: " + "11111");
                    // Face recognition starts only when isSign is 0 and qjStatus is "0"; the
                    // loading indicator is shown first, and every other combination only logs.
                    if (data.isSign == 0) {
                        if (data.qjStatus == "0") {
                            showLoading()
                            //开始人脸识别签到
                            OfflineClassesFaceRecognitionHelper.startSignIn(
                                this@MainActivity,
                                getViewModel(),
                                data
                            );
                        } else {
                            Log.e(TAG, "clickBtn: " + "已请假");
                        }
                    } else {
                        Log.e(TAG, "clickBtn: " + "已签到");
                    }
                }

                override fun onDismissCallback() {
                }
            })
        face2FacePop?.show(data)
    }

    /**
     * Before any tab exists, back closes the activity. On page 0 holding the web fragment, back
     * goes to backWeb() and never exits. Elsewhere the double press applies: a press at 10,000 ms
     * shows the toast; one at 11,500 ms is within 2000 ms and exits. Any exception closes the
     * activity.
     */
    override fun onBackPressed() {
        if (fragmentList == null || fragmentList.size == 0) {
            finish()
            return
        }
        try {
            if (findViewById<ViewPager2>(R.id.viewPager2).currentItem == 0 && fragmentList.get(0) is FirstPageFragment2) {
                if (!fragmentList.isEmpty()) {
                    (fragmentList.get(0) as FirstPageFragment2).backWeb()
                }
            } else {
                if (System.currentTimeMillis() - backTime > 2000) {
                    backTime = System.currentTimeMillis()
                    ToastUtils.showToast("再按一次返回桌面")
                } else {
                    super.onBackPressed()
                }
            }
        } catch (e: Exception) {
            finish()
        }
    }

    /**
     * Bottom-bar taps select pages without animation; ll50 goes to the last index, so it reaches
     * MyFragment2 whether the list has three or four pages.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll10 -> {
                clickLL10()
            }

            R.id.ll20 -> {
                findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(1, false)
            }

            com.edu.jgxl.R.id.ll30 -> {
                findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(2, false)
            }

            R.id.ll40 -> {
                findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(3, false)
            }

            R.id.ll50 -> {
                findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(fragmentList.size - 1, false)
            }

            else -> {}
        }
    }

    /**
     * Time of the last first-tab tap that did not trigger a reload.
     */
    var mPage0LastTime: Long = 0
    /**
     * Always shows page 0; a second tap within 500 ms reloads the web page if one is there. The
     * reload branch leaves the timestamp alone: taps at 1000, 1300 and 1450 ms reload twice, while
     * a tap at 1600 ms only records 1600.
     */
    private fun clickLL10() {
        if (fragmentList == null || fragmentList.size == 0) {
            return
        }
        findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(0, false)
        if (System.currentTimeMillis() - mPage0LastTime < 500) {
            if (fragmentList.get(0) is FirstPageFragment2) {
                (fragmentList.get(0) as FirstPageFragment2).loadWeb()
            }
        } else {
            mPage0LastTime = System.currentTimeMillis()
        }
    }


    /**
     * Request code linking the scanner launch in startScan to its handling in onActivityResult.
     */
    val SCANNER_CODE = 1200

    /**
     * When any of the four permissions is missing, an explanation popup appears first; the request
     * is always made and the popup is dismissed whatever the answer. With all granted and GPS on,
     * the location client is set up once if still null, then the scanner opens; GPS off leads to
     * openGpsDialog; a denial shows a toast.
     */
    fun startScan() {
        val rxPermissions= RxPermissions.getInstance(this@MainActivity)
        if(!rxPermissions.isGranted(Manifest.permission.CAMERA) || !rxPermissions.isGranted(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) || !rxPermissions.isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION) || !rxPermissions.isGranted(
                Manifest.permission.ACCESS_COARSE_LOCATION)){
            PermissionPopupUtils.instance.showPermissionPopup(this@MainActivity, "获取相机、存储、定位权限，用于实现扫一扫、人脸识别、定位签到等功能")

        }
        rxPermissions.request(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
            .subscribe {
                PermissionPopupUtils.instance.dismiss()
                if (it) {
                    val service = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (service.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        if(OfflineClassesFaceRecognitionHelper.mLocationClient==null) {
                            OfflineClassesFaceRecognitionHelper.initLoaction(this@MainActivity)
                        }
                        startActivityForResult(Intent(this@MainActivity, ScannerActivity::class.java), SCANNER_CODE)
                    } else {
                        openGpsDialog()
                    }
                } else {
                    ToastHelper.showToast("请授权扫码、定位签到、人脸识别所需权限")
                }
            }
    }

    /**
     * 提示打开GPS服务
     */
    fun openGpsDialog() {
        // The positive button opens the system location settings screen; neither button starts the
        // scan again.
        DialogUtils.showDialog(this@MainActivity,
            "提示",
            "GPS未开启，不能提供精准定位，您可能会签到失败",
            "去打开",
            "取消",
            object : DialogUtils.OnDialogListener2 {

                override fun onPositiveActionClicked(dialog: Dialog?) {
                    dialog?.dismiss();
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(intent)
                }

                override fun onNegativeActionClicked(dialog: Dialog?) {
                    dialog?.dismiss();
                }
            })
    }

    /**
     * Ignores any non-OK result. For the scanner, a null or empty string gives an error toast;
     * otherwise the JSON becomes a QRCodeBean, and only type "1" requests schedule data, whose
     * reply opens the sign-in popup through the initData observer. Missing data or bad JSON throws
     * into the catch, which gives the same toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        try {
            if (requestCode ==SCANNER_CODE) {
                val result : String? =data!!.getStringExtra(ActivityResultConstant.SCANNER_ACTIVITY_RESULT);
                if(result==null || result.isEmpty()){
                    ToastHelper.showToast("扫码错误，请检查二维码是否正确")
                    return
                }
                val qrCodeBean: QRCodeBean = Gson().fromJson<QRCodeBean>(result, QRCodeBean::class.java)
                if(qrCodeBean.type=="1") {
                    getViewModel().getScheduleQRCode(
                        GetScheduleQRCodeRequest(
                            qrCodeBean.mealGuid,
                            qrCodeBean.classBeginDate,
                            qrCodeBean.classBeginTime
                        )
                    )
                }
            }
        } catch (e: Exception) {
            ToastHelper.showToast("扫码错误，请检查二维码是否正确")
            return
        }
    }

    /**
     * Sends the given cid to the ViewModel's RegisterCid, wrapped in a RegisterCidRequest.
     */
    fun registerCid(cid: String) {
        getViewModel().RegisterCid(RegisterCidRequest(cid))
    }

    fun initTest(){
    }
}
