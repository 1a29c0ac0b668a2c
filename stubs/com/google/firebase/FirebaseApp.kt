// Local stand-in for Firebase Common's FirebaseApp (not Google's code): remembers the application
// Context so the other local stand-ins can reach files and resources. There is no project
// configuration and no server.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(context: Context) {

    @Volatile
    private var context: Context = context.applicationContext ?: context

    val applicationContext: Context
        get() = context

    companion object {
        @Volatile
        private var defaultApp: FirebaseApp? = null

        /** Fails like the real library when nothing has initialised Firebase yet. */
        @JvmStatic
        fun getInstance(): FirebaseApp = defaultApp
            ?: throw IllegalStateException(
                "Default FirebaseApp is not initialized in this process. Make sure to call " +
                    "FirebaseApp.initializeApp(Context) first."
            )

        /**
         * Returns the default app, creating it from [context] the first time. A later call with
         * another Application (Robolectric makes a new one for each test) makes the app use it.
         */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = synchronized(this) {
            val app = defaultApp ?: FirebaseApp(context).also { defaultApp = it }
            app.context = context.applicationContext ?: context
            app
        }

        /**
         * The application Context for the other stand-ins: the running Application when it can be
         * found through ActivityThread (on a device that is the same one FirebaseInitProvider
         * gave; under Robolectric it is the current test's, while a kept one may be an earlier
         * test's), else the one FirebaseInitProvider gave, else null (outside Android).
         */
        internal fun contextOrNull(): Context? {
            val current = try {
                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Context
            } catch (e: Throwable) {
                null
            }
            return current ?: defaultApp?.applicationContext
        }
    }
}
