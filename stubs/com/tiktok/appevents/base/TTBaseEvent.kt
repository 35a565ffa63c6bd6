// Stand-in for the TikTok Business SDK's event (not served): a name and its properties.
package com.tiktok.appevents.base

import org.json.JSONObject

open class TTBaseEvent(val eventName: String, val properties: JSONObject = JSONObject())
