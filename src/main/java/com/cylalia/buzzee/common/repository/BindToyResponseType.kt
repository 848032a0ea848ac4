/*
 * Subclassing TypeToken keeps the full BindToyResponse type available at runtime so Gson can
 * deserialize into it.
 */
package com.cylalia.buzzee.common.repository

import com.google.gson.reflect.TypeToken
import com.allania.btservice.bean.BindToyResponse

public class BindToyResponseType : TypeToken<BindToyResponse>() {
}
