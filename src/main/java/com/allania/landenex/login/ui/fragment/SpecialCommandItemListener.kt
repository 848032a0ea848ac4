/*
 * Handles clicks on the special command list. A child click flips a command's enable flag and
 * stores it back in commandCache. It then announces the change on SharedFlowBus and redraws the
 * list. A row click opens EditSpecialCommandActivity with the whole list and the clicked position.
 */
package com.allania.landenex.login.ui.fragment

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.allania.landenex.login.bean.RuleChangeEvent
import com.allania.landenex.login.bean.RuleType
import com.allania.landenex.login.ui.activity.EditSpecialCommandActivity
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.ktx.commandCache
import com.cylalia.buzzee.common.ktx.topActivity
import kotlinx.coroutines.launch

class SpecialCommandItemListener constructor(val fragment: SpecialCommandFragment) :
    OnItemChildClickListener, OnItemClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val commandAdapter = fragment.commandAdapter
        // The position indexes the adapter's data, which in mode 1 holds only enabled commands.
        val commandData = commandAdapter.data[position]

        commandData.enable = !commandData.enable
        // The cache is keyed by obj.type, so this replaces the entry for that type.
        commandCache[commandData.obj.type] = commandData

        val event = RuleChangeEvent(RuleType.SpecialCommand)
        // Without an AppCompatActivity on top, no event is emitted, though the cache and list are
        // still updated.
        topActivity()?.let { activity ->
            if (activity is AppCompatActivity) {
                activity.lifecycleScope.launch {
                    SharedFlowBus.getEventFlow(RuleChangeEvent::class.java).emit(event)
                }
            }
        }

        // Resetting the same data redraws the rows so the flipped flag shows.
        commandAdapter.setList(commandAdapter.data)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val list = fragment.commandAdapter.data
        topActivity()?.let {
            val intent = Intent(it, EditSpecialCommandActivity::class.java).putExtras(
                bundleOf(
                    "special_command" to list,
                    "position" to position,
                    "rules_type" to "special_command"
                )
            )
            it.startActivity(intent)
        }
    }
}
