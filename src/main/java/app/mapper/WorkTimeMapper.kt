/*
 * Copies each work time entity into a WorkTime domain object, keeping day of week, full-day flag,
 * start and end in input order.
 */
package app.mapper

import app.cart.WorkTimeEntity
import app.delivery.WorkTime

class WorkTimeMapper {
    fun mapList(workList: List<WorkTimeEntity>?): List<WorkTime> {
        val workTimes: MutableList<WorkTime> = ArrayList()
        // A null input returns the new empty mutable list, never null.
        if (workList == null) return workTimes
        for (workTime in workList) {
            workTimes.add(
                WorkTime(
                    workTime.dayOfWeek,
                    workTime.isFullDay,
                    workTime.start,
                    workTime.end,
                )
            )
        }
        return workTimes
    }
}
