package com.cylalia.buzzee.common.manager
