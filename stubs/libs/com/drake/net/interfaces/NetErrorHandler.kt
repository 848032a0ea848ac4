// Stands in for drake Net's NetErrorHandler (com.drake.net.interfaces): what happens to an error of a
// network scope.
package com.drake.net.interfaces

import android.util.Log
import android.view.View

interface NetErrorHandler {

    /** An error of a network scope; by default it is logged. */
    fun onError(e: Throwable) {
        // This only logs; drake Net's default handler also shows the error as a toast.
        Log.e("NetErrorHandler", e.message, e)
    }

    /** An error of a scope bound to a state view; by default handled like any other. */
    fun onStateError(e: Throwable, view: View) {
        onError(e)
    }
}
