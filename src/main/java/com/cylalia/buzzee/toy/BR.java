package com.cylalia.buzzee.toy;

/**
 * DataBinding
 */
public class BR {
}
