/*
 * Plain holders that the response parser fills. An absent list stays null, and a result missing
 * its id or code gets an empty string.
 */
package com.allania.btservice.bean

/**
 * The answer of /toy/checkAndBindV2: one entry per toy, its id ("…:…:<mac>") and the server's code
 * for it ("401", "402", "403" tell the app to disconnect that toy).
 */
data class BindToyResponse(val data: List<BindToyResult>? = null)

data class BindToyResult(val id: String = "", val code: String = "")
