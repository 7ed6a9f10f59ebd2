/*
 * Shrinks a splash ad view into a small floating window in the bottom-right corner and keeps it
 * there. setCSJSplashInfo must run first. It stores the ad behind a soft reference, along with the
 * splash view, its screen position and the decor view size, and works out the small window size.
 * Either start method then moves the view into a container and animates its scale and position.
 * When the animation ends, the view is wrapped in a FrameLayout of the small size.
 * clearCSJSplashStaticData drops the stored ad and view.
 */
package com.prilenia.xicheapp.ad

import android.animation.Animator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import com.renrafen.library.base.Ktx
import com.renrafen.library.ext.dp
import com.renrafen.library.ext.screenHeight
import com.renrafen.library.ext.screenWidth
import com.bytedance.sdk.openadsdk.CSJSplashAd
import java.lang.ref.SoftReference
import kotlin.math.roundToInt

class SplashClickEyeManager private constructor() {

    /**
     * A soft reference lets the ad be reclaimed under memory pressure, so getCSJSplashAd can then
     * return null.
     */
    private var cSJSplashAdRef: SoftReference<CSJSplashAd>? = null
    private var splashShowView: View? = null
    /**
     * Holds the screen position of the splash view when setCSJSplashInfo ran; it is used when that
     * view is later detached and cannot report its own position.
     */
    private val originSplashPos = IntArray(2)
    var isSupportSplashClickEye = false
    /**
     * Stands in for the parent size when the target container has not been laid out yet and
     * reports 0.
     */
    private var decorViewWidth = 0
    private var decorViewHeight = 0
    /**
     * Small window size in pixels, written by initCSJSplashClickEyeViewData and used both as the
     * animation target and as the final wrapper size.
     */
    internal var clickEyeViewWidth = 0
    internal var clickEyeViewHeight = 0
    private val clickEyeViewMargin = 16.dp
    private val clickEyeViewMarginBottom = 100.dp
    /**
     * Only RIGHT is assigned, so the window always lands at the bottom right; LEFT would use the
     * left margin instead.
     */
    private val clickEyeViewPos = RIGHT
    /**
     * Duration in milliseconds, also passed to AnimationCallBack.animationStart.
     */
    internal val clickEyeViewAnimationTime = 300

