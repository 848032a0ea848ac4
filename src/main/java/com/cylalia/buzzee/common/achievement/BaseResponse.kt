package com.cylalia.buzzee.common.achievement

/**
 * Empty generic holder; T is unused because the class declares no members.
 */
class BaseResponse<T>
