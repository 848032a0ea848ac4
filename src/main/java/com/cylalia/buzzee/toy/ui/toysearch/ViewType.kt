/*
 * Marker objects that tell the search screen which kind of update the state last carried.
 */
package com.cylalia.buzzee.toy.ui.toysearch

interface ViewType {
    object NewSearchDevice : ViewType
    object ConnectToy : ViewType
}
