/*
 * Class with no members beyond the implicit default constructor.
 */
package com.cylalia.base.utils;

public class AESUtilForOpenfire {
}
