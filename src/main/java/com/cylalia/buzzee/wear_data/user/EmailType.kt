package com.cylalia.buzzee.wear_data.user

/**
 * SEND is the first email; RESEND asks for the same email again.
 */
enum class EmailType {
    SEND, //发送邮件
    RESEND //重新发送
}
