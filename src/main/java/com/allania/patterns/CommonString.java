/*
 * Declares an empty public class that holds no string constants or other members.
 */
package com.allania.patterns;

public class CommonString {
}
