package com.component.mvi.core
