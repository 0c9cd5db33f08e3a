/*
 * Scans QR codes with the camera and hands the decoded text back to the calling screen as an
 * activity result. initView builds a ZXingScannerView that uses the custom viewfinder below and
 * decodes QR_CODE only. onResume registers this activity as the result handler and starts the
 * camera, and onPause stops it. handleResult Base64-decodes the scanned text, returns it under
 * SCANNER_ACTIVITY_RESULT with RESULT_OK and finishes. On empty text, an empty decoded value or an
 * exception it shows a toast and resumes the preview, so scanning goes on.
 */
package com.torvifen.ui.qrcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.base.NoViewModel
import com.torvifen.common.event.ActivityResultConstant
import com.torvifen.utils.Base64Utils
import com.torvifen.utils.ToastHelper

import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * 扫描二维码页面
 */
class ScannerActivity : BaseActivity<NoViewModel, ViewDataBinding>(),
    ZXingScannerView.ResultHandler {
    val TAG = "ScannerActivity"
    private val code: Int = 1101
    private lateinit var mScannerView: ZXingScannerView

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        val contentFrame: ViewGroup = findViewById<ViewGroup>(R.id.content_frame)
        // The anonymous subclass overrides createViewFinderView so the scanner draws
        // CustomViewFinderView instead of its default frame.
        mScannerView = object : ZXingScannerView(this) {
            override fun createViewFinderView(context: Context): IViewFinder {
                return CustomViewFinderView(context)
            }
        }

        val formats = ArrayList<BarcodeFormat>().apply {
            add(BarcodeFormat.QR_CODE)
        }
        // With only QR_CODE in the list, other barcode types are not reported to handleResult.
        mScannerView.setFormats(formats)
        contentFrame.addView(mScannerView)
    }

    override fun layoutId(): Int {
        return R.layout.activity_scanner
    }

    override fun onResume() {
        super.onResume()
        // The handler is set again on each resume, before startCamera, so results after a pause
        // still reach handleResult.
        mScannerView.setResultHandler(this)
        mScannerView.startCamera()
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera while the screen is in the background; onResume reopens it.
        mScannerView.stopCamera()
    }

    override fun handleResult(rawResult: Result) {
        Log.e(TAG, "handleResult: ${rawResult.text}")
        // A blank scan does not finish the screen: it shows a toast and restarts the preview.
        if(rawResult.text.isNullOrEmpty()){
            ToastHelper.showToast("扫码失败，请重试")
            // After delivering a result the scanner stops its preview, so each failure path calls
            // resumeCameraPreview(this) to pass the handler back and keep scanning.
            mScannerView.resumeCameraPreview(this)
            return@handleResult
        }
        try {
            // The QR text must be Base64; if decoding throws, the catch block below treats it like
            // an empty result.
            val url = Base64Utils.base64toString(rawResult.text)
            Log.e(TAG, "onActivityResult: $url")
            if (url.isNullOrEmpty()) {
                ToastHelper.showToast("扫码错误，请检查二维码是否正确")
                mScannerView.resumeCameraPreview(this)
                return
            }
            val intent = Intent()
            intent.putExtra(
                ActivityResultConstant.SCANNER_ACTIVITY_RESULT,
                url
            )
            // The caller reads the decoded string from the intent under the
            // SCANNER_ACTIVITY_RESULT key.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }catch (e: Exception){
            ToastHelper.showToast("扫码错误，请检查二维码是否正确")
            mScannerView.resumeCameraPreview(this)
            return
        }
    }

    /**
     * Extends the library viewfinder with a square frame in the primary colour and a prompt line
     * drawn under the frame.
     */
    private class CustomViewFinderView : ViewFinderView {
        companion object {
            const val TRADE_MARK_TEXT = "请扫描二维码"
            const val TRADE_MARK_TEXT_SIZE_SP = 20
        }

        /**
         * One Paint is configured once in init and reused on every onDraw.
         */
        val PAINT = Paint()

        constructor(context: Context) : super(context) {
            init()
        }

        constructor(
            context: Context,
            attrs: AttributeSet
        ) : super(context, attrs) {
            init()
        }

        private fun init() {
            PAINT.run {
                color = Color.WHITE
                isAntiAlias = true
                // Converts sp to pixels with the display metrics, for example 20sp at a scaled
                // density of 2.0 gives a 40px text size.
                val textPixelSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    TRADE_MARK_TEXT_SIZE_SP.toFloat(), resources.displayMetrics
                )
                textSize = textPixelSize
            }
            setSquareViewFinder(true)
            setLaserColor(context.resources.getColor(R.color.colorPrimary))
            setBorderColor(context.resources.getColor(R.color.colorPrimary))
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            drawTradeMark(canvas)
        }

        private fun drawTradeMark(canvas: Canvas) {
            val framingRect = framingRect
            val tradeMarkTop: Float
            val tradeMarkLeft: Float
            if (framingRect != null) {
                // drawText takes the baseline as y, so the prompt sits one text height plus 20px
                // below the frame, for example bottom 800 and textSize 40 give a baseline of 860.
                tradeMarkTop =
                    framingRect.bottom + PAINT.textSize + 20
                val textRect = Rect()
                PAINT.getTextBounds(TRADE_MARK_TEXT, 0, TRADE_MARK_TEXT.length, textRect)
                val textWidth = textRect.width()
                // Centres the text, for example view width 1080 and text width 300 give left 390.
                tradeMarkLeft = ((width - textWidth) / 2).toFloat()
            } else {
                // Used when framingRect is null, so a position is still given for the prompt.
                tradeMarkTop = 10f
                tradeMarkLeft = canvas.height - PAINT.textSize - 10
            }
            canvas.drawText(TRADE_MARK_TEXT, tradeMarkLeft, tradeMarkTop, PAINT)
        }
    }
}
