/*
 * Generic class over T that declares no fields, constructors or methods.
 */
package com.cylalia.base.room.base;

public class BaseConverter<T> {
}
