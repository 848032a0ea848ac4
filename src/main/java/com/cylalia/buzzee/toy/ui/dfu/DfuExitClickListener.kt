/*
 * Closes the upgrade screen on click, but first asks through an exit dialog while an upgrade is
 * running.
 */
package com.cylalia.buzzee.toy.ui.dfu

import android.view.View

/*
 * 玩具升级界面 返回键监听器
 * */
class DfuExitClickListener(val activity: ToyDfuActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.status == DfuStatus.Upgrading)
            ToyDfuExitDialog.show(activity.supportFragmentManager) { activity.finish() }
        else activity.finish()
    }
}
