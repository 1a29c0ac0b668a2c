package br.com.draririo.motorista.notifications

import com.google.firebase.Timestamp

/**
 * All parameters have defaults, giving the no-argument constructor Firestore's toObject needs.
 */
class Notification
    ( override val body: String? = null,
      override val id: String? = null,
      override val sendAt: Timestamp? = null,
      override val tittle: String? = null,
      override val type: String? = null,
      override val value: Any? = null)
    : INotification
