/*
 * A MotionLayout that keeps its current transition and position across a view state save and
 * restore. Saving wraps the parent's state together with the start state, end state and target
 * position in a SavedState. Restoring unwraps it, hands the parent state back to MotionLayout, and
 * then reapplies the transition and the progress.
 */
package ru.obterel.android.view.component

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet

import androidx.constraintlayout.motion.widget.MotionLayout

open class SavingMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(
            super.onSaveInstanceState(),
            startState,
            endState,
            targetPosition
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) return
        super.onRestoreInstanceState(state.superState)
        // The transition is set before progress so the restored progress applies to the saved
        // start/end pair rather than to the current one.
        setTransition(state.startState, state.endState)
        this.progress = state.progress
    }

    private class SavedState(
        val superState: Parcelable?,
        val startState: Int,
        val endState: Int,
        val progress: Float
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Field order here must match the reads in createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeParcelable(superState, flags)
                writeInt(startState)
                writeInt(endState)
                writeFloat(progress)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }

        class SavedStateCreator : Parcelable.Creator<SavedState> {

            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(
                    parcel.readParcelable(SavedState::class.java.classLoader),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
