/*
 * Asks the view model for the default auto-save rules, with RestoreRulesCallback as the success
 * handler; that handler replaces the dialog's platform list.
 */
package com.allania.landenex.ui.dialog.navmore

/**
 * 恢复默认规则的回调。
 *
 * 调用 [NavMoreViewModel.getDefaultAutoSave]，成功后用返回的
 * [PlatformInfo] 列表刷新 NavMore。
 * capture: fragment.viewModel, fragment.updatePlatforms.
 */
class RestoreRulesTrigger(
    private val fragment: NavMoreDialogFragment,
) : () -> Unit {
    override fun invoke() {
        NavMoreViewModel
            .getDefaultAutoSave(
                viewModel = fragment.viewModel,
                success = RestoreRulesCallback(fragment),
            )
    }
}
