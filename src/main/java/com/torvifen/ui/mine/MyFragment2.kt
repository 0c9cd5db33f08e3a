/*
 * Runs the student's "mine" screen: a profile header, a banner of majors, a three-column grid of
 * feature menu items and a bottom menu list. initView builds the adapters first and then calls
 * initData, which attaches the LiveData observers. The observers fill the header and banner and
 * add or remove grid items at runtime. onResume asks the ViewModel to refetch data, and the
 * observers apply the results. The grid contents are a shared mutable list that formatConfig, the
 * observers, addMenu and delMenu all edit by item name. Register-type users get a reduced layout:
 * no banner, no grid and no message icon, with QR-code and help icons shown instead.
 */
package com.torvifen.ui.mine

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telnevan.pxkt.ui.fragment.permission.PermissionPopupUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseApplication
import com.torvifen.common.base.BaseEvent
import com.torvifen.common.base.BaseFragment
import com.torvifen.ui.baidu.face.faceUpload.FaceMiddleActivity
import com.torvifen.ui.changeOrderMajor.changeMajor.ChangeMajorListActivity
import com.torvifen.ui.changeOrderMajor.changeOrder.ChangeOrderListActivity
import com.torvifen.ui.firstPage.entity.GetOzConfigureListResult
import com.torvifen.ui.home.entity.BannerAndLogoResult
import com.torvifen.ui.home.popup.H5Popup
import com.torvifen.ui.im.system_notification.NotificationListActivity
import com.torvifen.ui.live.offlineClasses.signinLog.OfflineClassesSignInLogActivity
import com.torvifen.ui.mine.adapter.BannerAdapter
import com.torvifen.ui.mine.adapter.EnumMenu
import com.torvifen.ui.mine.adapter.MenuAdapter
import com.torvifen.ui.mine.adapter.MenuAdapter2
import com.torvifen.ui.mine.adapter.MenuData
import com.torvifen.ui.mine.api.entity.MyMajorResult
import com.torvifen.ui.mine.api.entity.MyResult
import com.torvifen.ui.mine.api.entity.NotReadNumberResult
import com.torvifen.ui.mine.api.entity.UpLoadProfileImgRequest
import com.torvifen.ui.mine.childActivity.AboutActivity
import com.torvifen.ui.mine.childActivity.SetActivity
import com.torvifen.ui.mine.classTeacherCard.ClassTeacherCardActivity
import com.torvifen.ui.mine.registrationFormDownload.RegistrationFormDownloadActivity
import com.torvifen.ui.mine.share.ShareActivity
import com.torvifen.ui.mine.studentFile.StudentFileListActivity
import com.torvifen.ui.newai.net.NewViewModel
import com.torvifen.ui.order.OrderListActivity
import com.torvifen.utils.Base64Utils
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.StringFormat
import com.torvifen.utils.ToastHelper
import com.torvifen.utils.config.ConfigOzUtils
import com.torvifen.utils.image.GlideEngine
import com.torvifen.utils.image.ImageLoadUtils
import com.torvifen.widget.banner.BannerPager2
import com.torvifen.widget.banner.ScaleInTransformer
import com.tbruyelle.rxpermissions.RxPermissions
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *@Description: 我的Fragment
 */


