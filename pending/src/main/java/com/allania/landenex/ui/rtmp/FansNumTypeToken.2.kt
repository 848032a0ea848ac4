package com.allania.landenex.ui.rtmp

import com.google.gson.reflect.TypeToken
import com.cylalia.buzzee.wear_data.web.FansNum

/**
 * The subclass keeps FansNum as a generic type that Gson can read.
 */
class FansNumTypeToken : TypeToken<FansNum>()
