/*
 * Shows the toys found by a Bluetooth scan in a selectable list and lets the user connect the
 * chosen ones. initView reads where the page was opened from, builds the list, seeds it from the
 * search view model's saved profiles, starts an animation and starts a scan. initData then renders
 * state from two view models through updateToyList, which diffs each new list into the adapter.
 * Leaving the page posts NewDeviceEvent values on a shared event bus, chosen by devicePage, and
 * detaching clears the scan's found list.
 */
package com.cylalia.buzzee.toy.ui.toysearch

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.component.dxutilcode.lib.utils.LogUtils
import com.cylalia.base.utils.JSONUtils
import com.cylalia.base.utils.SharedFlowBus
import com.cylalia.buzzee.common.event.NewDeviceEvent
import com.cylalia.buzzee.common.event.ToyEventEnum
import com.cylalia.buzzee.common.event.ToyStatus
import com.cylalia.buzzee.common.ktx.Toy
import com.cylalia.buzzee.common.ktx.currentActivity
import com.cylalia.buzzee.common.ktx.gone
import com.cylalia.buzzee.common.ktx.invisible
import com.cylalia.buzzee.common.ktx.loading
import com.cylalia.buzzee.common.ktx.onClick
import com.cylalia.buzzee.common.ktx.openActivity
import com.cylalia.buzzee.common.ktx.show
import com.cylalia.buzzee.common.language.StoreUtil
import com.cylalia.buzzee.common.manager.TrackerManager
import com.cylalia.buzzee.common.ui.mvi.BaseMviFragment
import com.cylalia.buzzee.common.utils.vap.loadAnimFile
import com.cylalia.buzzee.common.utils.vap.play
import com.cylalia.buzzee.common.viewmodel.toy.ToyViewModel
import com.cylalia.buzzee.toy.adapter.ToyDiffCallBack
import com.cylalia.buzzee.toy.adapter.ToySearchAdapter
import com.cylalia.buzzee.toy.databinding.FragmentToySearchBinding
import com.cylalia.buzzee.wear_data.app.appCacheData
import com.cylalia.buzzee.wear_data.enums.NewDevicePage
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile
import com.cylalia.buzzee.wear_data.tracker.PageStatus
import com.cylalia.buzzee.wear_data.tracker.PageTrackEvent
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

class ToySearchFragment : BaseMviFragment<FragmentToySearchBinding>() {


    private val toyViewModel: ToyViewModel by viewModel()
    /**
     * Created in initView. The observers in initData check isInitialized, but the click handlers
     * and updateConnectionDone use it directly, so they rely on initView having run first.
     */
    lateinit var mToyAdapter: ToySearchAdapter
    private val searchViewModel: ToySearchViewModel by viewModels()
    /**
     * Refilled on every d click with the selected rows, and kept between clicks.
     */
    val selectedToys = ArrayList<ToyProfile>()
    /**
     * Taken from the "action_type" argument. It is null when the argument is missing or is not a
     * NewDevicePage, which leads to the else branches below.
     */
    private var devicePage:NewDevicePage?=null
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Two observers feed the same list: connection changes from toyViewModel and scan results from
     * searchViewModel. Either one replaces the whole list.
     */
    override fun initData(savedInstanceState: Bundle?) {
        toyViewModel.observe(this, state = {
            when (it.toyStatus) {

                ToyStatus.DISCONNECTED,
                ToyStatus.CONNECTED -> {
                   // Both connect and disconnect rebuild the list from the full toy set in the
                   // state rather than patching one row.
                   updateToyList(it.toys)
                }

                ToyStatus.UPDATE_BATTERY,
                ToyStatus.UPDATE_RSSI,
                ToyStatus.UPDATE_DFU,
                -> {

                    // Ends this state callback early when the state carries no single profile.
                    val toyProfile = it.toyProfile ?: return@observe

                    if (::mToyAdapter.isInitialized) {
                        // Rows are matched by address and only the first match is touched. Only
                        // rssi is copied from the profile, and then just that row is redrawn.
                        for ((pos, item) in mToyAdapter.data.withIndex()) {
                            if (item.address == toyProfile.address) {
                                item.rssi = toyProfile.rssi
                                mToyAdapter.notifyItemChanged(pos)
                                break
                            }
                        }
                    }
                }
                else -> {}
            }
        })
        // Only states whose viewType is NewSearchDevice reach the list; any other view type is
        // ignored here.
        searchViewModel.observe(this, state = {
            if(it.viewType == ViewType.NewSearchDevice){
                updateToyList(it.toys)
            }
        })


    }

