package uts.sdk.modules.snUtsPag

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.substring

fun getFullPath(path: String): String {
	if (path.startsWith("file://")) {
		return path.substring("file://".length as Number)
	} else if(path.startsWith("/storage")) {
		return path
	} else {
		return UTSAndroid.convert2AbsFullPath(path)
	}
}
