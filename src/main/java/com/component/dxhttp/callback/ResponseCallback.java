/*
 * NetAllSubscriber calls one of the two methods for each response; a body that fails to parse
 * arrives as onError with the local error code.
 */
package com.component.dxhttp.callback;

import com.component.dxhttp.NetException;

/**
 * Receives the parsed body of a request, or its failure. Subclass it so that the type argument
 * can be read back to parse the body.
 *
 * @param <T> the type the response body is parsed into
 */
public abstract class ResponseCallback<T> {

    public abstract void onSuccess(T response);

    public abstract void onError(NetException e);
}
