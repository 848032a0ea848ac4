package com.cylalia.buzzee.common.ui.base

/**
 * Marker interface that declares no members and adds no behavior.
 */
interface IBaseView
