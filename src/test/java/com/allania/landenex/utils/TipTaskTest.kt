package com.allania.landenex.utils

import androidx.appcompat.app.AppCompatActivity
import com.cylalia.buzzee.common.bean.BasicLevel
import com.cylalia.buzzee.common.bean.BasicLevelData
import com.cylalia.buzzee.common.bean.CommandData
import com.cylalia.buzzee.common.bean.RuleData
import com.cylalia.buzzee.common.bean.SpecialCommand
import com.cylalia.buzzee.common.bean.SpecialData
import com.cylalia.buzzee.common.bean.SpecialDataBean
import com.cylalia.buzzee.common.entity.PlatformInfo
import com.cylalia.buzzee.common.ktx.putRule
import com.landenex.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tip takes the rule level its amount falls in; a special command's token amount takes that command. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class) // BaseApplication's boot without App's modules (README)
class TipTaskTest {
    @Test
    fun aTipTakesItsLevelOrItsSpecialCommand() {
        val levels = mutableListOf(
            BasicLevelData(tipBegin = "1", tipEnd = "10", time = "3", v = 5),
            BasicLevelData(tipBegin = "11", tipEnd = "", time = "5", v = 15),
        )
        val pulse = SpecialDataBean(true, CommandData(time = "4", tokens = "38", type = "pulse"))
        putRule("SiteX", RuleData("SiteX", BasicLevel(levels), SpecialCommand(SpecialData(pulse = pulse))))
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
    }
}
