/*
 * Stand-in for the uni-app runtime's UTS layer (host program, served by no registry): turns an
 * app-relative path into an absolute one under the application's files folder.
 */
package io.dcloud.uts

import android.app.ActivityThread
import java.io.File

object UTSAndroid {
	fun convert2AbsFullPath(path: String): String {
		return File(ActivityThread.currentApplication().filesDir, path).absolutePath
	}
}
