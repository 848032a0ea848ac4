package com.allania.landenex.utils

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.cylalia.buzzee.common.bean.BasicLevel
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.bean.CommandData
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.bean.SpecialCommand
import com.cylalia.buzzee.common.bean.SpecialData
import com.cylalia.buzzee.common.bean.SpecialDataBean
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.activities
import com.cylalia.buzzee.common.ktx.putRule
import com.landenex.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A tip takes the rule level its amount falls in; a special command's token amount takes that command (a random one draws from its level range). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // BaseApplication's boot without App's modules (README)
class TipTaskTest {
    @After
    fun tearDown() = activities.clear()

    @Test
    fun aTipTakesItsLevelOrItsSpecialCommand() {
        val levels = mutableListOf(
            BasicLevelData(tipBegin = "1", tipEnd = "10", time = "3", v = 5),
            BasicLevelData(tipBegin = "11", tipEnd = "", time = "5", v = 15),
        )
        val pulse = SpecialDataBean(true, CommandData(time = "4", tokens = "38", type = "pulse"))
        val random = SpecialDataBean(true, CommandData(tokens = "30", type = "random", levelBegin = "1", levelEnd = "1"))
        putRule("SiteX", RuleData("SiteX", BasicLevel(levels), SpecialCommand(SpecialData(pulse = pulse, random = random))))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        val platform = PlatformInfo(platformName = "SiteX")
        var got: Triple<BasicLevelData?, SpecialDataBean?, Boolean>? = null

        TipTaskUtil.doTipTokenAction(activity, "fan", platform, 25) { level, command, special -> got = Triple(level, command, special) }
        assertEquals(15, got!!.first?.v)
        assertNull(got!!.second)
        assertFalse(got!!.third)

        TipTaskUtil.doTipTokenAction(activity, "fan", platform, 38) { level, command, special -> got = Triple(level, command, special) }
        assertEquals("pulse", got!!.second?.obj?.type)
        assertTrue(got!!.third)

        // a random command over levels 1..1 always draws the first level, not the amount's (v 15)
        TipTaskUtil.doTipTokenAction(activity, "fan", platform, 30) { level, command, special -> got = Triple(level, command, special) }
        assertEquals(5, got!!.first?.v)
        assertTrue(got!!.third)
    }

    /** A random-time command's tip takes the command's strength, on the tip-test path as on a real tip; the rule's level keeps its own for later tips. */
    @Test
    fun aRandomTimeCommandLeavesTheRulesLevelAsItIs() {
        val levels = mutableListOf(BasicLevelData(tipBegin = "1", tipEnd = "", time = "3", v = 5))
        val randomTime = SpecialDataBean(true, CommandData(tokens = "40", type = "randomTime", level = "18", minTime = "2", maxTime = "4"))
        putRule("SiteY", RuleData("SiteY", BasicLevel(levels), SpecialCommand(SpecialData(randomTime = randomTime))))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activities.add(activity) // the activity list that AppInitializer keeps
        val platform = PlatformInfo(platformName = "SiteY")
        var level: BasicLevelData? = null
        fun tip(tokens: Int): Int? { TipTaskUtil.doTipTokenAction(activity, "fan", platform, tokens) { l, _, _ -> level = l }; return level?.v }

        TipTaskUtil.doTestTipTokenAction("SiteY", 40) { l, _, _, _ -> level = l }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(18, level?.v)
        assertEquals(5, tip(7))
        assertEquals(18, tip(40))
        assertEquals(5, tip(7))
    }
}
