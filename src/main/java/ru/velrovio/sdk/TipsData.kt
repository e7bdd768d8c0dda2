package ru.velrovio.sdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Класс, содержащий данные получателя чаевых

 * @property phone номер телефона получателя чаевых
 * @property name ФИО получателя чаевых

 */
@Parcelize
class TipsData(
   val phone: String,
   val name: String,
   val partner: String,
): Parcelable {
    /**
     * The two-argument form sets partner to an empty string.
     */
    constructor(
        phone: String,
        name: String
    ) : this(phone, name, "")
}
