/*
 * Keeps a toy's Bluetooth address as its one own field. Room reaches the private field through its
 * getter and setter, and anything else the entity holds comes from BaseEntity.
 */
package com.cylalia.buzzee.wear_data.toy.bean;

import androidx.room.Entity;

import com.cylalia.base.room.base.BaseEntity;

/**
 * Room entity for a toy whose type is known, found by its Bluetooth address (ToyTypeDao).
 */
@Entity()
public class ToyType extends BaseEntity {
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
