/*
 * Every property has a constructor default and no entry passes arguments, so every entry takes the
 * defaults and the entries differ only by name and ordinal.
 */
package com.cylalia.buzzee.wear_data.enums

/**
 * The streaming sites the app knows. Each entry's strings are kept encrypted (read through
 * aesDecrypt): platform name, the keywords that recognise its URLs, its web site(s) and its login
 * page. The encrypted values did not come with the sources, so every entry holds empty strings.
 */
enum class PlatformType(
    val platform: String = "",
    val keyword: String = "",
    val webSite: String = "",
    val webSites: String = "",
    val loginPage: String = "",
) {
    TESTBED,
    CB,
    CAM,
    SODA,
    STRIP,
    MYFREE,
    BONGA,
    TWITCH,
    UNDEFINED,
}