    override fun onDetach() {
        super.onDetach()
        // Sends the OUT page event that matches the IN event sent in initView, and only for the
        // SETTINGS origin.
        if(devicePage==NewDevicePage.SETTINGS) TrackerManager.trackPage(PageTrackEvent.SETTINGS_TOY_SEARCH,PageStatus.OUT)
        Toy.clearScanFoundList()

    }
    override fun initListener() {
        binding.c.onClick {
            // The current rows are cached under "search_toys_data" before the branch, so this
            // happens for every origin.
            appCacheData.set("search_toys_data", mToyAdapter.data)
            when(devicePage){
                NewDevicePage.PATTERNS -> {
                    // Resolves the MyToysActivity route to its class with
                    // LogisticsCenter.completion and opens it directly. A PATTERNS_UNLOCK event
                    // then goes out on the sticky flow rather than the plain one.
                    val postcard: Postcard = ARouter.getInstance().build("/toy/activity/MyToysActivity")
                    LogisticsCenter.completion(postcard)
                    openActivity(postcard.destination as Class<Activity>)
                    sendStickySharedEvent(NewDeviceEvent(ToyEventEnum.PATTERNS_UNLOCK, isHasSearchToys = mToyAdapter.data.isNotEmpty()))
                }
                NewDevicePage.GUIDE -> {
                    // Posts two events in order: first the search result, with whether any toys
                    // are listed, then the page-close event.
                    fireEvent(
                        NewDeviceEvent(
                            ToyEventEnum.SEARCH_TOYS, newDevicePage = NewDevicePage.GUIDE, isHasSearchToys = mToyAdapter.data.isNotEmpty()
                        )
                    )
                    fireEvent(
                        NewDeviceEvent(ToyEventEnum.SEARCH_TOYS_PAGE_CLOSE)
                    )

                }
                else -> {
                    fireEvent(
                        NewDeviceEvent(ToyEventEnum.SEARCH_TOYS_PAGE_CLOSE)
                    )
                }

            }

        }

        binding.d.onClick {
            selectedToys.clear()
            // apply sets status to 1 on the adapter's own items before they are copied. For
            // example, three rows with only the second selected give one entry with status 1.
            // Nothing is sent when no row is selected.
            selectedToys.addAll(mToyAdapter.data.filter {
                it.isSelected
            }.map { item -> item.apply { status = 1 } }.toList())
            if (selectedToys.isEmpty()) return@onClick

            searchViewModel.connectToy(selectedToys, devicePage)
        }


        // Any row tap re-checks whether d should be shown.
        mToyAdapter.setOnItemClickListener { _, _, _ ->
            updateConnectionDone()
        }
        binding.b.onClick {
            // Tapping the search animation has no action.
        }

    }

    override fun initView() {

        // as? gives null instead of throwing when the argument is missing or of another type.
        devicePage = arguments?.getSerializable("action_type") as? NewDevicePage
        if(devicePage!=null){
            if(devicePage==NewDevicePage.SETTINGS) TrackerManager.trackPage(PageTrackEvent.SETTINGS_TOY_SEARCH,PageStatus.IN)
            binding.i.show()
        }else {
            binding.i.invisible()
        }
        binding.i.text = StoreUtil.getString(com.cylalia.base.R.string.toy_gps_must_be_enabled_tips).toString()
        binding.f.gone()
        binding.c.show()
        binding.h.show()
        binding.g.invisible()
        binding.h.text = getString(com.cylalia.base.R.string.settings_status_searching)
        binding.h.loading(lifecycleScope)
        mToyAdapter = ToySearchAdapter()
        mToyAdapter.isUseEmpty = false

        binding.f.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = mToyAdapter

            overScrollMode = View.OVER_SCROLL_NEVER
        }

