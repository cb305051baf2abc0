/*
 * Farm entry that works out a pinyin sort key and an uppercase first letter from its name when
 * built, then sorts by them.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.staff

import com.norlenor.animalhusbandry.common.utils.PinyinUtils
import java.util.Locale

class BelongsFarmList(var id: String, var name: String, var isSelect: Boolean = false) : Comparable<BelongsFarmList> {
    var pinyin: String = ""
    var firstLetter: String = ""

    /**
     * Runs once, so a later change to name leaves pinyin and firstLetter as they were; an empty
     * pinyin gives "#".
     */
    init {
        pinyin = PinyinUtils.getPinYin(name)
        //取拼音的第一个字母
        firstLetter = pinyin.take(1).uppercase(Locale.getDefault())
        //判断如果不是字母，就手动把他设置为#
        if (!firstLetter.matches(Regex("[A-Z]+"))) {
            firstLetter = "#"
        }
    }

    /**
     * Lettered entries come before "#" entries, so "A" sorts ahead of "#"; otherwise the pinyin
     * strings are compared.
     */
    override fun compareTo(other: BelongsFarmList): Int {
        return if (firstLetter != "#" && other.firstLetter == "#") {
            -1
        } else if (firstLetter == "#" && other.firstLetter != "#") {
            1
        } else {
            pinyin.compareTo(other.pinyin)
        }
    }

}
