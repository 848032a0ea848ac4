/*
 * Holds only a private static java.util.logging Logger named "jmy".
 */
package com.cylalia.buzzee.common.utils;

import java.util.logging.Logger;

public class NHXmlParseUtils {
    private static final Logger logger = Logger.getLogger("jmy");
}
