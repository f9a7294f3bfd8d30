/*
 * Creates the installer download directory when this object is constructed.
 */
package com.milevex.weizhang.update;

import android.content.Context;

import java.io.File;

/**
 * 首次启动时的初始化：建立应用在SD卡上的目录(安装包下载目录)
 */
public class AppInitializer {

	public AppInitializer(Context context) {
		// mkdirs also creates missing parent directories. Its false result when the directory
		// already exists is ignored.
		new File(ApkDownloader.apkDir).mkdirs();
	}
}
