/*
 * Declares no members; the class body is empty.
 */
package com.cylalia.buzzee.base;

public class BR {
}
