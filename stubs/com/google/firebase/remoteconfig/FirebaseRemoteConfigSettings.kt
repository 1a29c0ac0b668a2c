// Local stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (not Google's code):
// fetch timeout and minimum fetch interval, accepted and kept (there is no server to fetch from).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(
    internal val fetchTimeoutInSeconds: Long,
    internal val minimumFetchIntervalInSeconds: Long
) {

    class Builder {
        private var fetchTimeoutInSeconds: Long = 60L
        private var minimumFetchIntervalInSeconds: Long = 12L * 60 * 60

        fun setFetchTimeoutInSeconds(duration: Long): Builder {
            require(duration >= 0) { "Fetch connection timeout has to be a non-negative number. $duration is an invalid argument" }
            fetchTimeoutInSeconds = duration
            return this
        }

        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder {
            require(duration >= 0) { "Minimum interval between fetches has to be a non-negative number. $duration is an invalid argument" }
            minimumFetchIntervalInSeconds = duration
            return this
        }

        fun build(): FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings(fetchTimeoutInSeconds, minimumFetchIntervalInSeconds)
    }
}
