/*
 * Interface with no methods; implementing it adds no obligations.
 */
package com.cylalia.buzzee.common.listener;

public interface  RequestScanListener  {

}
