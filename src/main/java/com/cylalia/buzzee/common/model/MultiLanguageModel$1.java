/*
 * Response callback that parses a JSON string of language packs and passes each one to
 * MultiLanguageModel.saveLanguage. Errors are only logged. On success, a response with code 0 and
 * non-null data is walked over the keys of its version map, pairing each file name with its
 * version and its language text.
 */
package com.cylalia.buzzee.common.model;

import com.alibaba.fastjson.JSON;
import com.component.dxutilcode.lib.utils.LogUtils;
import com.cylalia.buzzee.common.bean.response.LanguageResBean;
import com.cylalia.buzzee.common_bean.callback.ResponseCallback;
import com.cylalia.buzzee.common_bean.exception.NetException;

import java.util.HashMap;
import java.util.Set;

class MultiLanguageModel$1 extends ResponseCallback {
    public MultiLanguageModel$1() {
    }

    @Override
    public final void onError(NetException exception) {
        LogUtils.c(exception, exception.getMessage());
    }

    @Override
    public final void onSuccess(Object result) {
        String data = (String) result;
        try {
            LanguageResBean resBean = JSON.parseObject(data, LanguageResBean.class);
            if (resBean.getCode() == 0) {//请求成功
                LanguageResBean.Data datas = resBean.getData();
                if (datas != null) {
                    HashMap<String, Long> version = datas.getVersion();
                    HashMap<String, String> lang = datas.getLang();
                    // Iteration follows the keys of version, so a name missing from lang gets null
                    // text, which saveLanguage ignores.
                    Set<String> fileNames = version.keySet();
                    for (String fileName : fileNames) {
                        // Each file is saved in its own try, so one failure does not stop the
                        // rest.
                        try {
                            MultiLanguageModel.saveLanguage(fileName, version.get(fileName), lang.get(fileName));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
