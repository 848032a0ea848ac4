/*
 * Empty interface that declares no methods for implementers to supply.
 */
package com.cylalia.base.module;

public interface IConfigProvide {
}
