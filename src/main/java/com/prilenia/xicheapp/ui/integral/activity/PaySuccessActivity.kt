/*
 * Shows a payment result page whose title, text and button action depend on the "type" extra
 * passed through start. Type 0 shows the recharge result, and its button reopens MainActivity and
 * clears the task. Type 1 relabels the page as a payment result, and its button only closes this
 * screen.
 */
package com.prilenia.xicheapp.ui.integral.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renrafen.library.ext.clickNoRepeat
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.databinding.ActivityPaySuccessBinding
import com.prilenia.xicheapp.ui.integral.viewmodel.IntegralViewModel
import com.prilenia.xicheapp.ui.main.activity.MainActivity

/**
 *@description: 充值成功（付款成功）
 * 0：充值成功 1：付款成功
 */
class PaySuccessActivity: BaseNewActivity<IntegralViewModel, ActivityPaySuccessBinding>() {


    companion object {
        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent =
                Intent(context, PaySuccessActivity::class.java).putExtra("type", type)
            context.startActivity(intent)

        }
    }

    /**
     * Read lazily on first use in initView, and it falls back to 0 when the extra is absent. A
     * value other than 0 or 1 matches no branch, so the layout keeps its defaults and the button
     * gets no click handler.
     */
    val type: Int by lazy {
        intent.getIntExtra("type", 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        when(type) {
            0 -> {
                mToolbar.setCenterTitle("充值结果")
                mDataBind.tvCommit.clickNoRepeat {
                    MainActivity.startActivityAndClearTask(this)
                }
            }
            1 -> {
                mToolbar.setCenterTitle("付款结果")
                mDataBind.tvSuccess.text = "付款成功"
                mDataBind.tvCommit.clickNoRepeat {
                    finish()
                }
            }
        }
    }
}
