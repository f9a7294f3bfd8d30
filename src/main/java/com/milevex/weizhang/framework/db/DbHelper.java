/*
 * Opens a private SQLite database file by name, creating it if it is absent, through the single
 * create factory. The debug flag is kept alongside the handle.
 */
package com.milevex.weizhang.framework.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 应用的本地数据库：按名称打开（没有则创建）
 */
public class DbHelper {

	private final SQLiteDatabase db;
	private final boolean debug;

	private DbHelper(SQLiteDatabase db, boolean debug) {
		this.db = db;
		this.debug = debug;
	}

	/**
	 * @param dbName 数据库文件名
	 * @param debug 是否输出调试日志
	 */
	public static DbHelper create(Context context, String dbName, boolean debug) {
		// A null cursor factory gives the default cursors.
		return new DbHelper(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null), debug);
	}
}