        // The view model's saved profiles seed the adapter and are then cleared further down, so
        // the next initView starts from an empty map.
        mToyAdapter.setList(searchViewModel.toyProfilesByAddress.values.toMutableList())

        if(searchViewModel.toyProfilesByAddress.values.toMutableList().isNotEmpty()){
            binding.f.show()
            binding.g.show()
            binding.i.gone()
        }
        updateConnectionDone()
        searchViewModel.toyProfilesByAddress.clear()
        // This resets i after the seeding block and overrides the gone set there. f is hidden
        // next, so seeded rows stay out of sight until updateToyList shows f again.
        if(devicePage!=null)
            binding.i.show()
        else
            binding.i.invisible()
        binding.f.invisible()
        binding.e.invisible()
        lifecycleScope.launch {
            // runCatching wraps loadAnimFile. play runs in its own child coroutine, started from
            // the load callback.
            runCatching {

                loadAnimFile(
                    requireContext(), "toy_search_anim.mp4"
                ) {
                    launch {
                        play(
                            it, binding.b
                        )
                    }
                }
            }
        }
        // The scan starts last, after the adapter and list are set up.
        Toy.bleManager.startScan(true)

    }
    /**
     * An empty list leaves f, i, h and g as they are, but it is still diffed into the adapter, so
     * the rows are removed. For example, with 2 toys g shows the available-devices string filled
     * with "2". Every call ends by re-checking selection.
     */
    private fun updateToyList(toyProfiles: List<ToyProfile>) {
        if (toyProfiles.isNotEmpty()) {
            binding.f.show()
            binding.i.gone()
            binding.h.invisible()
            binding.g.show()
            binding.g.text =
                getString(com.cylalia.base.R.string.settings_status_availableblu, "${toyProfiles.size}")
        }
        if (::mToyAdapter.isInitialized) {
            LogUtils.e("updateScanList collect： ${JSONUtils.toJson2(toyProfiles.map { toyProfile -> toyProfile.name }.toList().toMutableList())}")
            // The diff has to be computed before setList replaces mToyAdapter.data, because the
            // callback compares the old data with the new. Move detection is on.
            val diffResult =
                DiffUtil.calculateDiff(
                    ToyDiffCallBack(
                        mToyAdapter.data,
                        toyProfiles
                    ), true
                )
            mToyAdapter.setList(toyProfiles)
            diffResult.dispatchUpdatesTo(mToyAdapter)
        }
        updateConnectionDone()
    }

    /**
     * d is visible only while at least one row is selected.
     */
    fun updateConnectionDone() {
        if (mToyAdapter.data.any { it.isSelected }) {
            binding.d.show()
        } else {
            binding.d.invisible()
        }
    }

    // Events are posted on the current activity's scope, not this fragment's.
    private fun fireEvent(event: NewDeviceEvent) {
        val activity = currentActivity() as? AppCompatActivity ?: return
        activity.lifecycleScope.launch {
            SharedFlowBus.getEventFlow(NewDeviceEvent::class.java).emit(event)
        }
    }

    /**
     * Works like fireEvent but emits on the sticky flow. The event is dropped when the current
     * activity is not an AppCompatActivity.
     */
    private fun sendStickySharedEvent(event: NewDeviceEvent) {
        val activity = currentActivity() as? AppCompatActivity ?: return
        activity.lifecycleScope.launch {
            SharedFlowBus.getStickyEventFlow(NewDeviceEvent::class.java).emit(event)
        }
    }


}
