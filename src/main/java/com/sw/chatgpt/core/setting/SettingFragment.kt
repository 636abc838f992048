/*
 * Shows the profile and settings page: the name, user id, avatar, binding state and membership
 * card come from SpUser, and the voice label and alert count are set once when the view is
 * created. initOnView runs both from initView and on every resume, so the header shows whatever
 * the user center or subscription screens stored meanwhile. Taps on the rows other than the header
 * and the two VIP cards go to a SettingFragmentListener created in initListener. The
 * cache-clearing result returns through the view model's deleteAllResult, which is observed here.
 */
package com.sw.chatgpt.core.setting

import android.view.View
import com.silas.toast.ToastUtil
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.basiclib.utils.statusbar.StatusBarHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.chache.SpVoice
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import com.sw.chatgpt.core.user.UserCenterActivity
import com.sw.chatgpt.databinding.ActivitySettingFragmentBinding
import com.sw.chatgpt.event.RefreshChatEvent
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.ImageUtils

class SettingFragment : BaseMvvmFragment<ActivitySettingFragmentBinding, SettingViewModel>() {

    override fun initResume() {
        initOnView()
    }


    override fun initView() {
        StatusBarHelper.initFragmentStatusBar(requireActivity() as BaseActivity, binding.clTop)
        initOnView()
        // True maps to the male-voice label, the same mapping the voice dialog's callback applies
        // in SettingFragmentListener.
        if (SpVoice.getVoice()) {
            binding.tvVoice.text = "男声"
        } else {
            binding.tvVoice.text = "女声"
        }
        binding.tvSensitiveCount.text = SpUser.getAlertCount().toString()
    }

    override fun initListener() {
        SettingFragmentListener(this)
        binding.clTop.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(UserCenterActivity::class.java)
            }
        })
        binding.clVipStateYes.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(SubscriptionActivity::class.java)
            }
        })
        binding.clVipStateNo.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(SubscriptionActivity::class.java)
            }
        })
    }

    override fun initIntentData() {
    }

    override fun initData() {

    }

    override fun getLayout(): Int {
        return R.layout.activity_setting_fragment
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Only a true result shows the toast and posts RefreshChatEvent on the event bus; a false
        // result is ignored.
        viewModel.deleteAllResult.observe(this) {
            if (it) {
                ToastUtil.show("清理完成")
                EventBusHelper.post(RefreshChatEvent())
            }
        }
    }


    private fun initOnView() {
        binding.tvUserName.text = "用户:" + SpUser.getUserInfo().name
        binding.tvUserId.text = "用户ID:" + SpUser.getUserInfo().userId
        ImageUtils.loadRound(binding.ivHead, SpUser.getUserInfo().imgUrl)
        // When the user is not logged in, the bind label keeps whatever text it already had;
        // account type 3 shows the prompt to bind, and any other type shows it as bound.
        if (SpUser.checkLogin()) {
            if (SpUser.getUserInfo().type == 3) {
                binding.tvBind.text = "点击绑定"
            } else {
                binding.tvBind.text = "已绑定"
            }
        }
        // A status other than 1, 2 or 3 changes neither card, so their visibility stays as it was
        // before.
        when (SpUser.getStatus()) {
            1//未订阅用户
            -> {
                binding.apply {
                    clVipStateNo.visibility = View.VISIBLE
                    clVipStateYes.visibility = View.GONE
                }
            }
            2//会员
            -> {
                binding.apply {
                    clVipStateYes.visibility = View.VISIBLE
                    clVipStateNo.visibility = View.GONE
                    // Keeps only the first 10 characters of the stored expiry text, which must be
                    // at least that long or subSequence throws.
                    val outDate = "VIP会员：" + SpUser.getOutDate().subSequence(0, 10) + "到期"
                    tvEndData.text = outDate
                }
            }

            3//终身会员
            -> {
                binding.apply {
                    clVipStateNo.visibility = View.GONE
                    clVipStateYes.visibility = View.VISIBLE
                    tvEndData.text = "终身会员"
                }
            }
        }
    }
}
