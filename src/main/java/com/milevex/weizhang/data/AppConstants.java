package com.milevex.weizhang.data;

/**
 * 程序中用到的常量: 指南页面的地址, 车牌省份简称和号牌种类
 */
public class AppConstants {

	/** 指南页面: 0 领证指南, 1 服务协议, 2 服务说明, 3 隐私政策, 4 违法处理指南 */
	public static String[] guideUrls = {
			"https://service.example:9511/guide/license.html",
			"https://service.example:9511/guide/agreement.html",
			"https://service.example:9511/guide/service.html",
			"https://service.example:9511/guide/privacy.html",
			"https://service.example:9511/guide/violation.html" };

	/** 车牌省份简称 */
	public static String[] provinceNames = { "京", "津", "冀", "晋", "蒙", "辽", "吉", "黑", "沪",
			"苏", "浙", "皖", "闽", "赣", "鲁", "豫", "鄂", "湘", "粤", "桂", "琼", "渝",
			"川", "贵", "云", "藏", "陕", "甘", "青", "宁", "新", };

	/** 号牌种类, 下标加一即号牌种类代码 */
	public static String[] vehicleTypes = { "大型汽车", "小型汽车", "使馆汽车", "领馆汽车", "境外汽车",
			"外籍汽车", "两、三轮摩托车", "轻便摩托车", "使馆摩托车", "领馆摩托车", "境外摩托车",
			"外籍摩托车", "农用运输车", "拖拉机", "挂车", "教练汽车", "教练摩托车", "试验汽车",
			"试验摩托车", "临时入境汽车", "临时入境摩托车", "临时行驶车" };
}
