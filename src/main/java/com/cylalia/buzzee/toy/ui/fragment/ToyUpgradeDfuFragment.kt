/*
 * Binds FragmentToyUpgradeDfuBinding through BaseMviFragment. All three setup hooks have empty
 * bodies, and the companion object declares no members.
 */
package com.cylalia.buzzee.toy.ui.fragment

import android.os.Bundle
import com.cylalia.buzzee.common.ui.mvi.BaseMviFragment
import com.cylalia.buzzee.toy.databinding.FragmentToyUpgradeDfuBinding

class ToyUpgradeDfuFragment : BaseMviFragment<FragmentToyUpgradeDfuBinding>() {

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    companion object
}
