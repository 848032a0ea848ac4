/*
 * Serializable wrapper holding a map from string keys to OrderConfig entries.
 */
package com.allania.btservice.bean

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Order(val order: Map<String, OrderConfig>)
