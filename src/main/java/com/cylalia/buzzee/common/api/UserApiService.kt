/*
 * Declares UserApiService as an interface with no members, so it has no methods.
 */
package com.cylalia.buzzee.common.api

interface UserApiService
