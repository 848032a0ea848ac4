/*
 * Gson type token that captures the nullable ModelState type for deserialization.
 */
package com.allania.landenex.ui.rtmp

import com.google.gson.reflect.TypeToken
import com.cylalia.buzzee.wear_data.web.ModelState

class ModelStateType : TypeToken<ModelState?>()
