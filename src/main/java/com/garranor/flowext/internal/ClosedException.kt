package com.garranor.flowext.internal
