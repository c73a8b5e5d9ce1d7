package com.belmevik.skool.example

import com.belmevik.skool.AddUnit

/** Reads one placement's domestic and _INTL ids, replaces the domestic one and reads both again. */
fun main() {
    println("before: ${AddUnit.QUIZPLAY_REWARDED} / ${AddUnit.QUIZPLAY_REWARDED_INTL}")
    AddUnit.QUIZPLAY_REWARDED = "ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_99"
    println("after:  ${AddUnit.QUIZPLAY_REWARDED} / ${AddUnit.QUIZPLAY_REWARDED_INTL}")
}
