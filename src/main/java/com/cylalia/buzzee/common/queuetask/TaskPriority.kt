/*
 * Priority levels declared lowest to highest, so ordinal order follows priority.
 */
package com.cylalia.buzzee.common.queuetask

enum class TaskPriority {
    LOW,
    DEFAULT,
    HIGH
}
