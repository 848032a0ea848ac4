/*
 * Declares an empty listener interface in the firebase listener package.
 */
package com.component.firebase.listener

interface DXABTestListener
