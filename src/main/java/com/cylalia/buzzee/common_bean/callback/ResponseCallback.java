/*
 * Each callback has an empty body, so a subclass overrides only the ones it needs. onSuccess gets
 * the body already parsed into T, and onError gets a NetException.
 */
package com.cylalia.buzzee.common_bean.callback;

import com.cylalia.buzzee.common_bean.exception.NetException;

/**
 * Receives the events of one request: start, upload progress, the parsed body or the failure,
 * then completion. Each event does nothing unless overridden.
 *
 * @param <T> the type the response body is parsed into
 */
public abstract class ResponseCallback<T> {

    public void onStart() {
    }

    public void onProgress(long progress, long total) {
    }

    public void onSuccess(T data) {
    }

    public void onError(NetException e) {
    }

    public void onCompleted() {
    }
}
