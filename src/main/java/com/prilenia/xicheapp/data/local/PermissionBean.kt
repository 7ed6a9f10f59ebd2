/*
 * Groups permission strings with an icon resource, name, explanation, and a mutable select flag.
 */
package com.prilenia.xicheapp.data.local

class PermissionBean(val permission:Array<String>,val iconId:Int,val name:String,val explain:String,var select:Boolean = false)
