/*
 * Shows one LiveChartsData as a one-row list. newInstance stores it in the arguments, and
 * onCreateView reads it back under the same key and hands it to ChartAdapter. The adapter fills
 * the followers-growth and income-trend charts of item_data_briefing and shows either each chart
 * or its empty placeholder. The fragment keeps no state of its own beyond its arguments.
 */
package com.landenex.home.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.landenex.home.R
import com.landenex.home.databinding.FragmentLiveChartDataBinding
import com.landenex.home.databinding.ItemDataBriefingBinding

/** One platform's page of the data briefing: its followers growth and its income trend. */
class LiveChartDataFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLiveChartDataBinding.inflate(inflater, container, false)
        // requireArguments throws when the fragment was created without arguments; a bundle
        // without this key gives null here.
        val data = requireArguments().getParcelable<LiveChartsData>("live_charts_data")
        binding.rvLiveChart.layoutManager = LinearLayoutManager(requireContext())
        // listOfNotNull turns a missing item into an empty list, so the list then shows no row
        // instead of failing.
        binding.rvLiveChart.adapter = ChartAdapter().apply { setList(listOfNotNull(data)) }
        return binding.root
    }

    private class ChartAdapter : BaseQuickAdapter<LiveChartsData, BaseViewHolder>(R.layout.item_data_briefing) {
        override fun convert(holder: BaseViewHolder, item: LiveChartsData) {
            holder.getBinding(ItemDataBriefingBinding::bind).apply {
                followersGrowthChart.setData(object : ILineDataSet {
                    override fun getEntryCount() = item.fansGrowth.size
                    override fun getY(index: Int) = item.fansGrowth[index].num.toFloat()
                })
                // Each income point becomes one float, in order; nums 3 and 5 arrive as
                // setData(3f, 5f).
                incomeTrendChart.setData(*item.incomeTrend.map { it.num.toFloat() }.toFloatArray())
                // An empty series shows its placeholder instead of the chart.
                followersGrowthChart.isVisible = item.fansGrowth.isNotEmpty()
                emptyFollowersIcon.isVisible = item.fansGrowth.isEmpty()
                emptyFollowersText.isVisible = item.fansGrowth.isEmpty()
                // The two series are checked separately, so an empty income trend with followers
                // data shows the followers chart next to the earning placeholder.
                incomeTrendChart.isVisible = item.incomeTrend.isNotEmpty()
                emptyEarningIcon.isVisible = item.incomeTrend.isEmpty()
                emptyEarningText.isVisible = item.incomeTrend.isEmpty()
            }
        }
    }

    companion object {
        /**
         * The key must stay equal to the one onCreateView reads.
         */
        fun newInstance(data: LiveChartsData) = LiveChartDataFragment().apply { arguments = bundleOf("live_charts_data" to data) }
    }
}
