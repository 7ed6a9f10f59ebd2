package com.prilenia.xicheapp.ad

/**
 * Told by PlayAgainController which "play again" round the rewarded video asks for next.
 */
interface PlayAgainAdLifeListener {
    fun setNextPlayAgainCount(nextPlayAgainCount: Int)
}
