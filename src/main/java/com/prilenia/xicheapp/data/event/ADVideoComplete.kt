/*
 * An event object that carries only an integer type value.
 */
package com.prilenia.xicheapp.data.event

class ADVideoComplete(val type:Int)
