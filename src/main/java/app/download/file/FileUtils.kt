/*
 * Helpers for the download folders: building each user's directory, listing its visible non-empty
 * files newest first, picking a name that does not clash with existing files, matching files on
 * disk to database rows, and formatting times and sizes for display.
 */
package app.download.file

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.galdara.commonbase.baselib.bean.downloadFile.DownloadFileBean
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern

@SuppressLint("SimpleDateFormat")
object FileUtils {

	/**
	 * Shared formatter with minute precision in the device's default time zone.
	 */
	private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

	/**
	 * Returns null for a null timestamp or when formatting throws.
	 */
	fun formatTime(timestamp: Long?): String? {

		timestamp ?: return null

		return try {
			val date = Date(timestamp)
			dateFormat.format(date)

		} catch (e: Exception) {
			e.printStackTrace()
			null
		}
	}

	/**
	 * Collects a number for each existing file with the same base name: 0 for the plain base, n
	 * for base(n), skipping brackets without a number. The lowest free number below the count is
	 * used, else the count, and 0 keeps the name as given. Example: "a.pdf" beside a.pdf and
	 * a(1).pdf gives indices 0 and 1, none free, so "a(2).pdf"; beside only a(1).pdf, 0 is free
	 * and "a.pdf" comes back.
	 */
	fun uniqueFileName(fileName: String, parentPath: String): String {
		val files = listFiles(parentPath)
		// Cut at the first dot, so "a.tar.gz" has base "a" and the number goes before ".tar.gz";
		// the pattern needs that dot, so existing files without one never count.
		val baseName = fileName.substringBefore(".")

		val pattern = Pattern.compile("^" + Pattern.quote(baseName) + "(\\([0-9]*\\))?\\.")

		val indices = ArrayList<Int>()
		files.forEach {
			val tmpBaseName = it.name.substringBefore(".")
			val matcher: Matcher = pattern.matcher(it.name)
			if (matcher.find()) {
				if (tmpBaseName.endsWith(")")) {
					val start = tmpBaseName.indexOf("(") + 1
					val indexStr = tmpBaseName.substring(start, tmpBaseName.length - 1)
					val index = indexStr.toIntOrNull() ?: return@forEach
					indices.add(index)
				} else {
					indices.add(0)
				}
			}
		}

		val uniqueIndex = if (indices.size > 0) {
			(0 until indices.size).firstOrNull { !indices.contains(it) } ?: -1
		} else {
			-1
		}

		return if (uniqueIndex == -1) {
			indices.size
		} else {
			uniqueIndex
		}.let {
			if (it == 0) {
				fileName
			} else {
				val suffix = fileName.removePrefix(baseName)
				"${baseName}(${it})${suffix}"
			}
		}
	}

	/**
	 * Keeps database rows whose file name matches a listed file in the user's directory, in the
	 * folder's newest-first order, adding a row once per matching file.
	 */
	fun getExistingDownloads(context: Context, userId: String, bizType: String): List<DownloadFileBean> {
		val list = ArrayList<DownloadFileBean>()
		val dbFiles = DownloadFileRepository.getFilesByUserAndType(userId, bizType)
		val userDir = getUserDownloadDir(context, userId.toString()) ?: return list

		val nativeFiles = listFiles(userDir.absolutePath)

		nativeFiles.forEach { file ->
			dbFiles.forEach { dbFile ->
				if (TextUtils.equals(file.name, dbFile.fileName)) {
					list.add(dbFile)
				}
			}
		}
		return list
	}

	/**
	 * A missing path or a non-directory makes listFiles return null, giving an empty list; hidden,
	 * directory and zero-length entries are dropped.
	 */
	fun listFiles(path: String): List<File> {
		val dir = File(path)

		val fileList = ArrayList<File>()
		dir.listFiles()?.let {
			it.toList()
					.filter { !it.name.startsWith(".") && !it.isDirectory && it.length() > 0 }
					.toCollection(fileList)
		} ?: return fileList

		Collections.sort(fileList, FileModifiedComparator())
		return fileList
	}

	/**
	 * Steps at powers of 1024 with two decimals, for example 1536 gives "1.50K" and 1023 gives
	 * "1023B".
	 */
	fun formatSize(size: Long): String? {
		val df = DecimalFormat("#.00")
		return when {
			size < 1024 -> {
				"${size}B"
			}
			size < 1048576 -> {
				"${df.format(size / 1024.0)}K"
			}
			size < 1073741824 -> {
				"${df.format(size / 1048576.0)}M"
			}
			else -> {
				"${df.format(size / 1073741824.0)}G"
			}
		}
	}

	/**
	 * Falls back to internal storage when external storage is unavailable; the directory is not
	 * created here.
	 */
	fun getUserDownloadDir(context: Context, userId: String): File {
		val rootDir = context.getExternalFilesDir(null) ?: context.filesDir
		return File(rootDir, userId)
	}

}
