/*
 * Builds styled labels from translated strings, giving each part a colored RoundRectBackgroundSpan
 * (red, orange and blue, in that order) and white text. buildRichText makes three separate strings
 * and appends them, so each part keeps its own spans. buildRichTextWithSpace styles one
 * space-separated string instead, using wordRanges to find where each background goes. All
 * backgrounds share the companion's padding and radius.
 */
package com.talvatia.pay.kds.views.textView

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.talvatia.pay.kds.R
import com.talvatia.pay.translate.I18nUtils
import unnamed.RoundRectBackgroundSpan

class RichTextBuilder(private val context: Context) {

    companion object {
        /**
         * These values are passed straight to every RoundRectBackgroundSpan. SPACING is given only
         * to the first two parts in buildRichText; every other span gets 0.
         */
        private const val PADDING = 5
        private const val RADIUS = 5f
        private const val SPACING = 2
    }

    /**
     * Returns [start, end) index pairs, one for each run of non-space characters. The loop goes
     * one past the end so that a word ending the string is still added. Example: "ab  c" gives
     * (0,2) and (4,5), while an empty or all-space string gives an empty list. Only ' ' separates
     * words, so tabs stay inside a word.
     */
    private fun wordRanges(text: String): List<Pair<Int, Int>> {
        val ranges = mutableListOf<Pair<Int, Int>>()
        var start = -1
        for (i in 0..text.length) {
            if (i < text.length && text[i] != ' ') {
                if (start < 0) start = i
            } else if (start >= 0) {
                ranges.add(start to i)
                start = -1
            }
        }
        return ranges
    }

    fun buildRichText(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        // 超
        val chao = SpannableString(I18nUtils.getString(R.string.kds_over))
        chao.setSpan(
            RoundRectBackgroundSpan(
                context,
                Color.parseColor("#FF5252"), // 背景色（马卡龙红）
                PADDING, RADIUS, SPACING
            ),
            0, chao.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        chao.setSpan(
            ForegroundColorSpan(Color.WHITE), // 文字白色
            0, chao.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 催
        val cui =
            SpannableString(I18nUtils.getString(R.string.cui))
        cui.setSpan(
            RoundRectBackgroundSpan(
                context,
                Color.parseColor("#FFB74D"), // 背景色（马卡龙橙）
                PADDING, RADIUS, SPACING
            ),
            0, cui.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        cui.setSpan(
            ForegroundColorSpan(Color.WHITE), // 文字白色
            0, cui.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 加
        val jia = SpannableString(I18nUtils.getString(R.string.jia))
        jia.setSpan(
            RoundRectBackgroundSpan(
                context,
                Color.parseColor("#2196F3"), // 背景色（马卡龙蓝）
                PADDING, RADIUS, 0
            ),
            0, jia.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        jia.setSpan(
            ForegroundColorSpan(Color.WHITE), // 文字白色
            0, jia.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Appending copies each part's spans into the builder at shifted offsets, so the three
        // backgrounds end up side by side in append order.
        builder.append(chao)
        builder.append(cui)
        builder.append(jia)
        return builder
    }

    fun buildRichTextWithSpace(): SpannableStringBuilder {
        val chaoCuiJia = I18nUtils.getString(R.string.chao_cui_jia) // 带空格的文字
        val spannableStringBuilder = SpannableStringBuilder(chaoCuiJia)

        // 为“超”添加背景
        val chaoSpan = RoundRectBackgroundSpan(
            context,
            Color.parseColor("#FF5252"), // 背景色（马卡龙红）
            PADDING, RADIUS, 0 // 不需要间距
        )
        // Each background covers one space-separated word of the translated string, in order.
        val words = wordRanges(chaoCuiJia)
        // If the translation has fewer than three words, getOrNull leaves the later backgrounds
        // unset. Words past the third get no background but are still colored white below.
        words.getOrNull(0)?.let { spannableStringBuilder.setSpan(chaoSpan, it.first, it.second, SPAN_EXCLUSIVE_EXCLUSIVE) }

        // 为“催”添加背景
        val cuiSpan = RoundRectBackgroundSpan(
            context,
            Color.parseColor("#FFB74D"), // 背景色（马卡龙橙）
            PADDING, RADIUS, 0 // 不需要间距
        )
        words.getOrNull(1)?.let { spannableStringBuilder.setSpan(cuiSpan, it.first, it.second, SPAN_EXCLUSIVE_EXCLUSIVE) }

        // 为“加”添加背景
        val jiaSpan = RoundRectBackgroundSpan(
            context,
            Color.parseColor("#2196F3"), // 背景色（马卡龙蓝）
            PADDING, RADIUS, 0 // 不需要间距
        )
        words.getOrNull(2)?.let { spannableStringBuilder.setSpan(jiaSpan, it.first, it.second, SPAN_EXCLUSIVE_EXCLUSIVE) }

        // 非空格的文字位置设置白色
        for (i in 0 until chaoCuiJia.length) {
            if (chaoCuiJia[i] != ' ') {
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(Color.WHITE), // 文字白色
                    i, i + 1, SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableStringBuilder
    }


}
