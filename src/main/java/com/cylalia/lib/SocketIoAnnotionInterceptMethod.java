/*
 * A second member-less method marker; CLASS retention lets class-file tools see it, but runtime
 * reflection cannot.
 */
package com.cylalia.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface SocketIoAnnotionInterceptMethod {

}
