package com.cylalia.buzzee.common.ktx
