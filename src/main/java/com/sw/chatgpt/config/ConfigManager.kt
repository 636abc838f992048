package com.sw.chatgpt.config

class ConfigManager private constructor() {

    val KF_ACCESS_ID = "chat-kf-access"

    val PRIVACY_POLICY_URL = "http://www.app-site.example/static/html/ai_yszc.html"

    // The backend's address: the system property chatgpt.backend points a run at a server.
    var BASE_URL: String = System.getProperty("chatgpt.backend") ?: "http://localhost:8080/"

    companion object {
        /**
         * Created eagerly with the class, so the property is read only once.
         */
        private val instance = ConfigManager()

        fun getInstance(): ConfigManager {
            return instance
        }
    }
}
