// Stand-in for Firebase Cloud Messaging (firebase-messaging needs the real Firebase app, not served):
// keeps the topics the app subscribes to; no push reaches this machine.
package com.google.firebase.messaging

class FirebaseMessaging private constructor() {
    val topics = mutableSetOf<String>()

    /**
     * Returns no Task and accepts any topic name, unlike FCM.
     */
    fun subscribeToTopic(topic: String) {
        topics += topic
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
