/*
 * Marks an empty class as a Room entity; it declares no fields of its own.
 */
package com.allania.patterns.bean;

import androidx.room.Entity;

@Entity
public class VibMateMediaPattern {
}
