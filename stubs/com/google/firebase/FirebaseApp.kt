// Local stand-in for Firebase Common's FirebaseApp (not Google's code): remembers the application
// Context so the other local stand-ins can reach files and resources. There is no project
// configuration and no server.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(context: Context, val name: String) {

    val applicationContext: Context = context.applicationContext ?: context

    override fun toString(): String = "FirebaseApp(name=$name)"

    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"

        @Volatile
        private var defaultApp: FirebaseApp? = null

        /** Fails like the real library when nothing has initialised Firebase yet. */
        @JvmStatic
        fun getInstance(): FirebaseApp = defaultApp
            ?: throw IllegalStateException(
                "Default FirebaseApp is not initialized in this process. Make sure to call " +
                    "FirebaseApp.initializeApp(Context) first."
            )

        /** Returns the default app, creating it from [context] the first time. */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = synchronized(this) {
            defaultApp ?: FirebaseApp(context, DEFAULT_APP_NAME).also { defaultApp = it }
        }

        /** The application Context if Firebase was initialised, else null. */
        internal fun contextOrNull(): Context? = defaultApp?.applicationContext
    }
}
