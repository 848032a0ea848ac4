/*
 * Holds ready-made composable lambdas, each rendering one chat, empty-state or private-show
 * component with fixed sample arguments, grouped in nested objects by component. Each lambda is
 * built once by composableLambdaInstance from an integer key, with false as the second argument.
 * The lambdas share no state: each creates its own message or looks up its own string resource
 * whenever it is composed.
 */
package com.allania.landenex.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.allania.landenex.R
import com.cylalia.buzzee.common.utils.LiveMsgHelper
import com.cylalia.buzzee.wear_data.user.LiveMessageType
import com.cylalia.buzzee.wear_data.user.MsgType
import com.cylalia.buzzee.wear_data.user.SourceType

object ComposableSingletons {

    object ChatBoxKt {
        val incomingMessageLambda: ComposableLambda =
            composableLambdaInstance(615374233, false) @Composable {
                // Creates an incoming room message in the chat-room source, so this cell shows the
                // inbound case.
                val message =
                    LiveMsgHelper.createMessage(
                        "great tits!!!! Natural beauty! ",
                        MsgType.IN, LiveMessageType.ROOM_MSG, SourceType.CHAT_ROOM
                    ).apply {
                        // Sets showTime on the new message before it reaches chatCell, alongside
                        // the fixed time string.
                        showTime = true
                    }

                // The third positional argument fills the isFromUser parameter, which the outgoing
                // cell below names and sets to false.
                chatCell(modifier = Modifier, message, true, "#FFD734FB", "8:00 am")
            }

        val outgoingMessageLambda: ComposableLambda =
            composableLambdaInstance(-536265886, false) @Composable {
                // Same as the incoming cell except for MsgType.OUT and the text.
                val message =
                    LiveMsgHelper.createMessage(
                        "How much to take off them pants? ",
                        MsgType.OUT, LiveMessageType.ROOM_MSG, SourceType.CHAT_ROOM
                    ).apply {
                        showTime = true
                    }
                chatCell(
                    modifier = Modifier,
                    chat = message,
                    isFromUser = false,
                    color = "#FFD734FB",
                    time = "8:00 am"
                )
            }

        val placeholderLambda: ComposableLambda =
            composableLambdaInstance(864850860, false) @Composable {
                // Passes null rather than a Modifier, so inputPanel gets no modifier from this
                // lambda.
                inputPanel(modifier = null)
            }
    }

    object MessageEmptyKt {

        /**
         * Both empty-state lambdas share one layout call and differ only in the string resource
         * shown.
         */
        val emptyChatLambda: ComposableLambda =
            composableLambdaInstance(914497606, false) @Composable {
                MessageEmpty(
                    Modifier,
                    stringResource(R.string.stream_text_no_chat)
                )
            }

        val emptyPrivateChatLambda: ComposableLambda =
            composableLambdaInstance(-2041402006, false) @Composable {
                MessageEmpty(
                    Modifier,
                    stringResource(R.string.stream_text_no_private_chat)
                )
            }
    }

    object PrivateShowKt {

        /**
         * Sets state to 0 and passes a no-op onTimeChange; the other two variants omit
         * onTimeChange.
         */
        val tipperNameLambda: ComposableLambda =
            composableLambdaInstance(-1526707408, false) @Composable {
                PrivateShow(
                    tipperName = "Tipper name",
                    isAccepted = false,
                    requestSent = false,
                    state = 0,
                    onTimeChange = {}
                )
            }

        /**
         * Differs from the previous lambda only in state, which is 1 here.
         */
        val tipperNameStateLambda: ComposableLambda =
            composableLambdaInstance(1796017015, false) @Composable {
                PrivateShow(
                    tipperName = "Tipper name",
                    isAccepted = false,
                    requestSent = false,
                    state = 1
                )
            }

        /**
         * Same as the state 1 variant but with requestSent set to true.
         */
        val tipperNameRequestSentLambda: ComposableLambda =
            composableLambdaInstance(-1543429002, false) @Composable {
                PrivateShow(
                    tipperName = "Tipper name",
                    isAccepted = false,
                    requestSent = true,
                    state = 1
                )
            }
    }
}
