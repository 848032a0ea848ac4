/*
 * Holds a search view, its query text, and whether the query was submitted.
 */
package com.component.mvi.ui

import androidx.appcompat.widget.SearchView

data class SearchViewQueryTextEvent(
    val view: SearchView,
    val query: CharSequence,
    val isSubmitted: Boolean
)
