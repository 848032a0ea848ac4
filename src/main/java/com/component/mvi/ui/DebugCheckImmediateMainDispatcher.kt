package com.component.mvi.ui
