/*
 * A named level as an OptionDataSet with no nested list: a returns null, while b and getValue both
 * return name. Equality and hashCode use only name and level, so two entries with the same pair
 * count as equal, including inside the list that LevelFromInfo.equals compares.
 */
package com.allania.landenex.login.adpter

import org.jaaksi.pickerview.dataset.OptionDataSet

class LevelToInfo(val name: String, val level: Int) : OptionDataSet {
    override fun a(): MutableList<LevelToInfo>? {
        return null
    }
    override fun b(): String {
        return name
    }

    override fun getValue(): String {
        return name
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LevelToInfo) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        if (this.level != other.level) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode() * 31 + level
    }

    override fun toString(): String {
        return "LevelToInfo(name=$name, level=$level)"
    }
}
