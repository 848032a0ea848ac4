// Stands in for RootEncoder's StreamClientListener (com.github.pedroSG94.RootEncoder), which is not
// served. The app only implements it (zalvilia.ZalviLia) without overriding anything, so it has no
// members here.
package com.pedro.library.util.streamclient;

public interface StreamClientListener {
}
