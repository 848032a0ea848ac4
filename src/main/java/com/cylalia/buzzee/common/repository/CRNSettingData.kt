package com.cylalia.buzzee.common.repository

import com.cylalia.buzzee.wear_data.user.bean.CRMSettingBean

/** The CRM setting that /api/cam/crm/setting answers (UserRepository.getCRNSetting). */
typealias CRNSettingData = CRMSettingBean

/** A setting is in force when it belongs to an account. */
val CRNSettingData.enabled: Boolean get() = accountId.isNotEmpty()
