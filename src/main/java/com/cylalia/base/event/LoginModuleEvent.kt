/*
 * Sealed event type for the login module; LoginTipsDialog carries no data.
 */
package com.cylalia.base.event

sealed interface LoginModuleEvent {
    object LoginTipsDialog : LoginModuleEvent
}
