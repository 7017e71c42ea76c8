/*
 * Keeps a list of text items and looks up a text by its field code. initItems replaces the list;
 * the getters search it and fall back to the code itself or to a given default.
 * getTextByCodeAndParse builds multi-line text from a comma-separated list of codes.
 */
package com.quatenex.appmall

import lordatro.model.push.text.PushDataItem

import utils.SharedPrefsUtils

object StatusHelper {
    var items: List<PushDataItem> = listOf()

    fun initItems(_items: List<PushDataItem>) {
        // Items without a fieldCode are dropped, so no lookup can match a null code.
        items = _items.filter { it.fieldCode != null }
    }

    fun getTextByCodeOptional(code: String): String? {
        // Returns the first matching item's text, so with duplicate codes the earlier item wins.
        return items.find { it.fieldCode == code }?.text
    }

    fun getTextByCode(code: String): String {
        return getTextByCodeOptional(code) ?: code
    }

    fun getTextByCode(code: String, defString: String): String {
        return getTextByCodeOptional(code) ?: defString
    }

    /**
     * Each code adds one line. In verbose mode every code is shown; otherwise a code whose text
     * equals the code itself is kept only if it comes first. With "A,B", A known as Hello and B
     * unknown, the result is Hello plus a newline; with both unknown it is A plus a newline.
     */
    fun getTextByCodeAndParse(text: String): String {
        val spb = StringBuilder()
        val splited = text.split(",")
        var isFirst = true
        splited.forEach {
            if (SharedPrefsUtils.isVerboseMode) {
                spb.run {
                    append(getTextByCode(it))
                    append("\n")
                }
            } else {
                if (it != getTextByCode(it)) {
                    spb.run {
                        append(getTextByCode(it))
                        append("\n")
                    }
                } else {
                    if (isFirst) {
                        spb.run {
                            append(getTextByCode(it))
                            append("\n")
                        }
                    }
                }
            }
            isFirst = false
        }
        return spb.toString()
    }
}
