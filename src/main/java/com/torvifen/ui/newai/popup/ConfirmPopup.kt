/*
 * Runs a centered popup that walks the learner through a study-plan setup and then submits it.
 * onCreate builds a HomeViewModel and requests the major list. When the list arrives, it fills the
 * adapter and greeting and calls initView, which shows either the info panel or the registration
 * panel depending on the first item's majorId. Either panel's button opens step1 (first-exam flag
 * and weekdays), and step1's button opens step2 (time periods, duration and mode). Every choice is
 * written into the shared addBaseConfigRequest, which step2's button submits through
 * AddBaseConfig; the popup dismisses when addBaseConfigLiveData emits.
 */
package com.torvifen.ui.newai.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.edu.jgxl.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.torvifen.ui.home.net.HomeViewModel
import com.torvifen.ui.newai.popup.bean.AddBaseConfigRequest
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.StringFormat
import com.torvifen.utils.ToastHelper

@SuppressLint("ViewConstructor", "ResourceAsColor")
class ConfirmPopup( context: Context ) : CenterPopupView( context ) {
    /**
     * Created in onCreate; the !! uses below rely on onCreate having run first.
     */
    var homeViewModel: HomeViewModel? = null
    var layout_info: ConstraintLayout? = null
    var layout_info_zhuce: ConstraintLayout? = null
    var layout_step1: ConstraintLayout? = null
    var layout_step2: ConstraintLayout? = null

    override fun onCreate() {
        super.onCreate()
        homeViewModel = HomeViewModel()
        // Runs on every emission of the list, so initView redoes its lookups and listener wiring
        // each time.
        homeViewModel!!.getAllMajorListLiveData.observe( this, Observer {
            // Stays empty when the list is empty, which sends initView into its else branch,
            // because only the exact string "0" selects the registration panel.
            var majorId=""
            if(it.isNotEmpty()) {
                adapter.setList( it )
                // The greeting uses only the first item's userCard, together with
                // DataBeanUtils.userName as read at this moment.
                findViewById<TextView>( R.id.tv_content ).text =  DataBeanUtils.userName+"【${it[0].userCard}】你好呀，\n我是你的AI私教小迈老师，\n请确认你的备考信息："
                majorId=it[0].majorId.toString()
            }
            initView( majorId )
        } )
        // Any emission closes the popup, whatever its value.
        homeViewModel!!.addBaseConfigLiveData.observe( this, Observer {
            dismiss()
        } )
        homeViewModel!!.GetAllMajorList()
    }

    /**
     * Caches the four panel containers in fields for step1 and step2, then picks the first panel.
     * For example, majorId "0" shows layout_info_zhuce with the name and masked phone, while "" or
     * "12" shows layout_info with the major list.
     */
    fun initView(majorId: String) {
        layout_info = findViewById( com.torvifen.R.id.layout_info )
        layout_info_zhuce = findViewById( com.torvifen.R.id.layout_info_zhuce )
        layout_step1 = findViewById( com.torvifen.R.id.layout_step1 )
        layout_step2 = findViewById( com.torvifen.R.id.layout_step2 )

        if (majorId == "0") {
            layout_info?.visibility = View.GONE
            layout_info_zhuce?.visibility = View.VISIBLE
            Glide.with( context ).asGif()
                .load( com.torvifen.R.mipmap.new_gif_zhuce )
                .into( findViewById<ImageView>( com.torvifen.R.id.zhuce_iv_gif ) )
            findViewById<TextView>( com.torvifen.R.id.zhuce_tv_name ).text =
                "学生姓名：" + DataBeanUtils.userName
            // A null myResult passes an empty string to encodePhone.
            findViewById<TextView>( com.torvifen.R.id.zhuce_tv_phone ).text =
                "手机号码：" + StringFormat.encodePhone(
                    DataBeanUtils.myResult?.mobile ?: ""
                )
            findViewById<Button>( com.torvifen.R.id.zhuce_btn ).setOnClickListener {
                step1()
            }
        } else {
            layout_info?.visibility = View.VISIBLE
            layout_info_zhuce?.visibility = View.GONE
            // The adapter is attached only on this branch; it already holds the data set by the
            // observer.
            var recyclerView: RecyclerView = findViewById( R.id.recyclerView )
            recyclerView.layoutManager = LinearLayoutManager( context )
            recyclerView.adapter = adapter

            Glide.with( context ).asGif()
                .load( com.torvifen.R.mipmap.newai_gif1 )
                .into( findViewById<ImageView>( com.torvifen.R.id.iv_top_img ) )
            findViewById<Button>( R.id.btn ).setOnClickListener { step1() }
        }


        // Both step panels start hidden until a button advances the flow.
        layout_step1?.visibility = View.GONE
        layout_step2?.visibility = View.GONE

    }

    //step 1
    var checkWeek: ArrayList<String> = ArrayList()
    /**
     * Holds the time-period labels chosen in step2, while checkWeek holds the weekday ids from
     * step1. Neither list is ever cleared during the popup's lifetime.
     */
    var checkTime: ArrayList<String> = ArrayList()

