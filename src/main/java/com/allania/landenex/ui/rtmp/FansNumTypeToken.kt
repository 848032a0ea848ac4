/*
 * Lets Gson recover the full FansNum type through this token's getType.
 */
package com.allania.landenex.ui.rtmp

import com.google.gson.reflect.TypeToken
import com.cylalia.buzzee.wear_data.web.FansNum

class FansNumTypeToken : TypeToken<FansNum>()
