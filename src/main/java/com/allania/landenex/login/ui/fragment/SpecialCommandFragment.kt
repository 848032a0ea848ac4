/*
 * Lists the special commands held in commandCache through a SpecialCommandAdapter whose row and
 * child clicks go to SpecialCommandItemListener. initView takes the display mode from actionType,
 * builds the adapter and loads every cached command. onResume asks the presenter to update special
 * rules for the "extras_platform" argument and then reloads the list from the cache. The commands
 * list is the backing data handed to the adapter on each reload.
 */
package com.allania.landenex.login.ui.fragment

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.allania.landenex.login.adpter.SpecialCommandAdapter
import com.allania.landenex.login.databinding.FragmentSpecialCommandBinding
import com.allania.landenex.login.ui.presenter.RulesConfigPresenter
import com.allania.landenex.login.ui.view.IRulesConfigView
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.bean.SpecialDataBean
import com.cylalia.buzzee.common.ktx.commandCache
import com.cylalia.buzzee.common.ui.mvp.MVPBaseFragment

class SpecialCommandFragment : MVPBaseFragment<FragmentSpecialCommandBinding, RulesConfigPresenter>(), IRulesConfigView {

    companion object {
    }

    /**
     * Assigned in initView; SpecialCommandItemListener reads it on each click, so it must exist
     * before the list can be tapped.
     */
    lateinit var commandAdapter: SpecialCommandAdapter
    /**
     * Replaced by actionType in initView; any value other than 1 shows every cached command.
     */
    private var displayMode = 2
    private val commands = arrayListOf<SpecialDataBean>()

    override fun createBinding(): FragmentSpecialCommandBinding {
        return FragmentSpecialCommandBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // With an empty cache, the presenter is not called and the list keeps its previous
        // contents.
        if (commandCache.values.isNotEmpty()) {
            // A missing bundle or key sends an empty string to the presenter.
            presenter.updateSpecialRulesMap(arguments?.getString("extras_platform") ?: "")
            commands.clear()
            // Mode 1 lists only the enabled commands
            if (displayMode == 1) {
                val enableCache = mutableListOf<SpecialDataBean>()
                commandCache.values.forEach {
                    if (it.enable) {
                        enableCache.add(it)
                    }
                }
                commands.addAll(enableCache)
            } else {
                commands.addAll(commandCache.values)
            }
            commandAdapter.setList(commands)
        }
    }

    override fun initView() {
        // Must be set before the adapter is built, since the adapter takes the mode in its
        // constructor.
        displayMode = actionType
        commandAdapter = SpecialCommandAdapter(displayMode)
        (binding as FragmentSpecialCommandBinding).specialCommandList.let { commandList ->
            commandList.adapter = commandAdapter
        }
        commands.clear()
        commands.addAll(commandCache.values)
        commandAdapter.setList(commands)
        // Separate listener instances handle child clicks, which toggle a command, and row clicks,
        // which open the editor.
        commandAdapter.setOnItemChildClickListener(
            SpecialCommandItemListener(this)
        )
        commandAdapter.setOnItemClickListener(
            SpecialCommandItemListener(this)
        )
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onRulesLoaded(rules: List<RuleData>) {

    }

    override fun createPresenter(): RulesConfigPresenter {
        return RulesConfigPresenter()
    }
}
