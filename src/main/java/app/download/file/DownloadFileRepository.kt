/*
 * Reads and writes DownloadFileBean rows through the greenDAO session held by CommonApplication,
 * scoped by user id. Each method first checks that the session exists, returning nothing, null or
 * an empty list when it does not, then loads the DAO into the shared dao field before querying.
 * The list queries require a non-null file path, which DownloadTaskListener sets when it saves a
 * completed download.
 */
package app.download.file

import android.text.TextUtils
import com.galdara.commonbase.baselib.base.CommonApplication
import com.galdara.commonbase.baselib.bean.downloadFile.DownloadFileBean
import com.galdara.commonbase.baselib.greendao.DownloadFileBeanDao

object DownloadFileRepository {
	/**
	 * Reassigned from the session on every call, so a value set from outside is overwritten before
	 * use.
	 */
	var dao: DownloadFileBeanDao? = null

	/**
	 * Deletes only those listed ids that also belong to userId, all in one transaction; nothing is
	 * deleted when no row matches.
	 */
	fun deleteFiles(userId: String, idList: ArrayList<Long>) {
		if (CommonApplication.getDaoSession() == null) {
			return
		}
		dao = CommonApplication.getDaoSession().downloadFileBeanDao
		dao?.let {
			val list = it.queryBuilder().where(
					DownloadFileBeanDao.Properties.UserId.eq(userId),
					DownloadFileBeanDao.Properties.Id.`in`(idList)
			).list()

			if (list.size > 0) {
				it.deleteInTx(list)
			}
		}
	}

	/**
	 * Returns the first row with this id, or null when none exists or there is no session.
	 */
	fun findById(id: Long): DownloadFileBean? {
		if (CommonApplication.getDaoSession() == null) {
			return null
		}
		dao = CommonApplication.getDaoSession().downloadFileBeanDao
		dao?.let {
			val list = it.queryBuilder().where(
					DownloadFileBeanDao.Properties.Id.eq(id)
			).list()

			if (list.size > 0) {
				return list[0]
			}
		}
		return null
	}

	/**
	 * Looks up a file by user, business type, URL and stored file name together; the first match
	 * wins when several rows share the key.
	 */
	fun findFileByKey(userId: String, bizType: String, url: String, fileName: String): DownloadFileBean? {
		if (CommonApplication.getDaoSession() == null) {
			return null
		}
		dao = CommonApplication.getDaoSession().downloadFileBeanDao
		dao?.let {
			val list = it.queryBuilder().where(
					DownloadFileBeanDao.Properties.UserId.eq(userId),
					DownloadFileBeanDao.Properties.BizType.eq(bizType),
					DownloadFileBeanDao.Properties.Url.eq(url),
					DownloadFileBeanDao.Properties.FileName.eq(fileName)
			).list()

			if (list.size > 0) {
				return list[0]
			}
		}
		return null
	}

	/**
	 * Returns every row of the user that has a file path, across all business types.
	 */
	fun getFilesByUser(userId: String): List<DownloadFileBean> {
		val list = ArrayList<DownloadFileBean>()

		if (CommonApplication.getDaoSession() == null) {
			return list
		}
		dao = CommonApplication.getDaoSession().downloadFileBeanDao
		dao?.let {
			val filesList = it.queryBuilder().where(
					DownloadFileBeanDao.Properties.UserId.eq(userId),
					DownloadFileBeanDao.Properties.FilePath.isNotNull
			).list()

			if (filesList.size > 0) {
				list.addAll(filesList)
			}
		}
		return list
	}

	/**
	 * A bizType of "1" drops the type filter and returns every finished file of the user; any
	 * other value must match exactly.
	 */
	fun getFilesByUserAndType(userId: String, bizType: String): List<DownloadFileBean> {
		val list = ArrayList<DownloadFileBean>()

		if (CommonApplication.getDaoSession() == null) {
			return list
		}
		dao = CommonApplication.getDaoSession().downloadFileBeanDao
		dao?.let {
			val filesList = if (TextUtils.equals(bizType, "1")) {
				it.queryBuilder().where(
						DownloadFileBeanDao.Properties.UserId.eq(userId),
						DownloadFileBeanDao.Properties.FilePath.isNotNull

				).list()
			} else {
				it.queryBuilder().where(
						DownloadFileBeanDao.Properties.UserId.eq(userId),
						DownloadFileBeanDao.Properties.BizType.eq(bizType),
						DownloadFileBeanDao.Properties.FilePath.isNotNull
				).list()
			}

			if (filesList.size > 0) {
				list.addAll(filesList)
			}
		}
		return list
	}

	/**
	 * insertOrReplace overwrites the row with the same key, so saving a bean loaded by
	 * findFileByKey updates it instead of adding a copy.
	 */
	fun saveFile(downloadFileBean: DownloadFileBean) {
		if (CommonApplication.getDaoSession() == null) {
			return
		}
		dao = CommonApplication.getDaoSession().downloadFileBeanDao
		dao?.insertOrReplace(downloadFileBean)
	}
}
