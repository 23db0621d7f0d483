/*
 * Builds and shows a share popup whose buttons send either a web link or an image to WeChat chat,
 * WeChat Moments or QQ through the Umeng social SDK. ShareUtil keeps one lazily created shared
 * instance, and each createBuilder call returns a fresh ShareDialogBuilder that owns its own
 * inflated layout. setActivity must come before setVisible or show, because it inflates the views
 * those calls use. A tap first notifies the optional ShareListener, then shares or cancels, and
 * the popup is dismissed afterwards.
 */
package com.galdara.commonbase.baselib.dialog.share

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.dialog.PopupHelper
import com.galdara.commonbase.baselib.utils.ShareUtils
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareUtil {

    companion object {
        /**
         * Created once on first access; the SYNCHRONIZED mode makes concurrent first calls receive
         * the same ShareUtil.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ShareUtil() }
    }

    fun createBuilder() = ShareDialogBuilder()

    /**
     * Never calls setShareType, so the builder keeps type "1" and shareTo always takes the
     * web-link branch, with coverImgUrl passed as the image. setActivity is called first because
     * setVisible writes to a view that it inflates.
     */
    fun share(activity: Activity, title: String, content: String, url: String, coverImgUrl: String, listener: ShareListener) {
        instance.createBuilder()
                .setActivity(activity)
                .setVisible(true)
                .setTitle(title)
                .setContent(content)
                .setUrl(url)
                .setImageUrl(coverImgUrl)
                .setListener(listener)
                .show()
    }

    class ShareDialogBuilder : View.OnClickListener {

        /**
         * Only compared against TYPE_IMAGE in shareTo; every other value, including this default
         * "1", shares a web link.
         */
        private var shareType: String = "1"

        private var url: String = ""
        private var title: String = ""
        private var content: String = ""
        private var imageUrl: String = ""
        private lateinit var llShare: View
        private lateinit var mWechatFriendCirle: LinearLayout
        private lateinit var mWechatFriend: LinearLayout
        private lateinit var mQQ: LinearLayout
        private lateinit var mCancel: ImageView
        private lateinit var mActivity: Activity
        private var listener: ShareListener? = null
        private lateinit var mDialog: View
        private var enabled = false
        private var visible = false


        fun setActivity(activity: Activity): ShareDialogBuilder {
            this.mActivity = activity
            initViews()
            return this
        }

        fun show() {
            PopupHelper.showPopup(mActivity, mDialog, null)
        }

        fun setUrl(url: String): ShareDialogBuilder {
            this.url = url
            return this
        }

        fun setShareType(type: String): ShareDialogBuilder {
            this.shareType = type
            return this
        }

        fun setTitle(title: String): ShareDialogBuilder {
            this.title = title
            return this
        }

        /**
         * Requires setActivity to have run first, since llShare is lateinit and is only assigned
         * in initViews. Passing false hides the whole share row.
         */
        fun setVisible(visible: Boolean): ShareDialogBuilder {
            this.visible = visible
            llShare.visibility = if (visible) View.VISIBLE else View.GONE
            return this
        }

        fun setListener(listener: ShareListener?): ShareDialogBuilder {
            this.listener = listener
            return this
        }

        fun setImageUrl(imageUrl: String): ShareDialogBuilder {
            this.imageUrl = imageUrl
            return this
        }

        fun setContent(content: String): ShareDialogBuilder {
            this.content = content
            return this
        }

        /**
         * Inflates the dialog without a parent; show later hands this root view to PopupHelper.
         * All four buttons route to this builder's onClick.
         */
        private fun initViews() {
            this@ShareDialogBuilder.mDialog = View.inflate(mActivity, R.layout.share_dialog, null)
            llShare = mDialog.findViewById<View>(R.id.ll_share) as LinearLayout
            mWechatFriendCirle = mDialog.findViewById<View>(R.id.ll_webview_share_wechat_circle) as LinearLayout
            mWechatFriend = mDialog.findViewById<View>(R.id.ll_webview_share_wechat_friend) as LinearLayout
            mQQ = mDialog.findViewById<View>(R.id.ll_webview_share_qq) as LinearLayout
            mCancel = mDialog.findViewById(R.id.iv_cancel)

            mWechatFriendCirle.setOnClickListener(this)
            mWechatFriend.setOnClickListener(this)
            mQQ.setOnClickListener(this)
            mCancel.setOnClickListener(this)
        }

        /**
         * In each branch the listener is notified before the share is started. The final dismiss
         * runs after every click, including ids that match no branch.
         */
        override fun onClick(view: View?) {
            when (view!!.id) {
                R.id.ll_webview_share_wechat_circle -> {
                    listener?.onWechatCircleClick()
                    shareTo(SHARE_MEDIA.WEIXIN_CIRCLE)
                }
                R.id.ll_webview_share_wechat_friend -> {
                    listener?.onWechatFriendClick()
                    shareTo(SHARE_MEDIA.WEIXIN)
                }
                R.id.ll_webview_share_qq -> {
                    listener?.onQqClick()
                    shareTo(SHARE_MEDIA.QQ)
                }
                R.id.iv_cancel -> {
                    listener?.onCancelClick()
                    PopupHelper.dismissPopup()
                }
            }
            PopupHelper.dismissPopup()
        }

        private fun shareTo(media: SHARE_MEDIA) {
            // Example: with shareType "2", only imageUrl is shared; with "1" or an empty string,
            // shareWeb receives url, title, content and imageUrl along with the launcher icon
            // resource.
            if (!TextUtils.isEmpty(this@ShareDialogBuilder.shareType) && this@ShareDialogBuilder.shareType == ShareConsts.ShareType.TYPE_IMAGE) {
                ShareUtils.shareImage(mActivity, imageUrl, media)
            } else {
                ShareUtils.shareWeb(mActivity, url, title, content, imageUrl, R.mipmap.ic_launch, media)
            }
        }
    }
}
