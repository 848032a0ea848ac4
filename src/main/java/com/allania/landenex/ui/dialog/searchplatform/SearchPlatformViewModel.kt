/*
 * Turns a search text into result rows by matching it against each platform's comma-separated
 * keyword list. A platform that matches is copied once per matching keyword. Each copy takes that
 * keyword as its alias and the website and login page from the same position in their
 * comma-separated lists. The isToDisguise() switch picks loose matching (case-insensitive
 * substring) or strict matching (exact equality).
 */
package com.allania.landenex.ui.dialog.searchplatform

import androidx.lifecycle.ViewModel
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.isToDisguise

class SearchPlatformViewModel : ViewModel() {
    fun findMatchedKeyword(platformDomainNames: String, searchText: String): String {
        //平台名称,获取匹配的关键字
        return platformDomainNames.split(",").firstOrNull {
            if (isToDisguise()) {
                // With keywords "Alpha,Beta", "bet" matches "Beta", but "be" matches nothing
                // because searches under 3 characters are rejected.
                it.contains(searchText, true) && searchText.length >= 3
            } else {
                // Exact and case-sensitive, so "beta" does not match "Beta"; an empty search only
                // matches an empty slot such as in "a,,b".
                it == searchText
            }
        } ?: ""
    }

    internal suspend fun dealKeyPlatformDatas(
        platformDataList: List<PlatformInfo>,
        it: String
    ): List<PlatformInfo> {
        val newPlatformDataList = ArrayList<PlatformInfo>()
        val matchedKeyPlatformList = platformDataList.filter { machItem ->
            findMatchedKeyword(
                machItem.platformKeyword,
                it
            ).isNotEmpty()
        }
        for (platformInfo in matchedKeyPlatformList) {
            // In loose mode several keywords of one platform can match, giving several rows for
            // it.
            val matchedDomainNames =
                platformInfo.platformKeyword.split(",")
                    .filter { domainName ->
                        if (isToDisguise()) domainName.contains(
                            it,
                            true
                        ) else domainName == it
                    }
            val addedDomainNameList = ArrayList<PlatformInfo>()
            for (addedDomainName in matchedDomainNames) {
                // The position is found ignoring case; if no keyword matches, -1 makes both
                // lookups below fall back to "".
                val indexOf =
                    platformInfo.platformKeyword.lowercase().split(",").toMutableList()
                        .indexOf(addedDomainName.lowercase())
                val loginPage =
                    platformInfo.loginPages.split(",").getOrElse(indexOf) { "" }
                val website = platformInfo.websites.split(",").getOrElse(indexOf) { "" }
                val copyPlatformInfo = platformInfo.copy(
                    vestDomainName = addedDomainName,
                    websites = website,
                    loginPages = loginPage
                )
                addedDomainNameList.add(copyPlatformInfo)
            }
            newPlatformDataList.addAll(addedDomainNameList)
        }
        return newPlatformDataList
    }
}
