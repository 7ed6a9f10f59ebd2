package com.renrafen.library.util.cache

import androidx.annotation.IntDef

/** The process modes DataCache accepts. */
@IntDef(DataCache.SINGLE_PROCESS_MODE, DataCache.MULTI_PROCESS_MODE)
@Retention(AnnotationRetention.SOURCE)
annotation class ProcessMode
