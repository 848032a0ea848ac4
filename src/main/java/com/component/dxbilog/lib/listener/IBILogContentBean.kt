package com.component.dxbilog.lib.listener

/** The content of a BI log entry; each kind of entry is a bean implementing it. */
interface IBILogContentBean
