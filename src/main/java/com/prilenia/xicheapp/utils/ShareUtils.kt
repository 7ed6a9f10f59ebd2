/*
 * Sends content from the app to WeChat through its Open SDK. share() validates a UniShareBean and
 * routes it to a mini program, image or web-page path, while the other public methods share a URL
 * or save a view directly. Most paths first load a thumbnail or image with Glide through the
 * application context, and only build and send the SendMessageToWX request inside the load
 * listener, so sending happens asynchronously after the load settles. Each sending method creates
 * its own IWXAPI, stops with a toast when the client is not installed, and registers the app id
 * before sendReq. Source 2 targets the timeline scene; source 1 targets a chat session.
 */
package com.prilenia.xicheapp.utils

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.renrafen.library.base.Ktx
import com.renrafen.library.ext.logE
import com.renrafen.library.ext.toast
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.UniShareBean
import com.prilenia.xicheapp.utils.glide.GlideApp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object ShareUtils {

    /**
     * 一键分享
     */
    fun share(context: Context, shareBean: UniShareBean) {
        // Only sources 1 and 2 are understood, because the same value later picks the scene: 2 for
        // the timeline, 1 for a chat. Any other value is rejected before data is read.
        if (shareBean.source != 1 && shareBean.source != 2) {
            "未知分享类型，请升级app版本".toast()
            return
        }
        // Every later path dereferences data, so a missing payload stops here with a toast.
        if (shareBean.data == null) {
            "分享失败".toast()
            return
        }
        // 分享小程序到微信
        if (shareBean.type == "applet") {
            shareMiniToWx(context, shareBean)
            return
        }
        // 分享图片到微信
        if (shareBean.type == "image") {
            // Image shares load the file at tempFilePath first, and nothing is sent if that load
            // fails.
            checkPermission(context, shareBean)
            return
        }
        // 分享网址到微信
        shareWebToWx(context, shareBean)
    }

    /**
     * 分享小程序到微信
     */
    fun shareMiniToWx(context: Context, shareBean: UniShareBean) {
        // The message is built before the thumbnail load so that both listener callbacks can
        // finish and send the same instance.
        val miniProgramObject = WXMiniProgramObject()
        miniProgramObject.webpageUrl = shareBean.data.h5Url //兼容低版本的网页链接
        miniProgramObject.miniprogramType = shareBean.data.miniprogramType //正式版:0，测试版:1，体验版:2
        miniProgramObject.userName = shareBean.data.userName      // 小程序原始id
        miniProgramObject.path = shareBean.data.path            //小程序页面路径
        //新建分享消息对象
        val msg = WXMediaMessage(miniProgramObject)
        msg.title = shareBean.data.title  // 小程序消息title
        msg.description = shareBean.data.description  // 小程序消息desc
        // Example: source 2 gives WXSceneTimeline and source 1 gives WXSceneSession; other values
        // never reach here because share() rejects them.
        val scene =
            if (shareBean.source == 2) {
                SendMessageToWX.Req.WXSceneTimeline
            } else {
                SendMessageToWX.Req.WXSceneSession
            }//目标场景
        // 加载网络小程序缩略图
        GlideApp.with(Ktx.app).asBitmap().load(shareBean.data.thumbData)
            .listener(object : RequestListener<Bitmap> {
                // When the thumbnail fails to load, the message is still sent with a null
                // thumbnail. Returning false in both callbacks leaves Glide's normal handling of
                // the result in place.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // 加载失败，不带缩略图
                    shareMiniToWx(context, msg, null, scene)
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // 设置网络的缩略图
                    shareMiniToWx(context, msg, resource, scene)
                    return false
                }
            }).preload()
    }

    /**
     * Sends an already-built mini program message. The installed check runs here, after the
     * thumbnail load, so the thumbnail is fetched even when the client turns out to be missing.
     */
    fun shareMiniToWx(context: Context,msg: WXMediaMessage, bitmap: Bitmap?, scene: Int) {
        val wxapi: IWXAPI = WXAPIFactory.createWXAPI(context, AppCache.getWxAppId())
        if (!wxapi.isWXAppInstalled) {
            "您还没有安装微信".toast()
            return
        }
        // The app id is registered before each send, using the same id the API object was created
        // with.
        wxapi.registerApp(AppCache.getWxAppId())
        msg.setThumbImage(bitmap)

        val req = SendMessageToWX.Req()
        // The transaction tags the request, and the SDK returns it in the response so the result
        // can be matched to this kind of share.
        req.transaction = "miniProgram"
        req.message = msg
        req.scene = scene
        wxapi.sendReq(req)
    }

    /**
     * 分享到微信=网址
     * 可以设置朋友圈心场景：scene
     */
    fun shareWebToWx(context: Context, shareBean: UniShareBean) {
        // Unlike the mini program path, the client check here runs before any thumbnail is loaded.
        val wxapi: IWXAPI = WXAPIFactory.createWXAPI(context, AppCache.getWxAppId())
        if (!wxapi.isWXAppInstalled) {
            "您还没有安装微信".toast()
            return
        }
        val scene =
            if (shareBean.source == 2) {
                SendMessageToWX.Req.WXSceneTimeline
            } else {
                SendMessageToWX.Req.WXSceneSession
            }//目标场景
        wxapi.registerApp(AppCache.getWxAppId())

        val webPage = WXWebpageObject()
        webPage.webpageUrl = shareBean.data.h5Url
        val msg = WXMediaMessage(webPage)
        msg.title = shareBean.data.title
        msg.description = shareBean.data.description

        // 加载网络缩略图
        GlideApp.with(Ktx.app).asBitmap().load(shareBean.data.thumbData)
            .listener(object : RequestListener<Bitmap> {
                // The wxapi created above is captured by the listener and reused for sending once
                // the load settles.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // 加载失败，不带缩略图
                    shareWebToWx(wxapi, null, msg, scene)
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // 设置网络的缩略图
                    shareWebToWx(wxapi, resource, msg, scene)
                    return false
                }
            }).preload()

    }

    /**
     * Shares an arbitrary URL without a UniShareBean. isFriends set to true targets the timeline;
     * false targets a chat session.
     */
    fun shareWebToWx(
        context: Context,
        shareUrl: String,
        isFriends: Boolean,
        title: String? = "侬车我养",
        description: String? = "",
        thumbData: String? = null
    ) {
        val wxapi: IWXAPI = WXAPIFactory.createWXAPI(context, AppCache.getWxAppId())
        if (!wxapi.isWXAppInstalled) {
            "您还没有安装微信".toast()
            return
        }
        wxapi.registerApp(AppCache.getWxAppId())

        val webPage = WXWebpageObject()
        webPage.webpageUrl = shareUrl
        val msg = WXMediaMessage(webPage)
        // A null title or description becomes an empty string, so these message fields are never
        // null.
        msg.title = title ?: ""
        msg.description = description ?: ""
        val scene =
            if (isFriends) {
                SendMessageToWX.Req.WXSceneTimeline
            } else {
                SendMessageToWX.Req.WXSceneSession
            }

        // With no thumbData, the app's own logo resource is loaded instead, so a thumbnail is
        // normally available.
        GlideApp.with(Ktx.app).asBitmap().load(thumbData ?: R.mipmap.ic_logo)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // 加载失败，不带缩略图
                    shareWebToWx(wxapi, null, msg, scene)
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // 设置网络的缩略图
                    shareWebToWx(wxapi, resource, msg, scene)
                    return false
                }
            }).preload()
    }

    /**
     * Final step of all three thumbnail-loading web paths: it attaches the loaded bitmap, possibly
     * null, and sends. It does not re-check installation or registration, so callers must have
     * done both on this wxapi.
     */
    private fun shareWebToWx(
        wxapi: IWXAPI,
        bitmap: Bitmap?,
        msg: WXMediaMessage,
        scene: Int
    ) {
        msg.setThumbImage(bitmap)

        val req = SendMessageToWX.Req()
        req.transaction = "webpage"
        req.message = msg
        req.scene = scene
        wxapi.sendReq(req)
    }

    /**
     * 分享网页到微信好友
     */
    fun shareWeb(
        context: Context?,
        webUrl: String?,
        title: String?,
        content: String?,
        bitmap: Bitmap?
    ) {
        // Synchronous variant: the caller supplies the bitmap and nothing is loaded. The scene is
        // always a chat session.
        val wxapi: IWXAPI = WXAPIFactory.createWXAPI(context, AppCache.getWxAppId())
        if (!wxapi.isWXAppInstalled) {
            "您还没有安装微信".toast()
            return
        }
        wxapi.registerApp(AppCache.getWxAppId())

        val req = SendMessageToWX.Req()
        req.transaction = "webpage"

        val webPage = WXWebpageObject()
        webPage.webpageUrl = webUrl
        val msg = WXMediaMessage(webPage)
        msg.title = title
        msg.description = content
        msg.setThumbImage(bitmap)

        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxapi.sendReq(req)
    }

    /**
     * 加载分享图片，成功后分享到微信
     */
    private fun checkPermission(context: Context, shareBean: UniShareBean) {
        // Glide loads tempFilePath through the application context, so the load is not tied to the
        // calling screen's lifecycle. On failure only a log entry is written and no share is sent.
        GlideApp.with(Ktx.app).asBitmap().load(shareBean.data.tempFilePath)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    "分享图片加载失败".logE()
                    return false
                }

                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    "分享图片加载成功".logE()
                    // The loaded bitmap is passed on as the image itself, not as a thumbnail.
                    shareImageToWx(context, shareBean, resource)
                    return false
                }
            }).preload()
    }

    /**
     * 分享图片到微信
     */
    private fun shareImageToWx(context: Context, shareBean: UniShareBean, bitmap: Bitmap?) {
        val wxapi: IWXAPI = WXAPIFactory.createWXAPI(context, AppCache.getWxAppId())
        if (!wxapi.isWXAppInstalled) {
            "您还没有安装微信".toast()
            return
        }
        wxapi.registerApp(AppCache.getWxAppId())
        // The message is built empty and given the image object afterwards; no title, description
        // or thumbnail is set for image shares.
        val imgObj = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        val scene =
            if (shareBean.source == 2) {
                SendMessageToWX.Req.WXSceneTimeline
            } else {
                SendMessageToWX.Req.WXSceneSession
            }//目标场景
        val req = SendMessageToWX.Req()
        req.transaction = "img"
        req.message = msg
        req.scene = scene
        // Unlike the other paths, image requests also carry data.appId as the user open id.
        req.userOpenId = shareBean.data.appId
        wxapi.sendReq(req)
    }


    /**
     * 将View保存为图片
     */
    fun saveBitmapByView(v: View?) {
        // A null view is ignored; otherwise saving is delegated entirely to ViewImageUtils.
        if (v != null) {
            ViewImageUtils.saveBitmapByView(v)
        }
    }
}
