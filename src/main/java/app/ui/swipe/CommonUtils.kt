/*
 * Groups stateless UI helpers: turning a drawable resource into a bitmap, proposing amounts above
 * a given sum from a list of denominations, formatting doubles as text, building an input-mask
 * slot array for an expiry field, checking emails, and loading images through Glide with a shared
 * placeholder. The object has no fields, so no call depends on an earlier one and the methods can
 * be used in any order by any caller holding the needed Context or ImageView.
 */
package app.ui.swipe

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Patterns
import android.widget.ImageView

import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot

import java.util.Collections

import ru.goulash.pushkasushi.R

object CommonUtils {
    /**
     * Конвертирует изображение в ресурсах в Bitmap.
     */
    fun resourceToBitmap(context: Context?, resId: Int): Bitmap {
        // A null context throws through the double-bang operator, and so does a resource id that
        // resolves to no drawable, so callers must pass a live Context and a valid id.
        val drawable = resId.let { ContextCompat.getDrawable(context!!, it) }!!
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

        // The bitmap takes the drawable's intrinsic size; Bitmap.createBitmap rejects a width or
        // height of zero or less, so a drawable without an intrinsic size (reported as -1) fails
        // at this call.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas: Canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
        // Drawing through a Canvas that wraps the bitmap writes the pixels into it; ARGB_8888
        // keeps the drawable's transparency.
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * Делит сумму на составные части с заданным набором номиналов.
     */
    fun splitAmount(amount: Int, denominations: List<Int>?): List<Int> {
        // A null list falls back to the default denominations, while an empty list skips the loop
        // and returns an empty result.
        val defaultDenominations = denominations ?: listOf(5000, 2000, 1000, 500, 200, 100, 50)

        val result = mutableListOf<Int>()
        // total is never reset, so each denomination starts from the largest sum built below
        // amount by the earlier ones.
        var total = 0

        for (denomination in defaultDenominations) {
            // Рассчитываем следующую сумму
            var next = total + denomination
            // Adds the denomination until the sum reaches or passes amount, so next ends as the
            // first value of at least amount reachable from total in steps of this size.
            while (next < amount) {
                total = next
                next = total + denomination
            }

            // Добавляем только уникальные значения и убедимся, что оно не дублирует `amount`
            if (!result.contains(next) && next != amount) {
                // Since next equal to amount is excluded, every kept value is strictly greater
                // than amount.
                result.add(next)
            }
        }

        // Сортируем результат перед возвратом
        Collections.sort(result) { first, second -> first - second }
        // Example with amount 1300 and the default list: 5000 and 2000 are kept, 1000+500 gives
        // 1500, 1200+200 gives 1400, while 100 and 50 land exactly on 1300 and are dropped, so the
        // result is 1400, 1500, 2000, 5000.
        return result
    }

    /**
     * Преобразует Double в String с разной степенью точности.
     */
    fun formatDecimal(
        value: Double,
        asInteger: Boolean,
        displayFullPrecision: Boolean = true
    ): String {
        // Branches are tried top to bottom; a value below 1 with asInteger false reaches the last
        // branch, which multiplies by 1000 and truncates, so 0.25 gives "250".
        return when {
            // Both asInteger branches produce the same text, cutting the fraction toward zero: 2.9
            // gives "2".
            asInteger && displayFullPrecision -> String.format("%d", value.toLong())
            asInteger -> String.format("%d", value.toLong())
            // Values of 1 and above use the Double's own toString, so 2.5 gives "2.5" and 3.0
            // gives "3.0".
            value >= 1 -> String.format("%s", value.toString()) // Показывает десятичные значения
            else -> String.format("%d", (value * 1000).toLong())
        }
    }

    /**
     * Преобразует Double в String с разной степенью округления.
     */
    fun formatRounded(
        value: Double,
        asInteger: Boolean,
        displayFullPrecision: Boolean = true
    ): String {
        // This matches formatDecimal except for values of 1 and above with asInteger false; values
        // below 1 are still scaled by 1000, so 0.4 gives "400".
        return when {
            asInteger && displayFullPrecision -> String.format("%d", value.toLong())
            asInteger -> String.format("%d", value.toLong())
            // toInt drops the fraction, so 2.7 gives "2", and it clamps values beyond the Int
            // range to Int.MAX_VALUE.
            value >= 1 -> String.format("%s", value.toInt().toString()) // Преобразуем в `Int`
            else -> String.format("%d", (value * 1000).toLong())
        }
    }

    /**
     * Создает маску для телефона.
     */
    fun getPhoneMaskSlots(): Array<Slot> {
        // 14779 — тег декоративного слота
        return arrayOf(
            PredefinedSlots.hardcodedSlot('+'),
            PredefinedSlots.hardcodedSlot('7'),
            PredefinedSlots.hardcodedSlot(' '),
            PredefinedSlots.hardcodedSlot('('),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot(')').withTags(14779),
            PredefinedSlots.hardcodedSlot(' ').withTags(14779),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot('-').withTags(14779),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot('-').withTags(14779),
            PredefinedSlots.digit(),
            PredefinedSlots.digit()
        )
    }

    /**
     * Создает маску для даты окончания срока действия.
     */
    fun getExpiryMaskSlots(): Array<Slot> {
        // The '/' is a hardcoded slot, so only the four digit slots take typed input.
        return arrayOf(
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot('/'),
            PredefinedSlots.digit(),
            PredefinedSlots.digit()
        )
    }

    /**
     * Проверяет корректность email.
     */
    fun isValidEmail(email: String?): Boolean {
        // matches() tests the whole string against the platform email pattern, so leading or
        // trailing spaces make it fail.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Загружает изображение в ImageView.
     */
    fun loadImage(target: ImageView, url: String?) {
        // isNullOrEmpty covers both null and an empty string; in that case the placeholder
        // resource itself is loaded, so the view still shows the placeholder.
        if (url.isNullOrEmpty()) {
            Glide.with(target.context).load(R.drawable.placeholder_rectangle)
                .into(target)
        } else {
            // The placeholder shows while the request runs, and error swaps in the same drawable
            // if loading fails.
            Glide.with(target.context)
                .load(url)
                .placeholder(R.drawable.placeholder_rectangle)
                .error(R.drawable.placeholder_rectangle)
                .into(target)
        }
    }

    /**
     * Загружает изображение в ImageView с заданным placeholder.
     */
    fun loadImageWithPlaceholder(target: ImageView, url: String?, placeholder: Int) {
        // This follows the same flow as loadImage, with the caller's drawable id used for the
        // empty url, while loading and on error.
        if (url.isNullOrEmpty()) {
            Glide.with(target.context).load(placeholder).into(target)
        } else {
            Glide.with(target.context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(target)
        }
    }

    /**
     * Загружает изображение в ImageView как округленное изображение.
     */
    fun loadRoundedImage(target: ImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            // circleCrop also applies to this resource load, so an empty url still shows a round
            // image.
            Glide.with(target.context)
                .load(R.drawable.placeholder_rectangle)
                .circleCrop()
                .into(target)
        } else {
            // The 200 ms cross-fade is set only for url loads, not for the empty-url branch.
            Glide.with(target.context)
                .load(url)
                .placeholder(R.drawable.placeholder_rectangle)
                .error(R.drawable.placeholder_rectangle)
                .circleCrop()
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .into(target)
        }
    }
}
