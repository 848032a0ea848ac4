/*
 * Gives a URL's platform the default rule set unless it already has one, saves all rules as JSON
 * through the view model, then reports AddPlatformSuccess.
 */
package com.allania.landenex.ui.dialog.navmore

import com.google.gson.GsonBuilder
import com.allania.landenex.utils.PlatformHelper
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.ktx.findRuleBySite
import com.cylalia.buzzee.common.ktx.loadDefaultConfigRules
import com.cylalia.buzzee.common.ktx.putRule
import com.cylalia.buzzee.common.ktx.rules
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<NavMoreState, NavMoreSideEffect>.configRules(
    url: String,
    model: NavMoreViewModel
) {
    val site = PlatformHelper.getPlatformKey(url)
    val ruleData: RuleData? = loadDefaultConfigRules()
    ruleData?.site = site
    // An existing rule for the site is left as it is, so repeated adds neither overwrite nor
    // re-save.
    if (findRuleBySite(site) == null) {
        putRule(site, ruleData)
        model.saveConfig(GsonBuilder().disableHtmlEscaping().create().toJson(rules))
    }
    // Runs on both paths, so success is reported even when the site was already set up.
    reduce { NavMoreState.fromType(NavStateType.AddPlatformSuccess(url)) }
}
