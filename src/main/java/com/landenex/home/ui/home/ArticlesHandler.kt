/*
 * Turns an article fetch result into tutorial tiles in HomeState. On success with a non-empty
 * list, each article becomes a TutorialData pointing to a web detail page built from
 * WearUtil.webBaseUrl and the article's queryAlias, and page 1 also gets a leading "more" tile.
 * The finished list is written to tutorialDatas through repeatOnSubscription, so it is applied
 * again on each subscription. Failures are only logged.
 */
package com.landenex.home.ui.home

import arrow.core.Either
import com.component.dxdlog.DXDLog
import com.landenex.home.R
import com.cylalia.base.utils.WearUtil
import com.cylalia.buzzee.common.ktx.getApplication
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.achievement.Article
import com.cylalia.buzzee.wear_data.achievement.ArticlesData
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.syntax.simple.repeatOnSubscription

internal suspend fun SimpleSyntax<HomeState, HomeSideEffect>.handleArticles(
    either: Either<NetException, ArticlesData?>,
    fromPage: Int,
) {
    if (either.isRight()) {
        val data = (either as Either.Right<ArticlesData?>).value
        DXDLog.info("Achievement", "method = getArticles, failed: ${toJson(data)}")
        val list = data?.resultList
        // A null or empty list skips the reduce entirely, so tutorialDatas keeps whatever value it
        // had before.
        if (!list.isNullOrEmpty()) {
            // Example: 3 articles on page 2 give 3 tiles, on page 1 they give 4 with "more" at
            // index 0, and on page 3 they give an empty list that clears tutorialDatas.
            val achievementList = when (fromPage) {
                1, 2 -> {
                    val tutorials = data?.resultList?.map { article ->
                        TutorialData(
                            article.title,
                            article.coverImage.orEmpty(),
                            article,
                            "%s/articleView/detail/%s?from=app".format(
                                WearUtil.webBaseUrl,
                                article.queryAlias
                            ),
                            6
                        )
                    }?.toMutableList() ?: mutableListOf()
                    // Page 1 gets a leading "more" entry
                    if (fromPage == 1 && tutorials.isNotEmpty()) {
                        tutorials.add(
                            0,
                            TutorialData(
                                getApplication().getString(R.string.common_more),
                                "",
                                Article(),
                                "",
                                5
                            )
                        )
                    }
                    tutorials
                }

                else -> emptyList()
            }
            repeatOnSubscription {
                reduce {
                    state.copy(tutorialDatas = achievementList)
                }
            }
        }
    }
    // An error leaves tutorialDatas unchanged; only the exception message is logged.
    if (either.isLeft()) {
        DXDLog.error(
            "Achievement",
            "method = getArticles, failed: ${(either as Either.Left<NetException>).value.message}"
        )
    }
}
