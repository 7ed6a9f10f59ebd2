/*
 * Shows a reward result: the title text plus the num and unit of a RewardBean, in a wrap-content
 * window with the reward animation, closed by tapping the accept view. The two TextViews are kept
 * as fields so that updateBean can refresh the numbers while the dialog is open.
 */
package com.prilenia.xicheapp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.renrafen.library.ext.clickNoRepeat
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.RewardBean

class AdRewardDialog(context: Context, var result: RewardBean, val titleText:String) :
    Dialog(
        context,
        R.style.dialog_common_style
    ) {

    var tvNum: TextView? = null
    var tvUnit: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_ad_reward)
        tvNum = findViewById(R.id.tv_num)
        tvUnit = findViewById(R.id.tv_unit)
        findViewById<TextView>(R.id.tv_reward_title).text = titleText
        val view = findViewById<View>(R.id.v_accept)
        tvNum?.text = result.num
        tvUnit?.text = result.unit
        view.clickNoRepeat {
            dismiss()
        }
        val win = window
        if (win != null) {

            win.setWindowAnimations(R.style.dialog_reward_anim)

            // 修改Dialog的位置、长宽。
            val attributes = win.getAttributes()

            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT


            this.onWindowAttributesChanged(attributes)


        }
    }

    /**
     * Before onCreate has run, both views are still null, so this only stores the bean, and
     * onCreate later displays it.
     */
    fun updateBean(result: RewardBean) {
        this.result = result
        tvNum?.text = result.num
        tvUnit?.text = result.unit
    }
}