    companion object {
        private const val TAG = "SplashClickEyeManager"
        val mInstance: SplashClickEyeManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SplashClickEyeManager()
        }
        /**
         * The mInstance property already produces a getMInstance getter on the JVM, so this
         * function is renamed to avoid a clashing signature.
         */
        @JvmName("mInstanceCall") fun getMInstance() = mInstance
        private const val LEFT = 0
        private const val RIGHT = 1
    }

    /**
     * Uses the size the ad reports, converted with dp. Otherwise it takes 30% of the shorter
     * screen side at a 9:16 ratio, so a shorter side of 1080 px gives 324 by 576. The context
     * parameter is not read.
     */
    private fun initCSJSplashClickEyeViewData(context: Context) {
        val widthPixels = (screenHeight).coerceAtMost(screenWidth)
        var success = false
        cSJSplashAdRef?.get()?.run {
            splashClickEyeSizeToDp?.run {
                clickEyeViewWidth = (this[0].dp)
                clickEyeViewHeight = (this[1].dp)
                success = true
            }
        }
        if (!success) {
            clickEyeViewWidth = (widthPixels * 0.3f).roundToInt()
            clickEyeViewHeight = (clickEyeViewWidth * 16 / 9.0f).roundToInt()
        }
    }

    /**
     * Must run before startSplashClickEyeAnimationInTwoActivity, which reuses the view stored
     * here; decorView needs to be laid out already, or 0 is stored as its size.
     */
    fun setCSJSplashInfo(splashAd: CSJSplashAd?, splashView: View, decorView: View) {
        // A null splashAd yields a reference whose get returns null, so the fallback size is used.
        cSJSplashAdRef = SoftReference(splashAd)
        splashShowView = splashView
        splashView.getLocationOnScreen(originSplashPos)
        decorViewWidth = decorView.width
        decorViewHeight = decorView.height
        initCSJSplashClickEyeViewData(Ktx.app)
    }

    fun clearCSJSplashStaticData() {
        cSJSplashAdRef = null
        splashShowView = null
    }

    fun getCSJSplashAd() = cSJSplashAdRef?.get()

    /**
     * 使用之前保存的开屏view执行小窗动画
     */
    fun startSplashClickEyeAnimationInTwoActivity(splashViewContainer: ViewGroup?, callBack: AnimationCallBack?): ViewGroup? {
        // Returns null, and starts no animation, when either the container or the stored splash
        // view is missing.
        splashViewContainer ?: return null
        return splashShowView?.run {
            startSplashClickEyeAnimation(this, splashViewContainer, callBack)
        }
    }

    /**
     * Notified when the animation starts, with its duration, and again after the view has been
     * placed in the small window.
     */
    interface AnimationCallBack {
        fun animationStart(animationTime: Int)
        fun animationEnd()
    }

    /**
     * Returns the wrapper FrameLayout at once, but it stays empty and unattached until the
     * animation ends; returns null if either argument is null.
     */
    fun startSplashClickEyeAnimation(splash: View?, splashViewContainer: ViewGroup?, callBack: AnimationCallBack?): ViewGroup? {
        splash ?: return null
        splashViewContainer ?: return null
        // 1.缩放view，并移动到正确的位置(右下角)
        val locationOnScreen = IntArray(2)
        // A stored splash view moved from an earlier screen may be detached with no usable
        // position, so the position saved by setCSJSplashInfo is used.
        if (splash === splashShowView && !splash.isAttachedToWindow) {
            originSplashPos.copyInto(locationOnScreen)
        } else {
            splash.getLocationOnScreen(locationOnScreen)
        }
        val context = splashViewContainer.context
        val width = splash.width
        val height = splash.height
        // A container not yet laid out reports 0, so the saved decor size is used in its place.
        val parentWidth = splashViewContainer.width.let {
            if (it == 0) {
                decorViewWidth
            } else {
                it
            }
        }
        val parentHeight = splashViewContainer.height.let {
            if (it == 0) {
                decorViewHeight
            } else {
                it
            }
        }

        //缩放比例
        val scaleX = clickEyeViewWidth.toFloat() / width.toFloat()
        val scaleY = clickEyeViewHeight.toFloat() / height.toFloat()
        //移动到右下
        val translationX = if (clickEyeViewPos == LEFT) {
            clickEyeViewMargin.toFloat()
        } else {
            (parentWidth - clickEyeViewMargin).toFloat() - clickEyeViewWidth
        }

        // Example: with a 1080 by 1920 parent, a 324 by 576 window and margins of 48 and 300 px, x
        // is 1080 - 48 - 324 = 708 and y is 1920 - 300 - 576 = 1044.
        val translationY =
                (parentHeight - clickEyeViewMarginBottom - clickEyeViewHeight).toFloat()

        
        //将要执行动画的view，添加到activity的根view中动画执行完毕后，移除
        removeFromParent(splash)
        // The view is detached first because addView rejects a child that still has a parent. It
        // keeps its full width and height so the animation starts from its current size.
        splashViewContainer.addView(
                splash,
                FrameLayout.LayoutParams(width, height)
        )
        val layout = FrameLayout(context)
        // With pivots at 0, scaling shrinks toward the top-left corner, and x and y then place
        // that corner directly.
        splash.pivotX = 0f
        splash.pivotY = 0f
        // An OvershootInterpolator with tension 0 eases out without passing the target.
        splash.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(translationX)
                .y(translationY)
                .setInterpolator(OvershootInterpolator(0f))
                .setDuration(clickEyeViewAnimationTime.toLong())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        callBack?.animationStart(clickEyeViewAnimationTime)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        //将view从根布局移除，并复位
                        removeFromParent(splash)
                        // Scale and position are reset because the small wrapper, not the view,
                        // now carries the size and placement.
                        splash.scaleX = 1.0f
                        splash.scaleY = 1.0f
                        splash.x = 0f
                        splash.y = 0f
                        val tmpLocationOnScreen = IntArray(2)
                        splashViewContainer.getLocationOnScreen(tmpLocationOnScreen)
                        // Shifts the animated target by the offset between the splash view's
                        // original screen position and the container's screen position.
                        val newTranslationX =
                                translationX - tmpLocationOnScreen[0] + locationOnScreen[0]
                        val newTranslationY =
                                translationY - tmpLocationOnScreen[1] + locationOnScreen[1]
                        // The view fills the wrapper, so its content is laid out at the small size
                        // instead of being scaled.
                        layout.addView(
                                splash,
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                        )
                        val layoutParams = FrameLayout.LayoutParams(clickEyeViewWidth, clickEyeViewHeight)
                        splashViewContainer.addView(layout, layoutParams)
                        layout.translationX = newTranslationX
                        layout.translationY = newTranslationY
                        // Called only after the wrapper is attached and positioned.
                        callBack?.animationEnd()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
        return layout
    }

    /**
     * Does nothing for a null view or for one without a ViewGroup parent.
     */
    fun removeFromParent(view: View?) {
        view ?: return
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
