/*
 * Groups constants in nested types: an integer code per app in AppCode, paired integer values per
 * key family in ValueKey, string key names in AesKey, and LogNo as an empty holder. Nothing here
 * is computed; callers read enum properties or const strings, and the strings line up with
 * ValueKey names.
 */
package com.component.dxhyttoutils.lib.data

class HyttoEum {

    /**
     * log code
     */
    class LogNo {

        companion object {
        }
    }

    /**
     * Codes step by ten from 10 to 50, so code and ordinal differ: TOPHY has code 30 but ordinal
     * 2, and lookups must compare code, not ordinal.
     */
    enum class AppCode(val code: Int) {
        REMOTE(10),
        VIBEMATE(20),
        TOPHY(30),
        STREAM_MASTER(40),
        CONNECT(50),
    }

    /**
     * 规范，所有值的最低冗余,以key来分类，一般情况下一个大ket有两个值
     */
    enum class ValueKey(val value: Int) {
        /**
         * Each family has two consecutive values ending in 1 and 2, e.g. TOKEN_KEY1 is 401 and
         * TOKEN_KEY2 is 402; the hundreds digit separates the 1xx, 2xx, 3xx and 4xx blocks.
         */
        SSL_KEY1(101), SSL_KEY2(102),
        SSL_DATA1(201), SSL_DATA2(202),
        KEY_STORE1(301), KEY_STORE2(302),
        KEY2_STORE1(303), KEY2_STORE2(304),
        TOKEN_KEY1(401), TOKEN_KEY2(402),
        TOKEN_KEY_IVY1(403), TOKEN_KEY_IVY2(404),
        FROM_SERVER_KEY1(405), FROM_SERVER_KEY2(406),
        FROM_SERVER_KEY_IVY1(407), FROM_SERVER_KEY_IVY2(408),
        TO_SERVER_KEY1(409), TO_SERVER_KEY2(410),
        TO_SERVER_KEY_IVY1(411), TO_SERVER_KEY_IVY2(412),
        CHAT_TRANS_KEY1(413), CHAT_TRANS_KEY2(414),
        CHAT_TRANS_KEY_IVY1(415), CHAT_TRANS_KEY_IVY2(416),
        DATE_TRANS_KEY1(417), DATE_TRANS_KEY2(418),
        DATE_TRANS_KEY_IVY1(419), DATE_TRANS_KEY_IVY2(420),

        /**
         * 421 to 424 are unused, so values are not contiguous and cannot be derived from ordinal;
         * no reverse lookup from value is defined here.
         */
        EXCEPTION_LOG_KEY1(425), EXCEPTION_LOG_KEY2(426),
        EXCEPTION_LOG_KEY_IVY1(427), EXCEPTION_LOG_KEY_IVY2(428),
        LOCAL_DATABASE_KEY1(429), LOCAL_DATABASE_KEY2(430),
        LOCAL_DATABASE_KEY_IVY1(431), LOCAL_DATABASE_KEY_IVY2(432),
        NEW_LOG_KEY1(433), NEW_LOG_KEY2(434),
        NEW_LOG_KEY_IVY1(435), NEW_LOG_KEY_IVY2(436),
        INSTALL_AES_KEY1(437), INSTALL_AES_KEY2(438),
        INSTALL_AES_KEY_IVY1(439), INSTALL_AES_KEY_IVY2(440),
        CAM_IO_KEY_TEST1(441), CAM_IO_KEY_TEST2(442),
        CAM_IO_KEY_TEST_IVY1(443), CAM_IO_KEY_TEST_IVY2(444),
        CAM_IO_KEY_PUBLIC1(445), CAM_IO_KEY_PUBLIC2(446),
        CAM_IO_KEY_PUBLIC_IVY1(447), CAM_IO_KEY_PUBLIC_IVY2(448),

        ZIP_PWD1(449), ZIP_PWD2(450),

    }

    interface AesKey {

        companion object {


            const val placeholder = 0

            /**
             * Each string equals a ValueKey name without its trailing digit, e.g. TOKEN_KEY1 and
             * TOKEN_KEY2 both reduce to "TOKEN_KEY"; const makes these usable in when branches and
             * annotations.
             */
            const val tokenKey = "TOKEN_KEY"

            /**
             * Each Ivy string pairs with the key name just above it, like TOKEN_KEY_IVY1 and
             * TOKEN_KEY_IVY2 in ValueKey.
             */
            const val tokenKeyIvy = "TOKEN_KEY_IVY"

            const val fromServerKey = "FROM_SERVER_KEY"

            const val fromServerKeyIvy = "FROM_SERVER_KEY_IVY"

            const val toServerKey = "TO_SERVER_KEY"

            const val toServerKeyIvy = "TO_SERVER_KEY_IVY"

            const val chatTransKey = "CHAT_TRANS_KEY"

            const val chatTransKeyIvy = "CHAT_TRANS_KEY_IVY"

            const val dateTransKey = "DATE_TRANS_KEY"

            const val dateTransKeyIvy = "DATE_TRANS_KEY_IVY"

            const val exceptionLogKey = "EXCEPTION_LOG_KEY"

            const val exceptionLogKeyIvy = "EXCEPTION_LOG_KEY_IVY"

            const val localDatabaseKey = "LOCAL_DATABASE_KEY"

            const val localDatabaseKeyIvy = "LOCAL_DATABASE_KEY_IVY"

            const val newLogKey = "NEW_LOG_KEY"

            const val newLogKeyIvy = "NEW_LOG_KEY_IVY"

            const val installAesKey = "INSTALL_AES_KEY"

            const val installAesKeyIvy = "INSTALL_AES_KEY_IVY"

            const val camIoKeyTest = "CAM_IO_KEY_TEST"

            const val camIoKeyTestIvy = "CAM_IO_KEY_TEST_IVY"

            const val camIoKeyPublic = "CAM_IO_KEY_PUBLIC"

            const val camIoKeyPublicIvy = "CAM_IO_KEY_PUBLIC_IVY"


        }
    }
}
