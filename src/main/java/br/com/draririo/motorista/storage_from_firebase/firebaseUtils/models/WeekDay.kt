package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IWeekDay

/**
 * One entry of the delivery_notification_days JSON list; value is the English day name, such as
 * "Monday".
 */
class WeekDay(
    override var name: String? = null,
    override var value: String? = null
) : IWeekDay
