/*
 * Gson type token that captures the LoginStatus type for deserialization.
 */
package com.allania.landenex.ui.webmain

import com.google.gson.reflect.TypeToken
import com.cylalia.buzzee.wear_data.web.LoginStatus

class LoginStatusTypeToken : TypeToken<LoginStatus>()
