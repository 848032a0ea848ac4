/*
 * Empty class with no fields or methods, so it adds no behavior.
 */
package com.cylalia.buzzee.common.db.room.manager;

public class DbMineManager {
}
