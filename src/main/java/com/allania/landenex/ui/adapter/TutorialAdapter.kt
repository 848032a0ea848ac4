/*
 * Banner adapter that inflates item_tutorial for each page and shows the page's drawable resource
 * id in ivTutorial.
 */
package com.allania.landenex.ui.adapter

import com.allania.landenex.R
import com.allania.landenex.databinding.ItemTutorialBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class TutorialAdapter : BaseBannerAdapter<Int>() {

    override fun c(): Int {
        return R.layout.item_tutorial
    }

    override fun b(holder: BaseViewHolder, data: Int?, position: Int) {
        val binding = ItemTutorialBinding.bind(holder.itemView)
        // A null entry in the data list throws a NullPointerException here.
        binding.ivTutorial.setImageResource(data!!)
    }
}
