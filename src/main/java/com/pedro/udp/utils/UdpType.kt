/*
 * Picks a UDP mode from the first octet of an IPv4 address string.
 */
package com.pedro.udp.utils

enum class UdpType {
  UNICAST, MULTICAST, BROADCAST;

  companion object {
    fun fromAddress(host: String): UdpType {
      val first = host.split(".")[0]
      return when {
        (first.toIntOrNull() in 224..239) -> MULTICAST
        (first.toIntOrNull() == 255) -> BROADCAST
        else -> UNICAST
      }
    }
  }
}
