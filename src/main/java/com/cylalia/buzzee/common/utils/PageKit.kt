/*
 * Class with an empty companion object and no other members.
 */
package com.cylalia.buzzee.common.utils

class PageKit {
    companion object
}
