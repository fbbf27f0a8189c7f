package com.st.bchangedx;

/**
 * 自动生成的帮助类，记录项目相关的配置信息
 */
public final class BuildConfig {

	public final static boolean DEBUG = false;

}
