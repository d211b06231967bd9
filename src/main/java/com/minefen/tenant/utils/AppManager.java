/*
 * One shared instance, created on the first getAppManager call, holds the list of tracked
 * activities: addActivity appends, finishActivity removes one and finishes it if needed, and
 * finishAllActivity finishes the rest.
 */
package com.minefen.tenant.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序Activity管理: BaseActivity adds each screen when it is created and removes it when it is
 * destroyed, so all open screens can be closed at once.
 */
public class AppManager {

	private static AppManager instance;

	private final List<Activity> activityStack = new ArrayList<Activity>();

	private AppManager() {
	}

	public static AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	/**
	 * Removes the activity and finishes it unless it is already finishing.
	 */
	public void finishActivity(Activity activity) {
		// remove matches by equals, which for activities is identity, and does nothing if the
		// activity is absent.
		activityStack.remove(activity);
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}

	/**
	 * Finishes every tracked activity and empties the list.
	 */
	public void finishAllActivity() {
		// Iterates a copy and clears first, so finish callbacks that call finishActivity remove
		// from an already empty list instead of changing the list mid-loop.
		List<Activity> activities = new ArrayList<Activity>(activityStack);
		activityStack.clear();
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
