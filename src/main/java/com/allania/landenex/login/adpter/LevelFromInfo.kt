/*
 * Wraps a named level as an OptionDataSet that carries a list of LevelToInfo entries. a returns
 * that list, and b and getValue both return name. Equality and hashCode cover name, level and the
 * whole list.
 */
package com.allania.landenex.login.adpter

import org.jaaksi.pickerview.dataset.OptionDataSet

class LevelFromInfo(val name: String, val level: Int, val levelToInfo: MutableList<LevelToInfo>) :
    OptionDataSet {

    override fun a(): MutableList<LevelToInfo> {
        return levelToInfo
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
        if (other !is LevelFromInfo) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        if (this.level != other.level) {
            return false
        }
        if (this.levelToInfo != other.levelToInfo) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: name hash h, level 2 and list hash k give (h*31 + 2)*31 + k; objects that are
        // equal always get the same value, because equals compares these same three fields.
        return (name.hashCode() * 31 + level) * 31 + levelToInfo.hashCode()
    }

    override fun toString(): String {
        return "LevelFromInfo(name=$name, level=$level, levelToInfo=${levelToInfo.toString()})"
    }
}
