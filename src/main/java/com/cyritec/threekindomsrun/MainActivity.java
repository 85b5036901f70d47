/*
 * Activity whose only startup work is passing itself to PayTool.init, after which
 * PayTool.getInstance stops throwing.
 */
package com.cyritec.threekindomsrun;

import android.app.Activity;
import android.os.Bundle;

/** 游戏入口：启动时初始化计费工具 **/
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PayTool.init(this);
	}
}
