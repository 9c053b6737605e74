/*
 * Gson type token that lets JSON deserialize into a MessageAppContext with its generic type kept.
 */
package com.samsung.android.bixby.agent.hintsuggestion.utils.context

import com.google.gson.reflect.TypeToken
import com.samsung.android.bixby.agent.hintsuggestion.data.context.MessageAppContext

class MessageAppContextHelperIsDetailScreenAppContext : TypeToken<MessageAppContext>()
