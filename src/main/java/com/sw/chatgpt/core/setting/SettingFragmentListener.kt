/*
 * Handles the settings page's row taps. The constructor finds each row in the hosting activity's
 * view tree and registers this one object as every row's click listener, and onViewClick branches
 * on the clicked view's id. Most rows open another screen. Voice change, cache clearing and
 * sharing show dialogs through DialogHelper, and customer service starts a session built from
 * SpUser data. The object keeps the fragment to reach its binding, view model and activity.
 */
package com.sw.chatgpt.core.setting

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.silas.toast.ToastUtil
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.chatgpt.R
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.customer.ChatCustomerServerHelper
import com.sw.chatgpt.core.feedback.AnswerFeedbackListActivity
import com.sw.chatgpt.core.feedback.FeedbackActivity
import com.sw.chatgpt.core.h5.H5Activity
import com.sw.chatgpt.core.sensitive.SensitiveAlertActivity
import com.sw.chatgpt.core.setting.dialog.ChangeVoiceDialog
import com.sw.chatgpt.core.setting.dialog.ClearCacheDialog
import com.sw.chatgpt.core.share.ShareDialog
import com.sw.chatgpt.core.user.UserCenterActivity
import com.sw.chatgpt.core.withdraw.WithdrawAccountActivity
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.interface_.SingleParameterListener
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.DialogHelper

class SettingFragmentListener(fragment: SettingFragment) : OnFastClickListener() {
    var fragment: SettingFragment

    init {
        this.fragment = fragment
        // Lookups go through the activity, so the fragment's view must already be attached; a
        // missing id returns null and the call throws when the listener is set.
        fragment.requireActivity().findViewById<TextView>(R.id.tv_user_center).setOnClickListener(this)
        fragment.requireActivity().findViewById<ConstraintLayout>(R.id.cl_change_voice)
            .setOnClickListener(this)
        fragment.requireActivity().findViewById<TextView>(R.id.tv_clear_cache).setOnClickListener(this)
        fragment.requireActivity().findViewById<TextView>(R.id.tv_customer_server).setOnClickListener(this)
        fragment.requireActivity().findViewById<TextView>(R.id.tv_user_agreement).setOnClickListener(this)
        fragment.requireActivity().findViewById<TextView>(R.id.tv_privacy_policy).setOnClickListener(this)
        fragment.requireActivity().findViewById<TextView>(R.id.tv_about_us).setOnClickListener(this)
        fragment.requireActivity().findViewById<TextView>(R.id.tv_delete_user).setOnClickListener(this)
        fragment.requireActivity().findViewById<ConstraintLayout>(R.id.cl_sensitive_alert)
            .setOnClickListener(this)
        fragment.requireActivity().findViewById<TextView>(R.id.tv_feedback).setOnClickListener(this)
        fragment.requireActivity().findViewById<TextView>(R.id.tv_share).setOnClickListener(this)
        fragment.requireActivity().findViewById<TextView>(R.id.tv_answer_feedback).setOnClickListener(this)
    }

    override fun onViewClick(view: View) {
        // Each branch matches one id registered in init; any other id does nothing.
        when (view.id) {
            R.id.tv_user_center -> {
                fragment.startActivity(UserCenterActivity::class.java)
            }

            R.id.cl_change_voice -> {
                // The dialog reports true for the male-voice label and false for the female one,
                // matching how initView reads SpVoice; only the label is updated here.
                DialogHelper.show(fragment, ChangeVoiceDialog().setListener(object : SingleParameterListener<Boolean> {
                    override fun onConfirm(t: Boolean) {
                        if (t) {
                            fragment.binding.tvVoice.text = "男声"
                        } else {
                            fragment.binding.tvVoice.text = "女声"
                        }
                    }
                }))
            }

            R.id.tv_clear_cache -> {
                DialogHelper.show(fragment, ClearCacheDialog().setListener(object : SingleListener {
                    override fun onConfirm() {
                        // Deletion runs in the view model, and its outcome comes back through
                        // deleteAllResult, which SettingFragment observes to show a toast and post
                        // RefreshChatEvent.
                        fragment.viewModel.deleteAll(fragment.requireActivity())
                    }
                }))
            }

            R.id.tv_customer_server -> {
                // The second argument joins the app name, user name, a status label and user id
                // with colons. Status 1 gives the non-member label, 2 the member label and any
                // other value the lifetime label, so status 2 yields appName:name:会员:userId.
                ChatCustomerServerHelper().startServer(
                    ConfigManager.getInstance().KF_ACCESS_ID,
                    AppInfoUtils.getAppName(fragment.requireActivity()) + ":" + SpUser.getUserInfo().name + ":" + (if (SpUser.getStatus() == 1) "非会员" else if (SpUser.getStatus() == 2) "会员" else "终身会员") + ":" + SpUser.getUserInfo().userId,
                    SpUser.getUserInfo().userId.toString()
                )
            }

            R.id.tv_user_agreement -> {
                H5Activity.start(fragment.requireActivity(),"http://www.app-site.example/static/html/ai_mzsm.html");
            }

            R.id.tv_privacy_policy -> {
                H5Activity.start(fragment.requireActivity(),ConfigManager.getInstance().PRIVACY_POLICY_URL);
            }

            R.id.tv_about_us -> {
                fragment.startActivity(AboutUsActivity::class.java)
            }

            R.id.tv_delete_user -> {
                fragment.startActivity(WithdrawAccountActivity::class.java)
            }

            R.id.cl_sensitive_alert -> {
                fragment.startActivity(SensitiveAlertActivity::class.java)
            }

            R.id.tv_feedback -> {
                fragment.startActivity(FeedbackActivity::class.java)
            }

            R.id.tv_share -> {
                // The toast appears only when the dialog calls onConfirm, and the dialog decides
                // when that happens.
                DialogHelper.show(fragment, ShareDialog().setListener(object : SingleListener{
                    override fun onConfirm() {
                        ToastUtil.show("分享成功")
                    }
                }))
            }

            R.id.tv_answer_feedback -> {
                fragment.startActivity(AnswerFeedbackListActivity::class.java)
            }
        }
    }
}
