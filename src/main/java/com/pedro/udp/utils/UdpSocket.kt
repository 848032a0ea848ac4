/*
 * Opens a unicast, multicast or broadcast UDP socket bound to host and port. The socket stays null
 * until connect() succeeds.
 */
package com.pedro.udp.utils

import java.io.IOException
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.MulticastSocket

class UdpSocket(val host: String, val type: UdpType, val port: Int) {

  var socket: DatagramSocket? = null

  @Throws(IOException::class)
  fun connect() {
    val ip = InetAddress.getByName(host)
    socket = when (type) {
      UdpType.UNICAST -> DatagramSocket()
      UdpType.MULTICAST -> MulticastSocket()
      UdpType.BROADCAST -> DatagramSocket().apply {
        broadcast = true
      }
    }
    // Connecting only fixes the remote peer, and the 5000 ms timeout limits how long each receive
    // blocks.
    socket?.connect(ip, port)
    socket?.soTimeout = 5000
  }
}
