package com.cylalia.buzzee.common.repository

import arrow.core.Either
import com.cylalia.buzzee.common.network.NetRequestBuilder
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.toy.bean.ToyStrength
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/** The toy config request (toyConfigUpdateFlow): the encrypted config body. */
fun ToyRepository.toyConfigUpdate(builder: NetRequestBuilder<*>): Flow<Result<String?>> =
    channelFlow { toyConfigUpdateFlow(builder) }

/** The toy strength request (toyStrengthGetFlow): the saved strength setting. */
fun ToyRepository.toyStrengthGet(builder: NetRequestBuilder<*>): Flow<Either<NetException, ToyStrength?>> =
    channelFlow { toyStrengthGetFlow(builder) }