    fun step1() {
        layout_info?.visibility = View.GONE
        layout_info_zhuce?.visibility = View.GONE
        layout_step1?.visibility = View.VISIBLE
        Glide.with( context ).asGif()
            .load( com.torvifen.R.mipmap.newai_gif2 )
            .into( findViewById<ImageView>( com.torvifen.R.id.iv_top_img_1 ) )

        // Default when neither image is tapped. Tapping ivDyc sets 1 and tapping ivCjg sets 0;
        // each tap swaps both images so that only one looks selected.
        addBaseConfigRequest.isFirstExam = 0
        var ivDyc: ImageView = findViewById( com.torvifen.R.id.iv_dyc )
        var ivCjg: ImageView = findViewById( com.torvifen.R.id.iv_cjg )
        ivDyc.setOnClickListener {
            ivDyc.setImageResource( com.torvifen.R.mipmap.plan_btn_1_s )
            ivCjg.setImageResource( com.torvifen.R.mipmap.plan_btn_2 )
            addBaseConfigRequest.isFirstExam = 1
        }
        ivCjg.setOnClickListener {
            ivDyc.setImageResource( com.torvifen.R.mipmap.plan_btn_1 )
            ivCjg.setImageResource( com.torvifen.R.mipmap.plan_btn_2_s )
            addBaseConfigRequest.isFirstExam = 0
        }

        // Sunday maps to id "0", while Monday to Saturday map to "1" to "6".
        setWeek( com.torvifen.R.id.item1, "星期一", "1" )
        setWeek( com.torvifen.R.id.item2, "星期二", "2" )
        setWeek( com.torvifen.R.id.item3, "星期三", "3" )
        setWeek( com.torvifen.R.id.item4, "星期四", "4" )
        setWeek( com.torvifen.R.id.item5, "星期五", "5" )
        setWeek( com.torvifen.R.id.item6, "星期六", "6" )
        setWeek( com.torvifen.R.id.item7, "星期日", "0" )

        findViewById<Button>( com.torvifen.R.id.btn_step1 ).setOnClickListener {
            // Ids join in tap order, not weekday order: tapping Sunday then Monday gives "0,1"
            // with studyDays 2. Both fields are written before the check, so an empty selection
            // leaves "" and 0 in the request.
            addBaseConfigRequest.weekStudyDate = checkWeek.joinToString( ",", )
            addBaseConfigRequest.studyDays = checkWeek.size
            if (TextUtils.isEmpty( addBaseConfigRequest.weekStudyDate )) {
                ToastHelper.showToast( "请选择学习时间" )
                return@setOnClickListener
            }
            step2()
        }
    }

    /**
     * Labels the included item and toggles its id in checkWeek. A second tap removes the id and
     * restores the unselected background, so each id appears in the list at most once.
     */
    fun setWeek(item1: Int, week: String, id: String) {
        val item =
            findViewById<ConstraintLayout>( item1 )
        val tv = item.findViewById<TextView>( com.torvifen.R.id.tv )
        val ivBg = item.findViewById<ImageView>( com.torvifen.R.id.iv_bg )
        tv.text = week
        item.setOnClickListener {

            if (checkWeek.contains( id )) {
                ivBg.setImageResource( com.torvifen.R.mipmap.plan_btn_3 )
                checkWeek.remove( id )
            } else {
                ivBg.setImageResource( com.torvifen.R.mipmap.plan_btn_3_s )
                checkWeek.add( id )
            }
        }
    }

