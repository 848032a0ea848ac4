/*
 * Lets socket messages be told apart by their event name alone.
 */
package com.cylalia.buzzee.common_bean

/**
 * A message sent or received over a socket, named by its action (the event name).
 */
interface IMessage {
    val action: String
}
