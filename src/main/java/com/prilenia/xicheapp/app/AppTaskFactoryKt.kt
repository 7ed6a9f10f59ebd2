/*
 * Busy-waits for millis milliseconds, drawing throwaway random numbers, to simulate slow work.
 */
@file:JvmName("AppTaskFactoryKt")

package com.prilenia.xicheapp.app

import java.util.Random

//模拟耗时
fun doJob(millis: Long) {
    val start = System.currentTimeMillis()
    while (System.currentTimeMillis() < start + millis) {
        Random().nextInt(99) % 90
    }
}
