/*
 * Top-level forms of the ToyProfile connection extensions, which pass a possibly null toy through.
 */
package com.cylalia.buzzee.common.ktx

import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile

fun connectToy(toy: ToyProfile?) = toy.connectToy()

fun disconnectToy(toy: ToyProfile?) = toy.disconnectToy()

fun isToyConnected(toy: ToyProfile?) = toy.isToyConnected()
