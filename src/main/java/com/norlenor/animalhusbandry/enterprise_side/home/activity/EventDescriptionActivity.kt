/*
 * Shows a fixed explanation screen: a toolbar titled with the statistical data description and one
 * text view holding a styled list of reminder and warning entries. The layout id comes from
 * getContentViewLayoutID, and initViewsAndEvents builds all the text once through a single
 * SpanUtils chain from string resources. The only state kept is the lazily found text view.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity

class EventDescriptionActivity : BaseActivity() {

    /**
     * Found on first access and then cached, so that access must come after the layout is in
     * place, or the missing view would be what gets cached.
     */
    private val tvEventDescription by lazy {
        findViewById<AppCompatTextView>(R.id.tvEventDescription)
    }

    /**
     * This layout must contain tvEventDescription for the lazy lookup above to find it.
     */
    override fun getContentViewLayoutID(): Int = R.layout.activity_event_description

    /**
     * savedInstanceState is not read, so the text is rebuilt from resources on every creation.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {

        initToolbar(StringUtils.getString(R.string.statistical_data_description))

        // Each setForegroundColor tints only the span appended just before it, the label with its
        // colon, so labels show grey while descriptions keep the view's default color. Each
        // appendLine() with no argument ends an entry, so the heading plus ten entries give eleven
        // lines. create() completes the chain and puts the result on tvEventDescription.
        SpanUtils.with(tvEventDescription)
                .appendLine(StringUtils.getString(R.string.event_description))
                .append(StringUtils.getString(R.string.estrus_reminder) + ":").setForegroundColor(
                        ColorUtils.getColor(R.color.line_999999)
                ).append(StringUtils.getString(R.string.estrus_reminder_instructions))
                .appendLine()
                .append(StringUtils.getString(R.string.breeding_reminder) + ":").setForegroundColor(
                        ColorUtils.getColor(R.color.line_999999)
                ).append(StringUtils.getString(R.string.stud_reminder_instructions))
                .appendLine()
                .append(StringUtils.getString(R.string.pregnancy_test_reminder) + ":").setForegroundColor(
                        ColorUtils.getColor(R.color.line_999999)
                ).append(StringUtils.getString(R.string.pregnancy_test_reminder_description))
                .appendLine()
                .append(StringUtils.getString(R.string.birth_reminder) + ":").setForegroundColor(
                        ColorUtils.getColor(R.color.line_999999)
                ).append(StringUtils.getString(R.string.labor_reminder_description))
                .appendLine()
                .append(StringUtils.getString(R.string.column_review) + ":").setForegroundColor(
                        ColorUtils.getColor(R.color.line_999999)
                ).append(StringUtils.getString(R.string.column_review_description))
                .appendLine()
                .append(StringUtils.getString(R.string.warning_environmental) + ":").setForegroundColor(
                        ColorUtils.getColor(R.color.line_999999)
                ).append(StringUtils.getString(R.string.device_exception_description))
                .appendLine()
                .append(StringUtils.getString(R.string.warning_device_two) + ":").setForegroundColor(
                        ColorUtils.getColor(R.color.line_999999)
                ).append(StringUtils.getString(R.string.earmark_abnormal_description))
                .appendLine()
                .append(StringUtils.getString(R.string.warning_go_away) + ":").setForegroundColor(
                        ColorUtils.getColor(R.color.line_999999)
                ).append(StringUtils.getString(R.string.illegal_off_the_field_description))
                .appendLine()
                .append(StringUtils.getString(R.string.warning_death) + ":").setForegroundColor(
                        ColorUtils.getColor(R.color.line_999999)
                ).append(StringUtils.getString(R.string.death_identification_statement))
                .appendLine()
                .append(StringUtils.getString(R.string.warning_add_weight) + ":").setForegroundColor(
                        ColorUtils.getColor(R.color.line_999999)
                ).append(StringUtils.getString(R.string.add_abnormal_weight_statement))
                .appendLine()
                .create()

    }

}
