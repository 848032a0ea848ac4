/*
 * Keeps the pattern list in one MutableLiveData, reachable as both mutablePatterns and patterns,
 * and creates its PatternItemModel only on first access.
 */
package com.allania.patterns.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.allania.btservice.bean.Pattern
import com.allania.patterns.model.PatternItemModel

class PatternStoreViewModel: ViewModel() {
    val mutablePatterns = MutableLiveData<List<Pattern>>()
    val patterns: MutableLiveData<List<Pattern>> = mutablePatterns

    val model by lazy { PatternItemModel() }


}
