/*
 * Checks that AddUnit starts with the expected ids, that an id replaced on one thread is read back
 * on another while the other ids keep their values, and that testId cannot be reassigned. The
 * thread test restores the changed ids in a finally block, so later tests still see the starting
 * values.
 */
package com.belmevik.skool

import kotlin.concurrent.thread
import kotlin.reflect.KMutableProperty0
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse

class AddUnitTest {
    @Test
    fun looksUpStartingIds() {
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_18", AddUnit.QUIZPLAY_REWARDED)
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_09", AddUnit.INTERSTITIAL_DIALOG_SELECT_SCHOOL_INTL)
        assertEquals("", AddUnit.INTRO_QUESTION_AD_UNIT_ID)
        assertEquals("ca-app-pub-3940256099942544/2247696110", AddUnit.APP_EXIT_DIALOG_AD_UNIT_ID)
        assertEquals("", AddUnit.APP_EXIT_DIALOG_AD_UNIT_ID_INTL)
    }

    @Test
    fun replacedIdReachesOtherThreadsAndLeavesOthersAlone() {
        val changed = listOf(AddUnit::INTERSTITIAL_MIXNMATCH_AD_UNIT, AddUnit::APP_EXIT_DIALOG_AD_UNIT_ID,
            AddUnit::INTERSTITIAL_DIALOG_SELECT_SCHOOL)
        val others = listOf(AddUnit::CHAPTER_ALL_QUIZ_OVER_INTERSTITIAL_AD_UNIT, AddUnit::INTERSTITIAL_MIXNMATCH_AD_UNIT_INTL,
            AddUnit::SELECT_BOARD_AD_UNIT_ID, AddUnit::SELECT_CLASS_AD_UNIT_ID, AddUnit::MODIFY_CLASS_AD_UNIT_ID,
            AddUnit::MODIFY_BOARD_AD_UNIT_ID, AddUnit::MODIFY_CONFIRM_CLASS_BOARD_AD_UNIT_ID,
            AddUnit::APP_EXIT_DIALOG_AD_UNIT_ID_INTL, AddUnit::DIALOG_SELECT_SCHOOL)
        val old = changed.map { it.get() }
        val kept = others.map { it.get() }
        try {
            // The writer thread is joined before the reader starts, so the reader must see every
            // new value, for example new-APP_EXIT_DIALOG_AD_UNIT_ID.
            thread { changed.forEach { it.set("new-" + it.name) } }.join()
            var seen = listOf<String>()
            thread { seen = changed.map { it.get() } }.join()
            assertEquals(changed.map { "new-" + it.name }, seen)
            // Others holds the _INTL and similarly named neighbours of the changed ids, so a write
            // that reached one of them fails here.
            assertEquals(kept, others.map { it.get() })
        } finally {
            changed.zip(old).forEach { (p, id) -> p.set(id) }
        }
    }

    @Test
    fun testIdIsFixed() {
        assertEquals("ca-app-pub-3940256099942544/6300978111", AddUnit.testId)
        // The check fails if testId becomes a var.
        assertFalse(AddUnit::testId is KMutableProperty0<*>)
    }
}
