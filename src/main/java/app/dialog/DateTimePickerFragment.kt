/*
 * Presents a bottom-sheet picker for a day, an hour and a five-minute slot, bounded below by a
 * minimum date taken from the fragment arguments. readArguments sets up three NumberPickers whose
 * integer values encode offsets from that minimum date, and the change listeners narrow the hour
 * and minute ranges whenever the selection touches the minimum day or hour. Every change is turned
 * into a Date by computeSelectedDate and pushed through a PublishSubject that callers reach via
 * changeEvents. Callers react by calling showDate, setDates, showProgress or hideProgress to
 * update the confirm button, the error panel and the two suggested times.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateUtils
import android.view.KeyEvent
import android.view.View
import android.widget.NumberPicker
import app.base.BaseBottomSheet
import app.base.viewBinding
import app.ui.hideGone
import app.ui.show
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import ru.goulash.pushkasushi.R
import app.ui.binding.DatePickerDialogBinding
import io.reactivex.subjects.PublishSubject
@Suppress("TooManyFunctions")
class DateTimePickerFragment : BaseBottomSheet() {

    companion object {
        /**
         * Packs the values read back in readArguments; a null date leaves its key out, so the
         * defaults in readArguments apply.
         */
        fun buildArguments(
            minDate: Date?,
            initialDate: Date?,
            delivery: Boolean,
            hall: Boolean,
        ): Bundle {
            return Bundle().apply {
                if (minDate != null) {
                    putLong("min_date", minDate.time)
                }

                if (initialDate != null) {
                    putLong("initial_date", initialDate.time)
                }

                putBoolean("delivery", delivery)
                putBoolean("hall", hall)
            }
        }

        /**
         * Built once, with the device locale at first use, and shared by every instance of the
         * fragment.
         */
        private val shortDayFormat: DateFormat = SimpleDateFormat(
            "dd MMM",
            Locale.getDefault(),
        )
        private val longDayFormat: DateFormat = SimpleDateFormat("dd MMMM", Locale.getDefault())
        private val headerTimeFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        @SuppressLint("ConstantLocale")
        private val timeFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        @SuppressLint("ConstantLocale")
        private val dayTitleFormat: DateFormat = SimpleDateFormat("EE dd MMMM", Locale.getDefault())

        /**
         * Hour picker values are shifted by one: value 1 shows "00" and value 24 shows "23", and
         * value 0 shows blanks. One StringBuilder is cleared and reused for every call, and
         * toString copies its content into the returned String.
         */
        private val hourFormatter: NumberPicker.Formatter = object : NumberPicker.Formatter {

            private val builder: StringBuilder = StringBuilder()
            private val formatter: Formatter = Formatter(builder, Locale.US)
            private val args: Array<Any?> = arrayOfNulls(1)

            override fun format(value: Int): String {
                if (value == 0) {
                    return "  "
                }

                args[0] = value - 1
                builder.delete(0, builder.length)
                formatter.format("%02d", *args)
                return formatter.toString()
            }
        }

        private fun blankLabel(@Suppress("UNUSED_PARAMETER") i: Int) = "  "

        private val blankFormatter: NumberPicker.Formatter = NumberPicker.Formatter { i -> blankLabel(i) }

        /**
         * Minute picker values are five-minute slots shifted by one: value 1 shows "00", value 8
         * shows "35" ((8-1)*5), value 12 shows "55", and 0 shows blanks.
         */
        private val minuteFormatter: NumberPicker.Formatter = object : NumberPicker.Formatter {

            private val builder: StringBuilder = StringBuilder()
            private val formatter: Formatter = Formatter(builder, Locale.US)
            private val args: Array<Any?> = arrayOfNulls(1)

            override fun format(value: Int): String {
                if (value == 0) {
                    return "  "
                }

                args[0] = (value - 1) * 5
                builder.delete(0, builder.length)
                formatter.format("%02d", *args)
                return formatter.toString()
            }
        }
    }

    private val binding: DatePickerDialogBinding by viewBinding(DatePickerDialogBinding::bind)

    /**
     * A fixed 24-hour step, used by formatDayLabel to turn a day offset into a date.
     */
    private val dayMillis: Long = TimeUnit.DAYS.toMillis(1)

    /**
     * Kept as fields so setDateTime can call the same handlers directly after setting picker
     * values in code.
     */
    private val dayListener: NumberPicker.OnValueChangeListener = NumberPicker.OnValueChangeListener { picker, i, i1 ->
        onDayChanged(picker, i, i1)
    }

    private val hourListener: NumberPicker.OnValueChangeListener = NumberPicker.OnValueChangeListener { picker, i, i1 ->
        onHourChanged(
            picker,
            i,
            i1,
        )
    }

    private val minuteListener: NumberPicker.OnValueChangeListener = NumberPicker.OnValueChangeListener { picker, i, i1 ->
        onMinuteChanged(
            picker,
            i,
            i1,
        )
    }

    /**
     * Suggested times set through setDates and applied to the pickers when their header labels are
     * tapped.
     */
    private var dateBefore: Date? = null

    private var dateAfter: Date? = null

    /**
     * Carries every UPDATE and CONFIRM_FAIL event; it completes in onStop, after which nothing
     * more is delivered.
     */
    private val subject: PublishSubject<ChangeTimeEvent> = PublishSubject.create()

    private var subscription: Disposable? = null

    private lateinit var minDate: Date

    private lateinit var initialDate: Date

    private var delivery = false

    /**
     * Rebuilds the date from the three pickers by undoing their +1 offsets on top of minDate's
     * calendar day. Day value 0 gives Date(0) and skips the pickers. Seconds and milliseconds are
     * kept from minDate. Example: minDate 14:37, day 1, hour value 16, minute value 3 gives 15:10
     * that day. A result less than one minute past minDate, such as 14:35 from minute value 8,
     * yields null.
     */
    private fun computeSelectedDate(): Date? {
        val dayOfYear = binding.datePickerDate.value
        if (dayOfYear == 0) {
            return Date(0)
        }
        val hour = binding.datePickerHour.value - 1
        val minute = binding.datePickerMinutes.value - 1

        val calendar = Calendar.getInstance()
        calendar.time = minDate
        calendar.add(Calendar.DAY_OF_YEAR, dayOfYear - 1)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute * 5)

        return if (calendar != minDate && calendar.time.time - minDate.time >= 60000) {
            calendar.time
        } else {
            null
        }
    }

    /**
     * Reports a confirm press with the current selection and the starting date as extraDate.
     */
    private fun emitConfirmFail() {
        subject.onNext(ChangeTimeEvent(ChangeTimeEvent.ChangeAction.CONFIRM_FAIL, computeSelectedDate(), initialDate))
    }

    /**
     * Each subscriber drops the first event it receives.
     */
    fun changeEvents(): Observable<ChangeTimeEvent> {
        return subject.skip(1)
    }

    override fun getLayoutResId(): Int? {
        return R.layout.component_date_time_picker
    }

    fun showProgress() {
        binding.datePickerErrorLayout.hideGone()
        binding.confirmButton.isEnabled = false
        binding.confirmButton.setLoading(true)
    }

    /**
     * Completing the subject ends the stream for every subscriber, and the sheet is then dismissed
     * even if state was already saved.
     */
    override fun onStop() {
        subscription?.dispose()
        subject.onComplete()
        super.onStop()
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Returning true for the back key marks it as handled, so back presses do not close the
        // sheet.
        binding.confirmButton.setOnClickListener { view -> onConfirmClicked(view) }
        dialog?.setOnKeyListener { di, i, event -> onBackKey(di, i, event) }

        // Must run before the UPDATE below, because computeSelectedDate reads minDate and the
        // picker values that readArguments sets.
        readArguments()

        subject.onNext(ChangeTimeEvent(ChangeTimeEvent.ChangeAction.UPDATE, computeSelectedDate()))
    }

    /**
     * An error message is shown only when there is no date; a date wins over a message, and
     * neither gives the empty string resource. The error panel and progress are hidden, and
     * confirming is enabled again.
     */
    fun showDate(nullableDate: Date?, errorMessage: String?) {
        if (nullableDate == null && errorMessage != null) {
            binding.confirmButton.text = errorMessage
        } else if (nullableDate != null) {
            binding.confirmButton.text = formatDateButton(nullableDate)
        } else {
            binding.confirmButton.text = getString(R.string.empty)
        }
        binding.datePickerErrorLayout.hideGone()
        binding.datePickerProgress.hideGone()
        binding.confirmButton?.isEnabled = true
    }

    /**
     * Shows the error panel with up to two suggested times and disables confirming until showDate
     * is called. The second time is hidden when it is missing or equal to the first.
     */
    fun setDates(date1: Date?, date2: Date?) {
        binding.datePickerErrorLayout.show()
        binding.datePickerProgress.hideGone()
        binding.confirmButton.isEnabled = false
        dateBefore = date1
        dateAfter = date2
        if (date1 != null) {
            binding.datePickerDateBefore.show()
            binding.datePickerDateBefore.text = formatHeaderTime(date1)
        } else {
            binding.datePickerDateBefore.hideGone()
        }
        if (date2 != null && date2 != date1) {
            binding.datePickerDateAfter.show()
            binding.datePickerDateAfter.text = formatHeaderTime(date2)
        } else {
            binding.datePickerDateAfter.hideGone()
        }
    }

    private fun onDateBeforeClicked(o: @Suppress("UNUSED_PARAMETER") View?) {
        setDateTime(dateBefore!!)
    }

    private fun onDateAfterClicked(o: @Suppress("UNUSED_PARAMETER") View?) {
        setDateTime(dateAfter!!)
    }

    private fun readArguments() {
        // Missing arguments throw. A missing min_date falls back to the current time, and a
        // missing initial_date becomes 0.
        val args = arguments ?: throw IllegalArgumentException(
            "Minimal and initial dates are not installed!",
        )
        minDate = Date(args.getLong("min_date", Date().time))
        initialDate = Date(args.getLong("initial_date", 0))
        // A starting date that is absent, equal to minDate, or less than a minute after it is
        // replaced by minDate.
        val initDate = if (initialDate.time == 0L ||
                initialDate == minDate ||
                initialDate.time - minDate.time < 60000
            ) {
            minDate
        } else {
            initialDate
        }
        delivery = args.getBoolean("delivery")
        val hall = args.getBoolean("hall")
        val isDeliveryToday = isSameDay(minDate, initDate)
        val initialHour = getHour(initDate)
        val isHourSame = initialHour == getHour(minDate)
        // Only hall mode allows day value 0, the "current time" slot.
        if (hall) {
            binding.datePickerDate.minValue = 0
        } else {
            binding.datePickerDate.minValue = 1
        }
        // No upper bound on days: value n means minDate's day plus n-1 days.
        binding.datePickerDate.maxValue = Int.MAX_VALUE
        binding.datePickerDate.setFormatter(NumberPicker.Formatter { i -> formatDayLabel(i) })
        // minValue is set before value, so out-of-range values are clamped into the allowed range.
        binding.datePickerDate.value = 1 + daysBetween(initDate, minDate)
        binding.datePickerDate.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        binding.datePickerDate.wrapSelectorWheel = false
        binding.datePickerDate.setOnValueChangedListener(dayListener)

        // On the minimum day the earliest hour is minDate's hour itself (value hour+1); for
        // example minDate 14:37 gives minValue 15, which shows "14".
        val min = if (isDeliveryToday) getHour(minDate) + 1 else 1
        binding.datePickerHour.minValue = min
        binding.datePickerHour.maxValue = 24
        binding.datePickerHour.setFormatter(hourFormatter)
        binding.datePickerHour.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        binding.datePickerHour.wrapSelectorWheel = false
        binding.datePickerHour.setOnValueChangedListener(hourListener)
        binding.datePickerHour.value = getHour(initDate) + 1

        // The minute floor applies only when the starting hour equals minDate's hour: 37 minutes
        // gives 1+37/5 = 8, the "35" slot.
        val minute = if (isDeliveryToday && isHourSame) 1 + getMinute(minDate) / 5 else 1
        binding.datePickerMinutes.minValue = minute
        binding.datePickerMinutes.maxValue = 12
        binding.datePickerMinutes.setFormatter(minuteFormatter)
        binding.datePickerMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        binding.datePickerMinutes.wrapSelectorWheel = false
        binding.datePickerMinutes.setOnValueChangedListener(minuteListener)
        binding.datePickerMinutes.value = 1 + getMinute(initDate) / 5

        binding.datePickerDateBefore.setOnClickListener { view -> onDateBeforeClicked(view) }
        binding.datePickerDateAfter.setOnClickListener { view -> onDateAfterClicked(view) }
        showDate(initDate, null)
        // Only emits here when no initial date was passed; onViewCreated emits again right after
        // this.
        if (initialDate.time == 0L) {
            subject.onNext(ChangeTimeEvent(ChangeTimeEvent.ChangeAction.UPDATE, computeSelectedDate()))
        }
    }

    /**
     * Rebuilds the hour and minute ranges for the new day.
     */
    private fun onDayChanged(view: NumberPicker, initialDay: Int, newDay: Int) {
        when (newDay) {
            0 -> {
                // Day 0 collapses both pickers to the single blank value 0. minValue is lowered
                // before value is set, so 0 is accepted, and maxValue is lowered last.
                binding.datePickerHour.setFormatter(blankFormatter)
                binding.datePickerHour.minValue = 0
                binding.datePickerHour.value = 0
                binding.datePickerHour.maxValue = 0
                binding.datePickerMinutes.setFormatter(blankFormatter)
                binding.datePickerMinutes.minValue = 0
                binding.datePickerMinutes.value = 0
                binding.datePickerMinutes.maxValue = 0
            }
            1 -> {
                binding.datePickerHour.isEnabled = true
                binding.datePickerHour.setFormatter(hourFormatter)
                // Raising minValue clamps a lower current hour up, including 0 left over from day
                // 0. The minute floor below then reads the clamped hour.
                binding.datePickerHour.minValue = 1 + getHour(minDate)
                binding.datePickerHour.maxValue = 24

                binding.datePickerMinutes.isEnabled = true
                binding.datePickerMinutes.setFormatter(minuteFormatter)

                val min = if (getHour(minDate) == binding.datePickerHour.value - 1) {
                    1 + getMinute(minDate) / 5
                } else {
                    1
                }
                binding.datePickerMinutes.minValue = min
                binding.datePickerMinutes.maxValue = 12
            }
            else -> {
                binding.datePickerHour.isEnabled = true
                binding.datePickerMinutes.isEnabled = true
                binding.datePickerHour.setFormatter(hourFormatter)
                binding.datePickerMinutes.setFormatter(minuteFormatter)
                // Later days allow the full 00:00–23:55 range.
                binding.datePickerHour.minValue = 1
                binding.datePickerMinutes.minValue = 1
                binding.datePickerHour.maxValue = 24
                binding.datePickerMinutes.maxValue = 12
            }
        }
        subject.onNext(ChangeTimeEvent(ChangeTimeEvent.ChangeAction.UPDATE, computeSelectedDate()))
    }

    /**
     * Drops the time of day from both dates and returns the absolute number of days between them.
     * Adding half a day before dividing rounds to the nearest day, so a 23- or 25-hour day still
     * counts as one: (47h+12h)/24h = 2.
     */
    private fun daysBetween(date1: Date, date2: Date): Int {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate.time = date1
        endDate.time = date2
        startDate[Calendar.HOUR_OF_DAY] = 0
        startDate[Calendar.MINUTE] = 0
        startDate[Calendar.SECOND] = 0
        startDate[Calendar.MILLISECOND] = 0
        endDate[Calendar.HOUR_OF_DAY] = 0
        endDate[Calendar.MINUTE] = 0
        endDate[Calendar.SECOND] = 0
        endDate[Calendar.MILLISECOND] = 0
        val diff: Long = abs(startDate.timeInMillis - endDate.timeInMillis)

        return ((diff + TimeUnit.HOURS.toMillis(12)) / TimeUnit.DAYS.toMillis(1)).toInt()
    }

    /**
     * Label 0 is the current-time string; label 1 reads "Сегодня" only when minDate falls today.
     * Other labels add whole 24-hour steps to minDate.
     */
    private fun formatDayLabel(day: Int): String {
        return if (day == 0) {
            getString(R.string.cart_restaurant_current_time)
        } else if (day == 1 && DateUtils.isToday(minDate.time)) {
            "Сегодня"
        } else {
            shortDayFormat.format(Date(minDate.time + (day - 1) * dayMillis))
        }
    }

    private fun getHour(date: Date) = Calendar.getInstance().apply { time = date }.get(Calendar.HOUR_OF_DAY)

    private fun getMinute(date: Date) = Calendar.getInstance().apply { time = date }.get(Calendar.MINUTE)

    private fun onHourChanged(view: NumberPicker, initialHour: Int, newHour: Int) {
        // The minute floor applies only on day 1 when the chosen hour equals minDate's hour;
        // otherwise every slot is allowed.
        binding.datePickerMinutes.minValue =
            if (binding.datePickerDate.value == 1 && newHour - 1 == getHour(minDate)) {
                1 + getMinute(minDate) / 5
            } else {
                1
            }
        subject.onNext(ChangeTimeEvent(ChangeTimeEvent.ChangeAction.UPDATE, computeSelectedDate()))
    }

    private fun onMinuteChanged(view: NumberPicker, initialMinute: Int, newMinute: Int) {
        subject.onNext(ChangeTimeEvent(ChangeTimeEvent.ChangeAction.UPDATE, computeSelectedDate()))
    }

    /**
     * Confirming does not close the sheet; it only emits CONFIRM_FAIL with the current selection.
     */
    private fun onConfirmClicked(view: @Suppress("UNUSED_PARAMETER") View) {
        emitConfirmFail()
    }

    private fun isSameDay(date1: Date, date2: Date): Boolean {
        val y1 = Calendar.getInstance()
        y1.time = date1
        val y2 = Calendar.getInstance()
        y2.time = date2
        return y1[Calendar.YEAR] == y2[Calendar.YEAR] && y1[Calendar.DAY_OF_YEAR] == y2[Calendar.DAY_OF_YEAR]
    }

    private fun onBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes both the press and the release of the back key; other keys pass through.
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    /**
     * Moves the pickers to a given date in order: day, then hour, then minute. Each listener is
     * called directly because setting a NumberPicker value in code does not notify it. The order
     * matters, since each listener resets the ranges of the pickers after it. Each of the three
     * calls emits an UPDATE.
     */
    private fun setDateTime(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date

        val oldDay = binding.datePickerDate.value
        val newDay: Int = 1 + daysBetween(date, minDate)
        binding.datePickerDate.value = newDay
        dayListener.onValueChange(binding.datePickerDate, oldDay, newDay)

        val oldHour = binding.datePickerHour.value
        val newHour = 1 + calendar[Calendar.HOUR_OF_DAY]
        binding.datePickerHour.value = newHour
        hourListener.onValueChange(binding.datePickerHour, oldHour, newHour)

        val oldMinute = binding.datePickerMinutes.value
        // Minutes are rounded down to a five-minute slot: 42 gives 1+42/5 = 9, shown as "40".
        val newMinute = 1 + calendar[Calendar.MINUTE] / 5
        binding.datePickerMinutes.value = newMinute
        minuteListener.onValueChange(binding.datePickerMinutes, oldMinute, newMinute)
    }

    private fun formatHeaderTime(date: Date): String {
        return headerTimeFormat.format(date)
    }

    /**
     * Fills the delivery string resource with the weekday-and-day text and the time. The first
     * character is uppercased with titlecase when the locale gives a lowercase weekday.
     */
    private fun formatDateButton(date: Date?): String {
        if (date == null) return ""

        val time = timeFormat.format(date)

        val title = getString(
            R.string.date_picker_delivery_format,
            dayTitleFormat.format(date),
            time,
        )
        return if (title.isNotEmpty()) {
            val firstChar = title[0]
            val formattedFirstChar = if (firstChar.isLowerCase()) {
                firstChar.titlecase(Locale.ROOT)
            } else {
                firstChar.toString()
            }
            formattedFirstChar +
                title.substring(1)
        } else {
            title
        }
    }

    fun hideProgress() {
        binding.confirmButton.setLoading(false)
    }

    /**
     * An event sent through changeEvents. This class emits only UPDATE and CONFIRM_FAIL; extraDate
     * is set only for CONFIRM_FAIL, to the starting date.
     */
    class ChangeTimeEvent(
        val action: ChangeAction,
        val date: Date?,
        val extraDate: Date? = null,
    ) {
        enum class ChangeAction {
            UPDATE,
            CONFIRM_REMOVE,
            CONFIRM_FAIL,
            CONFIRM_IGNORE,
        }
    }
}
