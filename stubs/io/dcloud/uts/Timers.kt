/*
 * Stand-in for the uni-app runtime's UTS layer (host program, served by no registry): UTS's
 * setTimeout and the String.substring that takes a script Number.
 */
package io.dcloud.uts

import android.os.Handler
import android.os.Looper

fun setTimeout(callback: () -> Unit, ms: Number): Number {
	Handler(Looper.getMainLooper()).postDelayed(callback, ms.toLong())
	return 0
}

fun String.substring(startIndex: Number): String {
	return subSequence(startIndex.toInt(), length).toString()
}
