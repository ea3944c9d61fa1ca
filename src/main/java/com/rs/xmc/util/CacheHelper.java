/*
 * Lays out a fixed tree of cache directories under one temp root: external storage when it is
 * mounted, the app's data directory otherwise. The class writes, reads and empties files there.
 * Each path getter rebuilds its string from getTempDirectory on every call, so the root can switch
 * if the storage state changes between calls. writeFile creates missing parent directories; the
 * clear methods empty a directory through deleteDirectoryContents.
 */
package com.rs.xmc.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class CacheHelper {

	private static final String LOG_TAG = "CacheHelper";

	/**
	 * "mounted" is the value of Environment.MEDIA_MOUNTED; read-only and every other state count
	 * as not mounted.
	 */
	public static boolean isExternalStorageMounted() {
		String sd = Environment.getExternalStorageState();
		if (sd.equals("mounted")) {
			return true;
		} else {
			return false;
		}
	}

	public static String getTempDirectory() {
		if (CacheHelper.isExternalStorageMounted()) {
			return Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/xmc/temp/";
		} else {
			return Environment.getDataDirectory().getAbsolutePath()
					+ "/data/com.rs.xmc/temp/";
		}
	}

	/**
	 * Deletes the files below dir, recursing into subdirectories but keeping the directories
	 * themselves. Returns false only for a null, missing or plain-file dir, and true otherwise
	 * even if single deletes fail.
	 */
	public static boolean deleteDirectoryContents(File dir) {
		if (dir != null && dir.exists() && (!(dir.isFile()))) {
			File[] files = dir.listFiles();
			for (File file : files != null ? files : new File[0]) {
				if (file.isFile()) {
					file.delete();
				} else if (file.isDirectory()) {
					CacheHelper.deleteDirectoryContents(file); // 递归删除子目录中的文件
				}
			}
		} else {
			return false;
		}
		return true;
	}

	public static boolean writeFile(String filePath, byte[] content) {
		boolean successFlag = false;
		FileOutputStream fileOutputStream = null;
		if (filePath != null && content != null) {
			try {
				// The parent is everything before the last slash; a path with no slash makes
				// substring throw, and the catch turns that into false.
				String dirPath = filePath.substring(0, filePath.lastIndexOf("/"));
				File dirFile = new File(dirPath);
				// remove a file that has the same name as the target directory
				if(dirFile.exists() && !dirFile.isDirectory()){
					dirFile.delete();
				}
				File currFile = new File(filePath);
				// An existing target is removed first; for a directory only its files go, so the
				// directory stays and opening the output stream below fails, giving false.
				if(currFile.exists()){
					if(currFile.isDirectory()){
						deleteDirectoryContents(currFile);
					} else {
						currFile.delete();
					}
				}
				
				dirFile = new File(dirPath + File.separator);
				if (!dirFile.exists()) {
					// A mkdirs failure is only logged; the FileOutputStream below then throws and
					// the method returns false.
					if (!dirFile.mkdirs()) {
						Log.e(LOG_TAG, "Can't make dirs, path=" + dirPath);
					}
				}
				fileOutputStream = new FileOutputStream(filePath);
				fileOutputStream.write(content);
				fileOutputStream.flush();
				fileOutputStream.close();
				// Touches the parent directory's modification time after each completed write.
				dirFile.setLastModified(System.currentTimeMillis());
				successFlag = true;
				return successFlag;
			} catch (Exception e) {
				Log.e(LOG_TAG, "Exception ", e);
			} finally {
				if (fileOutputStream != null) {
					try {
						fileOutputStream.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			Log.e(LOG_TAG, "Invalid param. filePath: " + filePath
					+ ", content: " + content);
		}
		return false;
	}

	/**
	 * Returns the whole file as a byte array sized from file.length(), or null for an empty path,
	 * a missing file or any read error.
	 */
	public static byte[] readFile(String filePath) {
		Log.i(LOG_TAG, "----->readFile: " + filePath);
		if (TextUtils.isEmpty(filePath)) {
			Log.e(LOG_TAG, "----->Invalid filePath");
			return null;
		}
		int length;
		FileInputStream fileInputStream = null;
		byte[] result = null;
		try {
			File file = new File(filePath);
			if (!file.exists()) {
				Log.e(LOG_TAG, "----->file not exists");
				return result;
			}
			length = (int) file.length();
			result = new byte[length];
			fileInputStream = new FileInputStream(file);
			fileInputStream.read(result);
			fileInputStream.close();
		} catch (FileNotFoundException e) {
			result = null;
			Log.v(LOG_TAG, "File not found");
		} catch (Exception e) {
			result = null;
			Log.e(LOG_TAG, "Exception ", e);
		} finally {
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	public static String getCacheDirectory() {
		return getTempDirectory() + "Cache/";
	}

	public static boolean clearCache() {
		File dir = new File(getCacheDirectory());
		return deleteDirectoryContents(dir);
	}

	public static String getPicDirectory() {
		return getTempDirectory() + "Pic/";
	}

	public static boolean clearPicCache() {
		File dir = new File(getPicDirectory());
		return deleteDirectoryContents(dir);
	}

	public static String getVideoDirectory() {
		return getTempDirectory() + "Video/";
	}

	public static boolean clearVideoCache() {
		File dir = new File(getVideoDirectory());
		return deleteDirectoryContents(dir);
	}

	public static String getVideoRecorderDirectory() {
		return getVideoDirectory() + "VideoRecorder/";
	}

	public static String getMeetUserListDirectory() {
		return getCacheDirectory() + "MeetUserList/";
	}

	public static String getUserDetailDirectory() {
		return getCacheDirectory() + "UserDetail/";
	}

	public static String getUserPostDirectory() {
		return getCacheDirectory() + "UserPost/";
	}

	public static String getMyPostDirectory() {
		return getCacheDirectory() + "MyPost/";
	}

	public static String getAttentionListDirectory() {
		return getCacheDirectory() + "AttentionList/";
	}

	public static String getSquareListDirectory() {
		return getCacheDirectory() + "SquareList/";
	}

	public static String getSquareDetailDirectory() {
		return getCacheDirectory() + "SquareDetail/";
	}

}
