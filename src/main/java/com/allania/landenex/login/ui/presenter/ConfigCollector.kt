/*
 * Turns each result of the rules flow into view updates. A success shows the cloud rules at once.
 * When any rule has a non-empty site, a platform merge follows; its callback shows the merged list
 * and, when asked to, stores that list as JSON through the presenter's repository. A failure only
 * hides the second loading indicator.
 */
package com.allania.landenex.login.ui.presenter

import arrow.core.Either
import com.allania.landenex.login.ui.view.ILoginView
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.ktx.mergePlatformData
import com.cylalia.buzzee.common.ktx.toRuleMap
import com.cylalia.buzzee.common.scope.launchIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ConfigCollector(
    private val scope: CoroutineScope,
    private val view: ILoginView,
    private val presenter: LoginPresenter
) : FlowCollector<Either<Throwable, List<RuleData>>> {

    
    override suspend fun emit(value: Either<Throwable, List<RuleData>>) {
        when (value) {
            is Either.Right -> {
                val cloudRules = value.value
                view.onRulesLoaded(cloudRules)
                val localRulesMap = cloudRules.toRuleMap()


                // 检查是否存在 site 不为空的规则
                val hasNonLocalPlatform = localRulesMap.any { (_, rule) ->
                    rule.site.isNotEmpty()
                }
                
                // 存在时合并平台数据
                if (hasNonLocalPlatform) {

                    cloudRules.mergePlatformData { mergedRules, _, shouldUpdateCache ->
                        view.onRulesLoaded(mergedRules)
                        if (shouldUpdateCache) {
                            // Launched with an empty handler, so the save's result is not checked
                            // and the merge callback does not wait for it.
                            presenter.loginRepository.saveConfig(mergedRules.listToJson()).launchIn { }

                        }
                    }
                }
            }

            is Either.Left -> {
                val error = value.value
                error.message
                view.hideLoading2()
            }
        }
    }
}
