/*
 * Turns raw counts into bar progress and display text for stat views. Null counts read as 0
 * through asInt. A ratio then goes to StatValue or DoubleStatValue, and percents are rounded
 * half-up and can carry a smaller-size suffix span.
 */
package com.cylario.squad.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import com.cylario.squad.views.DoubleStatValue
import com.cylario.squad.views.StatValue
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Pattern "#" keeps no fraction digits. English symbols fix the output format whatever the device
 * locale is.
 */
private val roundFormat =
    DecimalFormat("#", DecimalFormatSymbols(Locale.ENGLISH)).apply { roundingMode = RoundingMode.HALF_UP }
/**
 * Same rounding as roundFormat, but with the default locale's symbols.
 */
private val roundIntFormat = DecimalFormat("#").apply { roundingMode = RoundingMode.HALF_UP }

/**
 * Only an Int zero matches the check, and every caller in this file passes Int. A zero maximum
 * gives an empty bar instead of a division by zero.
 */
internal fun calculateProgress(value: Number, maxValue: Number) =
    if (maxValue == 0)
        0f
    else
        value.toFloat() / maxValue.toFloat()

/**
 * With no total, the bar splits evenly. For example, home 3 and away 1 give 3 / 4 = 0.75.
 */
internal fun calculateDoubleStatProgress(value: Number, maxValue: Number) =
    if (maxValue == 0)
        0.5f
    else
        value.toFloat() / maxValue.toFloat()


/**
 * The span covers only the appended part, from the receiver's length to the end. For example, "50"
 * plus " %" gives a span over indices 2 to 4, so the receiver keeps its own size.
 */
internal fun CharSequence.concatWithTextSize(string: String, textSize: Int): CharSequence {
    val spannableStringBuilder = SpannableStringBuilder()
    spannableStringBuilder.append(this)
    spannableStringBuilder.append(string)
    spannableStringBuilder.setSpan(
        AbsoluteSizeSpan(textSize),
        this.length,
        spannableStringBuilder.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableStringBuilder
}

/**
 * The two spans meet at firstString.length, so each part has exactly one size.
 */
internal fun concatWithTextSize(
    firstString: String,
    firstStringSize: Int,
    secondString: String,
    secondStringSize: Int
): CharSequence {
    val spannableStringBuilder = SpannableStringBuilder()
    spannableStringBuilder.append(firstString)
    spannableStringBuilder.setSpan(
        AbsoluteSizeSpan(firstStringSize),
        0,
        firstString.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    spannableStringBuilder.append(secondString)
    spannableStringBuilder.setSpan(
        AbsoluteSizeSpan(secondStringSize),
        firstString.length,
        spannableStringBuilder.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableStringBuilder
}

internal val Int?.asInt: Int
    get() = this ?: 0

/**
 * A missing count reads 0. The getter of [asInt] and the plain form in AsInt.kt have this JVM
 * name already.
 */
@JvmName("getAsIntOrZero")
internal fun Int?.getAsInt(): Int = asInt

/**
 * [firstString] at its own size followed by [secondString] at [secondStringSize] pixels.
 */
internal fun concatWithTextSize(firstString: String, secondString: String, secondStringSize: Int): CharSequence =
    firstString.concatWithTextSize(secondString, secondStringSize)

/**
 * The progress is the home team's share of the sum. When both values are null or zero, it is 0.5.
 */
internal fun calculateDoubleStat(homeTeamValue: Int?, awayTeamValue: Int?): DoubleStatValue {
    val sum = homeTeamValue.asInt + awayTeamValue.asInt
    val progress = calculateDoubleStatProgress(homeTeamValue.asInt, sum)

    return DoubleStatValue(
        homeTeamValue.asInt.toString(),
        awayTeamValue.asInt.toString(),
        progress
    )
}

/**
 * For example, value 3 and max 4 give progress 0.75, shown as "75%".
 */
internal fun calculateStatPercent(value: Int?, maxValue: Int?, percentTextSize: Int? = null): StatValue {
    val progress = calculateProgress(value.asInt, maxValue.asInt)
    return StatValue(formatPercent(progress, percentTextSize), progress)
}

/**
 * The text is the raw count, and only the bar is scaled to maxValue.
 */
internal fun calculateStatValue(value: Int?, maxValue: Int?): StatValue {
    val progress = calculateProgress(value.asInt, maxValue.asInt)
    return StatValue(value.asInt.toString(), progress)
}

internal fun roundStat(value: Float): String =
    roundFormat.format(value)

internal fun roundStatToInt(value: Float): String =
    roundIntFormat.format(value)

/**
 * The value is scaled to a percent and rounded half-up, so 0.125 gives "13". When a size is given,
 * the " %" suffix is drawn at that size.
 */
internal fun formatPercent(progress: Float, percentTextSize: Int? = null) =
    if (percentTextSize != null) {
        roundStat(progress * 100)
            .concatWithTextSize(" %", percentTextSize)
    } else {
        roundStat(progress * 100) + "%"
    }
