package com.cylalia.buzzee.common.achievement

/**
 * Empty singleton with no state or members, so nothing can be judged through it as shown.
 */
object AchievementJudgmentManager