    //step 2
    fun step2() {
        // The info panels were already hidden by step1, so only the two step panels are switched
        // here.
        layout_step1?.visibility = View.GONE
        layout_step2?.visibility = View.VISIBLE
        Glide.with( context ).asGif()
            .load( com.torvifen.R.mipmap.newai_gif2 )
            .into( findViewById<ImageView>( com.torvifen.R.id.iv_top_img_2 ) )


        // Wires the three period views as independent toggles that feed checkTime.
        tvCheck( com.torvifen.R.id.tv_sw )
        tvCheck( com.torvifen.R.id.tv_zw )
        tvCheck( com.torvifen.R.id.tv_ws )

        var tv45: TextView = findViewById( com.torvifen.R.id.tv_45 )
        var tv90: TextView = findViewById( com.torvifen.R.id.tv_90 )
        var tv120: TextView = findViewById( com.torvifen.R.id.tv_120 )
        // 45 is the preset duration. The three views act as a single choice: each handler gives
        // itself the selected color and background, turns the other two grey, and stores 45, 90 or
        // 120.
        addBaseConfigRequest.studyDuration = 45
        tv45.setOnClickListener {
            tv45.setTextColor( Color.parseColor( "#5475F0" ) )
            tv45.setBackgroundResource(com.torvifen.R.drawable.new_tv_bg_s)
            tv90.setTextColor( Color.parseColor( "#999999" ) )
            tv90.setBackgroundResource( com.torvifen.R.drawable.new_tv_bg)
            tv120.setTextColor( Color.parseColor( "#999999" ) )
            tv120.setBackgroundResource( com.torvifen.R.drawable.new_tv_bg)
            addBaseConfigRequest.studyDuration = 45
        }
        tv90.setOnClickListener {
            tv45.setTextColor( Color.parseColor( "#999999" ) )
            tv45.setBackgroundResource( com.torvifen.R.drawable.new_tv_bg)
            tv90.setTextColor( Color.parseColor( "#5475F0" ) )
            tv90.setBackgroundResource(com.torvifen.R.drawable.new_tv_bg_s)
            tv120.setTextColor( Color.parseColor( "#999999" ) )
            tv120.setBackgroundResource( com.torvifen.R.drawable.new_tv_bg)
            addBaseConfigRequest.studyDuration = 90
        }
        tv120.setOnClickListener {
            tv45.setTextColor( Color.parseColor( "#999999" ) )
            tv45.setBackgroundResource( com.torvifen.R.drawable.new_tv_bg)
            tv90.setTextColor( Color.parseColor( "#999999" ) )
            tv90.setBackgroundResource( com.torvifen.R.drawable.new_tv_bg)
            tv120.setTextColor( Color.parseColor( "#5475F0" ) )
            tv120.setBackgroundResource(com.torvifen.R.drawable.new_tv_bg_s)
            addBaseConfigRequest.studyDuration = 120
        }


        var tvZjst: TextView = findViewById( com.torvifen.R.id.tv_zjst )
        var tvXkt: TextView = findViewById( com.torvifen.R.id.tv_xkt )
        // Mode defaults to 0, which matches tvZjst; tapping tvXkt sets it to 1.
        addBaseConfigRequest.studyModel=0
        tvZjst.setOnClickListener {
            tvZjst.setTextColor( Color.parseColor( "#5475F0" ) )
            tvZjst.setBackgroundResource( com.torvifen.R.drawable.new_tv_bg_s)
            tvXkt.setTextColor( Color.parseColor( "#999999" ) )
            tvXkt.setBackgroundResource( com.torvifen.R.drawable.new_tv_bg)
                addBaseConfigRequest.studyModel=0
        }
        tvXkt.setOnClickListener {
            tvZjst.setTextColor( Color.parseColor( "#999999" ) )
            tvZjst.setBackgroundResource( com.torvifen.R.drawable.new_tv_bg)
            tvXkt.setTextColor( Color.parseColor( "#5475F0" ) )
            tvXkt.setBackgroundResource( com.torvifen.R.drawable.new_tv_bg_s)
            addBaseConfigRequest.studyModel=1
        }

        findViewById<Button>( com.torvifen.R.id.btn_step2 ).setOnClickListener {
            // Blocks submission with a toast until at least one period is chosen. Deselecting
            // every period leaves studyTimePeriod as "", which isNullOrEmpty also catches.
            if (addBaseConfigRequest.studyDuration == 0 ||
                addBaseConfigRequest.studyTimePeriod.isNullOrEmpty()
            ) {
                ToastHelper.showToast( "请选择后再试" )
                return@setOnClickListener
            }
            // The response arrives through addBaseConfigLiveData, whose observer in onCreate
            // dismisses the popup.
            homeViewModel!!.AddBaseConfig( addBaseConfigRequest )
        }
    }

    fun tvCheck(id: Int) {
        var tv: TextView = findViewById( id )
        // The label is read once, when step2 runs, and that text is the value stored on each
        // toggle.
        var str = tv.text.toString()
        tv.setOnClickListener {
            if (checkTime.contains( str )) {
                tv.setTextColor( Color.parseColor( "#999999" ) )
                tv.setBackgroundResource( com.torvifen.R.drawable.new_tv_bg )
                checkTime.remove( str )
            } else {
                tv.setTextColor( Color.parseColor( "#5475F0" ) )
                tv.setBackgroundResource(com.torvifen.R.drawable.new_tv_bg_s)
                checkTime.add( str )
            }
            // Rebuilt after every tap in tap order. For example, tapping tv_ws and then tv_sw
            // stores the tv_ws label, a comma, and then the tv_sw label.
            addBaseConfigRequest.studyTimePeriod = checkTime.joinToString( ",",   )
        }
    }


    /**
     * Shared by both steps. It is created with the popup and never reset, so values from an
     * earlier pass through the steps carry over.
     */
    var addBaseConfigRequest = AddBaseConfigRequest()
    /**
     * Initialized at construction, before onCreate, so the list observer can fill it before
     * initView attaches it.
     */
    val adapter = ConfirmAdapter()


    /**
     * Both width limits use the full app width, so the popup spans the screen horizontally.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth( context ) * 1
    }

    override fun getPopupWidth(): Int {
        return XPopupUtils.getAppWidth( context ) * 1
    }

    override fun onDismiss() {
        super.onDismiss()

    }


    /**
     * Provides the content layout in which initView, step1 and step2 find their views and switch
     * panels by visibility.
     */
    override fun getImplLayoutId(): Int {
        return com.torvifen.R.layout.popup_confirm
    }
}
