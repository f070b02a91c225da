/*
 * Helpers for input boxes and message labels. inputLen and maxLen each attach a TextWatcher that
 * trims text past a limit right after every edit. The watcher detaches itself while it deletes, so
 * its own changes do not re-enter afterTextChanged. inputLen measures plain length, shows a
 * warning toast and updates a count label, while maxLen measures with asciiLen and stays silent.
 * The other three functions map message type codes to icon and string resources and build a date
 * suffix for report messages.
 */
package com.alvolio.manage.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.alvolio.manage.R
import com.alvolio.manage.application.MainApplication
import com.alvolio.manage.util.ktx.asciiLen

/**
 *
 * Description: 弹窗删减输入框
 *
 **/
class InputUtils {

    companion object{
        //常规字符串
        fun inputLen(editText: EditText, txt: TextView, max:Int) {
            // The cursor positions live outside the watcher but are overwritten at the start of
            // each afterTextChanged, so they only carry state within one pass of the trimming
            // loop.
            var editStart = 0
            var editEnd = 0
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (s == null) {
                        return
                    }
                    editStart = editText.selectionStart
                    editEnd = editText.selectionEnd
                    editText.removeTextChangedListener(this)
                    // Removes one char before the cursor per pass (from the end of the text when
                    // the cursor is at the start) until the length fits. With max
                    // 10 and a char typed at cursor 5 in a 10-char text, delete(4, 5) drops that
                    // char and the cursor moves to 4. The warning toast shows once per removed
                    // char.
                    while (s.toString().length > max) {
                        if (editStart > 0) {
                            s.delete(editStart - 1, editEnd)
                            editStart--
                            editEnd--
                        } else {
                            s.delete(s.length - 1, s.length)
                        }
                        ToastUtils.showTipsWarning(String.format(MainApplication.getInstance().getString(R.string.sale_prefer_name_tips) , max))
                    }
                    // Places the cursor where trimming left it; when nothing was removed, this is
                    // the cursor's own position.
                    editText.setSelection(editStart)
                    editText.addTextChangedListener(this)
                    // The counter shows length over limit, such as "7/10" for seven characters
                    // with max 10.
                    txt.text = "${editText.text.toString().length}/$max"
                }
            })
        }

        //包含表情和emoji
        fun maxLen(editText: EditText,max: Int){
            var editStart  = 0
            var editEnd = 0
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (s == null) return
                    editStart = editText.selectionStart
                    editEnd = editText.selectionEnd
                    editText.removeTextChangedListener(this)
                    // Same trimming as inputLen, but measured by asciiLen and with no toast or
                    // counter. Suppose asciiLen counts each of these chars as one, max is 5, and
                    // "defg" is pasted at the end of "abc". The text becomes "abcdefg" with the
                    // cursor at 7. The loop then deletes (6,7) and (5,6), leaving "abcde" with the
                    // cursor at 5.
                    while (s.toString().asciiLen() > max) {
                        if (editStart > 0) {
                            s.delete(editStart - 1, editEnd)
                            editStart--
                            editEnd--
                        } else {
                            // With the cursor at 0 there is nothing before it, so chars come off
                            // the end of the text instead.
                            s.delete(s.length - 1, s.length)
                        }
                    }
                    editText.setSelection(editStart)
                    editText.addTextChangedListener(this)
                }
            })
        }

        /**
         * Returns a two-element array for parent message types "0" to "6": the icon drawable at
         * index 0 and the title string at index 1. Any other flag, including an empty one, falls
         * back to the delay icon and title.
         */
        fun fatherRes(flag : String): Array<Int> {
            val image: Int
            val title: Int
            when (flag) {
                "0" -> {
                    image = R.mipmap.icon_msg_warning
                    title = R.string.msg_warning
                }
                "1" -> {
                    image = R.mipmap.icon_msg_promation
                    title = R.string.prefer_active
                }
                "2" -> {
                    image = R.mipmap.icon_msg_business
                    title = R.string.msg_business
                }
                "3" -> {
                    image = R.mipmap.icon_msg_order
                    title = R.string.msg_order
                }
                "4" -> {
                    image = R.mipmap.icon_msg_shift
                    title = R.string.msg_shift
                }
                "5" -> {
                    image = R.mipmap.icon_msg_update
                    title = R.string.system_update
                }
                "6" -> {
                    image = R.mipmap.icon_msg_system
                    title = R.string.msg_system
                }
                else -> {
                    image = R.mipmap.icon_msg_delay
                    title = R.string.msg_delay
                }
            }
            return arrayOf(image,title)
        }

        //消息ID

        fun childRes(flag : String): Int {
            // An empty flag gets no_str, while a non-empty unknown flag gets msg_delay.
            if (StringUtils.isEmpty(flag)) return R.string.no_str
            return when (flag) {
                "14" -> R.string.msg_setting_1
                "15" -> R.string.msg_setting_2
                "16" -> R.string.msg_setting_3
                "17" -> R.string.msg_setting_5
                "18" -> R.string.msg_setting_4
                "19" -> R.string.day_report
                "20" -> R.string.week_report
                "21" -> R.string.month_report
                "22" -> R.string.order_cancel
                "23" -> R.string.order_refund
                "24" -> R.string.shift_manage
                "25" -> R.string.settlement_title
                "26" -> R.string.settlement_notice
                "27" -> R.string.system_update
                "28" -> R.string.msg_system
                else -> R.string.msg_delay
            }
        }

        //拼接消息ID与时间
        fun childAdd(msg_type: String, start: String?, end: String?): String {
            // If any argument is empty, the suffix is empty. Only report types "19", "20" and "21"
            // add text.
            if (StringUtils.isEmpty(msg_type) ||StringUtils.isEmpty(start)|| StringUtils.isEmpty(end)) return ""
            val info = StringBuilder("")
            when (msg_type) {
                "19", "20", "21" -> info.apply {
                    append("(")
                    // A single-day report shows one date, "(a)", while a range shows "(a-b)",
                    // where a and b are start and end after shortDate2MonthDay. Start and end are
                    // compared as raw strings before conversion.
                    if (start == end) {
                        append(TimeUtils.shortDate2MonthDay(start))
                    } else {
                        append(TimeUtils.shortDate2MonthDay(start))
                        append("-")
                        append(TimeUtils.shortDate2MonthDay(end))
                    }
                    append(")")
                }
                "26" -> info.apply {
                }
            }
            return info.toString()
        }

    }



}