class MyFragment2 :
    BaseFragment<com.torvifen.ui.mine.api.MyViewModel, ViewDataBinding>() {
    /**
     * Created in initBanner; the majors observer in initData replaces its placeholder data, so
     * initBanner must run before initData.
     */
    lateinit var bannerAdapter: BannerAdapter
    /**
     * Created in initRecycler and edited by addMenu and delMenu; it must exist before formatConfig
     * or any menu observer runs, or the lateinit access throws.
     */
    lateinit var menuAdapter: MenuAdapter
    lateinit var menuAdapter2: MenuAdapter2
    /**
     * Holds the first entry of the latest student list; it stays null until stuLiveData emits, and
     * the profile-text click does nothing while it is null.
     */
    var myResult: MyResult? = null
    val TAG = "MyFragment2"

    /**
     * Undoes the EventBus registration made in initView so the bus no longer delivers events to a
     * destroyed fragment.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy()
    }

    override fun layoutId() = R.layout.fragment_my2
    /**
     * The init calls run in this order because initData's observers use bannerAdapter and
     * menuAdapter, which initBanner and initRecycler create. The register-type branch at the end
     * then overrides visibilities that the init steps set.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // EventBus throws if the same subscriber is registered twice, so registration only happens
        // when this instance is not already subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initHead()
        initBanner()
        initRecycler()
        initClick()
        initData()
        if (DataBeanUtils.userTypeRegister) {
            requireView().findViewById<BannerPager2>(R.id.banner).setVisibility(View.GONE)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).setVisibility(View.GONE)
            requireView().findViewById<AppCompatImageView>(R.id.iv_msg).setVisibility(View.GONE)
            requireView().findViewById<AppCompatTextView>(R.id.tv_msg_point)
                .setVisibility(View.GONE)
            requireView().findViewById<AppCompatImageView>(R.id.iv_code).setVisibility(View.VISIBLE)
            requireView().findViewById<AppCompatImageView>(R.id.iv_help).setVisibility(View.VISIBLE)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.iv_code).setVisibility(View.GONE)
            requireView().findViewById<AppCompatImageView>(R.id.iv_help).setVisibility(View.GONE)
        }
    }

    /**
     * Delivered on the main thread because formatConfig edits adapter data and refreshes the
     * RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: BaseEvent<Any>) {
        if (baseEvent.TAG == "OZ_CONFIG_UPDATA") {
            formatConfig()
        }
    }

    /**
     * Refetches on every resume so the screen reflects changes made in the activities this
     * fragment opens. Refund, sign-up and visibility queries and the config-driven menu pass are
     * skipped for register-type users, whose grid is hidden anyway.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getStuInfo()
        viewModel.getMajorList()
        viewModel.getBannerAndLogo()
        if (!DataBeanUtils.userTypeRegister) {
            viewModel.getMessageWDCount()
            viewModel.getStudentRefundList()
            viewModel.GetIsQdStu()
            viewModel.GetIsHideStudyAppMine()
            formatConfig()
        }
    }

    /**
     * 格式化配置文件
     */
    fun formatConfig() {
        // Applies the org-level config to the grid. The class-teacher item shows unless the config
        // says to hide it. The fee-detail and major-change items show when the fee flag is empty
        // or equals the "show" value, and are removed for any other value. Both addMenu and
        // delMenu ignore items that are already in the wanted state, so calling this repeatedly is
        // harmless.
        val mOzConfigureListResult: GetOzConfigureListResult = ConfigOzUtils.mOzConfigureListResult!!
        if (mOzConfigureListResult.getHideTeacherByAPP() == ConfigOzUtils.Enum.隐藏班主任.aName) {
            delMenu(menuAdapter, EnumMenu.班主任.aName)
        } else {
            addMenu(menuAdapter, EnumMenu.班主任.aName)
        }
        if (TextUtils.isEmpty(mOzConfigureListResult.getIsShowFeeInfo()) || mOzConfigureListResult.getIsShowFeeInfo() == ConfigOzUtils.Enum.是否显示.aName) {
            addMenu(menuAdapter, EnumMenu.缴费明细.aName)
            addMenu(menuAdapter, EnumMenu.异动确认.aName)
        } else {
            delMenu(menuAdapter, EnumMenu.缴费明细.aName)
            delMenu(menuAdapter, EnumMenu.异动确认.aName)
        }
    }

    /**
     * Sets up both menus. The grid starts from MenuData's default list, and later passes add or
     * remove items.
     */
    fun initRecycler() {
        menuAdapter = MenuAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setAdapter(menuAdapter)
        val manager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(manager)
        menuAdapter.setList(MenuData.getMenuList())
        // Dispatch goes by item name, not position, so items added or removed at runtime still
        // open the right screen; names with no branch do nothing.
        menuAdapter.setOnItemClickListener { adapter, view, position ->
            when ((adapter.data[position] as MenuItem).name) {
                EnumMenu.缴费明细.aName -> startActivity(
                    Intent(
                        context,
                        OrderListActivity::class.java
                    )
                )

                EnumMenu.报名表单.aName -> startActivity(
                    Intent(
                        context,
                        RegistrationFormDownloadActivity::class.java
                    )
                )

                EnumMenu.图片信息确认.aName -> startActivity(
                    Intent(
                        context,
                        StudentFileListActivity::class.java
                    )
                )

                EnumMenu.关于我们.aName -> startActivity(
                    Intent(
                        context,
                        AboutActivity::class.java
                    )
                )

                EnumMenu.通用设置.aName -> startActivity(
                    Intent(
                        context,
                        SetActivity::class.java
                    )
                )

                EnumMenu.异动确认.aName -> startActivity(
                    Intent(
                        context,
                        ChangeMajorListActivity::class.java
                    )
                )

                EnumMenu.退费确认.aName -> startActivity(
                    Intent(
                        context,
                        ChangeOrderListActivity::class.java
                    )
                )

                EnumMenu.分享.aName -> startActivity(
                    Intent(
                        context,
                        ShareActivity::class.java
                    )
                )

                EnumMenu.班主任.aName -> startActivity(
                    Intent(
                        context,
                        ClassTeacherCardActivity::class.java
                    )
                )

                // Face capture needs loaded student data; with no data the tap is ignored, and a
                // student who has already captured a face only gets a toast.
                EnumMenu.人脸采集.aName -> {
                    val stuList: List<MyResult>? = viewModel.stuLiveData.getValue()
                    if (stuList == null || stuList.isEmpty()) {
                        return@setOnItemClickListener
                    }
                    if (stuList[0].iscollectedFace) {
                        ToastHelper.showToast("已经采集过，无法再次采集")
                        return@setOnItemClickListener
                    }
                    //上传人脸进入时无人脸数据，需要预先采集
                    val intent = Intent(context, FaceMiddleActivity::class.java)
                    intent.putExtra(
                        "FACE_FROM",
                        FaceMiddleActivity.Enum.来自采集页.aName
                    )
                    intent.putExtra(
                        "FACE_INIT_UPLOAD",
                        FaceMiddleActivity.Enum.进入时无人脸数据_需要预先采集.aName
                    )
                    intent.putExtra("FACE_CLASSID", "")
                    var studentName = ""
                    // The confirmation text embeds the first student's name, so a student called
                    // Li becomes "确认  Li  本人操作".
                    studentName = if (stuList == null || stuList.isEmpty()) {
                        "确认 本人操作"
                    } else {
                        "确认  " + stuList[0].name + "  本人操作"
                    }
                    intent.putExtra("STUDENT_NAME", studentName)
                    startActivity(intent)
                }

                EnumMenu.签到日志.aName -> startActivity(
                    Intent(
                        context,
                        OfflineClassesSignInLogActivity::class.java
                    )
                )

                EnumMenu.关注二维码.aName -> {
                    toCode()
                }

                EnumMenu.帮助中心.aName -> {
                    toHelp()
                }
            }
        }

        // The bottom list is a single vertical column filled from MenuData; no click listener is
        // set on it here.
        menuAdapter2 = MenuAdapter2()
        requireView().findViewById<RecyclerView>(R.id.recyclerView2).setAdapter(menuAdapter2)
        requireView().findViewById<RecyclerView>(R.id.recyclerView2)
            .setLayoutManager(LinearLayoutManager(context))
        menuAdapter2.setList(MenuData.getBottomMenuList())
    }

    /**
     * Pushes the avatar down by the display-cutout height so it sits below a notch; it reads the
     * current margin and writes it back increased.
     */
    fun initHead() {
        val params = requireView().findViewById<AppCompatImageView>(R.id.iv_head)
            .getLayoutParams() as ConstraintLayout.LayoutParams
        params.topMargin = params.topMargin + ConfigUtils.displayCutoutHeight
        requireView().findViewById<AppCompatImageView>(R.id.iv_head).setLayoutParams(params)
    }

    /**
     * Registers all observers with this fragment as lifecycle owner, then starts the logo load and
     * the public-account picture query directly.
     */
    fun initData() {

        // Each majors result replaces the banner contents, including the two placeholder cards.
        viewModel.liveDataMajor.observe(this) { list: List<MyMajorResult?>? ->
            bannerAdapter.setData(list as ArrayList<MyMajorResult>)
        }
        // Only the first student record is used, both for the header and for myResult.
        viewModel.stuLiveData.observe(this) { list: List<MyResult> ->
            myResult = list[0]
            foramtStu(list[0])
        }
        // The new logo URL is stored through DataBeanUtils and then read back for display, so
        // later reads such as the load below see the same value.
        viewModel.bannerAndLogoLiveData.observe(
            this
        ) { result: BannerAndLogoResult ->
            DataBeanUtils.setLogo(result.logoUrl)
            ImageLoadUtils.loadImg(
                context,
                DataBeanUtils.getLogoUrl(),
                requireView().findViewById(R.id.iv_logo)
            )
        }
        // Shows the unread badge only for a positive count and caps the text. A count of 150 shows
        // "99+", 7 shows "7", and 0 makes the badge INVISIBLE, which keeps its layout space.
        viewModel.liveDataMessageNumber.observe(this) { result: NotReadNumberResult ->
            if (result.WDCount > 0) {
                requireView()
                    .findViewById<AppCompatTextView>(R.id.tv_msg_point)
                    .setVisibility(View.VISIBLE)
                if (result.WDCount > 99) {
                    requireView()
                        .findViewById<AppCompatTextView>(R.id.tv_msg_point).text = "99+"
                } else {
                    requireView()
                        .findViewById<AppCompatTextView>(R.id.tv_msg_point).text =
                        "" + result.WDCount
                }
            } else {
                requireView()
                    .findViewById<AppCompatTextView>(R.id.tv_msg_point).visibility = View.INVISIBLE
            }
        }
        // An empty refund list always removes the refund item. A non-empty list adds it only under
        // the same fee-info rule that formatConfig uses, so the item shows only when refunds exist
        // and fee info is visible.
        viewModel.liveDataStudentRefundList.observe(this) { list: List<Any> ->
            if (list.size == 0) {
                delMenu(menuAdapter, EnumMenu.退费确认.aName)
            } else {
                val mOzConfigureListResult: GetOzConfigureListResult = ConfigOzUtils.mOzConfigureListResult!!
                if (TextUtils.isEmpty(mOzConfigureListResult.getIsShowFeeInfo()) || mOzConfigureListResult.getIsShowFeeInfo() == ConfigOzUtils.Enum.是否显示.aName) {
                    addMenu(menuAdapter, EnumMenu.退费确认.aName)
                } else {
                    delMenu(menuAdapter, EnumMenu.退费确认.aName)
                }
            }
        }
        // The sign-up form item is added only when the value is exactly "0"; any other string
        // removes it.
        viewModel.liveDataIsQdStu.observe(this) { s: String ->
            if (s == "0") {
                addMenu(menuAdapter, EnumMenu.报名表单.aName)
            } else {
                delMenu(menuAdapter, EnumMenu.报名表单.aName)
            }
        }
        // Hides the grid when the server flag is true or the user is register-type. Otherwise it
        // makes the grid visible again after an earlier hide.
        viewModel.liveDataGetIsHideStudyAppMine.observe(this) { b: Boolean ->
            if (b || DataBeanUtils.userTypeRegister) {
                requireView().findViewById<RecyclerView>(R.id.recyclerView).setVisibility(View.GONE)
            } else {
                requireView().findViewById<RecyclerView>(R.id.recyclerView)
                    .setVisibility(View.VISIBLE)
            }
        }
        // After a successful avatar upload, refetching student info makes stuLiveData emit again,
        // and foramtStu then loads the new avatar.
        viewModel.liveDataUpLoadProfileImg.observe(this) {
            ToastHelper.showToast("头像上传成功")
            viewModel.getStuInfo()
        }
        // Loads whatever logo URL is already stored, before the banner-and-logo request returns.
        ImageLoadUtils.loadImg(
            context,
            DataBeanUtils.getLogoUrl(),
            requireView().findViewById(R.id.iv_logo)
        )
        // This ViewModel is scoped to this fragment. Whenever its public-account pictures data
        // emits, register users lose the header QR icon and other users lose the QR grid item; the
        // emitted value itself is not read.
        val model1 = ViewModelProvider(this)[NewViewModel::class.java]
        model1.getStuPublicAccountsPicturesLiveData.observe(this) {
            if (DataBeanUtils.userTypeRegister) {
                requireView().findViewById<AppCompatImageView>(R.id.iv_code).visibility = View.GONE
            } else {
                delMenu(menuAdapter, EnumMenu.关注二维码.aName)
            }
        }
        model1.GetStuPublicAccountsPictures()
    }

    /**
     * Adds a grid item only when no item with this title exists. Known titles get their fixed
     * icon, and an unrecognised title adds nothing. It edits the adapter's own data list in place
     * and then refreshes the whole adapter.
     */
    fun addMenu(adapter: BaseQuickAdapter<*, *>, title: String) {
        val list: ArrayList<MenuItem> = adapter.data as ArrayList<MenuItem>
        var need = true
        for (item in list) {
            if (item.name == title) {
                need = false
            }
        }
        if (need) {
            if (title == EnumMenu.退费确认.aName) {
                list.add(
                    MenuItem(
                        EnumMenu.退费确认.aName,
                        R.mipmap.ic_home_change_order, true
                    )
                )
            } else if (title == EnumMenu.报名表单.aName) {
                list.add(
                    MenuItem(
                        EnumMenu.报名表单.aName,
                        R.mipmap.ic_home_from_download, true
                    )
                )
            } else if (title == EnumMenu.班主任.aName) {
                list.add(
                    MenuItem(
                        EnumMenu.班主任.aName,
                        R.mipmap.ic_home_teacher_card, true
                    )
                )
            } else if (title == EnumMenu.缴费明细.aName) {
                list.add(
                    MenuItem(
                        EnumMenu.缴费明细.aName,
                        R.mipmap.ic_home_order, true
                    )
                )
            } else if (title == EnumMenu.异动确认.aName) {
                list.add(
                    MenuItem(
                        EnumMenu.异动确认.aName,
                        R.mipmap.ic_home_change_major, true
                    )
                )
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Removes the item with this title if present. If several match, only the last one found is
     * removed, and an absent title leaves the list and adapter untouched.
     */
    fun delMenu(adapter: BaseQuickAdapter<*, *>, title: String) {
        val list: ArrayList<MenuItem> = adapter.data as ArrayList<MenuItem>
        var del = -1
        for ((index, item) in list.withIndex()) {
            if (item.name == title) {
                del = index
            }
        }
        if (del != -1) {
            list.removeAt(del)
            adapter.notifyDataSetChanged()
        }
    }


    /***
     * 处理用户信息
     */
    fun foramtStu(myResult: MyResult) {
        // Fills the header from one student record and passes the record to the grid adapter.
        requireView().findViewById<AppCompatTextView>(R.id.tv_name).text = myResult.name
        // bg_head is the fallback image while the avatar loads or when it cannot be loaded.
        ImageLoadUtils.loadCircleImg(
            context, myResult.profileImgUrl, R.mipmap.bg_head,
            requireView().findViewById(R.id.iv_head)
        )
        // A null or empty mobile makes the phone view INVISIBLE; otherwise the number is shown
        // after passing through StringFormat.encodePhone.
        if (myResult.mobile.isNullOrEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_phone).setVisibility(View.INVISIBLE)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tv_phone).setVisibility(View.VISIBLE)
            requireView().findViewById<AppCompatTextView>(R.id.tv_phone)
                .setText(StringFormat.encodePhone(myResult.mobile))
        }
        // The grid adapter keeps the record and is refreshed so its items can render from the
        // student data.
        menuAdapter.myResult = myResult
        menuAdapter.notifyDataSetChanged()
    }

    /**
     * Wires the header icons. The QR and help icons share the URL builders used by the grid, and
     * the message icon marks all messages read before opening the list.
     */
    fun initClick() {
        requireView().findViewById<AppCompatImageView>(R.id.iv_code).setOnClickListener(
            View.OnClickListener { toCode() })
        requireView().findViewById<AppCompatImageView>(R.id.iv_help).setOnClickListener(
            View.OnClickListener { toHelp() })
        requireView().findViewById<AppCompatImageView>(R.id.iv_msg).setOnClickListener {
            viewModel.messageUpdateAll()
            context?.startActivity(
                Intent(
                    context,
                    NotificationListActivity::class.java
                )
            )
        }
        // Opens the student file list with the cached record under "data"; taps before the first
        // student result arrives are ignored.
        requireView().findViewById<AppCompatTextView>(R.id.text_user_msg).setOnClickListener {
            if (myResult != null) {
                context?.startActivity(
                    Intent(
                        context,
                        StudentFileListActivity::class.java
                    ) .putExtra("data",myResult as Serializable))
            }
        }
        // The explanation popup is shown only when the requested permissions are not yet both
        // granted. It is dismissed as soon as the request result arrives.
        requireView().findViewById<AppCompatImageView>(R.id.iv_head).setOnClickListener {
            val permissions = RxPermissions.getInstance(context)
            if (!(permissions.isGranted(Manifest.permission.CAMERA) && permissions.isGranted(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ))
            ) {
                context?.let { it1 ->
                    PermissionPopupUtils.instance.showPermissionPopup(
                        it1, "获取相机、存储权限，用于实现头像上传功能"
                    )
                }
            }
            // The request is made even when both permissions are already granted, and
            // RxPermissions then emits true at once. The emitted boolean is true only when both
            // permissions are granted.
            permissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE

            ).subscribe { b ->
                PermissionPopupUtils.instance.dismiss()
                if (b) {
                    //成功
                    startSelectorImage()
                } else {
                    //失败
                    ToastHelper.showToast("请授权头像上传所需权限")
                }
            }
        }

    }


    /***
     * 打开图片选择
     */
    fun startSelectorImage() {
        // Opens a single-image picker with a square 1:1 crop, a circular dimmed overlay and
        // quality-60 compression and crop output. GIFs and rotation are turned off.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.SINGLE)
            .isGif(false)
            .rotateEnabled(false)
            .freeStyleCropEnabled(true) //裁剪框可拖动
            .setCircleStrokeWidth(2) //默认裁剪为圆形时， 边框颜色的宽度
            .isCompress(true)
            .compressQuality(60)
            .cutOutQuality(60) // 裁剪输出质量
            .synOrAsy(true) //压缩开启同步异步
            .minimumCompressSize(100) // 小于100kb的图片不压缩
            .isEnableCrop(true)
            .withAspectRatio(1, 1) //1:1
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(true)
            .isDragFrame(false)
            .theme(R.style.picture_WeChat_style)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                // Only the first picked image is used. Its compressed file is converted to Base64
                // and sent as the new avatar, and the upload observer in initData handles the
                // reply.
                override fun onResult(result: MutableList<LocalMedia?>) {
                    // 结果回调
                    if (!result.isEmpty()) {
                        val media = result[0]
                        val s: String = Base64Utils.image2Base64(media?.compressPath)!!
                        viewModel.UpLoadProfileImg(
                            UpLoadProfileImgRequest(s)
                        )
                    }
                }

                // Cancelling leaves the current avatar unchanged.
                override fun onCancel() {
                    // 取消
                }
            })
    }

    /**
     * Configures the banner with equal page margins, a scale-in transition and autoplay off. It
     * then fills the banner with placeholder majors until real data arrives.
     */
    fun initBanner() {
        bannerAdapter = BannerAdapter()
        requireView().findViewById<BannerPager2>(R.id.banner)
            .setPageMargin(resources.getDimension(R.dimen.sw_20).toInt(), resources.getDimension(R.dimen.sw_20).toInt())
            .addPageTransformer(ScaleInTransformer())
            .setOuterPageChangeListener(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                }
            })
            .setAutoPlay(false)
            .setAdapter(bannerAdapter)
        // Each placeholder major has all ten fields set to "--", so the cards render with dashes
        // instead of empty text.
        val list = ArrayList<MyMajorResult>()
        //默认2个空
        list.add(
            MyMajorResult(
                "--", "--", "--", "--", "--",
                "--", "--", "--", "--", "--"
            )
        )
        list.add(
            MyMajorResult(
                "--", "--", "--", "--", "--",
                "--", "--", "--", "--", "--"
            )
        )
        bannerAdapter.setData(list)
    }

    /**
     * Builds the QR-code page URL from the base URL and the current person and major values,
     * appended as raw query parameters without encoding. The result looks like base + path +
     * "?personToken=P&version_id=V&type=T&major_id=M".
     */
    fun toCode() {
        var url =
            ConfigUtils.getBaseUrl() + "/H5OnlineSchool/#/pageStudy/pageEducational/stream/officialAccountQrCode"
        url += "?personToken=" + DataBeanUtils.getPersonId()
        url += "&version_id=" + DataBeanUtils.getMajorData().version_Id
        url += "&type=" + DataBeanUtils.getMajorData().type
        url += "&major_id=" + DataBeanUtils.getMajorData().major_Id
        showH5Dialog(url)
    }

    /**
     * Same parameter scheme as toCode, but it targets the help-center page.
     */
    fun toHelp() {
        var url = ConfigUtils.getBaseUrl() + "/H5OnlineSchool/#/pageStudy/pageEducational/stream/helpCenter"
        url += "?personToken=" + DataBeanUtils.getPersonId()
        url += "&version_id=" + DataBeanUtils.getMajorData().version_Id
        url += "&type=" + DataBeanUtils.getMajorData().type
        url += "&major_id=" + DataBeanUtils.getMajorData().major_Id
        showH5Dialog(url)
    }

    /**
     * Builds the popup with the application context but gives H5Popup the hosting activity. The
     * popup is destroyed on dismiss and closes on an outside touch or the back key.
     */
    fun showH5Dialog(url: String) {
        val popupView = XPopup.Builder(BaseApplication.getInstance())
            .isDestroyOnDismiss(true)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .hasShadowBg(true)
            .asCustom(
                H5Popup(
                    requireActivity(),
                    url
                )
            )
        popupView.show()
    }
}
