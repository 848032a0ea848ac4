/*
 * Declares an empty model class with no members or behaviour.
 */
package com.allania.patterns.model

class PatternItemModel
