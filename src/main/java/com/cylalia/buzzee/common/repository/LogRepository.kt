/*
 * Declares LogRepository as a class with no members, fields or behavior.
 */
package com.cylalia.buzzee.common.repository

class LogRepository {
}
