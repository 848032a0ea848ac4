/*
 * Keeps a per-address strength table for the toy screen in Orbit state and syncs it with the
 * server. toyStrengthGet parses the saved JSON into a map from formatted lowercase address to
 * level entries, mirrors it into the toy session, and rebuilds the whole state, including the
 * profile. saveToyStrength and reset rewrite only that profile's entry in the map, and saving also
 * sends the full map to the repository.
 */
package com.cylalia.buzzee.toy.ui.strength

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylalia.base.utils.LogKit
import com.cylalia.buzzee.common.ktx.formatAddress
import com.cylalia.buzzee.common.ktx.listToJson
import com.cylalia.buzzee.common.ktx.toJson
import com.cylalia.buzzee.common.network.RequestMethod
import com.cylalia.buzzee.common.network.appendServer
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common.network.netScopeFlowNel
import com.cylalia.buzzee.common.repository.ToyRepository
import com.cylalia.buzzee.common.repository.toyStrengthGet
import com.cylalia.buzzee.common.scope.AppScope
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.toy.bean.ToyStrengthBean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import java.util.Locale
import kotlin.math.ceil

class ToyStrengthViewModel(
    private val toyRepository: ToyRepository
) :
    ViewModel(), ContainerHost<ToyStrengthState, Nothing> {

    private val gson by lazy { Gson() }

    override val container: Container<ToyStrengthState, Nothing> =
        container(ToyStrengthState())

    /**
     * Read once at construction from the app cache; the safe cast gives null when the entry is
     * missing or of another type. It is separate from the profile held in state.
     */
    val profile: ToyProfile? = appCacheData["toy_profile"] as? ToyProfile

    /**
     * Four entries at levels 5, 10, 15 and 20, all at value 100, as a new mutable list on each
     * call.
     */
    private fun defaultToyStrengthBeans() = mutableListOf(
        ToyStrengthBean(1 * 5, 100, 1 * 5, 100),
        ToyStrengthBean(2 * 5, 100, 2 * 5, 100),
        ToyStrengthBean(3 * 5, 100, 3 * 5, 100),
        ToyStrengthBean(4 * 5, 100, 4 * 5, 100),
    )

    /**
     * Puts the same four default levels, as maps, under the current address. Only strength
     * changes, so toyStrengthBeans and allStrengthValue keep their old values, and nothing is sent
     * to the server.
     */
    fun reset() = intent {
        val stateCopy = state.copy()
        val profileAddress =
            stateCopy.toyProfile?.address?.formatAddress()?.lowercase() ?: ""
        val newList = (0 until defaultToyStrengthBeans().size).map { index ->
            mutableMapOf<String, Any>(
                "level" to (index + 1) * 5,
                "value" to 100,
                "specialLevel" to (index + 1) * 5,
                "specialValue" to 100
            )
        }.toMutableList()
        val newStrength = stateCopy.strength.apply {
            this[profileAddress] = newList
        }
        reduce {
            state.copy(strength = newStrength)
        }
    }

    /**
     * Index i becomes level (i+1)*5 with value ceil(100*f), so index 2 at 0.734 gives level 15 and
     * value 74. The list replaces the address's entry whole, so its length follows the input.
     */
    fun saveToyStrength(allStrengthValue: List<Float>) = intent {
        val stateCopy = state.copy()
        val profileAddress =
            stateCopy.toyProfile?.address?.formatAddress()?.lowercase() ?: ""
        val newList = mutableListOf<MutableMap<String, Any>>()
        allStrengthValue.onEachIndexed { index, f ->
            newList.add(
                mutableMapOf(
                    "level" to (index + 1) * 5,
                    "value" to ceil(100 * f).toInt(),
                    "specialLevel" to (index + 1) * 5,
                    "specialValue" to ceil(100 * f).toInt()
                )
            )
        }
        val newStrength = stateCopy.strength.apply {
            this[profileAddress] = newList
        }
        reduce {
            state.copy(strength = newStrength)
        }
        // Every address's entries are sent. The flow is collected on AppScope, so the intent
        // returns without waiting for the save.
        toyRepository.saveToyStrength(newStrength)
            .onEach { result ->
                // only touches the toy session; nothing is stored here
                result.onRight { WearData.instance.toySession }
            }
            .launchIn(AppScope())
    }

    /**
     * Only the first emission is read, and only a Right result changes state.
     */
    fun toyStrengthGet(toyProfile: ToyProfile?) = intent {
        toyRepository.toyStrengthGet(
            NetRequestBuilder.create(
                RequestMethod.GET,
                appendServer("/api/cam/toyStrength/get")
            )
        ).first().onRight {
            val type = object : TypeToken<Map<String, List<MutableMap<String, Any>>>>() {}.type
            // Gson returns null for a blank setting, which falls back to an empty map. JSON
            // numbers arrive as Double.
            val stringAnyMap = (gson.fromJson<Map<String, List<MutableMap<String, Any>>>?>(
                it?.setting ?: "", type
            ) ?: mapOf()).toMutableMap()
            // The session cache is replaced only when entries came back, so an empty setting keeps
            // what was cached.
            if (stringAnyMap.isNotEmpty()) {
                WearData.instance.toySession.apply {
                    toyStrengthCam.clear()
                    toyStrengthCam.putAll(stringAnyMap)
                }
            }
            LogKit.forest.d("toyStrengthGet stringAnyMap json = ${stringAnyMap.toJson()}")
            // A null profile or an unknown address yields an empty list, and so the defaults.
            val profileAddress = stringAnyMap[toyProfile?.address?.formatAddress()?.lowercase()]
                ?: emptyList()
            val reduceStringAnyMap =
                if (profileAddress.isNotEmpty() && profileAddress.listToJson().contains("level"))
                    profileAddress.mapIndexed { index, strading ->
                        ToyStrengthBean(
                            level = strading.getOrDefault("level", (index + 1) * 5).toString()
                                .toDouble().toInt(),
                            value = strading.getOrDefault("value", 0).toString().replace(",", "")
                                .toDouble().toInt(),
                            specialLevel = strading.getOrDefault(
                                "specialLevel",
                                (index + 1) * 5
                            ).toString().toDouble().toInt(),
                            specialValue = strading.getOrDefault(
                                "specialValue",
                                0
                            ).toString().replace(",", "").toDouble().toInt()
                        )
                    }.toMutableList()
                else defaultToyStrengthBeans()
            // Reverses the save scaling, so a stored 74 gives 0.74.
            val allStrengthValue =
                reduceStringAnyMap.map { it.value / 100f }
            LogKit.forest.d("toyStrengthGet stringAnyMap = $reduceStringAnyMap")
            // Builds a fresh state, so every field is replaced. strength keeps all addresses, and
            // a later save sends all of them back.
            reduce {
                ToyStrengthState(
                    strength = stringAnyMap,
                    toyStrengthBeans = reduceStringAnyMap,
                    toyProfile = toyProfile,
                    allStrengthValue = allStrengthValue
                )
            }
        }
    }

}
