package com.cylalia.buzzee.wear_data.app.bean

import androidx.annotation.Keep

/**
 * App configuration sent by the server: page links, the RSA public key parts and the input rules.
 */
@Keep
data class AppConfigBean(
    var interactiveQuestionUrl: String = "",
    var resourceDomain: String = "",
    var privacyUrl: String = "",
    var termsUrl: String = "",
    var modulus: String = "",
    var exponent: String = "",
    var regexRegisterUsername: String = "",
    var regexEmail: String = "",
    var regexPassword: String = "",
)
