/*
 * Declares a class with an empty companion object and no members.
 */
package com.cylalia.base.report

class ReportEventID {
    companion object
}
