// Stand-in for the OpenFeint score service's achievement, which is not served by any registry: it
// keeps the unlocked ids in memory.
package com.openfeint.api.resource;

import java.util.HashSet;
import java.util.Set;

public class Achievement {

	public abstract static class UnlockCB {
		public abstract void onSuccess(boolean newUnlock);

		public abstract void onFailure(String exceptionMessage);
	}

	private static final Set<String> unlocked = new HashSet<String>();

	private final String resourceID;

	public Achievement(String resourceID) {
		this.resourceID = resourceID;
	}

	public void unlock(UnlockCB cb) {
		cb.onSuccess(unlocked.add(resourceID));
	}
}
