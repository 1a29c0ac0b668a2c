package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IAchievement

import java.util.Date

/**
 * All fields default to null, giving a no-argument constructor. Nothing here checks progress
 * against requirement or sets achieved.
 */
class Achievement(
        override var description: String? = null,
        override var descriptionSmall: String? = null,
        override var icon: String?= null,
        override var achieved: Date? = null,
        override var progress: Int? = null,
        override var requirement: Int? = null,
        override var title: String? = null,
        override var points: Int? = null,
        override var iconBloqued: String? = null
): IAchievement
