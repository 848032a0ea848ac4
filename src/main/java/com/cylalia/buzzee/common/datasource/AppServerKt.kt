package com.cylalia.buzzee.common.datasource
