package com.cylalia.buzzee.socketio

/**
 * Marks a client that sends messages over a socket.
 */
interface ISendMessage
