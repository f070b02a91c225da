/*
 * A checkbox widget with three states: checked, unchecked and a middle state that sits on top of
 * the checked flag. Each constructor builds one state-list drawable for the left compound slot.
 * Whenever the middle flag is set, a custom drawable state is merged in, so that drawable shows
 * the middle icon. setChecked, setState and setMiddleState all funnel into notifyStateListener,
 * which reports true, false or null (for middle) to a single listener. Every checked change clears
 * the middle state.
 */
package com.alvolio.manage.widget

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.support.v7.widget.AppCompatCheckBox
import android.util.AttributeSet
import android.view.View

import com.alvolio.manage.R

class ThreeStateRadio : AppCompatCheckBox {
    /**
     * This attribute is merged into the drawable state only while isMiddle is true, which selects
     * the middle icon.
     */
    private val states = intArrayOf(R.attr.gp_state_middle)

    private val checkDrawable = R.mipmap.icon_radio_check_true
    private val unCheckDrawable = R.mipmap.icon_radio_check_false
    private val middleDrawable = R.mipmap.icon_radio_check_unabled

    private var isMiddle: Boolean=false
    private var onStateChangeListener: ThreeStateRadio.OnStateChangeListener? = null
    /**
     * This is set for the duration of a listener callback, so calls made from inside the callback
     * do not notify again.
     */
    private var mBroadcasting: Boolean = false

    constructor(context: Context) : super(context) {
        var stateListDrawable = StateListDrawable()
        // A StateListDrawable uses the first entry that matches. The middle entry must come before
        // the checked entry so it wins while the box is still checked.
        stateListDrawable.addState(states, resources.getDrawable(middleDrawable))
        stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), resources.getDrawable(checkDrawable))
        // An empty state set matches anything, so it acts as the unchecked fallback and has to be
        // added last.
        stateListDrawable.addState(intArrayOf(), resources.getDrawable(unCheckDrawable))
        stateListDrawable.setBounds(0, 0, stateListDrawable.getMinimumWidth(), stateListDrawable.getMinimumHeight())
        this.setCompoundDrawables(stateListDrawable, null, null, null)
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        var stateListDrawable = StateListDrawable()
        stateListDrawable.addState(states, resources.getDrawable(middleDrawable))
        stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), resources.getDrawable(checkDrawable))
        stateListDrawable.addState(intArrayOf(), resources.getDrawable(unCheckDrawable))
        stateListDrawable.setBounds(0, 0, stateListDrawable.getMinimumWidth(), stateListDrawable.getMinimumHeight())
        this.setCompoundDrawables(stateListDrawable, null, null, null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        var stateListDrawable = StateListDrawable()
        stateListDrawable.addState(states, resources.getDrawable(middleDrawable))
        stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), resources.getDrawable(checkDrawable))
        stateListDrawable.addState(intArrayOf(), resources.getDrawable(unCheckDrawable))
        stateListDrawable.setBounds(0, 0, stateListDrawable.getMinimumWidth(), stateListDrawable.getMinimumHeight())
        this.setCompoundDrawables(stateListDrawable, null, null, null)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }


    override fun toggle() {
        // From the middle state, toggling always lands on checked. For example, middle over
        // unchecked becomes checked, not unchecked.
        if (isMiddle) {
            this.isChecked = true
        } else {
            super.toggle()
        }
    }

    override fun setChecked(checked: Boolean) {
        // This is computed before super.setChecked because isChecked equals checked afterwards.
        val changed = this.isChecked != checked
        super.setChecked(checked)
        val wasMiddle = isMiddle
        // The middle state is cleared silently, so the listener below fires at most once, even
        // when both the middle flag and the checked flag change.
        setMiddleState(false, false)
        if (wasMiddle || changed) {
            notifyStateListener()
        }
    }

    /**
     * Sets or clears the middle state and notifies the listener on change.
     *
     * @param middle true to enter the middle state
     */
    fun setMiddleState(middle: Boolean) {
        setMiddleState(middle, true)
    }

    /**
     * @return the state, or null while in the middle state
     */
    private fun getState(): Boolean? = if (isMiddle) null else this.isChecked

    /**
     * @param state the new state, null for the middle state
     */
    fun setState(state: Boolean?) {
        // A non-null value goes through setChecked, which also leaves the middle state. Null
        // enters the middle state and keeps the underlying checked flag.
        if (state != null) {
            this.isChecked = state
        } else {
            setMiddleState(true)
        }
    }

    private fun setMiddleState(middle: Boolean, notifyListener: Boolean) {
        // When the state is unchanged, the call does nothing: no redraw and no callback.
        if (this.isMiddle != middle) {
            isMiddle = middle
            refreshDrawableState()
            if (notifyListener) {
                notifyStateListener()
            }
        }
    }


    private fun notifyStateListener() {
        if (mBroadcasting) {
            return
        }
        mBroadcasting = true
        if (onStateChangeListener != null) {
            onStateChangeListener!!.onStateChanged(this, getState())
        }
        mBroadcasting = false
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room for the middle attribute.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (getState() == null) {
            View.mergeDrawableStates(drawableState, states)
        }
        return drawableState
    }

    /**
     * Sets the listener notified on state changes
     *
     * @param listener
     */
    fun setOnStateChangeListener(listener: ThreeStateRadio.OnStateChangeListener) {
        onStateChangeListener = listener
    }

    /**
     * Listener interface
     */
    interface OnStateChangeListener {
        fun onStateChanged(checkbox: ThreeStateRadio, newState: Boolean?)
    }
}
