// Local stand-in for Firebase Common's Kotlin entry point (not Google's code): `Firebase` is the
// receiver of the extension properties `Firebase.firestore`, `Firebase.storage` and
// `Firebase.remoteConfig` declared by the other stand-ins.
package com.google.firebase

object Firebase
