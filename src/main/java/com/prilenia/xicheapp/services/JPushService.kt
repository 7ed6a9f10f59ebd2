/*
 * Empty subclass of JPush's JCommonService with no behaviour of its own.
 */
package com.prilenia.xicheapp.services

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService()
