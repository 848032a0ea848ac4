package com.allania.landenex.ui.web

/**
 * Marker type with no members.
 */
interface IAppToWeb
